/*
 * Builds a Bing image search URL from the query in MainActivity.searchQuery plus seven optional
 * filter fragments, and opens it in a custom tab. onCreateView inflates the layout and wraps its
 * spinners and search button in a FilterBinding. onViewCreated then shows a loaded interstitial ad
 * and attaches one selection listener to each spinner. Each listener maps the chosen label to a
 * filter string kept in a fragment field, and the search button joins baseUrl with all seven
 * fields at the moment of the click. Every callback shares binding, which is set only between
 * onCreateView and onDestroyView.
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
import app.ui.bindings.FilterBinding
import com.apps.debonair.voice.search.advanced.image.search.R
import com.apps.debonair.voice.search.advanced.image.search.activities.MainActivity
import java.util.Locale

class BingSearchFragment : Fragment() {
   /**
    * Built once when the fragment instance is created, so a later change to
    * MainActivity.searchQuery is not seen by this fragment; the query is URL-encoded, and "&qft="
    * is left open so the filter fragments can be appended on click.
    */
   val baseUrl: String = "https://www.bing.com/images/search?q=" + Uri.encode(MainActivity.searchQuery) + "&qft="
   /**
    * Set only when onCreateView finds every required view, and cleared in onDestroyView. The
    * listeners and the click handler dereference it with !!, so they depend on the view still
    * existing.
    */
   var binding: FilterBinding? = null
   /**
    * Each filter field holds either an empty string, meaning no restriction, or one
    * "+filterui:..." fragment. All start empty and are written only by their spinner's listener.
    */
   var sizeFilter: String = ""
   var colorFilter: String = ""
   var typeFilter: String = ""
   var aspectFilter: String = ""
   var peopleFilter: String = ""
   var timeFilter: String = ""
   var licenseFilter: String = ""

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      // Inflated without attaching to container, as onCreateView requires; the fragment manager
      // adds the returned root itself.
      val view: View = inflater.inflate(R.layout.fragment_bing, container, false)
      // Tracks which required view is being looked up, for the error message below
      var missingId: Int = R.id.bingColorSpinner
      // Each lookup runs only after the previous one succeeded, and missingId is moved forward
      // just before it. So on failure missingId names the first absent view, not every absent one.
      val colorSpinner: Spinner? = view.findViewById<Spinner>(R.id.bingColorSpinner)
      if (colorSpinner != null) {
         missingId = R.id.bingLayoutSpinner
         val layoutSpinner: Spinner? = view.findViewById<Spinner>(R.id.bingLayoutSpinner)
         if (layoutSpinner != null) {
            missingId = R.id.bingLicenseSpinner
            val licenseSpinner: Spinner? = view.findViewById<Spinner>(R.id.bingLicenseSpinner)
            if (licenseSpinner != null) {
               missingId = R.id.bingPeopleSpinner
               val peopleSpinner: Spinner? = view.findViewById<Spinner>(R.id.bingPeopleSpinner)
               if (peopleSpinner != null) {
                  missingId = R.id.bingSizeSpinner
                  val sizeSpinner: Spinner? = view.findViewById<Spinner>(R.id.bingSizeSpinner)
                  if (sizeSpinner != null) {
                     missingId = R.id.bingTimeSpinner
                     val timeSpinner: Spinner? = view.findViewById<Spinner>(R.id.bingTimeSpinner)
                     if (timeSpinner != null) {
                        missingId = R.id.bingTypeSpinner
                        val typeSpinner: Spinner? = view.findViewById<Spinner>(R.id.bingTypeSpinner)
                        if (typeSpinner != null) {
                           missingId = R.id.btnSearchBing
                           val searchButton: Button? = view.findViewById<Button>(R.id.btnSearchBing)
                           if (searchButton != null) {
                              // The cast requires the layout's root to be a FrameLayout; any other
                              // root type throws ClassCastException here instead of the
                              // NullPointerException below.
                              this.binding = FilterBinding(view as FrameLayout, colorSpinner, layoutSpinner, licenseSpinner, peopleSpinner, sizeSpinner, timeSpinner, typeSpinner, searchButton)
                              return this.binding!!.rootView
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
      // package:type/name form for the message.
      val resourceName: String = view.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: " + resourceName)
   }

   override fun onDestroyView() {
      super.onDestroyView()
      // Clears the reference so the fragment holds no views after they are destroyed. The filter
      // fields are not reset, so they keep the last selections until the listeners overwrite them.
      this.binding = null
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      // Shown each time the view is created, provided the shared interstitial is non-null and
      // reports itself loaded. The ad object lives in AdManager, not in this fragment.
      if (AdManager.facebookInterstitial != null && AdManager.facebookInterstitial!!.isAdLoaded()) {
         AdManager.facebookInterstitial!!.show()
      }

      // Local listener classes like this one are inner to onViewCreated and write the enclosing
      // fragment's fields. Labels are compared as exact strings, so an entry whose text matches no
      // branch leaves sizeFilter at its previous value.
      class SizeListener : AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
      Log.e("**", "Selected size : " + binding!!.bingSizeSpinner.getItemAtPosition(position))
      // The item is cast to String, so the spinner's adapter must supply String items; any other
      // item type throws ClassCastException here.
      val selected: String = binding!!.bingSizeSpinner.getItemAtPosition(position) as String
      if (selected == "All") {
         sizeFilter = ""
      } else if (selected == "Small") {
         sizeFilter = "+filterui:imagesize-small"
      } else if (selected == "Medium") {
         sizeFilter = "+filterui:imagesize-medium"
      } else if (selected == "Large") {
         sizeFilter = "+filterui:imagesize-large"
      } else if (selected == "Wallpaper") {
         sizeFilter = "+filterui:imagesize-wallpaper"
      }
   }

   override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
   }

   /**
    * An empty selection leaves the filter as it was.
    */
   override fun onNothingSelected(parent: AdapterView<*>?) {
   }
}
// A Spinner reports its current selection to a newly set listener after layout, so sizeFilter is
// filled from the default item without user action.
binding!!.bingSizeSpinner.setOnItemSelectedListener(SizeListener())


class ColorListener: AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
      Log.e("**", "Selected size : " + binding!!.bingColorSpinner.getItemAtPosition(position))
      val selected: String = binding!!.bingColorSpinner.getItemAtPosition(position) as String
      if (selected == "All") {
         colorFilter = ""
      } else if (selected == "Black & White") {
         colorFilter = "+filterui:color2-FGcls_bw"
      } else if (selected == "Color Only") {
         colorFilter = "+filterui:color2-FGcls_color"
      } else if (selected == "Red" || selected == "Orange" || selected == "Yellow" || selected == "Green" || selected == "Teal" || selected == "Blue" || selected == "Purple" || selected == "Pink" || selected == "White" || selected == "Gray" || selected == "Black" || selected == "Brown") {
         // Twelve named colours share one pattern. The label is lower-cased with Locale.ENGLISH so
         // the result does not depend on the device locale, e.g. "Teal" gives
         // "+filterui:color2-FGcls_teal".
         colorFilter = "+filterui:color2-FGcls_" + selected.lowercase(Locale.ENGLISH)
      }
   }

   override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
   }

   override fun onNothingSelected(parent: AdapterView<*>?) {
   }
}
binding!!.bingColorSpinner.setOnItemSelectedListener(ColorListener())


// Same scheme as the size listener: exact label match, "All" clears typeFilter, and an unmatched
// label keeps the old value.
class TypeListener: AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
         Log.e("**", "Selected size : " + binding!!.bingTypeSpinner.getItemAtPosition(position))
         val selected: String = binding!!.bingTypeSpinner.getItemAtPosition(position) as String
         if (selected == "All") {
            typeFilter = ""
         } else if (selected == "Photograph") {
            typeFilter = "+filterui:photo-photo"
         } else if (selected == "Animated Gif") {
            typeFilter = "+filterui:photo-animatedgif"
         } else if (selected == "Clipart") {
            typeFilter = "+filterui:photo-clipart"
         } else if (selected == "Line Drawing") {
            typeFilter = "+filterui:photo-lineart"
         } else if (selected == "Transparent") {
            typeFilter = "+filterui:photo-transparent"
         }
      }

      override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {
      }
    }
