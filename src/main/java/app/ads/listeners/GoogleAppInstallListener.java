/*
 * Handles dialog button presses. The negative button dismisses the dialog. The positive button
 * opens the store listing of the com.google.android.googlequicksearchbox package, first through
 * the market: scheme and, if nothing handles that, through the https store page.
 */
package app.ads.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.apps.debonair.voice.search.advanced.image.search.activities.MainActivity;

public final class GoogleAppInstallListener implements DialogInterface.OnClickListener {
    /**
     * Used to start the store intent; the listener keeps this activity reference for as long as it
     * lives.
     */
    public final MainActivity activity;

    public GoogleAppInstallListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Other buttons are ignored.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            dialogInterface.dismiss();
        } else if (which == DialogInterface.BUTTON_POSITIVE) {
            // An ACTION_VIEW intent with only a data URI, so the system picks whichever app
            // handles that link.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.google.android.googlequicksearchbox"));
            try {
                // Throws ActivityNotFoundException when no installed app handles market: URIs; the
                // catch then swaps the data on this same intent.
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app handles market: links, so the store's web page opens instead.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox"));
                activity.startActivity(intent);
            }
        }
    }
}
