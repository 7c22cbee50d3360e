package pl.nortalor.app.view;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * One EditText with a hint and input type; the no-argument constructor passes a null context.
 */
public class EditTextItem extends LinearLayout {
    protected EditTextItem() {
        super(null);
    }

    public EditTextItem(Context context, String hint) {
        this(context, hint, InputType.TYPE_CLASS_TEXT);
    }

    public EditTextItem(Context context, String hint, int flag) {
        super(context);
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setInputType(flag);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
