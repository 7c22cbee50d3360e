/*
 * Binds the activity_pick_owner layout, whose LinearLayout root must contain a RecyclerView with
 * id pickOwnerList. inflate inflates the layout and delegates to bind, which throws, naming that
 * id, when the list is absent.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class ActivityPickOwnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required: bind refuses to build a binding without it.
   */
  @NonNull
  public final RecyclerView pickOwnerList;

  private ActivityPickOwnerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView pickOwnerList) {
    this.rootView = rootView;
    this.pickOwnerList = pickOwnerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it rather than the parent.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_pick_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickOwnerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pickOwnerList;
      RecyclerView pickOwnerList = rootView.findViewById(id);
      if (pickOwnerList == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once the list has been found.
      return new ActivityPickOwnerBinding((LinearLayout) rootView, pickOwnerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
