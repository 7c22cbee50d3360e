/*
 * Binds the toolbar layout: a FrameLayout root wrapping one appcompat Toolbar found by id. bind
 * throws a NullPointerException naming the id when the Toolbar is absent. The inflate overloads
 * build the layout and pass it through bind.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class ToolbarBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only required child, so its absence is the only way to reach the throw
            // below.
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException, even though
            // the Toolbar was found.
            return new ToolbarBinding((FrameLayout) rootView, toolbar);
        }
        // Translates the numeric id into its full resource name, e.g. pl.nortalor.app:id/toolbar,
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the layout's root; attachToParent only decides
        // whether addView runs.
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ToolbarBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
