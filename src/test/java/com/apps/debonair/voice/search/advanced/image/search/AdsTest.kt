/*
 * Checks, under Robolectric, how the ad listeners and AdManager behave once wired into the two
 * screens. Small NativeAd and interstitial subclasses record what is done to them: whether destroy
 * ran, which activity showed the ad and how many times show was called. The tests call the
 * listeners directly or open engines through the Screens helpers. Each test launches real
 * activities, so those activities' own ad requests run as well.
 */
package com.apps.debonair.voice.search.advanced.image.search

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import app.ads.interstitial.AdManager
import app.ads.interstitial.InterstitialLoadCallback
import app.ads.listeners.MainAdLoadedListener
import app.ads.listeners.MainAdViewListener
import app.ads.listeners.SplashAdLoadedListener
import app.ads.listeners.SplashAdViewListener
import com.apps.debonair.voice.search.advanced.image.search.activities.SplashActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The ad code as the screens join it, through the ad stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Returns text built from the name, so the test can tell which of two ads is on screen, and
     * records whether destroy was called.
     */
    private class TestNativeAd(private val name: String) : NativeAd() {
        var destroyed = false
        override fun getHeadline() = name
        override fun getBody() = "$name body"
        override fun getCallToAction() = "Install"
        override fun destroy() { destroyed = true }
    }

    /**
     * Records each activity passed to show and displays nothing.
     */
    private class TestInterstitial : InterstitialAd() {
        val shownOn = mutableListOf<Activity>()
        override fun show(activity: Activity) { shownOn += activity }
    }

    /**
     * isAdLoaded returns the mutable loaded flag, so the test decides when the ad counts as
     * loaded; show only counts calls.
     */
    private class TestFacebookInterstitial(activity: Activity) : com.facebook.ads.InterstitialAd(activity, "test") {
        var loaded = false
        var shown = 0
        override fun isAdLoaded() = loaded
        override fun show() { shown++ }
    }

    @Test
    fun eachNativeAdListenerShowsTheFilledAdInItsContainerAndDestroysTheAdItReplaces() {
        val main = launchMain()
        // setup runs create, start and resume, so SplashActivity.onCreate has bound its views
        // before the listeners are built.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val listeners = listOf(
            MainAdLoadedListener(main) to main.binding.adContainer,
            MainAdViewListener(main, main.search.nativeAd) to main.search.nativeAd,
            SplashAdLoadedListener(splash) to splash.binding.frame,
            SplashAdViewListener(splash, splash.binding.nativeAd) to splash.binding.nativeAd)
        // Each listener gets two ads in a row. The second must replace the first, the first must
        // be destroyed and the second must stay alive.
        for ((listener, container) in listeners) {
            val first = TestNativeAd("first")
            val second = TestNativeAd("second")
            listener.onNativeAdLoaded(first)
            listener.onNativeAdLoaded(second)
            assertTrue(first.destroyed)
            assertFalse(second.destroyed)
            // A single child means the older ad view was removed rather than stacked under the new
            // one.
            assertEquals(1, container.childCount)
            val adView = container.getChildAt(0) as ViewGroup
            assertEquals("second", adView.findViewById<TextView>(R.id.ad_headline).text.toString())
            assertEquals("second body", adView.findViewById<TextView>(R.id.ad_body).text.toString())
            assertEquals("Install", adView.findViewById<TextView>(R.id.ad_call_to_action).text.toString())
        }
    }

    @Test
    fun theMainScreensFailedNativeAndBannerLoadsAreLogged() {
        // Clears earlier log entries so that only this launch's messages are counted.
        ShadowLog.clear()
        launchMain()
        // "**" is the tag that Utils.logError writes under.
        val logged = ShadowLog.getLogsForTag("**").map { it.msg }
        // Three failures are expected: the two native loads plus the banner that
        // MainActivity.loadAds starts. Lines that do not start with "domain:" are ignored.
        assertEquals(List(3) { "domain: com.google.android.gms.ads, code: 3, message: No fill\"" },
            logged.filter { it.startsWith("domain:") })
    }

    @Test
    fun aPublishedInterstitialIsShownWhenDuckDuckGoOpensAndAFailedLoadClearsIt() {
        val main = launchMain()
        val interstitial = TestInterstitial()
        // Calling onAdLoaded directly publishes the ad with no network load.
        InterstitialLoadCallback().onAdLoaded(interstitial)
        // Opening DuckDuckGo must show the ad exactly once, on this activity.
        main.openEngine("cat", R.id.nav_duckduckgo)
        assertEquals(listOf<Activity>(main), interstitial.shownOn)

        // A real load under the test runtime fails, and that failure must clear the published ad.
        InterstitialAd.load(main, "test", AdRequest.Builder().build(), InterstitialLoadCallback())
        // Lets the posted load callback run before the check.
        idle()
        assertNull(AdManager.loadedInterstitial)
    }

    @Test
    fun aFacebookInterstitialIsShownWhenBingOpensOnlyOnceItHasLoaded() {
        val main = launchMain()
        val interstitial = TestFacebookInterstitial(main)
        // Replaces the instance that MainActivity.loadAds stored, so the Bing screen finds this
        // one in AdManager.
        AdManager.facebookInterstitial = interstitial
        // loaded is still false, so opening Bing must not show the ad.
        main.openEngine("cat", R.id.nav_bing)
        assertEquals(0, interstitial.shown)
        interstitial.loaded = true
        // Opening Bing again after loaded is set must show the ad once.
        main.openEngine("cat", R.id.nav_bing)
        assertEquals(1, interstitial.shown)
    }

    /**
     * The expected 392, not 393, shows that the dp width is truncated rather than rounded.
     */
    @Test
    @Config(qualifiers = "w393dp-h800dp-440dpi")
    fun theBannerWidthIsTheWindowWidthInWholeDp() {
        // 1080 px at density 2.75 is 392.7 dp
        assertEquals(392, AdManager.getAdSize(launchMain()).width)
    }
}
