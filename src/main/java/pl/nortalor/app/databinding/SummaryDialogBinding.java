/*
 * Binds the summary_dialog layout: a LinearLayout root with a header, icon, title, scrolling
 * content, an auto-complete text field and a footer with three text actions. bind resolves the ten
 * child views by id one after another. The first lookup that returns null stops the chain, and the
 * id then held in the shared local becomes the resource name in the thrown NullPointerException.
 * The inflate overloads create the view, attach it only when asked, and always end in bind. As a
 * result, a built instance exposes every view as a final, non-null field alongside the root
 * returned by getRoot.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class SummaryDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AutoCompleteTextView autotext;

    @NonNull
    public final LinearLayout myAlertContent;

    @NonNull
    public final RelativeLayout myAlertFooter;

    @NonNull
    public final LinearLayout myAlertHeader;

    @NonNull
    public final ImageView myAlertIcon;

    @NonNull
    public final TextView myAlertNegative;

    @NonNull
    public final TextView myAlertNeutral;

    @NonNull
    public final TextView myAlertPositive;

    @NonNull
    public final ScrollView myAlertScroll;

    @NonNull
    public final TextView myAlertTitle;

    @NonNull
    public static SummaryDialogBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup; its last value is the one the error reports.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several views are missing only the first
            // one in this order is named. For example, without both my_alert_icon and
            // my_alert_title, the message names my_alert_icon.
            id = R.id.autotext;
            AutoCompleteTextView autotext = rootView.findViewById(id);
            if (autotext == null) {
                break missingId;
            }

            id = R.id.my_alert_content;
            LinearLayout myAlertContent = rootView.findViewById(id);
            if (myAlertContent == null) {
                break missingId;
            }

            id = R.id.my_alert_footer;
            RelativeLayout myAlertFooter = rootView.findViewById(id);
            if (myAlertFooter == null) {
                break missingId;
            }

            id = R.id.my_alert_header;
            LinearLayout myAlertHeader = rootView.findViewById(id);
            if (myAlertHeader == null) {
                break missingId;
            }

            id = R.id.my_alert_icon;
            ImageView myAlertIcon = rootView.findViewById(id);
            if (myAlertIcon == null) {
                break missingId;
            }

            id = R.id.my_alert_negative;
            TextView myAlertNegative = rootView.findViewById(id);
            if (myAlertNegative == null) {
                break missingId;
            }

            id = R.id.my_alert_neutral;
            TextView myAlertNeutral = rootView.findViewById(id);
            if (myAlertNeutral == null) {
                break missingId;
            }

            id = R.id.my_alert_positive;
            TextView myAlertPositive = rootView.findViewById(id);
            if (myAlertPositive == null) {
                break missingId;
            }

            id = R.id.my_alert_scroll;
            ScrollView myAlertScroll = rootView.findViewById(id);
            if (myAlertScroll == null) {
                break missingId;
            }

            id = R.id.my_alert_title;
            TextView myAlertTitle = rootView.findViewById(id);
            if (myAlertTitle == null) {
                break missingId;
            }

            // Reached only after all ten lookups are non-null. The root itself must be a
            // LinearLayout, or this cast fails.
            return new SummaryDialogBinding((LinearLayout) rootView, autotext, myAlertContent,
                    myAlertFooter, myAlertHeader, myAlertIcon, myAlertNegative, myAlertNeutral,
                    myAlertPositive, myAlertScroll, myAlertTitle);
        }
        // findViewById searches the root and all its descendants, so a view nested at any depth
        // counts as found. Only a view absent from the whole tree ends up here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SummaryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the view is created detached and the caller decides where
        // to place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryDialogBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the inflated root, not the parent, is returned.
        // attachToParent then decides whether addView is called.
        View root = inflater.inflate(R.layout.summary_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private SummaryDialogBinding(@NonNull LinearLayout rootView,
            @NonNull AutoCompleteTextView autotext, @NonNull LinearLayout myAlertContent,
            @NonNull RelativeLayout myAlertFooter, @NonNull LinearLayout myAlertHeader,
            @NonNull ImageView myAlertIcon, @NonNull TextView myAlertNegative,
            @NonNull TextView myAlertNeutral, @NonNull TextView myAlertPositive,
            @NonNull ScrollView myAlertScroll, @NonNull TextView myAlertTitle) {
        this.rootView = rootView;
        this.autotext = autotext;
        this.myAlertContent = myAlertContent;
        this.myAlertFooter = myAlertFooter;
        this.myAlertHeader = myAlertHeader;
        this.myAlertIcon = myAlertIcon;
        this.myAlertNegative = myAlertNegative;
        this.myAlertNeutral = myAlertNeutral;
        this.myAlertPositive = myAlertPositive;
        this.myAlertScroll = myAlertScroll;
        this.myAlertTitle = myAlertTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
