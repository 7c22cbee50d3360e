/*
 * Lists the remote configuration keys, each with an explicit lowercase string. The string can
 * differ from the constant name; for example, LAST_SUPPORT_VERSION maps to "support_version".
 */
package pl.nortalor.app.preferences;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RemoteConfigKey {
    TECHNICAL_BREAK("technical_break"),
    LAST_SUPPORT_VERSION("support_version"),
    ACUSENSOR_ADS("acusensor_ads");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String key;

    RemoteConfigKey(String str) {
        this.key = str;
    }

    public static EnumEntries<RemoteConfigKey> getEntries() {
        return $ENTRIES;
    }

    public final String getKey() {
        return this.key;
    }
}
