/*
 * Lists the keys for locally stored preferences, such as first-visit flags, open counts, display
 * timestamps, language, device and token values, and help or tooltip flags. Each key string is the
 * constant's own name, so renaming a constant changes the key it returns.
 */
package pl.nortalor.app.preferences;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PrefType {
    FIRST_VISIT,
    APP_OPEN_COUNT,
    APP_RATED2,
    RATE_APP_DIALOG_LAST_DISPLAY_TIME,
    LAST_NOTIFICATION_ACCESS_CHECK,
    LANG,
    DEFAULT_LANG,
    DEVICE_UUID,
    FCM_TOKEN,
    ACUSENSOR_DIALOG_LAST_DISPLAY_TIME,
    SHOW_BATHYMETRY_HELP_DIALOG,
    SHOW_BATHYMETRY_MAP_HELP_DIALOG_2D,
    SHOW_BATHYMETRY_MAP_LAYERS_HELP_DIALOG,
    SHOW_BATHYMETRY_MAP_HELP_DIALOG_3D,
    SHOW_FISHERY_LICENSE_HELP_TOOLTIPS,
    SHOW_MAP_ICON_TOOLTIP_IN_AVAIL_BMAPS,
    AVAIL_BMAPS_TOOLTIP_LAST_DISPLAY_TIME,
    SHOW_MAP_ICON_TOOLTIP_IN_AVAIL_FISHERY_LICENSES,
    AVAIL_FISHERY_LICENSES_TOOLTIP_LAST_DISPLAY_TIME;

    /**
     * Built once from values() and returned by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PrefType> getEntries() {
        return $ENTRIES;
    }

    public final String getKey() {
        return name();
    }
}
