package app.ui.bindings;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

/**
 * Holds the sort dialog's four spinners and its button.
 */
public final class SortBinding {
    public final Spinner orderSpinner;
    public final Spinner limitSpinner;
    public final Spinner sortSpinner;
    public final FrameLayout rootView;
    public final Spinner pageSpinner;
    public final Button button;

    /**
     * Four same-typed Spinner parameters; passing them out of order compiles but binds the wrong
     * spinner.
     */
    public SortBinding(FrameLayout rootView, Button button,
                 Spinner orderSpinner, Spinner sortSpinner,
                 Spinner pageSpinner, Spinner limitSpinner) {
        this.rootView = rootView;
        this.orderSpinner = orderSpinner;
        this.sortSpinner = sortSpinner;
        this.limitSpinner = limitSpinner;
        this.pageSpinner = pageSpinner;
        this.button = button;
    }
}
