/*
 * Inflates or wraps the activity_group_fishery layout and exposes its single list view alongside
 * the RelativeLayout root. Both inflate overloads go through bind, which fails with the missing id
 * if the list is absent.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class ActivityGroupFisheryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView groupFisheryList;

  private ActivityGroupFisheryBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView groupFisheryList) {
    this.rootView = rootView;
    this.groupFisheryList = groupFisheryList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupFisheryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupFisheryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching is a separate addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_fishery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupFisheryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.groupFisheryList;
      ListView groupFisheryList = rootView.findViewById(id);
      if (groupFisheryList == null) {
        break missingId;
      }

      // The root is cast only after the list is found, so a missing list is reported before a
      // wrong root type would be.
      return new ActivityGroupFisheryBinding((RelativeLayout) rootView, groupFisheryList);
    }
    // getResourceName turns the stored id into a name of the form package:id/groupFisheryList for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
