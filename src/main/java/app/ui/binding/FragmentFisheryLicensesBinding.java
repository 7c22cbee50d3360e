/*
 * Holds typed references to the fishery licenses layout. bind finds a checkbox and an expandable
 * list that must exist, plus linear layouts looked up without being required. inflate always goes
 * through bind, after attaching manually if asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.nortalor.app.R;

public final class FragmentFisheryLicensesBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPzwMember;

  @NonNull
  public final ExpandableListView elvPermits;

  /**
   * Null when the layout has no view with this id.
   */
  @Nullable
  public final LinearLayout llCheckboxPzwMember;

  public FragmentFisheryLicensesBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPzwMember, @NonNull ExpandableListView elvPermits,
      @Nullable LinearLayout fragmentLicensesLayout,
      @Nullable LinearLayout llCheckboxPzwMember) {
    this.rootView = rootView;
    this.cbPzwMember = cbPzwMember;
    this.elvPermits = elvPermits;
    this.llCheckboxPzwMember = llCheckboxPzwMember;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFisheryLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_fishery_licenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFisheryLicensesBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing from the layout;
    // the two layouts are optional.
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

      // These lookups do not break out on null; a missing view is simply passed on as null.
      LinearLayout fragmentLicensesLayout = rootView.findViewById(R.id.fragment_licenses_layout);

      LinearLayout llCheckboxPzwMember = rootView.findViewById(R.id.llCheckboxPzwMember);

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentFisheryLicensesBinding((LinearLayout) rootView, cbPzwMember, elvPermits,
          fragmentLicensesLayout, llCheckboxPzwMember);
    }
    // id holds the last required lookup attempted. For example, if cbPzwMember exists but
    // elvPermits does not, the message names elvPermits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
