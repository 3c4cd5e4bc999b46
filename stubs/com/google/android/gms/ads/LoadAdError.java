// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the error of a failed load.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class LoadAdError {
    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    /** There is no ad server here: every load ends, on the main thread, with the SDK's no-fill error. */
    public static void deliverNoFill(Consumer<LoadAdError> callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.accept(new LoadAdError(3, "No fill", "com.google.android.gms.ads")));
    }
}
