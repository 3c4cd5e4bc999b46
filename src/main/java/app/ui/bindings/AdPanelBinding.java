/*
 * Gives callers final references to the views of a native-ad panel: its root, the ad view, a
 * frame, the headline, the call-to-action button and a progress bar. The constructor only stores
 * the references it is given. It does no lookups or null checks, so the arguments must come from a
 * layout the caller has already inflated.
 */
package app.ui.bindings;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdPanelBinding {
    public final Button callToActionButton;
    public final FrameLayout frame;
    public final TextView headline;
    public final NativeAdView nativeAd;
    public final ProgressBar progress;
    public final RelativeLayout rootView;

    public AdPanelBinding(RelativeLayout rootView, NativeAdView nativeAd,
                 FrameLayout frame, TextView headline,
                 Button callToActionButton, TextView headline2,
                 ProgressBar progress) {
        this.rootView = rootView;
        this.frame = frame;
        this.nativeAd = nativeAd;
        this.headline = headline;
        this.callToActionButton = callToActionButton;
        this.progress = progress;
    }
}
