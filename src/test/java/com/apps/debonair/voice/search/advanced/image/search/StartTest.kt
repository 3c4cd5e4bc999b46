/*
 * Starts the app the way a launcher does. It asks the package manager for the launch intent,
 * builds the activity that intent names, presses its call-to-action button and builds MainActivity
 * from the intent that was started. It then checks the five menu titles in order and that Google's
 * fragment is in content. Finally it prints a tree of the visible views; describe walks the
 * hierarchy depth first, adding two spaces of indent per level.
 */
package com.apps.debonair.voice.search.advanced.image.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.duckduckgo.search.GoogleFragment
import com.apps.debonair.voice.search.advanced.image.search.activities.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app as a launcher would, presses Start and prints what the main screen shows. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startOpensTheMainScreenWithTheFiveEnginesAndGoogleFirst() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // The launcher class comes from the launch intent, not a name written in the test, and
        // must be a FragmentActivity for asSubclass to succeed.
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(FragmentActivity::class.java), launch).setup().get()
        splash.findViewById<View>(R.id.callToActionButton).performClick()
        val started: Intent = shadowOf(splash).nextStartedActivity
        // Building from the started intent runs MainActivity as the button would have launched it.
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        // Lets the fragment commit queued in onCreate finish before content is inspected.
        shadowOf(Looper.getMainLooper()).idle()

        val menu = main.findViewById<BottomNavigationView>(R.id.navigation).menu
        assertEquals(listOf("Google", "Bing", "Yahoo", "Yandex", "DuckDuckGo"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.content) is GoogleFragment)
        println("Main screen:\n" + describe(main.window.decorView, ""))
    }

    private fun describe(view: View, indent: String): String {
        // A view that is invisible or gone is skipped together with all of its children.
        if (view.visibility != View.VISIBLE) return ""
        // Text and hint are joined and empty ones dropped, so text "cat" with hint "Search" prints
        // "cat / Search".
        val text = if (view is TextView) listOf(view.text, view.hint).filter { !it.isNullOrEmpty() }.joinToString(" / ") else ""
        // A view with neither text nor id prints no line of its own, but its children are still
        // walked one level deeper.
        val line = if (text.isEmpty() && view.id == View.NO_ID) "" else "$indent${view.javaClass.simpleName}${if (view.id != View.NO_ID) " #" + view.resources.getResourceEntryName(view.id) else ""} $text\n"
        val children = if (view is ViewGroup) (0 until view.childCount).joinToString("") { describe(view.getChildAt(it), "$indent  ") } else ""
        return line + children
    }
}
