/*
 * Runs the launcher screen. onCreate inflates activity_splash, wraps its views in an
 * AdPanelBinding, makes the call-to-action button open MainActivity and requests a native ad for
 * each of the two splash listeners. Back opens AdActivity's exit dialog.
 */
package com.apps.debonair.voice.search.advanced.image.search.activities

import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import app.ads.listeners.SplashAdLoadedListener
import app.ads.listeners.SplashAdViewListener
import app.ui.bindings.AdPanelBinding
import com.apps.debonair.voice.search.advanced.image.search.R
import unnamed.DialogDismissListener
import unnamed.SplashExitListener

/** The launcher screen: the app's name, a progress spinner, native ads and Start. */
class SplashActivity : AdActivity() {
    lateinit var binding: AdPanelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_splash, null) as RelativeLayout
        setContentView(root)
        // Views are passed by position, and one slot is null; callToActionButton and nativeAd are
        // the members used below.
        binding = AdPanelBinding(root, root.findViewById(R.id.nativeAd), root.findViewById(R.id.frame),
            root.findViewById(R.id.headline), root.findViewById(R.id.callToActionButton), null,
            root.findViewById(R.id.progress))
        // Starts MainActivity without finishing this one, so the splash stays in the back stack
        // below the main screen.
        binding.callToActionButton.setOnClickListener { startActivity(Intent(this, MainActivity::class.java)) }
        // The binding must already be set, because SplashAdViewListener receives binding.nativeAd
        // as its target.
        loadNativeAds(SplashAdLoadedListener(this), SplashAdViewListener(this, binding.nativeAd))
    }

    /**
     * The third button gets DialogDismissListener here, where MainActivity uses
     * DialogCancelListener. The order is Exit, Rate, then that listener.
     */
    override fun onBackPressed() = showExitDialog { dialog ->
        listOf(SplashExitListener(0, this, dialog), SplashExitListener(1, this, dialog), DialogDismissListener(0, dialog))
    }
}
