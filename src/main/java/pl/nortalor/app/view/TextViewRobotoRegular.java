/*
 * A text view that sets Roboto Regular from the app's font assets in each of its three
 * constructors. The font is applied after the superclass has handled any XML attributes, so it
 * replaces a typeface given there.
 */
package pl.nortalor.app.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewRobotoRegular extends AppCompatTextView {
    public TextViewRobotoRegular(Context context) {
        super(context);
        loadTypeface();
    }

    public TextViewRobotoRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadTypeface();
    }

    public TextViewRobotoRegular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadTypeface();
    }

    /**
     * Not final, so a subclass could override this method, and its override would run from these
     * constructors.
     */
    public void loadTypeface() {
        this.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf"));
    }
}
