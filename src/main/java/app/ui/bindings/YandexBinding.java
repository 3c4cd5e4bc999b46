/*
 * Groups the views of the Yandex filter screen: a FrameLayout root, one search button and six
 * spinners for colour, format, orientation, size, time and type. It has no inflate method, so
 * whoever builds it must find each view and pass it in.
 */
package app.ui.bindings;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

/**
 * Holds the Yandex screen's six spinners and its search button.
 */
public final class YandexBinding {
    public final FrameLayout root;
    public final Button btnSearchYandex;
    public final Spinner yandexColorSpinner;
    public final Spinner yandexFormatSpinner;
    public final Spinner yandexOrientationSpinner;
    public final Spinner yandexSizeSpinner;
    public final Spinner yandexTimeSpinner;
    public final Spinner yandexTypeSpinner;

    /**
     * The button comes before the spinners, and the spinners are in alphabetical order; a call
     * that swaps two spinners of the same type still compiles and binds the wrong view.
     */
    public YandexBinding(FrameLayout root, Button btnSearchYandex,
                 Spinner yandexColorSpinner, Spinner yandexFormatSpinner,
                 Spinner yandexOrientationSpinner, Spinner yandexSizeSpinner,
                 Spinner yandexTimeSpinner, Spinner yandexTypeSpinner) {
        this.root = root;
        this.btnSearchYandex = btnSearchYandex;
        this.yandexColorSpinner = yandexColorSpinner;
        this.yandexFormatSpinner = yandexFormatSpinner;
        this.yandexOrientationSpinner = yandexOrientationSpinner;
        this.yandexSizeSpinner = yandexSizeSpinner;
        this.yandexTimeSpinner = yandexTimeSpinner;
        this.yandexTypeSpinner = yandexTypeSpinner;
    }
}
