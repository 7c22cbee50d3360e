/*
 * Wraps the favourite locations layout: an add button, an info text and a ListView under a
 * relative layout root. bind finds the three views in declaration order and either builds the
 * holder or throws for the first id not found.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.nortalor.app.R;

/**
 * A view binding class for the layout file R.layout.fragment_favourites_locations
 */
public final class FragmentFavouritesLocationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A view binding referenced id R.id.favourites_loactions_add
   */
  @NonNull
  public final FloatingActionButton favouritesLoactionsAdd;

  /**
   * A view binding referenced id R.id.favourites_locations_info
   */
  @NonNull
  public final TextView favouritesLocationsInfo;

  /**
   * A view binding referenced id R.id.favourites_locations_list
   */
  @NonNull
  public final ListView favouritesLocationsList;

  private FragmentFavouritesLocationsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton favouritesLoactionsAdd,
      @NonNull TextView favouritesLocationsInfo, @NonNull ListView favouritesLocationsList) {
    this.rootView = rootView;
    this.favouritesLoactionsAdd = favouritesLoactionsAdd;
    this.favouritesLocationsInfo = favouritesLocationsInfo;
    this.favouritesLocationsList = favouritesLocationsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouritesLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouritesLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards, so bind works on the layout's root rather
    // than on the parent.
    View root = inflater.inflate(R.layout.fragment_favourites_locations, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent ends in a NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouritesLocationsBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first one that is missing.
    int id;
    // Breaking out of this block skips construction. id then holds the id of the lookup that
    // returned null.
    missingId: {
      // The order of checks sets which id is reported when several are missing: the button is
      // checked first, so it is named first.
      id = R.id.favourites_loactions_add;
      FloatingActionButton favouritesLoactionsAdd = rootView.findViewById(id);
      if (favouritesLoactionsAdd == null) {
        break missingId;
      }

      id = R.id.favourites_locations_info;
      TextView favouritesLocationsInfo = rootView.findViewById(id);
      if (favouritesLocationsInfo == null) {
        break missingId;
      }

      id = R.id.favourites_locations_list;
      ListView favouritesLocationsList = rootView.findViewById(id);
      if (favouritesLocationsList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentFavouritesLocationsBinding((RelativeLayout) rootView,
          favouritesLoactionsAdd, favouritesLocationsInfo, favouritesLocationsList);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
