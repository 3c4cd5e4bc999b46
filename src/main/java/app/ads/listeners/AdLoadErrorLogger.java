/*
 * Logs each failed ad load at error level under the tag "**" as one line with the error's domain,
 * numeric code and message. Every other AdListener event keeps its default behavior.
 */
package app.ads.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadErrorLogger extends AdListener {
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
