/*
 * Runs the main search screen. onCreate inflates activity_main, wraps its views in a HomeBinding
 * and a SearchBinding, and wires the bottom menu, the keyboard's search action and the mic icon.
 * It then shows the selected engine and starts the ads. Every route to a search goes through
 * showEngine: a menu tap, the keyboard search key or a recognised voice result. showEngine copies
 * the typed text into the shared searchQuery and swaps a fresh engine fragment into content.
 */
package com.apps.debonair.voice.search.advanced.image.search.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import app.ads.interstitial.AdManager
import app.ads.interstitial.InterstitialEventListener
import app.ads.interstitial.InterstitialLoadCallback
import app.ads.listeners.BannerLoadErrorLogger
import app.ads.listeners.GoogleAppInstallListener
import app.ads.listeners.MainAdLoadedListener
import app.ads.listeners.MainAdViewListener
import app.duckduckgo.search.BingSearchFragment
import app.duckduckgo.search.DuckDuckGoFragment
import app.duckduckgo.search.GoogleFragment
import app.duckduckgo.search.YahooFragment
import app.duckduckgo.search.YandexFragment
import app.ui.bindings.HomeBinding
import app.ui.bindings.SearchBinding
import com.apps.debonair.voice.search.advanced.image.search.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import unnamed.DialogCancelListener
import unnamed.MainExitListener

/**
 * The search screen: a query typed or spoken in the search panel, the five engines in the bottom
 * menu, and the chosen engine's filters in content.
 */
class MainActivity : AdActivity() {
    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeBinding
    lateinit var search: SearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent so the root can be kept as a RelativeLayout for the lookups
        // below; the cast fails if activity_main's top view is of another type.
        val root = layoutInflater.inflate(R.layout.activity_main, null) as RelativeLayout
        setContentView(root)
        // Views are found under root and handed to HomeBinding by position, so swapping two ids of
        // the same view type would compile and bind the wrong view.
        binding = HomeBinding(root, root.findViewById(R.id.adContainer), root.findViewById(R.id.statusText),
            root.findViewById(R.id.navigation), root.findViewById(R.id.searchBar), root.findViewById(R.id.content),
            root.findViewById(R.id.toolbar))
        // The two null arguments leave those members with no view on this screen. searchInput,
        // icon, nativeAd and adFrame are the members used here.
        search = SearchBinding(root.findViewById(R.id.searchPanel), root.findViewById(R.id.adFrame),
            root.findViewById(R.id.nativeAd), root.findViewById(R.id.icon), root.findViewById(R.id.container), null,
            root.findViewById(R.id.animation), root.findViewById(R.id.overlay), null, root.findViewById(R.id.searchInput))

