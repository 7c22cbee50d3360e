/*
 * A button that swaps its typeface for Roboto Light from the app's font assets. Each of the three
 * standard view constructors applies the font right after the superclass has set the button up, so
 * the font replaces any typeface given in XML.
 */
package pl.nortalor.app.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ButtonRobotoLight extends AppCompatButton {
    public ButtonRobotoLight(Context context) {
        super(context);
        this.loadTypeface();
    }

    public ButtonRobotoLight(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.loadTypeface();
    }

    public ButtonRobotoLight(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        this.loadTypeface();
    }

    /**
     * Builds a new Typeface from the asset on every call, so each button reads the font file
     * again.
     */
    public final void loadTypeface() {
        this.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/Roboto-Light.ttf"));
    }
}
