/*
 * Gives the bathymetry map purchase screen typed access to its views: map details, a horizontally
 * scrolling list of subscription options, payment method buttons, a terms checkbox, the buy button
 * and a loading overlay. inflate creates the tree from R.layout.activity_purchase_bathymetry_map
 * and passes its root to bind. bind checks all seventeen children one after another and either
 * builds the binding or throws a NullPointerException with the first missing id's resource name.
 * The fields are final, so a binding always refers to the tree it was built from, and getRoot
 * gives the ConstraintLayout root.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.app.view.controls.BaseButton;
import pl.nortalor.app.view.controls.Checkbox;
import pl.nortalor.app.view.controls.LoadingOverlay;
import pl.nortalor.app.view.controls.PaymentMethodButton;
import pl.nortalor.core.view.GapLayout;

/**
 * 购买测深图界面布局文件绑定
 */
@SuppressWarnings ("unused")
public final class ActivityPurchaseBathymetryMapBinding implements ViewBinding {

    // The view handed to bind, cast to ConstraintLayout. It is not one of the seventeen lookups,
    // and a root of another type fails with ClassCastException.
    @NonNull
    private final ConstraintLayout rootView;

    // The purchase action; the screen's other controls, such as the terms checkbox and the payment
    // method buttons, sit alongside it in the same tree.
    @NonNull
    public final BaseButton buyButton;
    // Two separate ConstraintLayout children found by id, distinct from the root even though they
    // share its type.
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ConstraintLayout constraintLayout9;

    // Unlike most fields it carries no @NonNull, yet bind rejects a layout without footer_shadow
    // just as it does for annotated ones, so after bind it is never null.
    public final View footerShadow;

    // This button and p24PaymentButton share a type, so they are told apart only by their ids,
    // gpay_payment_button and p24_payment_button.
    public final PaymentMethodButton gpayPaymentButton;

    // Like the other fields without @NonNull here, it is still required by bind, and a tree
    // lacking loading_overlay makes bind throw.
    public final LoadingOverlay loadingOverlay;

    public final ImageView mapImage;
    @NonNull
    public final TextView mapName;
    @NonNull
    public final TextView mapSeller;
    @NonNull
    public final PaymentMethodButton p24PaymentButton;
    @NonNull
    public final TextView period;

    // Shares TextView with mapName, mapSeller and period; only the constructor's argument order
    // keeps them apart.
    public final TextView price;

    public final ScrollView scrollView;

    // A plain View found by id, with no widget type beyond View.
    @NonNull
    public final View separator;
    // A GapLayout found by id, held here separately from the HorizontalScrollView field that
    // follows.
    @NonNull
    public final GapLayout subscriptionsList;
    @NonNull
    public final HorizontalScrollView subscriptionsListScroll;
    @NonNull
    public final Checkbox termsCheckbox;

