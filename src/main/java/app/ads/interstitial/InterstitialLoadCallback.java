/*
 * Records how an AdMob interstitial load ended in AdManager.loadedInterstitial: the ad on success,
 * null on failure. A failed reload therefore drops an earlier ad that was never shown.
 */
package app.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        AdManager.loadedInterstitial = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        AdManager.loadedInterstitial = interstitialAd;
    }
}
