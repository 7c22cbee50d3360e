/*
 * A single text row inflated from my_item. Four constructors differ in text type and styling: a
 * plain String, a String in Roboto Regular, a CharSequence with optional extra line spacing, and a
 * plain CharSequence. Each one inflates the layout before it touches textView.
 */
package pl.nortalor.app.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.nortalor.app.R;

public class TextItem extends LinearLayout {

    public TextView textView;

    public TextItem(Context context, String str) {
        super(context);
        inflateViews();
        this.textView.setText(str);
    }

    /**
     * The boolean only picks this overload and its value is never read, so passing false still
     * applies the font.
     */
    public TextItem(Context context, String str, boolean isBuyPermitDialog) {
        super(context);
        inflateViews();
        this.textView.setTypeface(Typeface.createFromAsset(context.getAssets(),
                "fonts/Roboto-Regular.ttf"));
        this.textView.setText(str);
    }

    /**
     * Konstruktor obiektu wyświetlającego tekst
     *
     * @param context kontekst nadrzędnej Aktywności
     * @param text    tekst do wyświetlenia
     * @param colored jeśli true to ustawiany jest dodatkowy odstęp między wierszami
     */
    public TextItem(Context context, CharSequence text, boolean colored) {
        super(context);
        inflateViews();
        // Taking a CharSequence keeps any spans in the text, such as colours.
        this.textView.setText(text);
        if (colored) {
            // Adds 12 pixels between lines and keeps the spacing multiplier at 1.
            this.textView.setLineSpacing(12, 1);
        }
    }

    /**
     * For a String argument Java picks the String overload, so this one handles other
     * CharSequences such as spanned text.
     */
    public TextItem(Context context, CharSequence str) {
        super(context);
        inflateViews();
        this.textView.setText(str);
    }

    public final void inflateViews() {
        textView = View.inflate(this.getContext(), R.layout.my_item, this).
                findViewById(R.id.my_item_text);
    }
}
