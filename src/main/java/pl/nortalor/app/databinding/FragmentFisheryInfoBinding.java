/*
 * Holds typed references to the views of the fragment_fishery_info layout so callers can reach
 * them without their own lookups. Either inflate overload inflates that layout and hands the root
 * to bind, or a caller passes an already inflated root straight to bind. bind looks up each id in
 * a fixed order and builds the binding only when every required view is found; otherwise it
 * throws, naming the first missing id. All fields are final and are set once in the private
 * constructor, so a binding never changes after bind returns, and only fragmentInfoTitle may be
 * null.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;
import pl.nortalor.app.view.TextViewRobotoBold;

public final class FragmentFisheryInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to RelativeLayout, so the
   * layout's top element must be a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentInfoArea;

  @NonNull
  public final LinearLayout fragmentInfoAreaLayout;

  @NonNull
  public final TextView fragmentInfoBegin;

  @NonNull
  public final LinearLayout fragmentInfoBeginLayout;

  @NonNull
  public final LinearLayout fragmentInfoButtonFavourites;

  @NonNull
  public final LinearLayout fragmentInfoButtonToMap;

  @NonNull
  public final TextView fragmentInfoDepth;

  @NonNull
  public final LinearLayout fragmentInfoDepthLayout;

  @NonNull
  public final TextView fragmentInfoEnd;

  @NonNull
  public final LinearLayout fragmentInfoEndLayout;

  @NonNull
  public final ImageView fragmentInfoFavouriteImage;

  @NonNull
  public final ProgressBar fragmentInfoFavouriteProgressBar;

  @NonNull
  public final ImageView fragmentInfoHelpOwner;

  @NonNull
  public final TextView fragmentInfoLength;

  @NonNull
  public final LinearLayout fragmentInfoLengthLayout;

  /**
   * Typed as TextViewRobotoBold, as is fragmentInfoName. The view under this id must be that class
   * or a subclass, or the assignment in bind fails with ClassCastException instead of reporting a
   * missing view.
   */
  @NonNull
  public final TextViewRobotoBold fragmentInfoLengthTitle;

  @NonNull
  public final TextViewRobotoBold fragmentInfoName;

  @NonNull
  public final TextView fragmentInfoOwner;

  @NonNull
  public final LinearLayout fragmentInfoOwnerLayout;

  @NonNull
  public final TextView fragmentInfoProvince;

  @NonNull
  public final TextView fragmentInfoRzgw;

  @NonNull
  public final LinearLayout fragmentInfoRzgwLayout;

  @NonNull
  public final ScrollView fragmentInfoScrollView;

  @NonNull
  public final TextView fragmentInfoSunrise;

  @NonNull
  public final TextView fragmentInfoSunset;

  /**
   * This is the only nullable field in this binding. bind stores whatever the lookup of
   * fragment_info_title returns without checking it, so code that uses this field must handle
   * null.
   */
  @Nullable
  public final LinearLayout fragmentInfoTitle;

  @NonNull
  public final TextView fragmentInfoType;

  @NonNull
  public final TextView fragmentInfoWikipedia;

  @NonNull
  public final LinearLayout fragmentInfoWikipediaLayout;

  private FragmentFisheryInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentInfoArea, @NonNull LinearLayout fragmentInfoAreaLayout,
      @NonNull TextView fragmentInfoBegin, @NonNull LinearLayout fragmentInfoBeginLayout,
      @NonNull LinearLayout fragmentInfoButtonFavourites,
      @NonNull LinearLayout fragmentInfoButtonToMap, @NonNull TextView fragmentInfoDepth,
      @NonNull LinearLayout fragmentInfoDepthLayout, @NonNull TextView fragmentInfoEnd,
      @NonNull LinearLayout fragmentInfoEndLayout,
      @NonNull ImageView fragmentInfoFavouriteImage,
      @NonNull ProgressBar fragmentInfoFavouriteProgressBar,
      @NonNull ImageView fragmentInfoHelpOwner, @NonNull TextView fragmentInfoLength,
      @NonNull LinearLayout fragmentInfoLengthLayout,
      @NonNull TextViewRobotoBold fragmentInfoLengthTitle,
      @NonNull TextViewRobotoBold fragmentInfoName, @NonNull TextView fragmentInfoOwner,
      @NonNull LinearLayout fragmentInfoOwnerLayout, @NonNull TextView fragmentInfoProvince,
      @NonNull TextView fragmentInfoRzgw, @NonNull LinearLayout fragmentInfoRzgwLayout,
      @NonNull ScrollView fragmentInfoScrollView, @NonNull TextView fragmentInfoSunrise,
      @NonNull TextView fragmentInfoSunset, @Nullable LinearLayout fragmentInfoTitle,
      @NonNull TextView fragmentInfoType, @NonNull TextView fragmentInfoWikipedia,
      @NonNull LinearLayout fragmentInfoWikipediaLayout) {
    this.rootView = rootView;
    this.fragmentInfoArea = fragmentInfoArea;
    this.fragmentInfoAreaLayout = fragmentInfoAreaLayout;
    this.fragmentInfoBegin = fragmentInfoBegin;
    this.fragmentInfoBeginLayout = fragmentInfoBeginLayout;
    this.fragmentInfoButtonFavourites = fragmentInfoButtonFavourites;
    this.fragmentInfoButtonToMap = fragmentInfoButtonToMap;
    this.fragmentInfoDepth = fragmentInfoDepth;
    this.fragmentInfoDepthLayout = fragmentInfoDepthLayout;
    this.fragmentInfoEnd = fragmentInfoEnd;
    this.fragmentInfoEndLayout = fragmentInfoEndLayout;
    this.fragmentInfoFavouriteImage = fragmentInfoFavouriteImage;
    this.fragmentInfoFavouriteProgressBar = fragmentInfoFavouriteProgressBar;
    this.fragmentInfoHelpOwner = fragmentInfoHelpOwner;
    this.fragmentInfoLength = fragmentInfoLength;
    this.fragmentInfoLengthLayout = fragmentInfoLengthLayout;
    this.fragmentInfoLengthTitle = fragmentInfoLengthTitle;
    this.fragmentInfoName = fragmentInfoName;
    this.fragmentInfoOwner = fragmentInfoOwner;
    this.fragmentInfoOwnerLayout = fragmentInfoOwnerLayout;
    this.fragmentInfoProvince = fragmentInfoProvince;
    this.fragmentInfoRzgw = fragmentInfoRzgw;
    this.fragmentInfoRzgwLayout = fragmentInfoRzgwLayout;
    this.fragmentInfoScrollView = fragmentInfoScrollView;
    this.fragmentInfoSunrise = fragmentInfoSunrise;
    this.fragmentInfoSunset = fragmentInfoSunset;
    this.fragmentInfoTitle = fragmentInfoTitle;
    this.fragmentInfoType = fragmentInfoType;
    this.fragmentInfoWikipedia = fragmentInfoWikipedia;
    this.fragmentInfoWikipediaLayout = fragmentInfoWikipediaLayout;
  }

  /**
   * Returns the same view that was passed to bind. After inflate, this is the inflated layout
   * itself, not the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent, and
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentFisheryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but always with attach false, then adds the root by hand when asked.
   * Passing parent lets the inflater build layout params from it, and keeping attach false makes
   * inflate return the layout's own root rather than the parent, which bind needs. attachToParent
   * true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static FragmentFisheryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fishery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the exception is thrown while
    // the root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFisheryInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Example: if fragment_info_area is found but fragment_info_area_layout is not, id equals
    // R.id.fragment_info_area_layout at the break, all later lookups are skipped, and the
    // exception names that id.
    missingId: {
      id = R.id.fragment_info_area;
      // findViewById is generic, and its result is cast to the declared type on assignment. A view
      // of the wrong class under this id therefore throws ClassCastException here rather than
      // taking the missing-view path.
      TextView fragmentInfoArea = rootView.findViewById(id);
      if (fragmentInfoArea == null) {
        break missingId;
      }

      id = R.id.fragment_info_area_layout;
      LinearLayout fragmentInfoAreaLayout = rootView.findViewById(id);
      if (fragmentInfoAreaLayout == null) {
        break missingId;
      }

      id = R.id.fragment_info_begin;
      TextView fragmentInfoBegin = rootView.findViewById(id);
      if (fragmentInfoBegin == null) {
        break missingId;
      }

      id = R.id.fragment_info_begin_layout;
      LinearLayout fragmentInfoBeginLayout = rootView.findViewById(id);
      if (fragmentInfoBeginLayout == null) {
        break missingId;
      }

      id = R.id.fragment_info_buttonFavourites;
      LinearLayout fragmentInfoButtonFavourites = rootView.findViewById(id);
      if (fragmentInfoButtonFavourites == null) {
        break missingId;
      }

      id = R.id.fragment_info_buttonToMap;
      LinearLayout fragmentInfoButtonToMap = rootView.findViewById(id);
      if (fragmentInfoButtonToMap == null) {
        break missingId;
      }

      id = R.id.fragment_info_depth;
      TextView fragmentInfoDepth = rootView.findViewById(id);
      if (fragmentInfoDepth == null) {
        break missingId;
      }

      id = R.id.fragment_info_depth_layout;
      LinearLayout fragmentInfoDepthLayout = rootView.findViewById(id);
      if (fragmentInfoDepthLayout == null) {
        break missingId;
      }

      id = R.id.fragment_info_end;
      TextView fragmentInfoEnd = rootView.findViewById(id);
      if (fragmentInfoEnd == null) {
        break missingId;
      }

      id = R.id.fragment_info_end_layout;
      LinearLayout fragmentInfoEndLayout = rootView.findViewById(id);
      if (fragmentInfoEndLayout == null) {
        break missingId;
      }

      id = R.id.fragment_info_favourite_image;
      ImageView fragmentInfoFavouriteImage = rootView.findViewById(id);
      if (fragmentInfoFavouriteImage == null) {
        break missingId;
      }

      id = R.id.fragment_info_favouriteProgressBar;
      ProgressBar fragmentInfoFavouriteProgressBar = rootView.findViewById(id);
      if (fragmentInfoFavouriteProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_info_help_owner;
      ImageView fragmentInfoHelpOwner = rootView.findViewById(id);
      if (fragmentInfoHelpOwner == null) {
        break missingId;
      }

      id = R.id.fragment_info_length;
      TextView fragmentInfoLength = rootView.findViewById(id);
      if (fragmentInfoLength == null) {
        break missingId;
      }

      id = R.id.fragment_info_length_layout;
      LinearLayout fragmentInfoLengthLayout = rootView.findViewById(id);
      if (fragmentInfoLengthLayout == null) {
        break missingId;
      }

      id = R.id.fragment_info_length_title;
      TextViewRobotoBold fragmentInfoLengthTitle = rootView.findViewById(id);
      if (fragmentInfoLengthTitle == null) {
        break missingId;
      }

      id = R.id.fragment_info_name;
      TextViewRobotoBold fragmentInfoName = rootView.findViewById(id);
      if (fragmentInfoName == null) {
        break missingId;
      }

      id = R.id.fragment_info_owner;
      TextView fragmentInfoOwner = rootView.findViewById(id);
      if (fragmentInfoOwner == null) {
        break missingId;
      }

      id = R.id.fragment_info_owner_layout;
      LinearLayout fragmentInfoOwnerLayout = rootView.findViewById(id);
      if (fragmentInfoOwnerLayout == null) {
        break missingId;
      }

      id = R.id.fragment_info_province;
      TextView fragmentInfoProvince = rootView.findViewById(id);
      if (fragmentInfoProvince == null) {
        break missingId;
      }

      id = R.id.fragment_info_rzgw;
      TextView fragmentInfoRzgw = rootView.findViewById(id);
      if (fragmentInfoRzgw == null) {
        break missingId;
      }

      id = R.id.fragment_info_rzgw_layout;
      LinearLayout fragmentInfoRzgwLayout = rootView.findViewById(id);
      if (fragmentInfoRzgwLayout == null) {
        break missingId;
      }

      id = R.id.fragment_info_scroll_view;
      ScrollView fragmentInfoScrollView = rootView.findViewById(id);
      if (fragmentInfoScrollView == null) {
        break missingId;
      }

      id = R.id.fragment_info_sunrise;
      TextView fragmentInfoSunrise = rootView.findViewById(id);
      if (fragmentInfoSunrise == null) {
        break missingId;
      }

      id = R.id.fragment_info_sunset;
      TextView fragmentInfoSunset = rootView.findViewById(id);
      if (fragmentInfoSunset == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      LinearLayout fragmentInfoTitle = rootView.findViewById(R.id.fragment_info_title);

      // id is set again here because the optional lookup above neither sets id nor breaks, so a
      // missing fragment_info_title never reaches the throw below.
      id = R.id.fragment_info_type;
      TextView fragmentInfoType = rootView.findViewById(id);
      if (fragmentInfoType == null) {
        break missingId;
      }

      id = R.id.fragment_info_wikipedia;
      TextView fragmentInfoWikipedia = rootView.findViewById(id);
      if (fragmentInfoWikipedia == null) {
        break missingId;
      }

      id = R.id.fragment_info_wikipedia_layout;
      LinearLayout fragmentInfoWikipediaLayout = rootView.findViewById(id);
      if (fragmentInfoWikipediaLayout == null) {
        break missingId;
      }

      // Reached only when all required lookups succeed; the optional title is passed as found,
      // possibly null. Arguments are positional and must follow the constructor's order, since
      // many share a type and a swap would compile but bind the wrong view.
      return new FragmentFisheryInfoBinding((RelativeLayout) rootView, fragmentInfoArea,
          fragmentInfoAreaLayout, fragmentInfoBegin, fragmentInfoBeginLayout,
          fragmentInfoButtonFavourites, fragmentInfoButtonToMap, fragmentInfoDepth,
          fragmentInfoDepthLayout, fragmentInfoEnd, fragmentInfoEndLayout,
          fragmentInfoFavouriteImage, fragmentInfoFavouriteProgressBar, fragmentInfoHelpOwner,
          fragmentInfoLength, fragmentInfoLengthLayout, fragmentInfoLengthTitle, fragmentInfoName,
          fragmentInfoOwner, fragmentInfoOwnerLayout, fragmentInfoProvince, fragmentInfoRzgw,
          fragmentInfoRzgwLayout, fragmentInfoScrollView, fragmentInfoSunrise, fragmentInfoSunset,
          fragmentInfoTitle, fragmentInfoType, fragmentInfoWikipedia, fragmentInfoWikipediaLayout);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, e.g.
    // pl.nortalor.app:id/fragment_info_depth, so the message shows a readable name instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, so a layout without a required view
    // fails inside bind rather than at the first use of that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
