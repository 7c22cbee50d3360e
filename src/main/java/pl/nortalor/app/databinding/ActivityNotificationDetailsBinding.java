/*
 * Gives the notification details screen typed access to its views, so code reaches each child
 * through a final field instead of repeated lookups. An instance comes only from inflate or bind.
 * inflate builds the tree from R.layout.activity_notification_details and passes its root to bind.
 * bind finds all seven children, throws a NullPointerException naming the first one absent, and
 * hands the rest to the private constructor. Every field is set once, so a binding stays tied to
 * the tree it was built from, and getRoot returns the ScrollView to pass to setContentView or to a
 * parent.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.app.view.controls.BaseButton;

/**
 * 通告详情界面布局绑定
 */
public final class ActivityNotificationDetailsBinding implements ViewBinding {

    /**
     * Root of the inflated tree. bind casts the view it is given to ScrollView, so a layout with
     * another root type fails there with ClassCastException instead of returning a binding.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final BaseButton actionButton;
    @NonNull
    public final TextView body;
    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout linearLayout16;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
     * null here.
     */
    private ActivityNotificationDetailsBinding(@NonNull ScrollView rootView,
                                               @NonNull BaseButton actionButton, @NonNull TextView body, @NonNull TextView date,
                                               @NonNull ImageView image, @NonNull LinearLayout linearLayout16, @NonNull TextView time,
                                               @NonNull TextView title) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.body = body;
        this.date = date;
        this.image = image;
        this.linearLayout16 = linearLayout16;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Variant for whole-screen use: with no parent, the root gets no layout params from one
        // and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root rather
        // than parent, which bind needs. parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_notification_details, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must be non-null or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationDetailsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.action_button;
            // findChildViewById searches the descendants of rootView but not rootView itself, so
            // an id placed on the root would count as missing.
            BaseButton actionButton = ViewBindings.findChildViewById(rootView,R.id.action_button);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView,R.id.body);
            if (body == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView,R.id.date);
            if (date == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView,R.id.image);
            if (image == null) {
                break missingId;
            }

            id = R.id.linearLayout16;
            LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView,R.id.linearLayout16);
            if (linearLayout16 == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView,R.id.time);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView,R.id.title);
            if (title == null) {
                break missingId;
            }

            return new ActivityNotificationDetailsBinding((ScrollView) rootView, actionButton, body,
                    date, image, linearLayout16, time, title);
        }
        // getResourceName turns the numeric id into its package:type/entry form, for example a
        // name ending in id/date when date was the first child absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
