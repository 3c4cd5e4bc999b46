/*
 * Builds a Yandex image-search URL from the shared search query and six filter choices, then opens
 * it in a Custom Tab. onCreateView inflates the layout, checks each required view in turn and
 * wraps them in YandexBinding. onViewCreated then gives each spinner its own listener and sets a
 * click handler on the search button. Each listener turns its spinner's selected label into a
 * query fragment held in one of six fields. The button joins baseUrl with those fields in a fixed
 * order.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.text.Strings
import app.ui.bindings.YandexBinding
import com.apps.debonair.voice.search.advanced.image.search.R
import com.apps.debonair.voice.search.advanced.image.search.activities.MainActivity

/**
 * The layout id passed to Fragment is not what inflates the view here, because onCreateView is
 * overridden and does its own inflation.
 */
class YandexFragment : Fragment(R.layout.fragment_yandex) {

    /**
     * Non-null only from a successful onCreateView until onDestroyView. Every `!!` below assumes
     * the view is alive, so a listener or click that fires outside that window would throw.
     */
    var binding: YandexBinding? = null

    /**
     * Built once when the fragment is constructed, so a later change to MainActivity.searchQuery is
     * not picked up by this instance. The text is URL-encoded.
     */
    val baseUrl =
        "https://yandex.com/images/search?text=" + Uri.encode(MainActivity.searchQuery)


