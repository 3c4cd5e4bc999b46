/*
 * Acts only when a com.facebook.ads ad reports an error, logging its message under tag "**". The
 * load, click and impression events do nothing.
 */
package app.ads.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class FbBannerListener implements AdListener {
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
