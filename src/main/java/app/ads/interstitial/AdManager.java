/*
 * Holds the most recently loaded interstitial and native ads in static fields that the whole
 * process shares. It shows those interstitials on request, and it works out the size for an
 * anchored adaptive banner from the usable screen width. InterstitialLoadCallback writes
 * loadedInterstitial, so showAdmobInterstitial has something to show only after a load has
 * succeeded and reported back.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Insets;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdManager {
    /**
     * Set to the loaded ad when a load succeeds and to null when a load fails, both by
     * InterstitialLoadCallback.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd loadedInterstitial;
    public static NativeAd nativeAd;
    public static InterstitialAd facebookInterstitial;

    public static final void showFacebookInterstitial() {
        InterstitialAd interstitialAd = facebookInterstitial;
        // A null ad, or one not loaded yet, is skipped without a log line, unlike the AdMob path
        // below, which logs an error.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        interstitialAd.show();
    }

    public static final AdSize getAdSize(Activity activity){
        Resources resources = activity.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int adWidth;

        // Usable window width in pixels, excluding the system bars on API 30+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager windowManager = activity.getWindowManager();
            WindowMetrics currentWindowMetrics = windowManager.getCurrentWindowMetrics();
            Insets insetsIgnoringVisibility = currentWindowMetrics.getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            // Example: bounds 1080 px wide with no side bar insets give 1080; in landscape, a 126
            // px navigation bar on one side of 2340 px bounds gives 2214.
            adWidth = currentWindowMetrics.getBounds().width()
                    - (insetsIgnoringVisibility.left + insetsIgnoringVisibility.right);
        }
        else{
            adWidth = displayMetrics.widthPixels;
        }

        // Converts pixels to dp by dividing by density and truncating: 1080 px at density 2.75
        // gives 392 dp, not 393.
        int adWidthDp = (int) (adWidth / displayMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidthDp);
    }

    public static final void showAdmobInterstitial(Activity activity) {
        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = loadedInterstitial;
        // Null when no load has succeeded yet, or when the latest load failed.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else {
            Log.e("**", "The interstitial ad wasn't ready yet.");
        }
    }
}
