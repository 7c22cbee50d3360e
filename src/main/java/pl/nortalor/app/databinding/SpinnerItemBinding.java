/*
 * Wraps the spinner_item layout, whose root is a single TextView. inflate builds the view and
 * optionally adds it to a parent, then bind casts the root into a binding that getRoot returns.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.nortalor.app.R;

public final class SpinnerItemBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public static SpinnerItemBinding bind(@NonNull View rootView) {
        // Null input fails here with a message naming rootView. A root that is not a TextView
        // fails the cast with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new SpinnerItemBinding((TextView) rootView);
    }

    @NonNull
    public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so no layout params come from a parent and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params and the
        // inflated root is returned. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.spinner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private SpinnerItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

}
