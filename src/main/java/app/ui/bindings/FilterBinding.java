/*
 * Bundles the views of an image-filter screen in final fields, so code that reads filter choices
 * and handles the search press can reach each spinner by name. The constructor only assigns
 * references and does no lookups or checks.
 */
package app.ui.bindings;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

/**
 * Holds the Bing screen's seven spinners and its search button.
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
     * Parameter order differs from field order: color, layout, license, people, size, time, type.
     * All seven share the Spinner type, so passing two in swapped order still compiles and
     * silently binds the wrong spinner.
     */
    public FilterBinding(FrameLayout rootView, Spinner colorSpinner,
                 Spinner layoutSpinner, Spinner licenseSpinner,
                 Spinner peopleSpinner, Spinner sizeSpinner,
                 Spinner timeSpinner, Spinner typeSpinner,
                 Button searchButton) {
        this.rootView = rootView;
        this.bingColorSpinner = colorSpinner;
        this.bingLayoutSpinner = layoutSpinner;
        this.bingLicenseSpinner = licenseSpinner;
        this.bingPeopleSpinner = peopleSpinner;
        this.bingSizeSpinner = sizeSpinner;
        this.bingTimeSpinner = timeSpinner;
        this.bingTypeSpinner = typeSpinner;
        this.btnSearchBing = searchButton;
    }
}
