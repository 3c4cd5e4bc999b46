package com.apps.debonair.voice.search.advanced.image.search

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.apps.debonair.voice.search.advanced.image.search.activities.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test helpers that drive the screens as a user would. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * setup runs create, start and resume. idle then runs the fragment commit and the ad callbacks
 * posted during them.
 */
fun launchMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

/** Types the query and picks the engine in the bottom menu. */
fun MainActivity.openEngine(query: String, engineId: Int): MainActivity {
    findViewById<EditText>(R.id.searchInput).setText(query)
    findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = engineId
    idle()
    return this
}

/** Picks the entry with this label in the spinner. */
fun MainActivity.choose(spinnerId: Int, label: String): MainActivity {
    val spinner = findViewById<Spinner>(spinnerId)
    // first throws NoSuchElementException if no entry has this label, so a renamed label fails the
    // test.
    spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == label })
    idle()
    return this
}

/** Presses the search button and returns the URL of the Custom Tab that it opens. */
fun MainActivity.search(buttonId: Int): String {
    findViewById<View>(buttonId).performClick()
    // The !! fails the test if the click started nothing, or started an intent with no data.
    return shadowOf(this).nextStartedActivity.dataString!!
}
