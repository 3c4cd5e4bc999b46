package app.ui.bindings;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

/**
 * Holds the view-filter dialog's five spinners and its button.
 */
public final class ViewFilterBinding {
    public final Spinner colorSpinner;
    public final Spinner formatSpinner;
    public final Spinner sizeSpinner;
    public final Spinner languageSpinner;
    public final FrameLayout rootView;
    public final Spinner dateSpinner;
    public final Button button;

    /**
     * Spinner arguments are positional and same-typed; mixing their order is not caught by the
     * compiler.
     */
    public ViewFilterBinding(FrameLayout rootView, Button button,
                 Spinner formatSpinner, Spinner colorSpinner,
                 Spinner dateSpinner, Spinner languageSpinner,
                 Spinner sizeSpinner) {
        this.rootView = rootView;
        this.sizeSpinner = sizeSpinner;
        this.formatSpinner = formatSpinner;
        this.colorSpinner = colorSpinner;
        this.dateSpinner = dateSpinner;
        this.languageSpinner = languageSpinner;
        this.button = button;
    }
}
