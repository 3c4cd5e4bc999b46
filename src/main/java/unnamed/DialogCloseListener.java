/*
 * Click handler that dismisses the Dialog in its dialog field. Modes 0 and 1 do the same thing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {
    public final int mode;
    /**
     * Held as Object and cast to Dialog only on click, so a wrong type fails at click time, not in
     * the constructor.
     */
    public final Object dialog;

    public DialogCloseListener(int mode, Object object) {
        this.mode = mode;
        this.dialog = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
            case 1:
                ((Dialog) this.dialog).dismiss();
                return;
            default:
                throw null;
        }
    }
}
