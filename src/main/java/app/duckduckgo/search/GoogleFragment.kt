/*
 * Builds an image-search URL for the current search query and opens it in a Custom Tab, with five
 * spinners narrowing results by size, color, type, time and license. Each spinner gets its own
 * local listener class that turns the chosen label into a tbs fragment and stores it in one of
 * five fields on the fragment. Those fields are the only state shared between the listeners and
 * the search button. The button reads all five at click time, merges the non-empty ones into a
 * single tbs parameter and launches the browser tab. The binding must be set in onCreateView
 * before onViewCreated wires the listeners, and it is cleared in onDestroyView.
 */
package app.duckduckgo.search

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.AdapterView.OnItemSelectedListener
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.apps.debonair.voice.search.advanced.image.search.R
import com.apps.debonair.voice.search.advanced.image.search.activities.MainActivity
import app.ui.bindings.ViewFilterBinding
import java.util.Locale

class GoogleFragment : Fragment(R.layout.fragment_google) {

    /**
     * Built once when the fragment object is constructed, so it captures MainActivity.searchQuery
     * as it stands then and ignores later changes. Uri.encode escapes spaces and reserved
     * characters, so "red car" becomes "red%20car".
     */
    val baseUrl :String = "http://www.google.com/search?tbm=isch&q=${Uri.encode(MainActivity.searchQuery)}"

    /**
     * Non-null only between onCreateView and onDestroyView; every listener below dereferences it
     * with !!, so they may run only while the view exists.
     */
    var binding: ViewFilterBinding? = null

