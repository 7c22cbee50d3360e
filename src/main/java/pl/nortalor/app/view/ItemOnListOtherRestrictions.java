/*
 * A list row that shows a single text, inflated from item_on_list_others into itself.
 */
package pl.nortalor.app.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.nortalor.app.R;

public class ItemOnListOtherRestrictions extends LinearLayout {

    /**
     * Opis dodatkowych ograniczeń dla ryby na liście
     */
    public ItemOnListOtherRestrictions(Context context, String otherText) {
        super(context);
        // Inflation must come before bindText, because otherText stays null until inflateViews
        // sets it.
        inflateViews();
        this.bindText(otherText);
    }

    /**
     * Can be called again later to replace the text shown.
     */
    public final void bindText(String otherText) {
        this.otherText.setText(otherText);
    }

    public TextView otherText;

    public final void inflateViews() {
        View view = View.inflate(this.getContext(), R.layout.item_on_list_others, this);
        otherText = view.findViewById(R.id.item_other_text);
    }
}