binding!!.bingTypeSpinner.setOnItemSelectedListener(TypeListener())


// Attached to bingLayoutSpinner, but the value it writes is aspectFilter.
class AspectListener : AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        Log.e("**", "Selected size : " + binding!!.bingLayoutSpinner.getItemAtPosition(position))
        val selected: String = binding!!.bingLayoutSpinner.getItemAtPosition(position) as String
        if (selected == "All") {
            aspectFilter = ""
        } else if (selected == "Square") {
            aspectFilter = "+filterui:aspect-square"
        } else if (selected == "Wide") {
            aspectFilter = "+filterui:aspect-wide"
        } else if (selected == "Tall") {
            aspectFilter = "+filterui:aspect-tall"
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
binding!!.bingLayoutSpinner.setOnItemSelectedListener(AspectListener())

// Only two labels set a face filter; "All" clears it.
class PeopleListener: AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        Log.e("**", "Selected size : " + binding!!.bingPeopleSpinner.getItemAtPosition(position))
        val selected: String = binding!!.bingPeopleSpinner.getItemAtPosition(position) as String
        if (selected == "All") {
            peopleFilter = ""
        } else if (selected == "Just Faces") {
            peopleFilter = "+filterui:face-face"
        } else if (selected == "Head & Shoulders") {
            peopleFilter = "+filterui:face-portrait"
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
binding!!.bingPeopleSpinner.setOnItemSelectedListener(PeopleListener())


// Labels must match character for character, including the comma without a following space in the
// two "modify,share" entries; otherwise licenseFilter is left unchanged.
class LicenseListener : AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        Log.e("**", "Selected size : " + binding!!.bingLicenseSpinner.getItemAtPosition(position))
        val selected: String = binding!!.bingLicenseSpinner.getItemAtPosition(position) as String
        if (selected == "All") {
            licenseFilter = ""
        } else if (selected == "All Creative Commons") {
            licenseFilter = "+filterui:licenseType-Any"
        } else if (selected == "Public Domain") {
            licenseFilter = "+filterui:licenseType-license-L1"
        } else if (selected == "Free to share and use") {
            licenseFilter = "+filterui:licenseType-license-L2_L3_L4_L5_L6_L7"
        } else if (selected == "Free to share and use commercially") {
            licenseFilter = "+filterui:licenseType-license-L2_L3_L4"
        } else if (selected == "Free to modify,share and use") {
            licenseFilter = "+filterui:licenseType-license-L2_L3_L5_L6"
        } else if (selected == "Free to modify,share and use commercially") {
            licenseFilter = "+filterui:licenseType-license-L2_L3"
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
binding!!.bingLicenseSpinner.setOnItemSelectedListener(LicenseListener())


// Each time label maps to one fixed age fragment copied as written; "All" clears timeFilter and an
// unmatched label leaves it unchanged.
class TimeListener : AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        Log.e("**", "Selected size : " + binding!!.bingTimeSpinner.getItemAtPosition(position))
        val selected: String = binding!!.bingTimeSpinner.getItemAtPosition(position) as String
        if (selected == "All") {
            timeFilter = ""
        } else if (selected == "Past 24 hours") {
            timeFilter = "+filterui:age-lt1440"
        } else if (selected == "Past Week") {
            timeFilter = "+filterui:age-lt10080"
        } else if (selected == "Past Month") {
            timeFilter = "+filterui:age-lt43200"
        } else if (selected == "Past Year") {
            timeFilter = "+filterui:age-lt525600"
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
binding!!.bingTimeSpinner.setOnItemSelectedListener(TimeListener())


        // Filters are read when the button is clicked, not when they are chosen, so the order of
        // selection does not matter. They are appended in the fixed order size, color, type,
        // aspect, time, people, license.
        this.binding!!.btnSearchBing.setOnClickListener(object : View.OnClickListener {
            override fun onClick(clicked: View?) {
                // Appends the selected filters to the query URL and opens it in a custom tab
                val url = baseUrl + sizeFilter + colorFilter + typeFilter + aspectFilter + timeFilter + peopleFilter + licenseFilter
                Log.e("**", "URL : " + url)
                val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder().build()
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                customTabsIntent.launchUrl(requireActivity(), Uri.parse(url))
            }
        })

   }
}
