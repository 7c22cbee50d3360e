/*
 * Builds a Spannable from a template that contains %s, putting text in place of the first %s and
 * colouring only that inserted text.
 */
package app.ui;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import kotlin.text.StringsKt;

public final class SpannableTextKt {

    public static final Spannable formatWithColor(CharSequence $this$formatWithColor, CharSequence text, int colorRes) {
        int start;

        // The template must contain %s; with none, indexOf gives -1 and subSequence(0, -1) throws.
        SpannableStringBuilder builder = new SpannableStringBuilder().append($this$formatWithColor.subSequence(0, StringsKt.indexOf($this$formatWithColor, "%s", 0, false)));

        // ForegroundColorSpan takes a color value as is, so colorRes must already be a resolved
        // color int, not a resource id.
        ForegroundColorSpan spitPointColor = new ForegroundColorSpan(colorRes);
        start = builder.length();
        builder.append(text);
        // SPAN_INCLUSIVE_EXCLUSIVE spans exactly the inserted text; for example, "Od %s zł" with
        // "5" colours only the "5".
        builder.setSpan(spitPointColor, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Adding 2 skips the two characters of %s; any later %s stays in the output literally.
        start = StringsKt.indexOf($this$formatWithColor, "%s", 0, false) + 2;
        SpannableStringBuilder append = builder.append($this$formatWithColor.subSequence(start, $this$formatWithColor.length()));
        return SpannableString.valueOf(append);
    }
}
