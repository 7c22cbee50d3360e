/*
 * Gives the notifications list screen typed access to its views: the list, its pull-to-refresh
 * container, the empty-state text, the offline placeholder and a dismissible banner. Instances
 * come only from the static factories. inflate creates the tree from
 * R.layout.activity_notifications and passes the root to bind. bind looks up each of the eight
 * children in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException naming the first absent id. Fields are final and never null once built, so
 * callers can use them without checks for as long as they hold the binding.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.app.view.controls.OfflinePlaceholder;

/**
 * 通告列表界面布局绑定
 */
public final class ActivityNotificationsBinding implements ViewBinding {

    /**
     * The view handed to bind, cast to LinearLayout. It is not looked up, so a root of any other
     * type fails the cast with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeBannerButton;
    @NonNull
    public final TextView enableNotificationsButton;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final TextView noDataToShow;
    /**
     * A LinearLayout found by id inside the root. Although it shares the root's type, it is a
     * separate view and not the root itself.
     */
    @NonNull
    public final LinearLayout notificationsBanner;
    @NonNull
    public final OfflinePlaceholder offlinePlaceholder;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView textView14;

    /**
     * Private so that every instance passes through bind's checks first; the arguments arrive in
     * the same order as the fields.
     */
    private ActivityNotificationsBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView closeBannerButton, @NonNull TextView enableNotificationsButton,
                                         @NonNull RecyclerView itemsList, @NonNull TextView noDataToShow,
                                         @NonNull LinearLayout notificationsBanner,
                                         @NonNull OfflinePlaceholder offlinePlaceholder,
                                         @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView textView14) {
        this.rootView = rootView;
        this.closeBannerButton = closeBannerButton;
        this.enableNotificationsButton = enableNotificationsButton;
        this.itemsList = itemsList;
        this.noDataToShow = noDataToShow;
        this.notificationsBanner = notificationsBanner;
        this.offlinePlaceholder = offlinePlaceholder;
        this.refreshLayout = refreshLayout;
        this.textView14 = textView14;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the returned root has no parent, and the
        // caller attaches it, typically with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always created detached. This lets bind receive the layout's own root, and
        // it lets attaching be done separately below.
        View root = inflater.inflate(R.layout.activity_notifications, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; otherwise addView is called
            // on null and throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.close_banner_button;
            // The order of these checks decides which id the error names. For example, if both
            // items_list and refresh_layout are absent, items_list is checked first, so the
            // message names it.
            ImageView closeBannerButton = ViewBindings.findChildViewById(rootView,R.id.close_banner_button);
            if (closeBannerButton == null) {
                break missingId;
            }

            id = R.id.enable_notifications_button;
            TextView enableNotificationsButton = ViewBindings.findChildViewById(rootView,R.id.enable_notifications_button);
            if (enableNotificationsButton == null) {
                break missingId;
            }

            id = R.id.items_list;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView,R.id.items_list);
            if (itemsList == null) {
                break missingId;
            }

            id = R.id.no_data_to_show;
            TextView noDataToShow = ViewBindings.findChildViewById(rootView,R.id.no_data_to_show);
            if (noDataToShow == null) {
                break missingId;
            }

            id = R.id.notifications_banner;
            LinearLayout notificationsBanner = ViewBindings.findChildViewById(rootView,R.id.notifications_banner);
            if (notificationsBanner == null) {
                break missingId;
            }

            id = R.id.offline_placeholder;
            OfflinePlaceholder offlinePlaceholder = ViewBindings.findChildViewById(rootView,R.id.offline_placeholder);
            if (offlinePlaceholder == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView,R.id.refresh_layout);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView,R.id.textView14);
            if (textView14 == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned a view, so the binding never holds a
            // null child.
            return new ActivityNotificationsBinding((LinearLayout) rootView, closeBannerButton,
                    enableNotificationsButton, itemsList, noDataToShow, notificationsBanner,
                    offlinePlaceholder, refreshLayout, textView14);
        }
        // Converts the id left in id by the failed step into a readable resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
