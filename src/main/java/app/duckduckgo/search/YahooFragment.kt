/*
 * Builds an image-search URL from a query taken from MainActivity and four spinner choices, then
 * opens it in a Custom Tab. Each spinner has its own inner listener that maps the selected label
 * to a query-string fragment and stores it in one of four fields. The search button joins the base
 * URL with those fields, so the URL reflects whatever was last stored when it is tapped. The view
 * binding only exists between onCreateView and onDestroyView, and each listener reads it with !!.
 */
package app.duckduckgo.search

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import app.ads.interstitial.AdManager
import app.ui.bindings.FragmentYahooBinding
import com.apps.debonair.voice.search.advanced.image.search.R
import com.apps.debonair.voice.search.advanced.image.search.activities.MainActivity
import java.util.Locale

class YahooFragment : Fragment(R.layout.fragment_yahoo) {
    /**
     * The query text is read from MainActivity.searchQuery once, when the fragment is constructed, so a
     * later change to it is not seen here; it is appended URL-encoded.
     */
    private val baseUrl: String = "https://images.search.yahoo.com/search/images;?p=" + Uri.encode(MainActivity.searchQuery)
    /**
     * Each fragment starts empty, so until a spinner reports a choice the URL is only the base URL
     * with the query; every non-empty fragment begins with "&" so any combination can be appended.
     */
    private var colorParam: String = ""
    private var sizeParam: String = ""
    private var typeParam: String = ""
    private var licenseParam: String = ""

    /**
     * Nullable so it can be cleared in onDestroyView; any !! access outside the view lifecycle
     * throws.
     */
    private var binding: FragmentYahooBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentYahooBinding.inflate(inflater, container, false).also { binding = it }.root;
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // instance lives on, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The ad is shown only if it exists and has finished loading; this runs on every view
        // creation, not once per fragment.
        val interstitial = AdManager.facebookInterstitial
        if (interstitial != null) {
            if (interstitial.isAdLoaded) {
                interstitial.show()
            }
        }


        // A Spinner reports its initial selection through onItemSelected after layout, which fills
        // each fragment from the default item.
        binding!!.yahooSizeSpinner.onItemSelectedListener = SizeListener();
        binding!!.yahooColorSpinner.onItemSelectedListener = ColorListener();
        binding!!.yahooTypeSpinner.onItemSelectedListener = TypeListener();
        binding!!.yahooLicenseSpinner.onItemSelectedListener = LicenseListener();

        binding!!.btnSearchYahoo.setOnClickListener { _: View ->
            val url = baseUrl + sizeParam + colorParam + typeParam + licenseParam;
            Log.e("**", "URL : " + url);
            val customTabsIntent = CustomTabsIntent.Builder().build();
            // requireActivity throws if the fragment is no longer attached when the click arrives.
            customTabsIntent.launchUrl(requireActivity(), Uri.parse(url));
        }
    }

    /**
     * Also implements OnItemClickListener, but only onItemSelected does any work.
     */
    private inner class SizeListener: AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            Log.e("**", "Selected size : " + binding!!.yahooSizeSpinner.getItemAtPosition(position));
            // The cast requires the adapter to hold Strings, and matching is on exact label text,
            // so a renamed label falls to else.
            val size: String = binding!!.yahooSizeSpinner.getItemAtPosition(position) as String;

            // An unknown label hits else -> return, keeping the previous sizeParam instead of
            // clearing it; only "All" clears it.
            sizeParam = when (size) {
                "All" -> "";
                "Small" -> "&imgsz=small";
                "Medium" -> "&imgsz=medium";
                "Large" -> "&imgsz=large";
                else -> return;
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }

        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        }

    }

    private inner class ColorListener: AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            Log.e("**", "Selected size : " + binding!!.yahooColorSpinner.getItemAtPosition(position));
            val color: String = binding!!.yahooColorSpinner.getItemAtPosition(position) as String;

            // The twelve named colours share one branch, lowercased with Locale.ENGLISH so the
            // result does not depend on device locale, e.g. "Gray" gives "&imgc=gray".
            colorParam = when (color) {
                "All" -> "";
                "Black & White" -> "&imgc=bw";
                "Red",
                "Orange",
                "Yellow",
                "Green",
                "Teal",
                "Blue",
                "Purple",
                "Pink",
                "White",
                "Gray",
                "Black",
                "Brown" -> "&imgc=" + color.lowercase(Locale.ENGLISH)
                else -> return;
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }

        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        }

    }

    private inner class TypeListener: AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            Log.e("**", "Selected size : " + binding!!.yahooTypeSpinner.getItemAtPosition(position));
            val type: String = binding!!.yahooTypeSpinner.getItemAtPosition(position) as String;

            // Multi-word labels map to values without spaces, e.g. "Non Portrait" gives
            // "&imgty=nonportrait".
            typeParam = when (type) {
                "All" -> "";
                "Photo" -> "&imgty=photo";
                "Graphics" -> "&imgty=graphics";
                "GIF" -> "&imgty=gif";
                "Face" -> "&imgty=face";
                "Portrait" -> "&imgty=portrait";
                "Non Portrait" -> "&imgty=nonportrait";
                "Clip Art" -> "&imgty=clipart";
                "Line Drawing" -> "&imgty=linedrawing";
                else -> return;
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }

        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        }

    }

    private inner class LicenseListener: AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            Log.e("**", "Selected size : " + binding!!.yahooLicenseSpinner.getItemAtPosition(position));
            val license: String = binding!!.yahooLicenseSpinner.getItemAtPosition(position) as String;

            // Here the clearing choice is "Any License" rather than "All", so an "All" item would
            // leave licenseParam unchanged.
            licenseParam = when (license) {
                "Any License" -> "";
                "Public Domain" -> "&imgl=pd";
                "Free to share and use" -> "&imgl=fsu";
                "Free to share and use commercially" -> "&imgl=fsuc";
                "Free to modify,share and use" -> "&imgl=fmsu";
                "Free to modify,share and use commercially" -> "&imgl=fmsuc";
                else -> return;
            }
        }

        /**
         * With nothing selected the last stored fragment stays in the URL.
         */
        override fun onNothingSelected(parent: AdapterView<*>?) {

        }

        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        }

    }

}
