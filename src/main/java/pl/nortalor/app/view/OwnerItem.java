/*
 * Builds a row from the item_pzw layout with an image and text in the link colour. With a click
 * listener, the whole row sends its taps to that listener. Without one, the text is split into
 * lines at commas and semicolons and auto-linked with Linkify.ALL. The link underlines are then
 * removed, and a tap on the image is forwarded to the text.
 */
package pl.nortalor.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.nortalor.app.R;

public class OwnerItem extends LinearLayout {
    public OwnerItem(Context context, String text, Drawable image, OnClickListener listener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_pzw, this);
        this.pzwText = view.findViewById(R.id.pzw_text);
        this.pzwImage = view.findViewById(R.id.pzw_image);
        pzwText.setText(text);
        pzwText.setTextColor(this.getResources().getColor(R.color.blue_link));
        pzwImage.setImageDrawable(image);
        this.setClickable(true);
        if (listener != null) {
            // The image is made non-clickable so that its touches are left for the row's own
            // listener.
            pzwImage.setClickable(false);
            this.setOnClickListener(listener);
        } else {
            // Separators that have a trailing space are replaced first, so ", " becomes a single
            // line break with no leading space; for example "a, b;c" becomes "a\nb\nc".
            text = text.replace(", ", "\n");
            text = text.replace("; ", "\n");
            text = text.replace(";", "\n");
            text = text.replace(",", "\n");
            pzwText.setText(text);
            Linkify.addLinks(this.pzwText, Linkify.ALL);
            // Must run after Linkify, so that the URLSpans it added are there to be replaced.
            this.stripUnderlines(this.pzwText);
            pzwImage.setOnClickListener(view1 -> onImageClick(view1));
        }
    }

    private void onImageClick(View view) {
        // Passes an image tap to the text view's own OnClickListener by calling callOnClick.
        this.pzwText.callOnClick();
    }

    public TextView pzwText;
    public ImageView pzwImage;

    public final void stripUnderlines(TextView textView) {
        // Works on a spannable copy of the text so that spans can be swapped, then sets the copy
        // back on the view.
        Spannable s = new SpannableString(textView.getText());
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            // The new span keeps the original URL and range, so only the way the link is drawn
            // changes.
            span = new URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, 0);
        }
        textView.setText(s);
    }

    public class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Keeps the link styling that URLSpan applies, then turns off only the underline.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