    // Seventeen positional parameters, several of the same type: three ConstraintLayout counting
    // the root, four TextView, two PaymentMethodButton and two View. A swap in bind's call would
    // compile unnoticed.
    private ActivityPurchaseBathymetryMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull BaseButton buyButton, @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout9, View footerShadow,
            PaymentMethodButton gpayPaymentButton, LoadingOverlay loadingOverlay,
            ImageView mapImage, @NonNull TextView mapName, @NonNull TextView mapSeller,
            @NonNull PaymentMethodButton p24PaymentButton, @NonNull TextView period, TextView price,
            ScrollView scrollView, @NonNull View separator, @NonNull GapLayout subscriptionsList,
            @NonNull HorizontalScrollView subscriptionsListScroll,
            @NonNull Checkbox termsCheckbox) {
        this.rootView = rootView;
        this.buyButton = buyButton;
        this.constraintLayout = constraintLayout;
        this.constraintLayout9 = constraintLayout9;
        this.footerShadow = footerShadow;
        this.gpayPaymentButton = gpayPaymentButton;
        this.loadingOverlay = loadingOverlay;
        this.mapImage = mapImage;
        this.mapName = mapName;
        this.mapSeller = mapSeller;
        this.p24PaymentButton = p24PaymentButton;
        this.period = period;
        this.price = price;
        this.scrollView = scrollView;
        this.separator = separator;
        this.subscriptionsList = subscriptionsList;
        this.subscriptionsListScroll = subscriptionsListScroll;
        this.termsCheckbox = termsCheckbox;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPurchaseBathymetryMapBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no container layout params and is not attached;
        // suited to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPurchaseBathymetryMapBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached in every case, so the returned view is the layout root that bind
        // casts, whatever parent is.
        View root = inflater.inflate(R.layout.activity_purchase_bathymetry_map, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise addView on null
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPurchaseBathymetryMapBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.buy_button;
            // Each lookup searches only beneath rootView; a rootView that is not a ViewGroup
            // returns null here and bind stops at buy_button.
            BaseButton buyButton = ViewBindings.findChildViewById(rootView,R.id.buy_button);
            if (buyButton == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView,R.id.constraintLayout);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.constraintLayout9;
            ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView,R.id.constraintLayout9);
            if (constraintLayout9 == null) {
                break missingId;
            }

            id = R.id.footer_shadow;
            // The declared type is View, so any widget type found under footer_shadow is accepted
            // without a cast failure.
            View footerShadow = ViewBindings.findChildViewById(rootView,R.id.footer_shadow);
            if (footerShadow == null) {
                break missingId;
            }

            id = R.id.gpay_payment_button;
            PaymentMethodButton gpayPaymentButton = ViewBindings.findChildViewById(rootView,R.id.gpay_payment_button);
            if (gpayPaymentButton == null) {
                break missingId;
            }

            id = R.id.loading_overlay;
            LoadingOverlay loadingOverlay = ViewBindings.findChildViewById(rootView,R.id.loading_overlay);
            if (loadingOverlay == null) {
                break missingId;
            }

            id = R.id.map_image;
            ImageView mapImage = ViewBindings.findChildViewById(rootView,R.id.map_image);
            if (mapImage == null) {
                break missingId;
            }

            id = R.id.map_name;
            TextView mapName = ViewBindings.findChildViewById(rootView,R.id.map_name);
            if (mapName == null) {
                break missingId;
            }

            id = R.id.map_seller;
            TextView mapSeller = ViewBindings.findChildViewById(rootView,R.id.map_seller);
            if (mapSeller == null) {
                break missingId;
            }

            id = R.id.p24_payment_button;
            PaymentMethodButton p24PaymentButton = ViewBindings.findChildViewById(rootView,R.id.p24_payment_button);
            if (p24PaymentButton == null) {
                break missingId;
            }

            id = R.id.period;
            TextView period = ViewBindings.findChildViewById(rootView,R.id.period);
            if (period == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView,R.id.price);
            if (price == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView,R.id.scroll_view);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView,R.id.separator);
            if (separator == null) {
                break missingId;
            }

            id = R.id.subscriptions_list;
            GapLayout subscriptionsList = ViewBindings.findChildViewById(rootView,R.id.subscriptions_list);
            if (subscriptionsList == null) {
                break missingId;
            }

            id = R.id.subscriptions_list_scroll;
            HorizontalScrollView subscriptionsListScroll = ViewBindings.findChildViewById(rootView,R.id.subscriptions_list_scroll);
            if (subscriptionsListScroll == null) {
                break missingId;
            }

            id = R.id.terms_checkbox;
            Checkbox termsCheckbox = ViewBindings.findChildViewById(rootView,R.id.terms_checkbox);
            if (termsCheckbox == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed. The argument list must mirror the
            // constructor's parameter order, since same-typed neighbours such as mapName and
            // mapSeller would compile if swapped.
            return new ActivityPurchaseBathymetryMapBinding((ConstraintLayout) rootView, buyButton,
                    constraintLayout, constraintLayout9, footerShadow, gpayPaymentButton,
                    loadingOverlay, mapImage, mapName, mapSeller, p24PaymentButton, period, price,
                    scrollView, separator, subscriptionsList, subscriptionsListScroll,
                    termsCheckbox);
        }
        // id holds the last value assigned before the break; for example, with terms_checkbox
        // absent and all others present, it is R.id.terms_checkbox.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
