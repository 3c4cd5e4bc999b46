/*
 * Listens to com.facebook.ads ad events and acts only on errors, logging the error message under
 * tag "**". The load, click and impression callbacks are empty.
 */
package app.ads.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class FbBannerErrorListener implements AdListener {
    @Override
    public void onAdLoaded(Ad placementAd) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e("**", "error fb banner: " + error.getErrorMessage());
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
