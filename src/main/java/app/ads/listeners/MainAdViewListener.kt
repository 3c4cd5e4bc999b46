/*
 * Shows each loaded native ad inside a NativeAdView passed in by the caller, storing the ad in
 * AdManager.nativeAd, the same slot SplashAdViewListener writes, so a load here destroys whichever
 * ad either listener stored last.
 */
package app.ads.listeners

import com.apps.debonair.voice.search.advanced.image.search.R
import com.apps.debonair.voice.search.advanced.image.search.activities.MainActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.ads.interstitial.AdManager

class MainAdViewListener(
    private val activity: MainActivity,
    private val container: NativeAdView
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Release the previously shown ad before replacing it
        AdManager.nativeAd?.destroy()
        AdManager.nativeAd = nativeAd

        val adView = activity.layoutInflater.inflate(
            R.layout.layout_ad_mob_native,
            null
        ) as NativeAdView
        activity.populateNativeAdView(nativeAd, adView)

        // Clearing first leaves only the newest inflated ad view inside the container.
        container.removeAllViews()
        container.addView(adView)
    }

}
