/*
 * Gathers an image-sort screen's root frame, search button and spinners in final fields, assigned
 * as given with no lookup or validation.
 */
package app.ui.bindings;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

/**
 * Holds the DuckDuckGo screen's four spinners and its search button.
 */
public final class SortBinding {
    public final Spinner layoutSpinner;
    public final Spinner sizeSpinner;
    public final Spinner colorSpinner;
    public final FrameLayout rootView;
    public final Spinner typeSpinner;
    public final Button button;

    /**
     * The four spinner parameters share one type and run layout, color, type, size, which is not
     * the field order; swapping two still compiles.
     */
    public SortBinding(FrameLayout rootView, Button button,
                 Spinner layoutSpinner, Spinner colorSpinner,
                 Spinner typeSpinner, Spinner sizeSpinner) {
        this.rootView = rootView;
        this.layoutSpinner = layoutSpinner;
        this.colorSpinner = colorSpinner;
        this.sizeSpinner = sizeSpinner;
        this.typeSpinner = typeSpinner;
        this.button = button;
    }
}
