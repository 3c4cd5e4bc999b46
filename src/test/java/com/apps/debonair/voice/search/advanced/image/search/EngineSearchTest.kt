/*
 * Checks the exact URL each engine screen opens. Each test launches the main screen, types a
 * query, chooses the engine in the bottom menu, picks spinner entries and presses the engine's
 * search button through the Screens helpers. Entries are picked by their visible label, so
 * renaming a label breaks these tests even when its URL value stays the same. The expected strings
 * fix each engine's parameter order, separators and percent-encoding.
 */
package com.apps.debonair.voice.search.advanced.image.search

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each engine opens the URL that its fragment builds from the query and the chosen filters. */
@RunWith(RobolectricTestRunner::class)
class EngineSearchTest {
    @Test
    fun google() {
        // The three filters are expected as one tbs value, joined by encoded commas (%2C).
        val url = launchMain().openEngine("cat", R.id.nav_google)
            .choose(R.id.googleSizeSpinner, "Large").choose(R.id.googleTimeSpinner, "Past Week")
            .choose(R.id.googleLicenseSpinner, "Creative Common License").search(R.id.btnSearchGoogle)
        assertEquals("http://www.google.com/search?tbm=isch&q=cat&tbs=isz:l%2Cqdr:w%2Cil:cl", url)
    }

    @Test
    fun aQueryWithReservedCharactersReachesEachEngineWhole() {
        // Each triple holds the engine's menu id, its search button and the query parameter that
        // carries the text; DuckDuckGo is not in the list.
        for ((engine, button, key) in listOf(Triple(R.id.nav_google, R.id.btnSearchGoogle, "q"),
                Triple(R.id.nav_bing, R.id.btnSearchBing, "q"), Triple(R.id.nav_yahoo, R.id.btnSearchYahoo, "p"),
                Triple(R.id.nav_yandex, R.id.btnSearchYandex, "text"))) {
            // A fresh main screen for each engine, so no query or filter carries over. An
            // unencoded ampersand would end the parameter and an unencoded hash would start a
            // fragment.
            val url = Uri.parse(launchMain().openEngine("salt & pepper #1+2", engine).search(button))
            // getQueryParameter decodes, so getting the whole text back means it was encoded when
            // the URL was built.
            assertEquals("salt & pepper #1+2", url.getQueryParameter(key))
            // No fragment confirms that the hash was encoded and did not cut the URL short.
            assertEquals(null, url.fragment)
        }
    }

    @Test
    fun bing() {
        // Filters are picked in licence, people, layout, size, colour order but appear as size,
        // colour, aspect, face, licence, each after +filterui:.
        val url = launchMain().openEngine("cat", R.id.nav_bing)
            .choose(R.id.bingLicenseSpinner, "Public Domain").choose(R.id.bingPeopleSpinner, "Just Faces")
            .choose(R.id.bingLayoutSpinner, "Wide").choose(R.id.bingSizeSpinner, "Small")
            .choose(R.id.bingColorSpinner, "Teal").search(R.id.btnSearchBing)
        assertEquals("https://www.bing.com/images/search?q=cat&qft=+filterui:imagesize-small"
            + "+filterui:color2-FGcls_teal+filterui:aspect-wide+filterui:face-face+filterui:licenseType-license-L1", url)
    }

    @Test
    fun yahoo() {
        // The colour spinner is left at its default and adds nothing to the URL.
        val url = launchMain().openEngine("cat", R.id.nav_yahoo)
            .choose(R.id.yahooSizeSpinner, "Medium").choose(R.id.yahooTypeSpinner, "GIF")
            .choose(R.id.yahooLicenseSpinner, "Public Domain").search(R.id.btnSearchYahoo)
        // Each chosen filter becomes its own parameter after p, in size, type, licence order.
        assertEquals("https://images.search.yahoo.com/search/images;?p=cat&imgsz=medium&imgty=gif&imgl=pd", url)
    }

    @Test
    fun yandex() {
        // Picked in format, orientation, colour, size order but expected as size, colour,
        // orientation, type. The label Black & White is sent as gray.
        val url = launchMain().openEngine("cat", R.id.nav_yandex)
            .choose(R.id.yandexFormatSpinner, "PNG").choose(R.id.yandexOrientationSpinner, "Square")
            .choose(R.id.yandexColorSpinner, "Black & White").choose(R.id.yandexSizeSpinner, "Large")
            .search(R.id.btnSearchYandex)
        assertEquals("https://yandex.com/images/search?text=cat&isize=large&icolor=gray&iorient=square&itype=png", url)
    }

    @Test
    fun duckDuckGo() {
        val url = launchMain().openEngine("cat", R.id.nav_duckduckgo)
            .choose(R.id.duckSizeSpinner, "Large").choose(R.id.duckColorSpinner, "Red")
            .search(R.id.btnSearchDuck)
        // Both filters go into one iaf value, with the colon encoded as %3A and the comma as %2C.
        assertEquals("https://duckduckgo.com/?q=cat&t=h_&iar=images&iax=images&ia=images&iaf=size%3ALarge%2Ccolor%3ARed", url)
    }

    @Test
    fun duckDuckGoJoinsFiltersInSizeColourTypeLayoutOrderWhateverOrderTheyWerePicked() {
        // Besides the fixed order, the type value is lower-cased (clipart) while layout keeps its
        // label as shown (Tall).
        val url = launchMain().openEngine("dog", R.id.nav_duckduckgo)
            .choose(R.id.duckLayoutSpinner, "Tall").choose(R.id.duckTypeSpinner, "Clipart")
            .choose(R.id.duckColorSpinner, "Blue").choose(R.id.duckSizeSpinner, "Wallpaper")
            .search(R.id.btnSearchDuck)
        assertEquals("https://duckduckgo.com/?q=dog&t=h_&iar=images&iax=images&ia=images"
            + "&iaf=size%3AWallpaper%2Ccolor%3ABlue%2Ctype%3Aclipart%2Clayout%3ATall", url)
    }

    @Test
    fun choosingTheAllEntryAgainClearsAFilter() {
        val url = launchMain().openEngine("dog", R.id.nav_duckduckgo)
            .choose(R.id.duckTypeSpinner, "Photograph").choose(R.id.duckLayoutSpinner, "Square")
            .choose(R.id.duckTypeSpinner, "All Types").search(R.id.btnSearchDuck)
        // The single iaf entry has no leftover comma, so the join must skip the cleared type
        // filter.
        assertEquals("https://duckduckgo.com/?q=dog&t=h_&iar=images&iax=images&ia=images&iaf=layout%3ASquare", url)
    }
}
