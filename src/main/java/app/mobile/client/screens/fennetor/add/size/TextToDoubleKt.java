/*
 * Parses text as a double and returns 0.0 for null or unparsable input, e.g. "2.5" gives 2.5 while
 * "1,5" gives 0.0.
 */
package app.mobile.client.screens.fennetor.add.size;

import kotlin.text.StringsKt;

public final class TextToDoubleKt {
    public static final double parseDoubleOrZero(String text) {
        if (text != null) {
            Double value = StringsKt.toDoubleOrNull(text);
            if (value != null) {
                return value;
            }
        }
        return 0.0;
    }
}
