/*
 * Lets the user narrow a DuckDuckGo image search by size, color, type and layout, then opens the
 * resulting URL in a Custom Tab. onCreateView inflates the layout, checks that all five views
 * exist and wraps them in a SortBinding, which stays non-null until onDestroyView. onViewCreated
 * shows an interstitial ad if one is loaded, then gives each spinner a selection listener that
 * turns the chosen label into a percent-encoded filter string stored in one of four fields. The
 * search button's click handler reads those four fields, normalises and joins them, and appends
 * them to baseUrl. The fields are shared state: the listeners write them and the click handler
 * reads them, so the URL reflects the last selection on each spinner at the moment the button is
 * pressed.
 */
package app.duckduckgo.search

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Spinner
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import app.ads.interstitial.AdManager
import app.ui.bindings.SortBinding
import com.apps.debonair.voice.search.advanced.image.search.R
import com.apps.debonair.voice.search.advanced.image.search.activities.MainActivity

/**
 * The layout id passed to the Fragment constructor is the same one onCreateView inflates by hand,
 * so the override is what actually builds the view.
 */
class DuckDuckGoFragment: Fragment(R.layout.fragment_duck_duck_go) {
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below assumes the
     * listener or handler runs inside that window and throws NullPointerException outside it.
     */
    private var binding: SortBinding? = null
    /**
     * The query is read once, when the fragment is constructed, so a later change to
     * MainActivity.searchQuery is not seen by this instance. It is appended URL-encoded, and the
     * URL ends in "iaf=" so the filter list can be appended directly.
     */
    private val baseUrl = "https://duckduckgo.com/?q=" + Uri.encode(MainActivity.searchQuery) + "&t=h_&iar=images&iax=images&ia=images&iaf="
    /**
     * Each filter field is either empty or holds a percent-encoded key:value pair, where "%3A" is
     * a colon; the color, type and layout fields may also carry a leading "%2C", an encoded comma,
     * depending on which filters were set before them.
     */
    private var sizeFilter = ""
    private var colorFilter = ""
    private var typeFilter = ""
    private var layoutFilter = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false because the view is returned to the fragment framework,
        // which attaches it itself.
        val view = inflater.inflate(R.layout.fragment_duck_duck_go, container, false)
        // The first view that is missing from the layout is reported by its resource name
        val button = view.findViewById<Button>(R.id.btnSearchDuck)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnSearchDuck))
        val colorSpinner = view.findViewById<Spinner>(R.id.duckColorSpinner)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.duckColorSpinner))
        val layoutSpinner = view.findViewById<Spinner>(R.id.duckLayoutSpinner)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.duckLayoutSpinner))
        val sizeSpinner = view.findViewById<Spinner>(R.id.duckSizeSpinner)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.duckSizeSpinner))
        val typeSpinner = view.findViewById<Spinner>(R.id.duckTypeSpinner)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.duckTypeSpinner))
        // The cast requires the layout's root to be a FrameLayout, otherwise a ClassCastException
        // is thrown; the binding takes the spinners in layout, color, type, size order, which
        // differs from the order they were looked up.
        binding = SortBinding(view as FrameLayout, button, layoutSpinner, colorSpinner, typeSpinner, sizeSpinner)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()

        // Runs on every view creation, so coming back to this fragment can show an ad again; when
        // the left side evaluates to null, only an error is logged and the screen carries on.
        AdManager.loadedInterstitial?.show(activity) ?: Log.e("**", "The interstitial ad wasn't ready yet.")

        // Listeners are attached here, after onCreateView has set binding, which is why binding is
        // non-null at this point.
        binding!!.sizeSpinner.setOnItemSelectedListener(
            object : AdapterView.OnItemClickListener,
                AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {}

                // Spinner also reports its initial position here once it is laid out, so
                // sizeFilter is set from the default item without any user action; a label not
                // listed in the when leaves the previous value unchanged, and an adapter item that
                // is not a String throws ClassCastException.
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    Log.e("**", "Selected size : ${binding!!.sizeSpinner.getItemAtPosition(position)}")
                    when (binding!!.sizeSpinner.getItemAtPosition(position) as String) {
                        "All Sizes" -> sizeFilter = ""
                        "Small" -> sizeFilter = "size%3ASmall"
                        "Medium" -> sizeFilter = "size%3AMedium"
                        "Large" -> sizeFilter = "size%3ALarge"
                        "Wallpaper" -> sizeFilter = "size%3AWallpaper"
                    }
                }
            }
        )

        binding!!.colorSpinner.setOnItemSelectedListener(
            object : AdapterView.OnItemClickListener,
                AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {}

                // The comma prefix depends only on sizeFilter at the moment of selection: with
                // size Medium and then Red, colorFilter becomes "%2Ccolor%3ARed", and if size is
                // later reset to All Sizes that prefix stays until the click handler strips it.
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    Log.e("**", "Selected size : ${binding!!.colorSpinner.getItemAtPosition(position)}")
                    when (binding!!.colorSpinner.getItemAtPosition(position) as String) {
                        "All Colors" -> {
                            // Both branches yield an empty string, so All Colors clears the color
                            // filter whatever the size is.
                            colorFilter = if (sizeFilter == "") "" else ""
                        }
                        "Black & White" -> {
                            colorFilter =
                                if (sizeFilter == "") "color%3AMonochrome" else "%2Ccolor%3AMonochrome"
                        }
                        "Color Only" -> {
                            colorFilter =
                                if (sizeFilter == "") "color%3Acolor" else "%2Ccolor%3Acolor"
                        }
                        "Red" -> {
                            colorFilter =
                                if (sizeFilter == "") "color%3ARed" else "%2Ccolor%3ARed"
                        }
                        "Orange" -> {
                            colorFilter =
                                if (sizeFilter == "") "color%3AOrange" else "%2Ccolor%3AOrange"
                        }
                        "Yellow" -> {
                            colorFilter =
                                if (sizeFilter == "") "color%3AYellow" else "%2Ccolor%3AYellow"
                        }
                        "Green" -> {
                            colorFilter =
                                if (sizeFilter == "") "color%3AGreen" else "%2Ccolor%3AGreen"
                        }
                        "Teal" -> {
                            colorFilter =
                                if (sizeFilter == "") "color%3ATeal" else "%2Ccolor%3ATeal"
                        }
                        "Blue" -> {
                            colorFilter =
                                if (sizeFilter == "") "color%3ABlue" else "%2Ccolor%3ABlue"
                        }
                        "Purple" -> {
                            colorFilter =
                                if (sizeFilter == "") "color%3APurple" else "%2Ccolor%3APurple"
                        }
                        "Pink" -> {
                            colorFilter =
                                if (sizeFilter == "") "color%3APink" else "%2Ccolor%3APink"
                        }
                        "White" -> {
                            colorFilter =
                                if (sizeFilter == "") "color%3AWhite" else "%2Ccolor%3AWhite"
                        }
                        "Gray" -> {
                            colorFilter =
                                if (sizeFilter == "") "color%3AGray" else "%2Ccolor%3AGray"
                        }
                        "Black" -> {
                            colorFilter =
                                if (sizeFilter == "") "color%3ABlack" else "%2Ccolor%3ABlack"
                        }
                        "Brown" -> {
                            colorFilter =
                                if (sizeFilter == "") "color%3ABrown" else "%2Ccolor%3ABrown"
                        }
                    }
                }
            }
        )

        binding!!.typeSpinner.setOnItemSelectedListener(
            object : AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {}

                // The prefix test looks at size and color together; for example, with size empty
                // and color "color%3ABlue", Photograph stores "%2Ctype%3Aphoto".
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    Log.e("**", "Selected size : ${binding!!.typeSpinner.getItemAtPosition(position)}")
                    when (binding!!.typeSpinner.getItemAtPosition(position) as String) {
                        "All Types" -> {
                            typeFilter = if (sizeFilter == "" && colorFilter == "") "" else ""
                        }
                        "Photograph" -> {
                            typeFilter =
                                if (sizeFilter == "" && colorFilter == "") "type%3Aphoto" else "%2Ctype%3Aphoto"
                        }
                        "Animated Gif" -> {
                            typeFilter =
                                if (sizeFilter == "" && colorFilter == "") "type%3Agif" else "%2Ctype%3Agif"
                        }
                        "Clipart" -> {
                            typeFilter =
                                if (sizeFilter == "" && colorFilter == "") "type%3Aclipart" else "%2Ctype%3Aclipart"
                        }
                        "Transparent" -> {
                            typeFilter =
                                if (sizeFilter == "" && colorFilter == "") "type%3Atransparent" else "%2Ctype%3Atransparent"
                        }
                    }
                }
            }
        )

        binding!!.layoutSpinner.setOnItemSelectedListener(
            object : AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {}

                // Same scheme extended to the three earlier filters; the layout value comes
                // without the comma prefix only when size, color and type are all empty at
                // selection time.
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    Log.e("**", "Selected size : ${binding!!.layoutSpinner.getItemAtPosition(position)}")
                    when (binding!!.layoutSpinner.getItemAtPosition(position) as String) {
                        "All Layouts" -> {
                            // Both branches give an empty string, so All Layouts just clears the
                            // layout filter.
                            layoutFilter =
                                if (sizeFilter == "" && colorFilter == "" && typeFilter == "") "" else ""
                        }
                        "Square" -> {
                            layoutFilter =
                                if (sizeFilter == "" && colorFilter == "" && typeFilter == "") "layout%3ASquare" else "%2Clayout%3ASquare"
                        }
                        "Wide" -> {
                            layoutFilter =
                                if (sizeFilter == "" && colorFilter == "" && typeFilter == "") "layout%3AWide" else "%2Clayout%3AWide"
                        }
                        "Tall" -> {
                            layoutFilter =
                                if (sizeFilter == "" && colorFilter == "" && typeFilter == "") "layout%3ATall" else "%2Clayout%3ATall"
                        }
                    }
                }
            }
        )

        // Spinner changes only update the fields; the filters take effect in the URL only when
        // this button is pressed.
        binding!!.button.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                // Joins the set filters with one encoded comma between each, whatever order they were picked in
                val filters = listOf(sizeFilter, colorFilter, typeFilter, layoutFilter)
                    .map { it.removePrefix("%2C") }
                    .filter { it.isNotEmpty() }
                // Worked example: size Medium, color Red and layout Wide give
                // "size%3AMedium%2Ccolor%3ARed%2Clayout%3AWide" after baseUrl; with nothing
                // chosen, the list is empty and the URL ends at "iaf=" with no filter.
                val url = baseUrl + filters.joinToString("%2C")
                Log.e("**", "URL : $url")
                // A default Custom Tabs intent; launchUrl opens the URL in a browser tab over the
                // activity, and requireActivity throws IllegalStateException if the fragment is no
                // longer attached when the click arrives.
                val customTabsIntent = CustomTabsIntent.Builder().build()
                customTabsIntent.launchUrl(requireActivity(), Uri.parse(url))
            }
        })
    }
}
