/*
 * Wraps an inflated fishery-permits layout whose root is a LinearLayout and exposes its child
 * views as typed final fields. Both inflate overloads inflate the layout resource and hand the
 * root to bind. bind looks up eight children by id, wraps the purchase_footer child in its own
 * PurchaseFooterBinding, and only then calls the private constructor. A missing child aborts
 * binding with a NullPointerException naming the first absent id, so callers get either a fully
 * populated object or none.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.app.view.controls.BaseButton;
import pl.nortalor.app.view.controls.LoadingOverlay;
import pl.nortalor.app.view.controls.SelectInput;

public final class FragmentFisheryPermitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectInput fisheriesSelect;

  @NonNull
  public final SelectInput fishingTypeSelect;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final SelectInput permitDurationSelect;

  @NonNull
  public final PurchaseFooterBinding purchaseFooter;

  @NonNull
  public final BaseButton showFisheriesButton;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentFisheryPermitsBinding(@NonNull LinearLayout rootView,
      @NonNull SelectInput fisheriesSelect, @NonNull SelectInput fishingTypeSelect,
      @NonNull LinearLayout linearLayout14, @NonNull LoadingOverlay loadingOverlay,
      @NonNull SelectInput permitDurationSelect, @NonNull PurchaseFooterBinding purchaseFooter,
      @NonNull BaseButton showFisheriesButton, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.fisheriesSelect = fisheriesSelect;
    this.fishingTypeSelect = fishingTypeSelect;
    this.linearLayout14 = linearLayout14;
    this.loadingOverlay = loadingOverlay;
    this.permitDurationSelect = permitDurationSelect;
    this.purchaseFooter = purchaseFooter;
    this.showFisheriesButton = showFisheriesButton;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFisheryPermitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFisheryPermitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself below, so root stays the layout's
    // own root rather than the parent. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_fishery_permits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFisheryPermitsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break out of the block the message names
    // exactly the view that was absent.
    int id;
    // Each failed lookup breaks out of this labelled block, so reaching its end without returning
    // means a view was missing. Lookups run in a fixed order: if both fisheries_select and
    // textView4 are absent, only fisheries_select is reported.
    missingId: {
      id = R.id.fisheries_select;
      SelectInput fisheriesSelect = ViewBindings.findChildViewById(rootView, R.id.fisheries_select);
      if (fisheriesSelect == null) {
        break missingId;
      }

      id = R.id.fishing_type_select;
      SelectInput fishingTypeSelect = ViewBindings.findChildViewById(rootView, R.id.fishing_type_select);
      if (fishingTypeSelect == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, R.id.linearLayout14);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      LoadingOverlay loadingOverlay = ViewBindings.findChildViewById(rootView, R.id.loading_overlay);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.permit_duration_select;
      SelectInput permitDurationSelect = ViewBindings.findChildViewById(rootView, R.id.permit_duration_select);
      if (permitDurationSelect == null) {
        break missingId;
      }

      id = R.id.purchase_footer;
      // The footer is an included layout, so it is fetched as a plain View and then bound through
      // its own binding class instead of being cast.
      View purchaseFooter = ViewBindings.findChildViewById(rootView, R.id.purchase_footer);
      if (purchaseFooter == null) {
        break missingId;
      }
      PurchaseFooterBinding binding_purchaseFooter = PurchaseFooterBinding.bind(purchaseFooter);

      id = R.id.show_fisheries_button;
      BaseButton showFisheriesButton = ViewBindings.findChildViewById(rootView, R.id.show_fisheries_button);
      if (showFisheriesButton == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout; any other root type fails here with
      // a ClassCastException, after all children were found.
      return new FragmentFisheryPermitsBinding((LinearLayout) rootView, fisheriesSelect,
          fishingTypeSelect, linearLayout14, loadingOverlay, permitDurationSelect,
          binding_purchaseFooter, showFisheriesButton, textView4);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
