package com.apps.debonair.voice.search.advanced.image.search.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.ads.listeners.FbBannerListener
import app.ads.listeners.NativeLoadErrorLogger
import com.apps.debonair.voice.search.advanced.image.search.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * What both screens hold: the native ad on show, how an ad fills layout_ad_mob_native, the link
 * to this app's store page and the exit dialog with its Facebook banner.
 */
abstract class AdActivity : AppCompatActivity() {
    var nativeAd: NativeAd? = null

    /**
     * Each view is registered before setNativeAd, which comes last so the ad sees all three. If an
     * id is missing from the layout, findViewById gives null and setting its text throws.
     */
    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        adView.setHeadlineView(adView.findViewById<TextView>(R.id.ad_headline).apply { text = nativeAd.headline })
        adView.setBodyView(adView.findViewById<TextView>(R.id.ad_body).apply { text = nativeAd.body })
        adView.setCallToActionView(adView.findViewById<Button>(R.id.ad_call_to_action).apply { text = nativeAd.callToAction })
        adView.setNativeAd(nativeAd)
    }

    fun buildStoreIntent(prefix: String) = Intent(Intent.ACTION_VIEW, Uri.parse(prefix + packageName))

    /** Loads a native ad for each listener; a failed load is logged. */
    protected fun loadNativeAds(vararg listeners: NativeAd.OnNativeAdLoadedListener) {
        // Each listener gets its own AdLoader and request, so two listeners mean two separate
        // loads, and each can fail on its own.
        for (listener in listeners) {
            AdLoader.Builder(this, getString(R.string.admob_native_id)).forNativeAd(listener)
                .withAdListener(NativeLoadErrorLogger()).build().loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Shows dialog_exit with a Facebook banner in its frame, and puts the Exit, Rate and Cancel
     * listeners that the screen makes for the dialog on its buttons.
     */
    protected fun showExitDialog(listeners: (AlertDialog) -> List<View.OnClickListener>) {
        // show() must come before the findViewById calls below. An AlertDialog builds its custom
        // view only when shown, so an earlier lookup gives null and the !! throws.
        val dialog = AlertDialog.Builder(this).setTitle(R.string.exit_question).setView(R.layout.dialog_exit).show()
        val banner = com.facebook.ads.AdView(this, getString(R.string.fb_banner_id))
        banner.setAdListener(FbBannerListener())
        dialog.findViewById<FrameLayout>(R.id.exitBannerFrame)!!.addView(banner)
        banner.loadAd()
        // This takes the first three listeners in order: Exit, Rate, Cancel. A shorter list throws
        // IndexOutOfBoundsException, and any extra entries are ignored.
        val (exit, rate, cancel) = listeners(dialog)
        dialog.findViewById<View>(R.id.btnExit)!!.setOnClickListener(exit)
        dialog.findViewById<View>(R.id.btnRate)!!.setOnClickListener(rate)
        dialog.findViewById<View>(R.id.btnCancel)!!.setOnClickListener(cancel)
    }
}
