/*
 * Binds the fragment_fishery_licenses layout, whose root must be a LinearLayout, the same way as
 * the info binding: inflate hands the inflated root to bind, which requires cbPzwMember and
 * elvPermits and throws naming the first of them that is missing. The two LinearLayout fields are
 * looked up without any check and may be null.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class FragmentFisheryLicensesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPzwMember;

  @NonNull
  public final ExpandableListView elvPermits;

  /**
   * Nullable, like llCheckboxPzwMember. It is null when the layout variant has no such id, so
   * callers must check it before use.
   */
  @Nullable
  public final LinearLayout fragmentLicensesLayout;

  @Nullable
  public final LinearLayout llCheckboxPzwMember;

  private FragmentFisheryLicensesBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPzwMember, @NonNull ExpandableListView elvPermits,
      @Nullable LinearLayout fragmentLicensesLayout, @Nullable LinearLayout llCheckboxPzwMember) {
    this.rootView = rootView;
    this.cbPzwMember = cbPzwMember;
    this.elvPermits = elvPermits;
    this.fragmentLicensesLayout = fragmentLicensesLayout;
    this.llCheckboxPzwMember = llCheckboxPzwMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFisheryLicensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFisheryLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand, so the view passed to bind is
    // the layout's own root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fishery_licenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFisheryLicensesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.cbPzwMember;
      CheckBox cbPzwMember = rootView.findViewById(id);
      if (cbPzwMember == null) {
        break missingId;
      }

      id = R.id.elvPermits;
      ExpandableListView elvPermits = rootView.findViewById(id);
      if (elvPermits == null) {
        break missingId;
      }

      // Optional views, may be absent in some layout variants.
      LinearLayout fragmentLicensesLayout = rootView.findViewById(R.id.fragment_licenses_layout);

      LinearLayout llCheckboxPzwMember = rootView.findViewById(R.id.llCheckboxPzwMember);

      // Reached once both required views are found. A missing optional view never leads to the
      // throw below.
      return new FragmentFisheryLicensesBinding((LinearLayout) rootView, cbPzwMember, elvPermits,
          fragmentLicensesLayout, llCheckboxPzwMember);
    }
    // The message carries the resource name of whichever of the two required ids was being looked
    // up at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
