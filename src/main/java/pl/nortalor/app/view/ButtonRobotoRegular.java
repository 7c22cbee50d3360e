/*
 * A button that swaps its typeface for Roboto Regular from the app's font assets. Each of the
 * three standard view constructors applies the font after the superclass has set the button up, so
 * it overrides any typeface given in XML.
 */
package pl.nortalor.app.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ButtonRobotoRegular extends AppCompatButton {
    public ButtonRobotoRegular(Context context) {
        super(context);
        this.loadTypeface();
    }

    public ButtonRobotoRegular(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.loadTypeface();
    }

    public ButtonRobotoRegular(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        this.loadTypeface();
    }

    /**
     * Builds a new Typeface from the asset on every call, so each button reads the font file
     * again.
     */
    public final void loadTypeface() {
        this.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/Roboto-Regular.ttf"));
    }
}
