package app.util;

import android.util.Log;

public final class Utils {
    /**
     * Logs the message and the throwable's stack trace under the tag "**".
     */
    public static void logError(String message, Throwable throwable) {
        // A null throwable is allowed; Log then prints the message with an empty trace.
        Log.e("**", message, throwable);
    }
}
