/*
 * Lists the stored preference keys, each with a default chosen by the type of its literal. The
 * boolean, long or String constructor fills one default, and the other two keep false, -1 and the
 * empty string.
 */
package app.prefs;

public enum PrefType {

    LICENSES_DIALOG(true), LOCATIONS_FILE_CHANGED(false), MAP_DIALOG(true), BOUGHT_LICENSE(false),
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

    public boolean defaultBoolean;
    public String defaultString = "";
    /**
     * A boolean or String constant returns -1 here; for example, getDefaultLong on DEFAULT_LANG
     * gives -1.
     */
    public long defaultLong = -1;

    PrefType(boolean defaultBoolean) {
        this.defaultBoolean = defaultBoolean;
    }

    PrefType(long defaultLong) {
        this.defaultLong = defaultLong;
    }

    PrefType(String defaultString) {
        this.defaultString = defaultString;
    }

    public final boolean getDefaultBoolean() {
        return defaultBoolean;
    }

    public final long getDefaultLong() {
        return defaultLong;
    }

    public final String getDefaultString() {
        return defaultString;
    }
}
