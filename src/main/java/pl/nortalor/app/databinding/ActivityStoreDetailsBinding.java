/*
 * Gives typed access to the views of the activity_store_details layout, including seven TableRow
 * fields, seven hours TextViews and a GapLayout. inflate builds the view tree and passes its root
 * to bind. bind looks up 27 children by id in a fixed order, and it either builds the binding from
 * all of them or throws, naming the first id it could not find. Once built, the binding holds only
 * final references, so callers read the public fields and getRoot and no view is looked up again.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.core.view.GapLayout;

/**
 * Holds one final public field per required child view, all set together by the private
 * constructor, so after construction no field is null.
 */
public final class ActivityStoreDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it is given to RelativeLayout, so binding
   * any other root type ends in a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fridayHours;

  @NonNull
  public final TableRow fridayRow;

  @NonNull
  public final TableRow modanyRow;

  @NonNull
  public final TextView mondayHours;

  /**
   * The only field whose type comes from pl.nortalor.core.view. The generic lookup in bind casts
   * to whatever type the local variable declares, so a phone_numbers view of another class fails
   * with a ClassCastException there.
   */
  @NonNull
  public final GapLayout phoneNumbers;

  @NonNull
  public final TextView saturdayHours;

  @NonNull
  public final TableRow saturdayRow;

  @NonNull
  public final ImageView storedetailsAddToFavourites;

  /**
   * Paired with storedetailsAddToFavourites above, but bind checks each one on its own, so the
   * layout must contain both ids.
   */
  @NonNull
  public final ProgressBar storedetailsAddToFavouritesProgressbar;

  @NonNull
  public final LinearLayout storedetailsContactInfo;

  @NonNull
  public final LinearLayout storedetailsOpenHours;

  @NonNull
  public final LinearLayout storedetailsPhoneLayout;

  @NonNull
  public final TextView storedetalistAddress;

  @NonNull
  public final LinearLayout storedetalistContent;

  @NonNull
  public final LinearLayout storedetalistMapsButton;

  @NonNull
  public final TextView storedetalistName;

  @NonNull
  public final TextView storedetalistWeb;

  @NonNull
  public final LinearLayout storedetalistWebLayout;

  @NonNull
  public final TextView sundayHours;

  @NonNull
  public final TableRow sundayRow;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView thursdayHours;

  @NonNull
  public final TableRow thursdayRow;

  @NonNull
  public final TextView tuesdayHours;

  @NonNull
  public final TableRow tuesdayRow;

  @NonNull
  public final TextView wednesdayHours;

  @NonNull
  public final TableRow wednesdayRow;

  /**
   * Private, so bind is the only way to create an instance, and it calls this constructor only
   * after all 27 lookups returned non-null.
   */
  private ActivityStoreDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView fridayHours,
      @NonNull TableRow fridayRow, @NonNull TableRow modanyRow, @NonNull TextView mondayHours,
      @NonNull GapLayout phoneNumbers, @NonNull TextView saturdayHours,
      @NonNull TableRow saturdayRow, @NonNull ImageView storedetailsAddToFavourites,
      @NonNull ProgressBar storedetailsAddToFavouritesProgressbar,
      @NonNull LinearLayout storedetailsContactInfo, @NonNull LinearLayout storedetailsOpenHours,
      @NonNull LinearLayout storedetailsPhoneLayout, @NonNull TextView storedetalistAddress,
      @NonNull LinearLayout storedetalistContent, @NonNull LinearLayout storedetalistMapsButton,
      @NonNull TextView storedetalistName, @NonNull TextView storedetalistWeb,
      @NonNull LinearLayout storedetalistWebLayout, @NonNull TextView sundayHours,
      @NonNull TableRow sundayRow, @NonNull TextView textView5, @NonNull TextView thursdayHours,
      @NonNull TableRow thursdayRow, @NonNull TextView tuesdayHours, @NonNull TableRow tuesdayRow,
      @NonNull TextView wednesdayHours, @NonNull TableRow wednesdayRow) {
    this.rootView = rootView;
    this.fridayHours = fridayHours;
    this.fridayRow = fridayRow;
    this.modanyRow = modanyRow;
    this.mondayHours = mondayHours;
    this.phoneNumbers = phoneNumbers;
    this.saturdayHours = saturdayHours;
    this.saturdayRow = saturdayRow;
    this.storedetailsAddToFavourites = storedetailsAddToFavourites;
    this.storedetailsAddToFavouritesProgressbar = storedetailsAddToFavouritesProgressbar;
    this.storedetailsContactInfo = storedetailsContactInfo;
    this.storedetailsOpenHours = storedetailsOpenHours;
    this.storedetailsPhoneLayout = storedetailsPhoneLayout;
    this.storedetalistAddress = storedetalistAddress;
    this.storedetalistContent = storedetalistContent;
    this.storedetalistMapsButton = storedetalistMapsButton;
    this.storedetalistName = storedetalistName;
    this.storedetalistWeb = storedetalistWeb;
    this.storedetalistWebLayout = storedetalistWebLayout;
    this.sundayHours = sundayHours;
    this.sundayRow = sundayRow;
    this.textView5 = textView5;
    this.thursdayHours = thursdayHours;
    this.thursdayRow = thursdayRow;
    this.tuesdayHours = tuesdayHours;
    this.tuesdayRow = tuesdayRow;
    this.wednesdayHours = wednesdayHours;
    this.wednesdayRow = wednesdayRow;
  }

  /**
   * The covariant return type lets callers use the RelativeLayout without casting the ViewBinding
   * result.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, the inflated root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_store_details and binds it, attaching it to parent only when asked.
   */
  @NonNull
  public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent,
    // and bind must receive the inflated root itself. The parent is still passed so that the
    // root's layout params are resolved against it.
    View root = inflater.inflate(R.layout.activity_store_details, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since it is used
    // directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view tree. It does no inflation and can be used on any view whose
   * children carry these ids.
   */
  @NonNull
  public static ActivityStoreDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    // Each break jumps past the return to the throw below, so at most one missing id is ever
    // reported.
    missingId: {
      // The order of the lookups decides which id is reported. If both friday_hours and sunday_row
      // are absent, the message names friday_hours because it is checked first.
      id = R.id.friday_hours;
      // findChildViewById searches below rootView, and its result is cast to the declared local
      // type, here TextView.
      TextView fridayHours = ViewBindings.findChildViewById(rootView, id);
      if (fridayHours == null) {
        break missingId;
      }

      id = R.id.friday_row;
      TableRow fridayRow = ViewBindings.findChildViewById(rootView, id);
      if (fridayRow == null) {
        break missingId;
      }

      id = R.id.modany_row;
      TableRow modanyRow = ViewBindings.findChildViewById(rootView, id);
      if (modanyRow == null) {
        break missingId;
      }

      id = R.id.monday_hours;
      TextView mondayHours = ViewBindings.findChildViewById(rootView, id);
      if (mondayHours == null) {
        break missingId;
      }

      id = R.id.phone_numbers;
      GapLayout phoneNumbers = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumbers == null) {
        break missingId;
      }

      id = R.id.saturday_hours;
      TextView saturdayHours = ViewBindings.findChildViewById(rootView, id);
      if (saturdayHours == null) {
        break missingId;
      }

      id = R.id.saturday_row;
      TableRow saturdayRow = ViewBindings.findChildViewById(rootView, id);
      if (saturdayRow == null) {
        break missingId;
      }

      id = R.id.storedetails_add_to_favourites;
      ImageView storedetailsAddToFavourites = ViewBindings.findChildViewById(rootView, id);
      if (storedetailsAddToFavourites == null) {
        break missingId;
      }

      id = R.id.storedetails_add_to_favourites_progressbar;
      ProgressBar storedetailsAddToFavouritesProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (storedetailsAddToFavouritesProgressbar == null) {
        break missingId;
      }

      id = R.id.storedetails_contact_info;
      LinearLayout storedetailsContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (storedetailsContactInfo == null) {
        break missingId;
      }

      id = R.id.storedetails_open_hours;
      LinearLayout storedetailsOpenHours = ViewBindings.findChildViewById(rootView, id);
      if (storedetailsOpenHours == null) {
        break missingId;
      }

      id = R.id.storedetails_phone_layout;
      LinearLayout storedetailsPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (storedetailsPhoneLayout == null) {
        break missingId;
      }

      id = R.id.storedetalist_address;
      TextView storedetalistAddress = ViewBindings.findChildViewById(rootView, id);
      if (storedetalistAddress == null) {
        break missingId;
      }

      id = R.id.storedetalist_content;
      LinearLayout storedetalistContent = ViewBindings.findChildViewById(rootView, id);
      if (storedetalistContent == null) {
        break missingId;
      }

      id = R.id.storedetalist_mapsButton;
      LinearLayout storedetalistMapsButton = ViewBindings.findChildViewById(rootView, id);
      if (storedetalistMapsButton == null) {
        break missingId;
      }

      id = R.id.storedetalist_name;
      TextView storedetalistName = ViewBindings.findChildViewById(rootView, id);
      if (storedetalistName == null) {
        break missingId;
      }

      id = R.id.storedetalist_web;
      TextView storedetalistWeb = ViewBindings.findChildViewById(rootView, id);
      if (storedetalistWeb == null) {
        break missingId;
      }

      id = R.id.storedetalist_web_layout;
      LinearLayout storedetalistWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (storedetalistWebLayout == null) {
        break missingId;
      }

      id = R.id.sunday_hours;
      TextView sundayHours = ViewBindings.findChildViewById(rootView, id);
      if (sundayHours == null) {
        break missingId;
      }

      id = R.id.sunday_row;
      TableRow sundayRow = ViewBindings.findChildViewById(rootView, id);
      if (sundayRow == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.thursday_hours;
      TextView thursdayHours = ViewBindings.findChildViewById(rootView, id);
      if (thursdayHours == null) {
        break missingId;
      }

      id = R.id.thursday_row;
      TableRow thursdayRow = ViewBindings.findChildViewById(rootView, id);
      if (thursdayRow == null) {
        break missingId;
      }

      id = R.id.tuesday_hours;
      TextView tuesdayHours = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayHours == null) {
        break missingId;
      }

      id = R.id.tuesday_row;
      TableRow tuesdayRow = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayRow == null) {
        break missingId;
      }

      id = R.id.wednesday_hours;
      TextView wednesdayHours = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayHours == null) {
        break missingId;
      }

      id = R.id.wednesday_row;
      TableRow wednesdayRow = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayRow == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root itself is not looked up by id; it is
      // cast directly.
      return new ActivityStoreDetailsBinding((RelativeLayout) rootView, fridayHours, fridayRow,
          modanyRow, mondayHours, phoneNumbers, saturdayHours, saturdayRow,
          storedetailsAddToFavourites, storedetailsAddToFavouritesProgressbar,
          storedetailsContactInfo, storedetailsOpenHours, storedetailsPhoneLayout,
          storedetalistAddress, storedetalistContent, storedetalistMapsButton, storedetalistName,
          storedetalistWeb, storedetalistWebLayout, sundayHours, sundayRow, textView5,
          thursdayHours, thursdayRow, tuesdayHours, tuesdayRow, wednesdayHours, wednesdayRow);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing friday_hours
    // view gives a message ending in ":id/friday_hours" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException. Callers that catch a specific type must catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
