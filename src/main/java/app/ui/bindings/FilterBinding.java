package app.ui.bindings;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

/**
 * Holds the filter dialog's seven spinners and its apply button.
 */
public final class FilterBinding {
    public final Spinner colorSpinner;
    public final Spinner languageSpinner;
    public final Spinner sizeSpinner;
    public final FrameLayout rootView;
    public final Spinner safeSpinner;
    public final Spinner regionSpinner;
    public final Spinner dateSpinner;
    public final Spinner typeSpinner;
    public final Button applyButton;

    /**
     * All seven spinners share a type, so the argument order is the only thing tying each to its
     * field.
     */
    public FilterBinding(FrameLayout rootView, Spinner languageSpinner,
                 Spinner sizeSpinner, Spinner colorSpinner,
                 Spinner safeSpinner, Spinner regionSpinner,
                 Spinner dateSpinner, Spinner typeSpinner,
                 Button applyButton) {
        this.rootView = rootView;
        this.languageSpinner = languageSpinner;
        this.sizeSpinner = sizeSpinner;
        this.colorSpinner = colorSpinner;
        this.safeSpinner = safeSpinner;
        this.regionSpinner = regionSpinner;
        this.dateSpinner = dateSpinner;
        this.typeSpinner = typeSpinner;
        this.applyButton = applyButton;
    }
}
