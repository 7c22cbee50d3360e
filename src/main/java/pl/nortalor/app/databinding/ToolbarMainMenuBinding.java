/*
 * Binds the toolbar_main_menu layout, a FrameLayout root holding a Toolbar and a separate title
 * TextView. bind looks up the Toolbar first, then the title, leaving the labelled block at the
 * first null. The id still in the local then names the missing view in the thrown
 * NullPointerException. inflate creates the layout and always finishes in bind.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class ToolbarMainMenuBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public static ToolbarMainMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order decides which id is reported when both views are missing: here
            // R.id.toolbar wins.
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = rootView.findViewById(id);
            // Reached only with the Toolbar present, so a missing title reports
            // R.id.toolbar_title.
            if (toolbarTitle == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException, even though
            // both children were found.
            return new ToolbarMainMenuBinding((FrameLayout) rootView, toolbar, toolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The id left from the failed lookup is resolved to its resource name and embedded in the
        // exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ToolbarMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarMainMenuBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout's own root comes back for bind.
        View root = inflater.inflate(R.layout.toolbar_main_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ToolbarMainMenuBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
