// Stand-in for Facebook Audience Network (an ad service, not rebuilt here): a full-screen ad, which never loads.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError.deliverNoFill(this, listener);
    }

    /**
     * Always false, unlike the SDK after a load.
     */
    public boolean isAdLoaded() {
        return false;
    }

    /** Nothing ever loads here, so there is nothing to show. */
    public void show() {
    }
}
