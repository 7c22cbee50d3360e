/*
 * Gives typed access to the list screen's four required children: a ListView, a message TextView,
 * a ProgressBar and a SwipeRefreshLayout. Both inflate overloads inflate the activity_list layout
 * without attaching it and then pass its root to bind. bind resolves every child once and refuses
 * to build the object if any is absent, so callers may use all four fields without null checks.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

/**
 * The type Activity list binding.
 */
public final class ActivityListBinding implements ViewBinding {
    /**
     * Root of the inflated layout, cast by bind, so the layout's top element must be a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The List lv.
     */
    @NonNull
    public final ListView listLv;
    /**
     * The List msg.
     */
    @NonNull
    public final TextView listMsg;
    /**
     * The List progress bar.
     */
    @NonNull
    public final ProgressBar listProgressBar;
    /**
     * The Swipe refresh layout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private ActivityListBinding(@NonNull RelativeLayout rootView, @NonNull ListView listLv,
                                @NonNull TextView listMsg, @NonNull ProgressBar listProgressBar,
                                @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.listLv = listLv;
        this.listMsg = listMsg;
        this.listProgressBar = listProgressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate activity list binding.
     *
     * @param inflater the inflater
     * @return the activity list binding
     */
    @NonNull
    public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflate; the caller adds getRoot() to a window or container
        // itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate activity list binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent boolean
     * @return the activity list binding
     */
    @NonNull
    public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout's own root comes back for bind; when
        // attachToParent is true the root is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind view.
     *
     * @param rootView the root view
     * @return the activity list binding
     */
    @NonNull
    public static ActivityListBinding bind(@NonNull View rootView) {
        // Holds the ID of the view currently being looked up; it is what the exception after the
        // labeled block reports.
        int id;
        missingId:
        {
            // Lookups run in the order list_lv, list_msg, list_progressBar, swipeRefreshLayout and
            // stop at the first miss, so if both the message and the refresh layout are absent
            // only list_msg is reported.
            id = R.id.list_lv;
            ListView listLv = rootView.findViewById(id);
            if (listLv != null) {
                id = R.id.list_msg;
                TextView listMsg = rootView.findViewById(id);
                if (listMsg != null) {
                    id = R.id.list_progressBar;
                    ProgressBar listProgressBar = rootView.findViewById(id);
                    if (listProgressBar != null) {
                        id = R.id.swipeRefreshLayout;
                        SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
                        if (swipeRefreshLayout != null) {
                            // Reached only when all four lookups succeeded, which is the only way
                            // the constructor is called.
                            return new ActivityListBinding((RelativeLayout) rootView, listLv,
                                    listMsg, listProgressBar, swipeRefreshLayout);
                        }
                    }
                }
            }
        }
        // Falls through here only after a failed lookup; the resource name of id is appended to
        // the message of the NullPointerException that is thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
