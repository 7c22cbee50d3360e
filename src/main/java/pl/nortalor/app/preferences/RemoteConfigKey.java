package pl.nortalor.app.preferences;

import enums.EntryList;
import enums.EntryLists;

/**
 * Each constant carries its own remote key string, which can differ from the constant name.
 */
public enum RemoteConfigKey {
    TECHNICAL_BREAK("technical_break"),
    /**
     * The key is "support_version", not the constant name.
     */
    LAST_SUPPORT_VERSION("support_version"),
    ACUSENSOR_ADS("acusensor_ads");

    private static final EntryList $ENTRIES = EntryLists.of(values());
    private final String key;

    RemoteConfigKey(String str) {
        this.key = str;
    }

    public static EntryList<RemoteConfigKey> getEntries() {
        return $ENTRIES;
    }

    public final String getKey() {
        return this.key;
    }
}
