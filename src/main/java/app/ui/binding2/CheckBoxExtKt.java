/*
 * Sets or replaces a CheckBox's checked-change listener; passing null clears the current one.
 */
package app.ui.binding2;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public final class CheckBoxExtKt {

    public static final void setCheckedChangeListener(CheckBox $this$setListener, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        $this$setListener.setOnCheckedChangeListener(onCheckedChangeListener);
    }
}
