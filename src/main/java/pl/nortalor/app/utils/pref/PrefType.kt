/*
 * Preference keys, each holding its default in the one field its constructor sets. The other
 * fields keep -1, an empty string or false, so RATE_APP_LAST_DIALOG(0L) has longValue 0 but
 * booleanValue false.
 */
package pl.nortalor.app.utils.pref

enum class PrefType {
    LICENSES_DIALOG(true),
    LOCATIONS_FILE_CHANGED(false),
    MAP_DIALOG(true),
    BOUGHT_LICENSE(false),
    RATED_APP(false),
    RATE_APP_LAST_DIALOG(0L),
    LAST_VISIT(0L),
    PENULTIMATE_VISIT(0L),
    REMIND_BEFORE_END(true),
    LANG_DIALOG(false),
    FORCE_POLISH_LANG(false),
    FORCE_ENGLISH_LANG(false),
    DEFAULT_LANG("en"),
    FCM_TOKEN("");

    var intValue = -1
    var stringValue = ""
    var longValue = -1L
    var booleanValue = false

    constructor(intValue: Int) {
        this.intValue = intValue
    }
    constructor(longValue: Long) {
        this.longValue = longValue
    }
    constructor(stringValue: String) {
        this.stringValue = stringValue
    }
    constructor(booleanValue: Boolean) {
        this.booleanValue = booleanValue
    }
}
