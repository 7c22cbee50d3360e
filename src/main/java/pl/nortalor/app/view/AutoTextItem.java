/*
 * An empty LinearLayout subclass whose only constructor passes a null context.
 */
package pl.nortalor.app.view;

import android.widget.LinearLayout;

public class AutoTextItem extends LinearLayout {
    protected AutoTextItem() {
        super(null);
    }
}
