/*
 * Gives typed access to the views of the fragment_yahoo layout: a FrameLayout root, four spinners
 * and one search button. inflate builds the view tree with the given LayoutInflater, looks up each
 * child by id through ViewFilterBinding.requireView and passes all six views to the constructor.
 * The constructor only stores references and does no lookups or checks of its own.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.apps.debonair.voice.search.advanced.image.search.R;

/**
 * Holds the Yahoo screen's four spinners and its search button.
 */
public final class FragmentYahooBinding {
    /**
     * Top view of the layout; the spinners and the button are looked up inside it by id.
     */
    public final FrameLayout root;
    public final Spinner yahooSizeSpinner;
    public final Spinner yahooColorSpinner;
    public final Spinner yahooTypeSpinner;
    public final Spinner yahooLicenseSpinner;
    public final Button btnSearchYahoo;

    /**
     * Stores each view as given, with no lookup or null check, so building the binding directly
     * skips the checks that inflate makes.
     */
    public FragmentYahooBinding(FrameLayout root, Spinner yahooSizeSpinner,
                 Spinner yahooColorSpinner, Spinner yahooTypeSpinner,
                 Spinner yahooLicenseSpinner, Button btnSearchYahoo) {
        this.root = root;
        this.yahooSizeSpinner = yahooSizeSpinner;
        this.yahooColorSpinner = yahooColorSpinner;
        this.yahooTypeSpinner = yahooTypeSpinner;
        this.yahooLicenseSpinner = yahooLicenseSpinner;
        this.btnSearchYahoo = btnSearchYahoo;
    }

    /**
     * Inflates fragment_yahoo, whose root must be a FrameLayout; a missing view throws with its
     * resource name.
     */
    public static FragmentYahooBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if the layout's top view is not a FrameLayout. With
        // attachToParent true and a non-null parent, LayoutInflater returns the parent instead of
        // the inflated view, so the parent itself must then be a FrameLayout.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.fragment_yahoo, parent, attachToParent);
        // Children are looked up in the constructor's parameter order: size, colour, type,
        // licence, then the button.
        return new FragmentYahooBinding(root, ViewFilterBinding.requireView(root, R.id.yahooSizeSpinner),
                ViewFilterBinding.requireView(root, R.id.yahooColorSpinner),
                ViewFilterBinding.requireView(root, R.id.yahooTypeSpinner),
                ViewFilterBinding.requireView(root, R.id.yahooLicenseSpinner),
                ViewFilterBinding.requireView(root, R.id.btnSearchYahoo));
    }
}
