/*
 * Turns each failed ad load into an error-level log line under tag "**", built from the
 * LoadAdError's domain, code and message in that order. Other AdListener callbacks keep their
 * inherited behavior.
 */
package app.ads.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialLoadErrorLogger extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        StringBuilder sb = new StringBuilder("domain: ");
        sb.append(loadAdError.getDomain());
        sb.append(", code: ");
        sb.append(loadAdError.getCode());
        sb.append(", message: ");
        sb.append(loadAdError.getMessage());
        sb.append("\"");
        Log.e("**", sb.toString());
    }
}
