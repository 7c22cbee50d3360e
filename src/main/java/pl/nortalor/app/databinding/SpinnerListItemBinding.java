/*
 * Binds the spinner_list_item layout, whose root is itself the text view. bind casts the root once
 * for getRoot and once for the textSpinner field, so both refer to the same TextView object.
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

public final class SpinnerListItemBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textSpinner;

    @NonNull
    public static SpinnerListItemBinding bind(@NonNull View rootView) {
        // Null input fails here with a message naming rootView, rather than later in the cast.
        Objects.requireNonNull(rootView, "rootView");

        // There is no child lookup: the root is the view exposed as textSpinner, so no missing-id
        // check is needed.
        TextView textSpinner = (TextView) rootView;

        return new SpinnerListItemBinding((TextView) rootView, textSpinner);
    }

    @NonNull
    public static SpinnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerListItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToParent only decides whether addView runs; the inflated root is returned either
        // way.
        View root = inflater.inflate(R.layout.spinner_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private SpinnerListItemBinding(@NonNull TextView rootView, @NonNull TextView textSpinner) {
        this.rootView = rootView;
        this.textSpinner = textSpinner;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

}
