/*
 * Static lookup tables for the older search screens, exposed as JVM fields so Java reads them
 * directly. Position 0 of each name list stands for no filter. The lists are matched by index:
 * waterTypeNames[5] is "Staw" and waterTypeIds[5] is 5, the id of that type.
 */
package modules.app.main

import pl.nortalor.app.BuildConfig
import pl.nortalor.app.model.District

/** Configuration of the older screens; lists are indexed as the advanced search spinners (slot 0 = "all"). */
object AppConfig {
    @JvmField
    val baseUrl: String = BuildConfig.BASE_URL

    @JvmField
    val baseurl = baseUrl

    /**
     * Slot 0 is empty for "all", so the 16 names take indices 1 to 16. The array has 17 entries,
     * and that size also sizes districts.
     */
    @JvmField
    val voivodeshipNames = arrayOf(
        "", "dolnośląskie", "kujawsko-pomorskie", "lubelskie", "lubuskie", "łódzkie", "małopolskie",
        "mazowieckie", "opolskie", "podkarpackie", "podlaskie", "pomorskie", "śląskie", "świętokrzyskie",
        "warmińsko-mazurskie", "wielkopolskie", "zachodniopomorskie"
    )

    /** Districts per voivodeship index, filled from the server or the cache. */
    @JvmField
    val districts = arrayOfNulls<Array<out District?>>(voivodeshipNames.size)

    @JvmField
    val waterTypeNames = arrayOf("", "Jezioro", "Kanał", "Morze", "Rzeka", "Staw", "Starorzecze", "Zbiornik zaporowy")

    /**
     * The -1 in slot 0 pairs with the empty name.
     */
    @JvmField
    val waterTypeIds = intArrayOf(-1, 1, 2, 3, 4, 5, 6, 7)

    /** Names of the standing-water types. */
    @JvmField
    val filteredWaterTypes = arrayOf("Jezioro", "Staw", "Starorzecze", "Zbiornik zaporowy")

    /** Type ids of standing waters. */
    @JvmField
    val fisheryTypeValues = arrayOf("1", "5", "6", "7")

    /** Type ids of flowing waters and the sea. */
    @JvmField
    val ratingValues = arrayOf("2", "3", "4")
}
