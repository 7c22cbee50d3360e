/*
 * Wraps the inflated licenses screen so callers reach its message TextView and its ListView
 * through typed fields instead of repeated lookups. Every inflate overload ends in bind, and bind
 * can also be called on a view tree the caller already has. bind looks up each required child
 * once, throws if one is absent, and hands the references to the private constructor, so a built
 * object never holds a null field.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

/**
 * The type Activity licenses binding.
 */
public final class ActivityLicensesBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind casts the passed view to RelativeLayout, so
     * binding a tree with another root type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The My licenses msg.
     */
    @NonNull
    public final TextView myLicensesMsg;
    /**
     * The Mylicenses list view.
     */
    @NonNull
    public final ListView mylicensesListView;

    private ActivityLicensesBinding(@NonNull RelativeLayout rootView,
                                    @NonNull TextView myLicensesMsg,
                                    @NonNull ListView mylicensesListView) {
        this.rootView = rootView;
        this.myLicensesMsg = myLicensesMsg;
        this.mylicensesListView = mylicensesListView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate activity licenses binding.
     *
     * @param inflater the inflater
     * @return the activity licenses binding
     */
    @NonNull
    public static ActivityLicensesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate activity licenses binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent boolean
     * @return the activity licenses binding
     */
    @NonNull
    public static ActivityLicensesBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because inflating with true would return parent
        // instead of the layout's own root; attaching is done by addView below, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_licenses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind view.
     *
     * @param rootView the root view
     * @return the activity licenses binding
     */
    @NonNull
    public static ActivityLicensesBinding bind(@NonNull View rootView) {
        // id is set to the ID being searched before each lookup, so when a lookup returns null and
        // control leaves the missingId block, id still names the view that was missing.
        int id;
        missingId:
        {
            id = R.id.myLicenses_msg;
            TextView myLicensesMsg = rootView.findViewById(id);
            if (myLicensesMsg != null) {
                id = R.id.mylicenses_listView;
                ListView mylicensesListView = rootView.findViewById(id);
                if (mylicensesListView != null) {
                    return new ActivityLicensesBinding((RelativeLayout) rootView, myLicensesMsg,
                            mylicensesListView);
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name, so a missing list
        // gives a message ending in ':id/mylicenses_listView' rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
