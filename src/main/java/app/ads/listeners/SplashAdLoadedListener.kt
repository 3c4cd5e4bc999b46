/*
 * Shows each loaded native ad in SplashActivity's frame, keeping the ad in the activity's nativeAd
 * field so the next load can destroy it.
 */
package app.ads.listeners

import com.apps.debonair.voice.search.advanced.image.search.R
import com.apps.debonair.voice.search.advanced.image.search.activities.SplashActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class SplashAdLoadedListener(private val activity: SplashActivity) :
    NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        activity.apply {
            // Release the previously shown ad before replacing it
            this.nativeAd?.destroy()
            this.nativeAd = nativeAd

            // The null parent keeps this view detached until addView below; the layout's root must
            // be a NativeAdView or the cast throws.
            val adView = layoutInflater.inflate(
                R.layout.layout_ad_mob_native,
                null
            ) as NativeAdView
            populateNativeAdView(nativeAd, adView)

            binding.frame.removeAllViews()
            binding.frame.addView(adView)
        }
    }

}
