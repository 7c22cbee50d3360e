/*
 * Binds the view_route_short_info layout, whose RelativeLayout root also serves as the named main
 * layout, plus two TextViews for a route's name and creation text. bind takes the main layout
 * straight from the root, then looks up the two texts by id. It throws a NullPointerException
 * naming the first one missing. inflate builds the layout and goes through bind.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class ViewRouteShortInfoBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout viewRouteShortInfoMainLayout;

    @NonNull
    public final TextView viewRouteShortInfoRouteCreationText;

    @NonNull
    public final TextView viewRouteShortInfoRouteNameText;

    @NonNull
    public static ViewRouteShortInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The main layout is the root itself, so it needs no lookup and can never be reported
            // missing. A root of another type fails this cast with ClassCastException before any
            // id is checked.
            RelativeLayout viewRouteShortInfoMainLayout = (RelativeLayout) rootView;
            // Creation text is looked up before the name text, so with both absent the message
            // names view_route_short_info_route_creation_text.
            id = R.id.view_route_short_info_route_creation_text;
            TextView viewRouteShortInfoRouteCreationText = rootView.findViewById(id);
            if (viewRouteShortInfoRouteCreationText == null) {
                break missingId;
            }

            id = R.id.view_route_short_info_route_name_text;
            TextView viewRouteShortInfoRouteNameText = rootView.findViewById(id);
            if (viewRouteShortInfoRouteNameText == null) {
                break missingId;
            }

            // The root is cast a second time here, so rootView and viewRouteShortInfoMainLayout
            // receive the same reference.
            return new ViewRouteShortInfoBinding((RelativeLayout) rootView,
                    viewRouteShortInfoMainLayout, viewRouteShortInfoRouteCreationText,
                    viewRouteShortInfoRouteNameText);
        }
        // Resolves the id left in the local into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewRouteShortInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRouteShortInfoBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the layout's RelativeLayout root; addView
        // below is the only attach step.
        View root = inflater.inflate(R.layout.view_route_short_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ViewRouteShortInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout viewRouteShortInfoMainLayout,
            @NonNull TextView viewRouteShortInfoRouteCreationText,
            @NonNull TextView viewRouteShortInfoRouteNameText) {
        this.rootView = rootView;
        this.viewRouteShortInfoMainLayout = viewRouteShortInfoMainLayout;
        this.viewRouteShortInfoRouteCreationText = viewRouteShortInfoRouteCreationText;
        this.viewRouteShortInfoRouteNameText = viewRouteShortInfoRouteNameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
