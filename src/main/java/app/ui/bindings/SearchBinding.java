/*
 * Holds final references to the views of a search layout: the ad frame and native ad view, an
 * icon, a container, a Lottie animation, an overlay and the text input. The constructor stores
 * only what it is given, with no lookup or null check. The same-typed ImageView and LinearLayout
 * parameters make argument order matter.
 */
package app.ui.bindings;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class SearchBinding {
    public final LottieAnimationView animation;
    public final FrameLayout adFrame;
    public final NativeAdView nativeAd;
    public final RelativeLayout overlay;
    public final LinearLayout container;
    public final ImageView icon;
    public final EditText searchInput;
    public final RelativeLayout rootView;

    /**
     * icon and view are both ImageViews, and container and layout are both LinearLayouts, so
     * mixing up their order compiles and binds the wrong view.
     */
    public SearchBinding(RelativeLayout rootView, FrameLayout adFrame,
                 NativeAdView nativeAd, ImageView icon,
                 LinearLayout container, ImageView view,
                 LottieAnimationView animation, RelativeLayout overlay,
                 LinearLayout layout, EditText searchInput) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.nativeAd = nativeAd;
        this.overlay = overlay;
        this.container = container;
        this.icon = icon;
        this.animation = animation;
        this.searchInput = searchInput;
    }
}
