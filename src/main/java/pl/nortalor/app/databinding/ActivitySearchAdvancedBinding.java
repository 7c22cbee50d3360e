/*
 * Gives typed access to the eleven child views of the advanced search layout, so callers reach
 * each widget without their own lookups. A caller either uses one of the inflate methods, which
 * build the view tree and pass its root to bind, or hands an already inflated root straight to
 * bind. bind looks up every child by id in a fixed order and builds the binding only if all are
 * found. The first id that finds nothing stops the lookups and is reported by name in a
 * NullPointerException. Because bind casts the root, the layout's root must be a RelativeLayout.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

/**
 * All view references are final and set once in the constructor, so an instance stays tied to the
 * one view tree it was bound from; a freshly inflated tree needs a new bind call.
 */
public final class ActivitySearchAdvancedBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns the same RelativeLayout that
   * bind cast the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button searchAdvancedButton;

  @NonNull
  public final CheckBox searchAdvancedCheckBox;

  @NonNull
  public final Spinner searchAdvancedDistrict;

  @NonNull
  public final EditText searchAdvancedEdit;

  @NonNull
  public final LinearLayout searchAdvancedEditLayout;

  @NonNull
  public final LinearLayout searchAdvancedFiltersLayout;

  @NonNull
  public final TextView searchAdvancedOwner;

  @NonNull
  public final Spinner searchAdvancedProvince;

  @NonNull
  public final TextView searchAdvancedTitle;

  @NonNull
  public final Spinner searchAdvancedType;

  @NonNull
  public final ImageView searchImageView;

  /**
   * Private, so instances come only from bind, which passes a view only after its lookup found it.
   */
  private ActivitySearchAdvancedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button searchAdvancedButton, @NonNull CheckBox searchAdvancedCheckBox,
      @NonNull Spinner searchAdvancedDistrict, @NonNull EditText searchAdvancedEdit,
      @NonNull LinearLayout searchAdvancedEditLayout,
      @NonNull LinearLayout searchAdvancedFiltersLayout, @NonNull TextView searchAdvancedOwner,
      @NonNull Spinner searchAdvancedProvince, @NonNull TextView searchAdvancedTitle,
      @NonNull Spinner searchAdvancedType, @NonNull ImageView searchImageView) {
    this.rootView = rootView;
    this.searchAdvancedButton = searchAdvancedButton;
    this.searchAdvancedCheckBox = searchAdvancedCheckBox;
    this.searchAdvancedDistrict = searchAdvancedDistrict;
    this.searchAdvancedEdit = searchAdvancedEdit;
    this.searchAdvancedEditLayout = searchAdvancedEditLayout;
    this.searchAdvancedFiltersLayout = searchAdvancedFiltersLayout;
    this.searchAdvancedOwner = searchAdvancedOwner;
    this.searchAdvancedProvince = searchAdvancedProvince;
    this.searchAdvancedTitle = searchAdvancedTitle;
    this.searchAdvancedType = searchAdvancedType;
    this.searchImageView = searchImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. With attachToRoot true,
    // inflate would return the parent, and bind would then search the wrong root. The parent, when
    // present, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_search_advanced, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAdvancedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    // id is set before each findViewById call, so after a break it holds the id that came back
    // empty. If both the edit field and the owner text are absent, the break comes at the edit
    // field, which is checked fourth, and only that id is reported.
    missingId: {
      id = R.id.searchAdvanced_button;
      // findViewById searches rootView and its descendants. If the view found under an id has a
      // different class, the implicit cast on assignment throws ClassCastException instead of
      // breaking out.
      Button searchAdvancedButton = rootView.findViewById(id);
      if (searchAdvancedButton == null) {
        break missingId;
      }

      id = R.id.searchAdvanced_checkBox;
      CheckBox searchAdvancedCheckBox = rootView.findViewById(id);
      if (searchAdvancedCheckBox == null) {
        break missingId;
      }

      id = R.id.searchAdvanced_district;
      Spinner searchAdvancedDistrict = rootView.findViewById(id);
      if (searchAdvancedDistrict == null) {
        break missingId;
      }

      id = R.id.searchAdvanced_edit;
      EditText searchAdvancedEdit = rootView.findViewById(id);
      if (searchAdvancedEdit == null) {
        break missingId;
      }

      id = R.id.searchAdvanced_edit_layout;
      LinearLayout searchAdvancedEditLayout = rootView.findViewById(id);
      if (searchAdvancedEditLayout == null) {
        break missingId;
      }

      id = R.id.searchAdvanced_filters_layout;
      LinearLayout searchAdvancedFiltersLayout = rootView.findViewById(id);
      if (searchAdvancedFiltersLayout == null) {
        break missingId;
      }

      id = R.id.searchAdvanced_owner;
      TextView searchAdvancedOwner = rootView.findViewById(id);
      if (searchAdvancedOwner == null) {
        break missingId;
      }

      id = R.id.searchAdvanced_province;
      Spinner searchAdvancedProvince = rootView.findViewById(id);
      if (searchAdvancedProvince == null) {
        break missingId;
      }

      id = R.id.searchAdvanced_title;
      TextView searchAdvancedTitle = rootView.findViewById(id);
      if (searchAdvancedTitle == null) {
        break missingId;
      }

      id = R.id.searchAdvanced_type;
      Spinner searchAdvancedType = rootView.findViewById(id);
      if (searchAdvancedType == null) {
        break missingId;
      }

      id = R.id.searchImageView;
      ImageView searchImageView = rootView.findViewById(id);
      if (searchImageView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivitySearchAdvancedBinding((RelativeLayout) rootView, searchAdvancedButton,
          searchAdvancedCheckBox, searchAdvancedDistrict, searchAdvancedEdit,
          searchAdvancedEditLayout, searchAdvancedFiltersLayout, searchAdvancedOwner,
          searchAdvancedProvince, searchAdvancedTitle, searchAdvancedType, searchImageView);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message names
    // the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
