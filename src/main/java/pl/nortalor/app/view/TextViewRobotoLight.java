/*
 * A text view that sets Roboto Light from the app's font assets in each of its three constructors.
 * The font is applied after the superclass has handled any XML attributes, so it replaces a
 * typeface given there.
 */
package pl.nortalor.app.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewRobotoLight extends AppCompatTextView {

    public TextViewRobotoLight(Context context) {
        super(context);
        loadTypeface();
    }

    public TextViewRobotoLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadTypeface();
    }

    public TextViewRobotoLight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadTypeface();
    }

    /**
     * Builds a new Typeface from the asset on every call, so each instance reads the font file
     * again.
     */
    public final void loadTypeface() {
        this.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Light.ttf"));
    }
}