        // Returning true from showEngine tells the bottom menu to mark the tapped item as
        // selected.
        binding.navigation.setOnItemSelectedListener { item -> showEngine(item.itemId) }
        // Only the keyboard's search action is handled. Because && short-circuits, any other
        // action returns false without calling showEngine.
        search.searchInput.setOnEditorActionListener { _, actionId, _ ->
            actionId == EditorInfo.IME_ACTION_SEARCH && showEngine(binding.navigation.selectedItemId)
        }
        search.icon.setOnClickListener { startVoiceSearch() }
        // Fills content before the user taps anything; StartTest expects this first fragment to be
        // GoogleFragment.
        showEngine(binding.navigation.selectedItemId)
        // Runs after search is bound, because loadAds adds the banner to search.adFrame and passes
        // search.nativeAd to a listener.
        loadAds()
    }

    /** Takes the query from the search panel and shows a new instance of the engine's screen. */
    private fun showEngine(itemId: Int): Boolean {
        // Must run before the fragment is built below. Text typed afterwards reaches no engine
        // until showEngine is called again.
        searchQuery = search.searchInput.text.toString()
        binding.statusText.text = searchQuery
        // Any id other than the four listed falls back to Google.
        val fragment = when (itemId) {
            R.id.nav_bing -> BingSearchFragment()
            R.id.nav_yahoo -> YahooFragment()
            R.id.nav_yandex -> YandexFragment()
            R.id.nav_duckduckgo -> DuckDuckGoFragment()
            else -> GoogleFragment()
        }
        // replace drops the previous engine fragment along with any filters chosen there. commit
        // is asynchronous, which is why the tests idle the main looper after choosing an engine.
        supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
        return true
    }

    private fun startVoiceSearch() {
        // Asks for free-form speech; the answer returns through onActivityResult under
        // VOICE_REQUEST.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        try {
            // Throws ActivityNotFoundException when no installed activity handles speech
            // recognition.
            startActivityForResult(intent, VOICE_REQUEST)
        } catch (e: ActivityNotFoundException) {
            // One listener serves both buttons. VoiceSearchTest expects Cancel to start nothing
            // and Install to open the Google app's market page.
            val listener = GoogleAppInstallListener(this)
            AlertDialog.Builder(this).setMessage(R.string.install_google_app)
                .setPositiveButton(R.string.install, listener).setNegativeButton(R.string.cancel, listener).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Takes the first hypothesis, so ["red car", "bed car"] gives "red car". A null intent, a
        // missing list or an empty list all give null.
        val spoken = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        // A cancelled result, another request code or empty speech leaves the typed query and the
        // shown engine as they were.
        if (requestCode == VOICE_REQUEST && resultCode == RESULT_OK && !spoken.isNullOrEmpty()) {
            search.searchInput.setText(spoken)
            // Re-runs showEngine on the current menu item, so the spoken text becomes searchQuery
            // and the engine's fragment is rebuilt with it.
            showEngine(binding.navigation.selectedItemId)
        }
    }

    private fun loadAds() {
        // Sends two native ad requests; AdsTest expects one to fill binding.adContainer and the
        // other search.nativeAd.
        loadNativeAds(MainAdLoadedListener(this), MainAdViewListener(this, search.nativeAd))
        // The same request object is used for the banner and for the AdMob interstitial.
        val request = AdRequest.Builder().build()
        val banner = AdView(this)
        banner.setAdUnitId(getString(R.string.admob_banner_id))
        // AdsTest expects this width to be the window width in whole dp.
        banner.setAdSize(AdManager.getAdSize(this))
        banner.setAdListener(BannerLoadErrorLogger())
        search.adFrame.addView(banner)
        banner.loadAd(request)
        // The result goes to InterstitialLoadCallback. AdsTest expects a loaded ad to be shown
        // when DuckDuckGo opens, and a failed load to clear AdManager.loadedInterstitial.
        InterstitialAd.load(this, getString(R.string.admob_interstitial_id), request, InterstitialLoadCallback())
        // AdManager keeps this in a shared field, so each new MainActivity replaces the previous
        // instance. AdsTest expects Bing to show it only after it reports loaded.
        AdManager.facebookInterstitial = com.facebook.ads.InterstitialAd(this, getString(R.string.fb_interstitial_id))
        AdManager.facebookInterstitial.setAdListener(InterstitialEventListener())
        AdManager.facebookInterstitial.loadAd()
    }

    /**
     * The listeners receive the dialog so that each one can dismiss it. The list order must be
     * Exit, Rate, Cancel to match the destructuring in showExitDialog.
     */
    override fun onBackPressed() = showExitDialog { dialog ->
        listOf(MainExitListener(0, this, dialog), MainExitListener(1, this, dialog), DialogCancelListener(0, dialog))
    }

    /**
     * searchQuery lives in the companion object, so it outlives any one activity and is shared by
     * all MainActivity instances.
     */
    companion object {
        /** The query on screen; each engine's fragment reads it once, when it is made. */
        var searchQuery: String = ""
        /**
         * The request code checked in onActivityResult; any other result is only passed on to
         * super.
         */
        private const val VOICE_REQUEST = 1
    }
}
