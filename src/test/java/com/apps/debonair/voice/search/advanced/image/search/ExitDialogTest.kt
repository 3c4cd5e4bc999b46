/*
 * Drives the exit dialog that Back opens on both screens. Each button's effect is checked through
 * Robolectric's record of started activities and the activity's finishing flag. Rate runs twice on
 * the main screen. The first time, Robolectric does not check for handlers and the market link is
 * started. The second time, checking is on and only the web URL can be resolved, so the web page
 * is started.
 */
package com.apps.debonair.voice.search.advanced.image.search

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.apps.debonair.voice.search.advanced.image.search.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Back opens the exit dialog: Exit leaves, Rate opens the store page, Cancel stays. */
@RunWith(RobolectricTestRunner::class)
class ExitDialogTest {
    /**
     * Both URLs end in the app's own package name, because buildStoreIntent appends packageName to
     * a prefix.
     */
    private val market = "market://details?id=com.apps.debonair.voice.search.advanced.image.search"
    private val web = "https://play.google.com/store/apps/details?id=com.apps.debonair.voice.search.advanced.image.search"

    /** Presses back, then the dialog's button; returns the dialog. */
    @Suppress("DEPRECATION")
    private fun pressInExitDialog(activity: Activity, buttonId: Int): AlertDialog {
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(buttonId)!!.performClick()
        return dialog
    }

    @Test
    fun exitOnMainClosesTheDialogAndFinishesTheApp() {
        val main = launchMain()
        // Exit must dismiss the dialog and leave the activity finishing.
        assertFalse(pressInExitDialog(main, R.id.btnExit).isShowing)
        assertTrue(main.isFinishing)
    }

    @Test
    fun rateOnMainOpensTheStoreOrTheWebPageWithoutOneAndCancelStays() {
        val main = launchMain()
        assertFalse(pressInExitDialog(main, R.id.btnRate).isShowing)
        assertEquals(market, shadowOf(main).nextStartedActivity.dataString)

        val application = RuntimeEnvironment.getApplication()
        // With checking on, starting an intent that nothing resolves throws, which makes the
        // market link fail here.
        shadowOf(application).checkActivities(true)
        // Registers a browser for the web URL only, so the market link still has no handler.
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        shadowOf(application.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser)
        assertFalse(pressInExitDialog(main, R.id.btnRate).isShowing)
        assertEquals(web, shadowOf(main).nextStartedActivity.dataString)

        // Cancel dismisses the dialog and leaves main running.
        assertFalse(pressInExitDialog(main, R.id.btnCancel).isShowing)
        assertFalse(main.isFinishing)
    }

    @Test
    fun exitAndRateOnSplash() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Rate runs first because after Exit the finishing flag is already set, and the test could
        // no longer show that Rate leaves it clear.
        assertFalse(pressInExitDialog(splash, R.id.btnRate).isShowing)
        // Checking is off in this test, so the market link is started.
        assertEquals(market, shadowOf(splash).nextStartedActivity.dataString)
        assertFalse(splash.isFinishing)

        assertFalse(pressInExitDialog(splash, R.id.btnExit).isShowing)
        assertTrue(splash.isFinishing)
    }
}
