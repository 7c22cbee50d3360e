package app.analytics;

import j.h0.o_2;

import java.text.Normalizer;

public final class TextNormalizeKt {

    public static final String removeDiacritics(String $this$normalize) {
        // Ł and ł do not decompose under NFD, so they are handled before normalizing.
        String cr = o_2.v($this$normalize, "Ł", "L", false, 4, null);
        cr = o_2.v(cr, "ł", "l", false, 4, null);
        cr = Normalizer.normalize(cr, Normalizer.Form.NFD);
        return new j.h0.e_2("[^\\p{ASCII}]").c(cr, "");
    }
}
