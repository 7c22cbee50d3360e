/*
 * Reduces text to plain ASCII by stripping diacritics.
 */
package app.analytics;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.text.Normalizer;

public final class TextNormalizeKt {

    public static final String removeDiacritics(String $this$normalize) {
        // Ł and ł have no NFD decomposition, so they are mapped by hand. NFD then splits other
        // accented letters into a base letter and a combining mark, which the regex drops, e.g.
        // "Łódź" becomes "Lodz".
        String cr = StringsKt.replace($this$normalize, "Ł", "L", false);
        cr = StringsKt.replace(cr, "ł", "l", false);
        cr = Normalizer.normalize(cr, Normalizer.Form.NFD);
        return new Regex("[^\\p{ASCII}]").replace(cr, "");
    }
}