    var sizeParam = ""      // small / medium / large, or empty for any size
    /**
     * Each of these fields holds either an empty string or a fragment starting with "&". Appending
     * them straight onto baseUrl therefore adds query parameters. A field stays empty, meaning no
     * filter, until its spinner reports a recognised selection.
     */
    var colorParam = ""
    var timeParam = ""
    var typeParam = ""
    var orientationParam = ""
    var formatParam = ""



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_yandex, container, false)
        // Id of the view being looked up, reported when it is missing from the layout
        var missingId = R.id.btnSearchYandex
        // missingId is updated before each lookup. When a findViewById returns null, control falls
        // through to the throw carrying the id of the first missing view, checked in the order
        // button, color, format, orientation, size, time, type.
        val btnSearchYandex = view.findViewById<Button>(R.id.btnSearchYandex)
        if (btnSearchYandex != null) {
            missingId = R.id.yandexColorSpinner
            val colorSpinner = view.findViewById<Spinner>(R.id.yandexColorSpinner)
            if (colorSpinner != null) {
                missingId = R.id.yandexFormatSpinner
                val formatSpinner = view.findViewById<Spinner>(R.id.yandexFormatSpinner)
                if (formatSpinner != null) {
                    missingId = R.id.yandexOrientationSpinner
                    val orientationSpinner = view.findViewById<Spinner>(R.id.yandexOrientationSpinner)
                    if (orientationSpinner != null) {
                        missingId = R.id.yandexSizeSpinner
                        val sizeSpinner = view.findViewById<Spinner>(R.id.yandexSizeSpinner)
                        if (sizeSpinner != null) {
                            missingId = R.id.yandexTimeSpinner
                            val timeSpinner = view.findViewById<Spinner>(R.id.yandexTimeSpinner)
                            if (timeSpinner != null) {
                                missingId = R.id.yandexTypeSpinner
                                val typeSpinner = view.findViewById<Spinner>(R.id.yandexTypeSpinner)
                                if (typeSpinner != null) {
                                    // The layout root must be a FrameLayout. Any other root type
                                    // makes this cast throw ClassCastException.
                                    binding = YandexBinding(view as FrameLayout, btnSearchYandex,
                                        colorSpinner, formatSpinner, orientationSpinner, sizeSpinner,
                                        timeSpinner, typeSpinner)
                                    return binding!!.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its "package:type/name" form, so the exception
        // message names the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding drops the references to the destroyed views. The fragment instance and
        // the six parameter fields survive, so earlier choices still apply when the view is
        // recreated.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        // All six spinner listeners must be attached here, after onCreateView has set binding,
        // because they read the spinners through it.
        binding!!.yandexSizeSpinner.onItemSelectedListener =
            SizeSpinnerListener()
        binding!!.yandexColorSpinner.onItemSelectedListener =
            ColorSpinnerListener()
        binding!!.yandexTimeSpinner.onItemSelectedListener =
            TimeSpinnerListener()
        binding!!.yandexTypeSpinner.onItemSelectedListener =
            TypeSpinnerListener()
        binding!!.yandexOrientationSpinner.onItemSelectedListener =
            OrientationSpinnerListener()
        binding!!.yandexFormatSpinner.onItemSelectedListener =
            FormatSpinnerListener()

        binding!!.btnSearchYandex
            .setOnClickListener(
                object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        // Example: with the query "red fox", Large and Red selected and everything
                        // else at its "Any" label, the URL is the base ending in "text=red%20fox"
                        // followed by "&isize=large&icolor=red".
                        val finalUrl = baseUrl + sizeParam + colorParam +
                                timeParam + typeParam + orientationParam + formatParam
                        Log.e("**","URL : $finalUrl")

                        // The intent uses the default Custom Tabs settings and only receives the
                        // URL as its data. requireActivity throws if the fragment is no longer
                        // attached when the button is tapped.
                        val customTabsIntent = CustomTabsIntent.Builder().build()
                        customTabsIntent.intent
                            .setData(Uri.parse(finalUrl))
                        ContextCompat
                            .startActivity(requireActivity(),
                                customTabsIntent.intent,null)
                    }
                }
            )
    }



    /**
     * Only onItemSelected affects the URL. onItemClick has an empty body, and the spinner is
     * registered only as an item-selected listener.
     */
    private inner class SizeSpinnerListener :
            AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
        override fun onItemClick(p: AdapterView<*>?, view: View?, position: Int, id: Long) {

        }

        override fun onItemSelected(p: AdapterView<*>?, view: View?, position: Int, id: Long) {

            Strings.logSpinnerItem(binding!!.yandexSizeSpinner,position,
                Strings.newBuilderWith("Selected size : "), "**")
            // The cast assumes the spinner's adapter holds String items. Any other item type
            // throws ClassCastException here.
            val size = binding!!.yandexSizeSpinner.getItemAtPosition(position) as String
            // The labels must match the spinner entries exactly, case included. An unrecognised
            // label takes the else branch, which returns before assigning, so sizeParam keeps its
            // previous value instead of being cleared.
            sizeParam = when (size) {
                "Any Size" -> ""
                "Small" -> "&isize=small"
                "Medium" -> "&isize=medium"
                "Large" -> "&isize=large"
                else -> return
            }
        }

        /**
         * No selection leaves sizeParam unchanged, so the last chosen size still goes into the
         * URL.
         */
        override fun onNothingSelected(p: AdapterView<*>?) {}
    }

    private inner class ColorSpinnerListener :
            AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
        override fun onItemClick(p: AdapterView<*>?, view: View?, position: Int, id: Long) {

        }

        override fun onItemSelected(p: AdapterView<*>?, view: View?, position: Int, id: Long) {

            // The spinner and position are passed to Strings.logSpinnerItem before the mapping, so
            // this call happens even for labels that end up leaving colorParam unchanged.
            Strings.logSpinnerItem(binding!!.yandexColorSpinner,position,
                Strings.newBuilderWith("Selected size : "), "**")

            val color = binding!!.yandexColorSpinner.getItemAtPosition(position) as String
            // Each recognised label maps to one icolor value. "Any Color" maps to an empty string,
            // which removes the colour filter.
            colorParam = when (color) {
                "Any Color" -> ""
                "Red" -> "&icolor=red"
                "Orange" -> "&icolor=orange"
                "Yellow" -> "&icolor=yellow"
                "Green" -> "&icolor=green"
                "Teal" -> "&icolor=teal"
                "Blue" -> "&icolor=blue"
                "Purple" -> "&icolor=purple"
                "Pink" -> "&icolor=pink"
                "White" -> "&icolor=white"
                "Gray" -> "&icolor=gray"
                "Black" -> "&icolor=black"
                "Brown" -> "&icolor=brown"
                "Black & White" -> "&icolor=gray"
                "Color images Only" -> "&icolor=color"
                else -> return
            }
        }
        /**
         * A missing selection keeps the previous colorParam.
         */
        override fun onNothingSelected(p: AdapterView<*>?) {}
    }

    private inner class TimeSpinnerListener :
            AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
        override fun onItemClick(p: AdapterView<*>?, view: View?, position: Int, id: Long) {

        }

        override fun onItemSelected(p: AdapterView<*>?, view: View?, position: Int, id: Long) {

            Strings.logSpinnerItem(binding!!.yandexTimeSpinner,position,
                Strings.newBuilderWith("Selected size : "), "**")

            val time = binding!!.yandexTimeSpinner.getItemAtPosition(position) as String
            // Only two labels are recognised. "Recent" adds "&recent=7D", and "Any" removes the
            // filter.
            timeParam = when (time) {
                "Any" -> ""
                "Recent" -> "&recent=7D"
                else -> return
            }
        }

        /**
         * A missing selection keeps the previous timeParam.
         */
        override fun onNothingSelected(p: AdapterView<*>?) {}
    }



    private inner class TypeSpinnerListener :
            AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
        override fun onItemClick(p: AdapterView<*>?, view: View?, position: Int, id: Long) {

        }

        override fun onItemSelected(p: AdapterView<*>?, view: View?, position: Int, id: Long) {

            Strings.logSpinnerItem(binding!!.yandexTypeSpinner,position,
                Strings.newBuilderWith("Selected size : "), "**")
            val type = binding!!.yandexTypeSpinner.getItemAtPosition(position) as String
            // The values sent differ from the labels shown. For example, "People" sends type=face
            // and "With white background" sends type=clipart.
            typeParam = when (type) {
                "Any Type" -> ""
                "Photo" -> "&type=photo"
                "With white background" -> "&type=clipart"
                "Drawings" -> "&type=lineart"
                "People" -> "&type=face"
                "Demotivators" -> "&type=demotivator"
                else -> return
            }
        }
        /**
         * A missing selection keeps the previous typeParam.
         */
        override fun onNothingSelected(p: AdapterView<*>?) {}
    }

    private inner class OrientationSpinnerListener :
            AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
        override fun onItemClick(p: AdapterView<*>?, view: View?, position: Int, id: Long) {

        }

        override fun onItemSelected(p: AdapterView<*>?, view: View?, position: Int, id: Long) {

            Strings.logSpinnerItem(binding!!.yandexOrientationSpinner,position,
                Strings.newBuilderWith("Selected size : "), "**")
            val orientation = binding!!.yandexOrientationSpinner.getItemAtPosition(position) as String
            // Landscape and Portrait are sent as horizontal and vertical, while Square passes
            // through as square.
            orientationParam = when (orientation) {
                "Any Orientation" -> ""
                "Landscape" -> "&iorient=horizontal"
                "Portrait" -> "&iorient=vertical"
                "Square" -> "&iorient=square"
                else -> return
            }
        }

        /**
         * A missing selection keeps the previous orientationParam.
         */
        override fun onNothingSelected(p: AdapterView<*>?) {}
    }

    private inner class FormatSpinnerListener :
            AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {

        override fun onItemClick(p: AdapterView<*>?, view: View?, position: Int, id: Long) {

        }

        override fun onItemSelected(p: AdapterView<*>?, view: View?, position: Int, id: Long) {


            Strings.logSpinnerItem(binding!!.yandexFormatSpinner,position,
                Strings.newBuilderWith("Selected size : "), "**")
            val format = binding!!.yandexFormatSpinner.getItemAtPosition(position) as String
            // The format uses the itype parameter, which is separate from the type parameter set
            // by TypeSpinnerListener, so both can appear in one URL. For example, "GIF" adds
            // "&itype=gifan".
            formatParam = when (format) {
                "Any Format" -> ""
                "JPEG" -> "&itype=jpg"
                "PNG" -> "&itype=png"
                "GIF" -> "&itype=gifan"
                else -> return
            }
        }

        /**
         * A missing selection keeps the previous formatParam.
         */
        override fun onNothingSelected(p: AdapterView<*>?) {}
    }


}
