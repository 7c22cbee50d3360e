/*
 * Inflates or wraps the activity_favourites2 layout and holds typed references to its pager, tabs,
 * toolbar and root. Both inflate overloads end in bind. bind looks up each required child by id
 * and throws if one is absent, so a returned binding never holds a null field.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import pl.nortalor.app.R;

public final class ActivityFavourites2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager favouritesPager;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFavourites2Binding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager favouritesPager, @NonNull RelativeLayout mainLayout,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.favouritesPager = favouritesPager;
    this.mainLayout = mainLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavourites2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params and the root is left unattached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavourites2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while attaching happens only through addView
    // below. That means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_favourites2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavourites2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.favourites_pager;
      ViewPager favouritesPager = rootView.findViewById(id);
      if (favouritesPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException before the tabs
      // and toolbar lookups run.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFavourites2Binding((RelativeLayout) rootView, favouritesPager, mainLayout,
          tabs, toolbar);
    }
    // Reached only after a break. For example, a missing tabs view leaves R.id.tabs in id, and the
    // message names it in the form package:id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
