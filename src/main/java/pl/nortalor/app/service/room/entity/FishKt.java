/*
 * Derives two display values from a Fish: its name with four Polish capital letters changed to
 * plain Latin ones, and an image URL built from its file name. Each returns null when its source
 * field is null.
 */
package pl.nortalor.app.service.room.entity;

import kotlin.text.StringsKt;

public final class FishKt {
    public static final String getNormalizedName(Fish fish) {
        String name = fish.getName();
        if (name == null) {
            return null;
        }
        // Only the capitals Ł, Ś, Ć and Ó are swapped, case-sensitively, and lowercase forms stay,
        // so "Łosoś" becomes "Losoś".
        String replace = StringsKt.replace(name, "Ł", "L", false);
        if (replace == null) {
            return null;
        }
        String replace2 = StringsKt.replace(replace, "Ś", "S", false);
        if (replace2 == null) {
            return null;
        }
        String replace3 = StringsKt.replace(replace2, "Ć", "C", false);
        if (replace3 == null) {
            return null;
        }
        return StringsKt.replace(replace3, "Ó", "O", false);
    }

    public static final String getImageUrl(Fish fish) {
        String str;
        String fileName = fish.getFileName();
        if (fileName != null) {
            // The file name is appended as it is, after a fixed prefix that ends in a doubled
            // slash.
            str = "https://fishing-service.example//files/fishes/" + fileName;
        } else {
            str = null;
        }
        return str;
    }
}
