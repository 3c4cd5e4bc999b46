// Stand-in for Facebook Audience Network (an ad service, not rebuilt here): why a load failed.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** There is no ad server here: every load ends, on the main thread, in the listener's onError. */
    static void deliverNoFill(Ad ad, AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(ad, new AdError("No fill"));
            }
        });
    }
}
