/*
 * Typed view holder for a fishery restriction item with a ConstraintLayout root. inflate builds
 * the layout unattached, adds it to a parent on request and calls bind. bind resolves 14 required
 * descendants: a Flow helper, a TableLayout, two LinearLayouts, a separator, and nine text views
 * for the restriction name and time, length range and limit with their titles. The lookups run in
 * a fixed order and stop at the first absent view, which is reported by name in a
 * NullPointerException; otherwise all 14 views and the root are stored in final fields.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;

public final class ItemFisheryRestrictionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper; bind fails with ClassCastException if the flow ID belongs to
   * another type.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final LinearLayout itemRestrictionNameLayout;

  @NonNull
  public final TextView lengthFrom;

  @NonNull
  public final TextView lengthFromTitle;

  @NonNull
  public final TextView lengthTo;

  @NonNull
  public final TextView lengthToTitle;

  @NonNull
  public final TextView limit;

  @NonNull
  public final TextView limitTitle;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final TextView restrictionName;

  @NonNull
  public final TextView restrictionTime;

  @NonNull
  public final TextView restrictionTimeTitle;

  /**
   * Plain View, so any view type with the separator ID satisfies bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TableLayout tableLayout;

  /**
   * The parameters follow the same order as the lookups in bind, so adding a view means adding it
   * here, as a lookup, and in the constructor call at the end of bind.
   */
  private ItemFisheryRestrictionsBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flow,
      @NonNull LinearLayout itemRestrictionNameLayout, @NonNull TextView lengthFrom,
      @NonNull TextView lengthFromTitle, @NonNull TextView lengthTo,
      @NonNull TextView lengthToTitle, @NonNull TextView limit, @NonNull TextView limitTitle,
      @NonNull LinearLayout linearLayout11, @NonNull TextView restrictionName,
      @NonNull TextView restrictionTime, @NonNull TextView restrictionTimeTitle,
      @NonNull View separator, @NonNull TableLayout tableLayout) {
    this.rootView = rootView;
    this.flow = flow;
    this.itemRestrictionNameLayout = itemRestrictionNameLayout;
    this.lengthFrom = lengthFrom;
    this.lengthFromTitle = lengthFromTitle;
    this.lengthTo = lengthTo;
    this.lengthToTitle = lengthToTitle;
    this.limit = limit;
    this.limitTitle = limitTitle;
    this.linearLayout11 = linearLayout11;
    this.restrictionName = restrictionName;
    this.restrictionTime = restrictionTime;
    this.restrictionTimeTitle = restrictionTimeTitle;
    this.separator = separator;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFisheryRestrictionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFisheryRestrictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root instead of the parent; addView
    // below attaches it and throws if parent is null.
    View root = inflater.inflate(R.layout.item_fishery_restrictions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFisheryRestrictionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its ID in id.
    int id;
    // All fourteen lookups must succeed before the constructor call; any break skips to the error
    // code after the block.
    missingId: {
      id = R.id.flow;
      // findChildViewById searches all descendants of rootView, so these views need not be direct
      // children.
      Flow flow = (Flow) ViewBindings.findChildViewById(rootView, R.id.flow);
      if (flow == null) {
        break missingId;
      }

      id = R.id.item_restriction_name_layout;
      LinearLayout itemRestrictionNameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.item_restriction_name_layout);
      if (itemRestrictionNameLayout == null) {
        break missingId;
      }

      id = R.id.length_from;
      TextView lengthFrom = (TextView) ViewBindings.findChildViewById(rootView, R.id.length_from);
      if (lengthFrom == null) {
        break missingId;
      }

      id = R.id.length_from_title;
      TextView lengthFromTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.length_from_title);
      if (lengthFromTitle == null) {
        break missingId;
      }

      id = R.id.length_to;
      TextView lengthTo = (TextView) ViewBindings.findChildViewById(rootView, R.id.length_to);
      if (lengthTo == null) {
        break missingId;
      }

      id = R.id.length_to_title;
      TextView lengthToTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.length_to_title);
      if (lengthToTitle == null) {
        break missingId;
      }

      id = R.id.limit;
      TextView limit = (TextView) ViewBindings.findChildViewById(rootView, R.id.limit);
      if (limit == null) {
        break missingId;
      }

      id = R.id.limit_title;
      TextView limitTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.limit_title);
      if (limitTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout11);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.restriction_name;
      TextView restrictionName = (TextView) ViewBindings.findChildViewById(rootView, R.id.restriction_name);
      if (restrictionName == null) {
        break missingId;
      }

      id = R.id.restriction_time;
      TextView restrictionTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.restriction_time);
      if (restrictionTime == null) {
        break missingId;
      }

      id = R.id.restriction_time_title;
      TextView restrictionTimeTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.restriction_time_title);
      if (restrictionTimeTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
      if (separator == null) {
        break missingId;
      }

      // Last lookup: if every other view exists but this one is absent, id still holds
      // R.id.tableLayout and the message names tableLayout.
      id = R.id.tableLayout;
      TableLayout tableLayout = (TableLayout) ViewBindings.findChildViewById(rootView, R.id.tableLayout);
      if (tableLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass, so a wrong root type
      // surfaces as ClassCastException, not as a missing ID.
      return new ItemFisheryRestrictionsBinding((ConstraintLayout) rootView, flow,
          itemRestrictionNameLayout, lengthFrom, lengthFromTitle, lengthTo, lengthToTitle, limit,
          limitTitle, linearLayout11, restrictionName, restrictionTime, restrictionTimeTitle,
          separator, tableLayout);
    }
    // Turns the numeric ID left in id into its resource name, so the exception reads "Missing
    // required view with ID:" followed by the package:id/name of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
