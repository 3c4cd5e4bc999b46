// Stand-in for Facebook Audience Network (an ad service, not rebuilt here): a banner that never fills.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout implements Ad {
    private AdListener listener;

    /**
     * The placement id is ignored here.
     */
    public AdView(Context context, String placementId) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError.deliverNoFill(this, listener);
    }
}
