/*
 * Checks the mic icon on the main screen. The first test captures the speech intent the icon
 * starts, then feeds back a cancelled result and a spoken one. Only the spoken result may replace
 * the query and reach the Yahoo search URL. The second test turns on Robolectric's activity
 * checking so the speech intent cannot start, then uses the dialog that appears: Cancel starts
 * nothing, and Install opens the Google app's market page.
 */
package com.apps.debonair.voice.search.advanced.image.search

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The mic fills the query from speech; without a recognizer it offers the Google app. */
@RunWith(RobolectricTestRunner::class)
class VoiceSearchTest {
    @Test
    fun theSpokenTextBecomesTheQueryOfTheChosenEngine() {
        // Yahoo is chosen first so the later search can press its button. "typed" is then set
        // without calling showEngine again.
        val main = launchMain().openEngine("cat", R.id.nav_yahoo)
        main.findViewById<EditText>(R.id.searchInput).setText("typed")
        main.findViewById<View>(R.id.icon).performClick()
        val request = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.action)
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL))

        // A cancelled result with no data must leave the typed text in place.
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null)
        assertEquals("typed", main.findViewById<EditText>(R.id.searchInput).text.toString())

        // Two hypotheses are returned, and only the first may be used.
        val spoken = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("red car", "bed car"))
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, spoken)
        idle()
        assertEquals("red car", main.findViewById<EditText>(R.id.searchInput).text.toString())
        // The space is sent as %20, and with no filters chosen nothing follows p. This works only
        // because onActivityResult rebuilt the Yahoo fragment after setting searchQuery.
        assertEquals("https://images.search.yahoo.com/search/images;?p=red%20car", main.search(R.id.btnSearchYahoo))
    }

    @Test
    fun withoutARecognizerADialogOffersTheGoogleApp() {
        val main = launchMain()
        // With checking on, nothing handles the speech intent, so startActivityForResult throws
        // and the install dialog opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        main.findViewById<View>(R.id.icon).performClick()
        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(offer.isShowing)
        // Cancel on the install dialog must start no activity.
        assertNull(shadowOf(main).nextStartedActivity)

        main.findViewById<View>(R.id.icon).performClick()
        // Checking is turned off after the click but before Install, so the market intent can
        // start even with no store app registered.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("market://details?id=com.google.android.googlequicksearchbox", shadowOf(main).nextStartedActivity.dataString)
    }
}
