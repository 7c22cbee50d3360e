/*
 * An empty LinearLayout subclass with one protected constructor that passes a null context.
 */
package pl.nortalor.app.view;

import android.widget.LinearLayout;

public class MyRadioGroup extends LinearLayout {
    protected MyRadioGroup() {
        super(null);
    }
}
