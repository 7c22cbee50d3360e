package pl.nortalor.app.view;

import android.widget.LinearLayout;

/**
 * Holds no behaviour of its own; the only constructor passes a null context to LinearLayout.
 */
public class EditTextItem extends LinearLayout {
    protected EditTextItem() {
        super(null);
    }
}