    /**
     * Each filter holds a ready-made query fragment, or "" for no filter. Every value starts with
     * "&tbs=", which the search button drops when it merges the filters into one tbs parameter.
     */
    var sizeParam : String = ""
    var colorParam : String = ""
    var typeParam : String = ""
    var timeParam : String = ""
    var licenseParam : String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout and set up view binding
        val root = inflater.inflate(R.layout.fragment_google, container, false)
        // Binds to the freshly inflated root so the spinners and button can be reached by property
        // instead of findViewById.
        binding = ViewFilterBinding.bind(root)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the references to the destroyed views; a listener or click arriving after this
        // point would throw on binding!!.
        binding = null
    }

    /**
     * Runs after onCreateView, so binding is already set when the listeners are attached here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        class SizeListener : OnItemSelectedListener, OnItemClickListener {


            /**
             * Leaves sizeParam untouched, so the last chosen filter stays in effect.
             */
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Log.e("**", "Selected size : " + binding!!.googleSizeSpinner.getItemAtPosition(position))
                // The cast assumes the spinner adapter holds Strings and throws otherwise. The
                // label, not the position, picks the filter, so reordering the adapter entries
                // does not change the mapping.
                val selName = binding!!.googleSizeSpinner.getItemAtPosition(position) as String

                // With no else branch, a label not listed here leaves sizeParam at its previous
                // value.
                when (selName) {
                    "Any" -> sizeParam = ""
                    "Icon" -> sizeParam = "&tbs=isz:i"
                    "Medium" -> sizeParam = "&tbs=isz:m"
                    "Large" -> sizeParam = "&tbs=isz:l"
                }
            }

            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

            }

        }
        binding!!.googleSizeSpinner.onItemSelectedListener = SizeListener()

        class ColorListener : OnItemSelectedListener, OnItemClickListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Log.e("**", "Selected size : " + binding!!.googleColorSpinner.getItemAtPosition(position))
                val selName = binding!!.googleColorSpinner.getItemAtPosition(position) as String

                // Gray and Transparent have their own codes, while each named color goes through
                // the specific-color form. For example "Teal" gives "&tbs=ic:specific%2Cisc:teal",
                // whose comma is already encoded so it survives as one tbs value.
                when (selName) {
                    "Any" -> colorParam = ""
                    "Black & White" -> colorParam = "&tbs=ic:gray"
                    "Transparent" -> colorParam = "&tbs=ic:trans"
                    "Red" -> colorParam = "&tbs=ic:specific%2Cisc:${selName.toLowerCase(Locale.ENGLISH)}"
                    "Orange" -> colorParam = "&tbs=ic:specific%2Cisc:${selName.toLowerCase(Locale.ENGLISH)}"
                    "Yellow" -> colorParam = "&tbs=ic:specific%2Cisc:${selName.toLowerCase(Locale.ENGLISH)}"
                    "Green" -> colorParam = "&tbs=ic:specific%2Cisc:${selName.toLowerCase(Locale.ENGLISH)}"
                    "Teal" -> colorParam = "&tbs=ic:specific%2Cisc:${selName.toLowerCase(Locale.ENGLISH)}"
                    "Blue" -> colorParam = "&tbs=ic:specific%2Cisc:${selName.toLowerCase(Locale.ENGLISH)}"
                    "Purple" -> colorParam = "&tbs=ic:specific%2Cisc:${selName.toLowerCase(Locale.ENGLISH)}"
                    "Pink" -> colorParam = "&tbs=ic:specific%2Cisc:${selName.toLowerCase(Locale.ENGLISH)}"
                    "White" -> colorParam = "&tbs=ic:specific%2Cisc:${selName.toLowerCase(Locale.ENGLISH)}"
                    "Gray" -> colorParam = "&tbs=ic:specific%2Cisc:${selName.toLowerCase(Locale.ENGLISH)}"
                    "Black" -> colorParam = "&tbs=ic:specific%2Cisc:${selName.toLowerCase(Locale.ENGLISH)}"
                    "Brown" -> colorParam = "&tbs=ic:specific%2Cisc:${selName.toLowerCase(Locale.ENGLISH)}"
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

            }

        }
        // Registered only as the selection listener, which is the callback that sets colorParam.
        binding!!.googleColorSpinner.onItemSelectedListener = ColorListener()

        class LicenseListener : OnItemSelectedListener, OnItemClickListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Log.e("**", "Selected size : " + binding!!.googleLicenseSpinner.getItemAtPosition(position))
                val selName = binding!!.googleLicenseSpinner.getItemAtPosition(position) as String

                // An unlisted label keeps the previous licenseParam, as with the other spinners.
                when (selName) {
                    "Any" -> licenseParam = ""
                    "Creative Common License" -> licenseParam = "&tbs=il:cl"
                    "Commercial and Other License" -> licenseParam = "&tbs=il:ol"

                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

            }

        }
        binding!!.googleLicenseSpinner.onItemSelectedListener = LicenseListener()


        class TimeListener : OnItemSelectedListener, OnItemClickListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Log.e("**", "Selected size : " + binding!!.googleTimeSpinner.getItemAtPosition(position))
                val selName = binding!!.googleTimeSpinner.getItemAtPosition(position) as String

                // Each label maps to a qdr unit: d, w, m or y for the past day, week, month or
                // year.
                when (selName) {
                    "Any" -> timeParam = ""
                    "24 hours" -> timeParam = "&tbs=qdr:d"
                    "Past Week" -> timeParam = "&tbs=qdr:w"
                    "Past Month" -> timeParam = "&tbs=qdr:m"
                    "Past Year" -> timeParam = "&tbs=qdr:y"
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

            }

        }
        binding!!.googleTimeSpinner.onItemSelectedListener = TimeListener()

        class TypeListener : OnItemSelectedListener, OnItemClickListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Log.e("**", "Selected size : " + binding!!.googleTypeSpinner.getItemAtPosition(position))
                val selName = binding!!.googleTypeSpinner.getItemAtPosition(position) as String

                // "GIF" maps to the animated type, so it filters by animation rather than by file
                // extension.
                when (selName) {
                    "Any" -> typeParam = ""
                    "GIF" -> typeParam = "&tbs=itp:animated"
                    "Line Drawing" -> typeParam = "&tbs=itp:lineart"
                    "Clip Art" -> typeParam = "&tbs=itp:clipart"
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

            }

        }
        binding!!.googleTypeSpinner.onItemSelectedListener = TypeListener()


        // Reads the five fields at click time, so the URL reflects whatever the spinners last
        // reported, whatever order they were changed in.
        binding!!.btnSearchGoogle.setOnClickListener {
            // The pieces are joined in a fixed order: size, color, type, time, license. Google reads
            // one tbs parameter, so the non-empty pieces share it, split by encoded commas. For
            // example, Medium with Past Week gives baseUrl + "&tbs=isz:m%2Cqdr:w".
            val tbs = listOf(sizeParam, colorParam, typeParam, timeParam, licenseParam)
                .filter { it.isNotEmpty() }.joinToString("%2C") { it.removePrefix("&tbs=") }
            // When every filter is "Any", tbs is empty and the URL is baseUrl alone, with no
            // dangling tbs parameter.
            val url = baseUrl + if (tbs.isEmpty()) "" else "&tbs=$tbs"
            Log.e("**", "URL : " + url)


            // A default Custom Tab with no toolbar color or other options; only its intent is
            // used.
            val customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.intent.data = Uri.parse(url)
            // requireActivity throws if the fragment is no longer attached; the null argument
            // passes no launch options.
            ContextCompat.startActivity(
                requireActivity(),
                customTabsIntent.intent,
                null
            );
        }

    }
}
