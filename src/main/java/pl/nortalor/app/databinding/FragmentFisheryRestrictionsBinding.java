/*
 * Binds the fragment_fishery_restrictions layout, whose root is a ScrollView, to ten typed fields.
 * Both inflate overloads inflate that layout unattached and pass the root to bind. bind looks up
 * every id in a fixed order and, unlike the info and licenses bindings, treats all of them as
 * required, so no field can be null once bind returns. The layout holds two ListViews and two
 * RecyclerViews, and each of the four must be present.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class FragmentFisheryRestrictionsBinding implements ViewBinding {
  /**
   * bind casts the supplied view to ScrollView, so the root element must be a ScrollView.
   * Otherwise bind throws ClassCastException, but only after all ten lookups have succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout fragmentRestrictionsForbidden;

  @NonNull
  public final ListView fragmentRestrictionsListview1;

  @NonNull
  public final ListView fragmentRestrictionsListview2;

  @NonNull
  public final LinearLayout fragmentRestrictionsOthers;

  @NonNull
  public final LinearLayout fragmentRestrictionsOthersLayout;

  @NonNull
  public final TextView fragmentRestrictionsOthersTitle;

  @NonNull
  public final TextView fragmentRestrictionsTitle1;

  @NonNull
  public final TextView fragmentRestrictionsTitle2;

  /**
   * Written with the fully qualified androidx RecyclerView name rather than an import; any change
   * to this type must also change the constructor parameter and the local in bind to match.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView currentRestrictionsList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView otherRestrictionsList;

  private FragmentFisheryRestrictionsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout fragmentRestrictionsForbidden,
      @NonNull ListView fragmentRestrictionsListview1,
      @NonNull ListView fragmentRestrictionsListview2,
      @NonNull LinearLayout fragmentRestrictionsOthers,
      @NonNull LinearLayout fragmentRestrictionsOthersLayout,
      @NonNull TextView fragmentRestrictionsOthersTitle,
      @NonNull TextView fragmentRestrictionsTitle1,
      @NonNull TextView fragmentRestrictionsTitle2,
      @NonNull androidx.recyclerview.widget.RecyclerView currentRestrictionsList,
      @NonNull androidx.recyclerview.widget.RecyclerView otherRestrictionsList) {
    this.rootView = rootView;
    this.fragmentRestrictionsForbidden = fragmentRestrictionsForbidden;
    this.fragmentRestrictionsListview1 = fragmentRestrictionsListview1;
    this.fragmentRestrictionsListview2 = fragmentRestrictionsListview2;
    this.fragmentRestrictionsOthers = fragmentRestrictionsOthers;
    this.fragmentRestrictionsOthersLayout = fragmentRestrictionsOthersLayout;
    this.fragmentRestrictionsOthersTitle = fragmentRestrictionsOthersTitle;
    this.fragmentRestrictionsTitle1 = fragmentRestrictionsTitle1;
    this.fragmentRestrictionsTitle2 = fragmentRestrictionsTitle2;
    this.currentRestrictionsList = currentRestrictionsList;
    this.otherRestrictionsList = otherRestrictionsList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFisheryRestrictionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFisheryRestrictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the inflater returns the ScrollView itself; addView follows only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_fishery_restrictions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFisheryRestrictionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Example: if every view through fragment_restrictions_title2 exists but
    // current_restrictions_list does not, id holds R.id.current_restrictions_list at the break.
    // other_restrictions_list is then never looked up, and the exception names the current list
    // even if the other one is missing too.
    missingId: {
      id = R.id.fragment_restrictions_forbidden;
      LinearLayout fragmentRestrictionsForbidden = rootView.findViewById(id);
      if (fragmentRestrictionsForbidden == null) {
        break missingId;
      }

      id = R.id.fragment_restrictions_listview1;
      ListView fragmentRestrictionsListview1 = rootView.findViewById(id);
      if (fragmentRestrictionsListview1 == null) {
        break missingId;
      }

      id = R.id.fragment_restrictions_listview2;
      ListView fragmentRestrictionsListview2 = rootView.findViewById(id);
      if (fragmentRestrictionsListview2 == null) {
        break missingId;
      }

      id = R.id.fragment_restrictions_others;
      LinearLayout fragmentRestrictionsOthers = rootView.findViewById(id);
      if (fragmentRestrictionsOthers == null) {
        break missingId;
      }

      id = R.id.fragment_restrictions_others_layout;
      LinearLayout fragmentRestrictionsOthersLayout = rootView.findViewById(id);
      if (fragmentRestrictionsOthersLayout == null) {
        break missingId;
      }

      id = R.id.fragment_restrictions_others_title;
      TextView fragmentRestrictionsOthersTitle = rootView.findViewById(id);
      if (fragmentRestrictionsOthersTitle == null) {
        break missingId;
      }

      id = R.id.fragment_restrictions_title1;
      TextView fragmentRestrictionsTitle1 = rootView.findViewById(id);
      if (fragmentRestrictionsTitle1 == null) {
        break missingId;
      }

      id = R.id.fragment_restrictions_title2;
      TextView fragmentRestrictionsTitle2 = rootView.findViewById(id);
      if (fragmentRestrictionsTitle2 == null) {
        break missingId;
      }

      id = R.id.current_restrictions_list;
      // The assignment casts to RecyclerView, so a different view class under this id throws
      // ClassCastException here instead of producing the missing-view message.
      androidx.recyclerview.widget.RecyclerView currentRestrictionsList = rootView.findViewById(id);
      if (currentRestrictionsList == null) {
        break missingId;
      }

      id = R.id.other_restrictions_list;
      androidx.recyclerview.widget.RecyclerView otherRestrictionsList = rootView.findViewById(id);
      if (otherRestrictionsList == null) {
        break missingId;
      }

      // Argument order must follow the constructor. The two ListViews, two numbered title
      // TextViews and two RecyclerViews each share a type, so swapping a pair compiles but binds
      // the wrong view.
      return new FragmentFisheryRestrictionsBinding((ScrollView) rootView,
          fragmentRestrictionsForbidden, fragmentRestrictionsListview1,
          fragmentRestrictionsListview2, fragmentRestrictionsOthers,
          fragmentRestrictionsOthersLayout, fragmentRestrictionsOthersTitle,
          fragmentRestrictionsTitle1, fragmentRestrictionsTitle2, currentRestrictionsList,
          otherRestrictionsList);
    }
    // Builds the message from the resource name of the id held at the break, such as
    // pl.nortalor.app:id/fragment_restrictions_others.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
