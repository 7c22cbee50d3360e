/*
 * A row with a checkbox and its label, both taken from the item_checkbox layout. Tapping the label
 * toggles the box, and the caller's listener hears every change of state.
 */
package pl.nortalor.app.view;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.nortalor.app.R;

public class ItemCheckbox extends LinearLayout {
    public CheckBox checkBox;
    public TextView label;

    public ItemCheckbox(Context context, boolean checked, String text, CompoundButton.OnCheckedChangeListener listener) {
        super(context);
        // Must run first, because checkBox and label stay null until inflation sets them.
        inflateViews();
        // The initial state is set before the listener is attached, so the caller is not told
        // about it.
        checkBox.setChecked(checked);
        label.setText(text);
        label.setClickable(true);
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling through setChecked fires the change listener, so taps on the label
                // reach the caller as well.
                checkBox.setChecked(!checkBox.isChecked());
            }
        });
        checkBox.setOnCheckedChangeListener(listener);
        checkBox.requestFocus();
    }

    public final void inflateViews() {
        View view = View.inflate(this.getContext(), R.layout.item_checkbox, this);
        label = view.findViewById(R.id.item_checkbox_text);
        checkBox = view.findViewById(R.id.item_checkbox);
    }
}
