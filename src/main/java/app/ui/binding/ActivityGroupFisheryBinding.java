/*
 * Holds typed references to the activity_group_fishery layout. inflate builds the view tree and
 * passes its root to bind, which looks up the one required list by id and wraps it together with
 * the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.nortalor.app.R;

public final class ActivityGroupFisheryBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ListView groupFisheryList;

  public ActivityGroupFisheryBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView groupFisheryList) {
    this.rootView = rootView;
    this.groupFisheryList = groupFisheryList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupFisheryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupFisheryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so this method decides it below. If attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_group_fishery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupFisheryBinding bind(@NonNull View rootView) {
    // Reports the id of the required view that is missing from the layout.
    int id;
    missingId: {
      id = R.id.groupFisheryList;
      ListView groupFisheryList = rootView.findViewById(id);
      if (groupFisheryList == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of any other type throws
      // ClassCastException.
      return new ActivityGroupFisheryBinding((RelativeLayout) rootView, groupFisheryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
