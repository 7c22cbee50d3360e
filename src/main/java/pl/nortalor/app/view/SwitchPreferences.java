/*
 * A final LinearLayout with only a context constructor and no content or behaviour of its own.
 */
package pl.nortalor.app.view;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class SwitchPreferences extends LinearLayout {

    public SwitchPreferences(@NonNull Context context) {
        super(context);
    }
}
