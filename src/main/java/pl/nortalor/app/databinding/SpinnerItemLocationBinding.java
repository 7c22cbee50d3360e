/*
 * Binds the spinner_item_location layout, a LinearLayout root holding a location TextView and an
 * ImageView. bind looks each child up by id in a fixed order. On the first one absent, it leaves
 * the labelled block and throws with that id's resource name. inflate creates the layout and goes
 * through bind, so every instance holds all three views non-null.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class SpinnerItemLocationBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView spinneLocationText;

    @NonNull
    public final ImageView spinnerLocationImg;

    @NonNull
    public static SpinnerItemLocationBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it identifies the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.spinne_location_text;
            TextView spinneLocationText = rootView.findViewById(id);
            // Breaking out skips the constructor. For example, if the text view is missing, id
            // still equals R.id.spinne_location_text when the message is built.
            if (spinneLocationText == null) {
                break missingId;
            }

            id = R.id.spinner_location_img;
            ImageView spinnerLocationImg = rootView.findViewById(id);
            if (spinnerLocationImg == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. A root that is not a LinearLayout still
            // throws ClassCastException here.
            return new SpinnerItemLocationBinding((LinearLayout) rootView, spinneLocationText,
                    spinnerLocationImg);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SpinnerItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerItemLocationBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the layout's root; the addView below is the
        // only attach step.
        View root = inflater.inflate(R.layout.spinner_item_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private SpinnerItemLocationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView spinneLocationText, @NonNull ImageView spinnerLocationImg) {
        this.rootView = rootView;
        this.spinneLocationText = spinneLocationText;
        this.spinnerLocationImg = spinnerLocationImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
