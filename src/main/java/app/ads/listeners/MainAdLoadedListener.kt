package app.ads.listeners

import com.apps.debonair.voice.search.advanced.image.search.R
import com.apps.debonair.voice.search.advanced.image.search.activities.MainActivity
import com.google.android.gms.ads.nativead.NativeAdView

class MainAdLoadedListener(private val activity: MainActivity) :
    i.d.b.a.a.z.b.c {
    override fun a(nativeAd: i.d.b.a.a.z.b) {
        activity.apply {
            // Release the previously shown ad before replacing it
            this.nativeAd?.a()
            this.nativeAd = nativeAd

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
