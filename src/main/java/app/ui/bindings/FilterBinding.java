package app.ui.bindings;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

/**
 * Holds the filter dialog's seven spinners and its apply button.
 */
public final class FilterBinding {
    public final Spinner bingLicenseSpinner;
    public final Spinner bingColorSpinner;
    public final Spinner bingLayoutSpinner;
    public final FrameLayout rootView;
    public final Spinner bingPeopleSpinner;
    public final Spinner bingSizeSpinner;
    public final Spinner bingTimeSpinner;
    public final Spinner bingTypeSpinner;
    public final Button btnSearchBing;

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
        this.bingColorSpinner = languageSpinner;
        this.bingLayoutSpinner = sizeSpinner;
        this.bingLicenseSpinner = colorSpinner;
        this.bingPeopleSpinner = safeSpinner;
        this.bingSizeSpinner = regionSpinner;
        this.bingTimeSpinner = dateSpinner;
        this.bingTypeSpinner = typeSpinner;
        this.btnSearchBing = applyButton;
    }
}
