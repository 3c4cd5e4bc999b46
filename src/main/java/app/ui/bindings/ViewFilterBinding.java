/*
 * Gathers an image search screen's root frame, search button and spinners in final fields. bind
 * finds each child by resource ID in an inflated view and fails at once if one is missing, so a
 * binding from bind holds no null field. The constructor alone does no such check.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.apps.debonair.voice.search.advanced.image.search.R;

/**
 * Holds the Google screen's five spinners and its search button.
 */
public final class ViewFilterBinding {
    public final Spinner googleColorSpinner;
    public final Spinner googleTypeSpinner;
    public final Spinner googleSizeSpinner;
    public final Spinner googleLicenseSpinner;
    public final FrameLayout rootView;
    public final Spinner googleTimeSpinner;
    public final Button btnSearchGoogle;

    /**
     * Arguments run button, then spinners as type, color, time, license, size. All spinners share
     * one type, so a swap compiles silently.
     */
    public ViewFilterBinding(FrameLayout rootView, Button button,
                 Spinner typeSpinner, Spinner colorSpinner,
                 Spinner timeSpinner, Spinner licenseSpinner,
                 Spinner sizeSpinner) {
        this.rootView = rootView;
        this.googleSizeSpinner = sizeSpinner;
        this.googleTypeSpinner = typeSpinner;
        this.googleColorSpinner = colorSpinner;
        this.googleTimeSpinner = timeSpinner;
        this.googleLicenseSpinner = licenseSpinner;
        this.btnSearchGoogle = button;
    }

    /**
     * Wraps an inflated fragment_google, whose root must be a FrameLayout; a missing view throws
     * with its resource name.
     */
    public static ViewFilterBinding bind(View root) {
        // The root cast throws ClassCastException if the root is not a FrameLayout. Each
        // requireView infers its type from the matching parameter, so an ID that points at a
        // non-Spinner view fails with ClassCastException here, not inside requireView.
        return new ViewFilterBinding((FrameLayout) root, requireView(root, R.id.btnSearchGoogle),
                requireView(root, R.id.googleTypeSpinner), requireView(root, R.id.googleColorSpinner),
                requireView(root, R.id.googleTimeSpinner), requireView(root, R.id.googleLicenseSpinner),
                requireView(root, R.id.googleSizeSpinner));
    }

    /**
     * The generic return lets each call site pick the view type without its own cast. findViewById
     * searches root and all its descendants.
     */
    static <T extends View> T requireView(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // getResourceName itself throws Resources.NotFoundException if id is not a valid
            // resource.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
