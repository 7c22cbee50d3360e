/*
 * Wraps the activity_pick_owner layout. inflate builds it from a LayoutInflater and bind looks up
 * its RecyclerView; both return a holder of the root LinearLayout and that list.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import pl.nortalor.app.R;

public final class PickOwnerBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView pickOwnerList;

  public PickOwnerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView pickOwnerList) {
    this.rootView = rootView;
    this.pickOwnerList = pickOwnerList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the new root itself. attachToParent true then adds
    // it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pick_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickOwnerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the search so the failure path can name the missing view.
    missingId: {
      id = R.id.pickOwnerList;
      RecyclerView pickOwnerList = (RecyclerView) rootView.findViewById(id);
      if (pickOwnerList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new PickOwnerBinding((LinearLayout) rootView, pickOwnerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
