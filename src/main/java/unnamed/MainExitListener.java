/*
 * Handles a button click on a dialog owned by MainActivity, with the action chosen by mode. Mode 0
 * dismisses the dialog and calls finishAffinity, which finishes this activity and the ones below
 * it in its task that share its affinity. Mode 1 opens the store listing through intents built by
 * MainActivity.buildStoreIntent from a URI prefix, then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.view.View;

import com.apps.debonair.voice.search.advanced.image.search.activities.MainActivity;

public final class MainExitListener implements View.OnClickListener {
    public final int mode;
    /**
     * Held as Object and cast on each click, so it must be a MainActivity or the click throws
     * ClassCastException.
     */
    public final Object activity;
    public final Object dialog;

    public MainExitListener(int mode, Object activity, Object dialog) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((Dialog) this.dialog).dismiss();
                ((MainActivity) this.activity).finishAffinity();
                return;
            default:
                throw null;
            case 1:
                MainActivity mainActivity = (MainActivity) this.activity;
                // Open the store app, falling back to the web page when it is not installed
                try {
                    mainActivity.startActivity(mainActivity.buildStoreIntent("market://details?id="));
                } catch (ActivityNotFoundException e) {
                    mainActivity.startActivity(mainActivity.buildStoreIntent("https://play.google.com/store/apps/details?id="));
                }
                ((Dialog) this.dialog).dismiss();
                return;
        }
    }
}
