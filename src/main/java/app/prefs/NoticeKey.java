/*
 * Pairs each notice constant with a fixed string key, returned by getValue or the value field.
 */
package app.prefs;

public enum NoticeKey {
    TECHNICAL_BREAK("technical_break"), LAST_SUPPORT_VERSION("support_version");

    public final String value;

    NoticeKey(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
