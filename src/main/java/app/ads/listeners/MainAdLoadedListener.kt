/*
 * Shows each loaded native ad in MainActivity's adContainer, keeping the ad in the activity's
 * nativeAd field so the next load can destroy it.
 */
package app.ads.listeners

import com.apps.debonair.voice.search.advanced.image.search.R
import com.apps.debonair.voice.search.advanced.image.search.activities.MainActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class MainAdLoadedListener(private val activity: MainActivity) :
    NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        activity.apply {
            // Release the previously shown ad before replacing it
            this.nativeAd?.destroy()
            this.nativeAd = nativeAd

            // Inflated with a null parent, so the view is attached only by addView below; the
            // layout's root must be a NativeAdView or this cast throws.
            val adView = layoutInflater.inflate(
                R.layout.layout_ad_mob_native,
                null
            ) as NativeAdView
            populateNativeAdView(nativeAd, adView)

            binding.adContainer.removeAllViews()
            binding.adContainer.addView(adView)
        }
    }

}
