/*
 * Holds typed references to the views of the activity_new_store layout, so an activity can reach
 * them without repeated lookups. A caller gets an instance from inflate, which inflates the layout
 * and hands its root to bind, or from bind directly on a root that is already inflated. bind looks
 * up each view by id in a fixed order and builds the instance only when every required view
 * exists. Otherwise it throws, naming the first absent id. The fields are final and set once in
 * the private constructor, so an instance always reflects the single view tree it was bound to.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class ActivityNewStoreBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns. bind fills it with the same object it stores as
   * activityNewStore.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns both from the cast root, so the top-level LinearLayout
   * is also reachable under its own id name.
   */
  @NonNull
  public final LinearLayout activityNewStore;

  @NonNull
  public final Button btnChooseLocation;

  @NonNull
  public final EditText newStoreCity;

  @NonNull
  public final TextView newStoreClose;

  @NonNull
  public final TextView newStoreCloseSaturday;

  @NonNull
  public final TextView newStoreCloseSunday;

  @NonNull
  public final EditText newStoreName;

  @NonNull
  public final TextView newStoreOpen;

  @NonNull
  public final TextView newStoreOpenSaturday;

  @NonNull
  public final TextView newStoreOpenSunday;

  @NonNull
  public final EditText newStorePhone;

  @NonNull
  public final Button newStorePositive;

  @NonNull
  public final TextView newStoreSaturday;

  @NonNull
  public final EditText newStoreStreet;

  @NonNull
  public final TextView newStoreSunday;

  @NonNull
  public final TextView newStoreWeekdays;

  /**
   * The only optional view. bind fetches it without a null check, so it stays null when the
   * inflated tree has no R.id.textView5, and callers must check it before use.
   */
  @Nullable
  public final TextView textView5;

  /**
   * findViewById's generic result is cast to these types from the app's view.controls package. If
   * the layout puts a view of another type under this id, bind throws ClassCastException.
   */
  @NonNull
  public final pl.nortalor.app.view.controls.BaseButton addStoreButton;

  @NonNull
  public final pl.nortalor.app.view.controls.BaseButton changeLocationButton;

  @NonNull
  public final pl.nortalor.app.view.controls.LoadingOverlay loadingOverlay;

  @NonNull
  public final TextView openingHoursMonday;

  @NonNull
  public final TextView openingHoursTuesday;

  @NonNull
  public final TextView openingHoursWednesday;

  @NonNull
  public final TextView openingHoursThursday;

  @NonNull
  public final TextView openingHoursFriday;

  @NonNull
  public final TextView openingHoursSaturday;

  @NonNull
  public final TextView openingHoursSunday;

  /**
   * Material TextInputEditText fields, matched by id like the rest. The cast in bind fails if the
   * layout declares a different widget type under these ids.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText storeCity;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText storeLocation;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText storeName;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText storePhone;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText storeStreet;

  private ActivityNewStoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityNewStore, @NonNull Button btnChooseLocation,
      @NonNull EditText newStoreCity, @NonNull TextView newStoreClose,
      @NonNull TextView newStoreCloseSaturday, @NonNull TextView newStoreCloseSunday,
      @NonNull EditText newStoreName, @NonNull TextView newStoreOpen,
      @NonNull TextView newStoreOpenSaturday, @NonNull TextView newStoreOpenSunday,
      @NonNull EditText newStorePhone, @NonNull Button newStorePositive,
      @NonNull TextView newStoreSaturday, @NonNull EditText newStoreStreet,
      @NonNull TextView newStoreSunday, @NonNull TextView newStoreWeekdays,
      @Nullable TextView textView5,
      @NonNull pl.nortalor.app.view.controls.BaseButton addStoreButton,
      @NonNull pl.nortalor.app.view.controls.BaseButton changeLocationButton,
      @NonNull pl.nortalor.app.view.controls.LoadingOverlay loadingOverlay,
      @NonNull TextView openingHoursMonday,
      @NonNull TextView openingHoursTuesday,
      @NonNull TextView openingHoursWednesday,
      @NonNull TextView openingHoursThursday,
      @NonNull TextView openingHoursFriday,
      @NonNull TextView openingHoursSaturday,
      @NonNull TextView openingHoursSunday,
      @NonNull com.google.android.material.textfield.TextInputEditText storeCity,
      @NonNull com.google.android.material.textfield.TextInputEditText storeLocation,
      @NonNull com.google.android.material.textfield.TextInputEditText storeName,
      @NonNull com.google.android.material.textfield.TextInputEditText storePhone,
      @NonNull com.google.android.material.textfield.TextInputEditText storeStreet) {
    this.rootView = rootView;
    this.activityNewStore = activityNewStore;
    this.btnChooseLocation = btnChooseLocation;
    this.newStoreCity = newStoreCity;
    this.newStoreClose = newStoreClose;
    this.newStoreCloseSaturday = newStoreCloseSaturday;
    this.newStoreCloseSunday = newStoreCloseSunday;
    this.newStoreName = newStoreName;
    this.newStoreOpen = newStoreOpen;
    this.newStoreOpenSaturday = newStoreOpenSaturday;
    this.newStoreOpenSunday = newStoreOpenSunday;
    this.newStorePhone = newStorePhone;
    this.newStorePositive = newStorePositive;
    this.newStoreSaturday = newStoreSaturday;
    this.newStoreStreet = newStoreStreet;
    this.newStoreSunday = newStoreSunday;
    this.newStoreWeekdays = newStoreWeekdays;
    this.textView5 = textView5;
    this.addStoreButton = addStoreButton;
    this.changeLocationButton = changeLocationButton;
    this.loadingOverlay = loadingOverlay;
    this.openingHoursMonday = openingHoursMonday;
    this.openingHoursTuesday = openingHoursTuesday;
    this.openingHoursWednesday = openingHoursWednesday;
    this.openingHoursThursday = openingHoursThursday;
    this.openingHoursFriday = openingHoursFriday;
    this.openingHoursSaturday = openingHoursSaturday;
    this.openingHoursSunday = openingHoursSunday;
    this.storeCity = storeCity;
    this.storeLocation = storeLocation;
    this.storeName = storeName;
    this.storePhone = storePhone;
    this.storeStreet = storeStreet;
  }

  /**
   * Returns the root held since binding, typed as LinearLayout rather than View, so a caller can
   * pass it straight to setContentView(binding.getRoot()).
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. This suits an
   * activity that passes the result to setContentView.
   */
  @NonNull
  public static ActivityNewStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added with parent.addView
   * after inflation. When attachToParent is false, a given parent only supplies layout params for
   * the root.
   */
  @NonNull
  public static ActivityNewStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that LayoutInflater returns the inflated root itself rather than the
    // parent. bind needs that root, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_new_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root already inflated from activity_new_store, such as one from inflate or a
   * fragment's view. findViewById searches that root and all its descendants.
   */
  @NonNull
  public static ActivityNewStoreBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast throws ClassCastException when the root is not a LinearLayout, before any id is
      // checked.
      LinearLayout activityNewStore = (LinearLayout) rootView;

      // id is assigned before each lookup, so on a break it holds exactly the id that failed. The
      // checks run in declaration order, so if both new_store_city and store_city are absent, the
      // error names new_store_city.
      id = R.id.btnChooseLocation;
      Button btnChooseLocation = rootView.findViewById(id);
      if (btnChooseLocation == null) {
        break missingId;
      }

      id = R.id.new_store_city;
      EditText newStoreCity = rootView.findViewById(id);
      if (newStoreCity == null) {
        break missingId;
      }

      id = R.id.new_store_close;
      TextView newStoreClose = rootView.findViewById(id);
      if (newStoreClose == null) {
        break missingId;
      }

      id = R.id.new_store_close_saturday;
      TextView newStoreCloseSaturday = rootView.findViewById(id);
      if (newStoreCloseSaturday == null) {
        break missingId;
      }

      id = R.id.new_store_close_sunday;
      TextView newStoreCloseSunday = rootView.findViewById(id);
      if (newStoreCloseSunday == null) {
        break missingId;
      }

      id = R.id.new_store_name;
      EditText newStoreName = rootView.findViewById(id);
      if (newStoreName == null) {
        break missingId;
      }

      id = R.id.new_store_open;
      TextView newStoreOpen = rootView.findViewById(id);
      if (newStoreOpen == null) {
        break missingId;
      }

      id = R.id.new_store_open_saturday;
      TextView newStoreOpenSaturday = rootView.findViewById(id);
      if (newStoreOpenSaturday == null) {
        break missingId;
      }

      id = R.id.new_store_open_sunday;
      TextView newStoreOpenSunday = rootView.findViewById(id);
      if (newStoreOpenSunday == null) {
        break missingId;
      }

      id = R.id.new_store_phone;
      EditText newStorePhone = rootView.findViewById(id);
      if (newStorePhone == null) {
        break missingId;
      }

      id = R.id.new_store_positive;
      Button newStorePositive = rootView.findViewById(id);
      if (newStorePositive == null) {
        break missingId;
      }

      id = R.id.new_store_saturday;
      TextView newStoreSaturday = rootView.findViewById(id);
      if (newStoreSaturday == null) {
        break missingId;
      }

      id = R.id.new_store_street;
      EditText newStoreStreet = rootView.findViewById(id);
      if (newStoreStreet == null) {
        break missingId;
      }

      id = R.id.new_store_sunday;
      TextView newStoreSunday = rootView.findViewById(id);
      if (newStoreSunday == null) {
        break missingId;
      }

      id = R.id.new_store_weekdays;
      TextView newStoreWeekdays = rootView.findViewById(id);
      if (newStoreWeekdays == null) {
        break missingId;
      }

      // Looked up directly with R.id.textView5, leaving id untouched. Its absence neither throws
      // nor changes the id reported for a later failure.
      TextView textView5 = rootView.findViewById(R.id.textView5);
      id = R.id.add_store_button;
      pl.nortalor.app.view.controls.BaseButton addStoreButton = rootView.findViewById(id);
      if (addStoreButton == null) {
        break missingId;
      }

      id = R.id.change_location_button;
      pl.nortalor.app.view.controls.BaseButton changeLocationButton = rootView.findViewById(id);
      if (changeLocationButton == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      pl.nortalor.app.view.controls.LoadingOverlay loadingOverlay = rootView.findViewById(id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.opening_hours_monday;
      TextView openingHoursMonday = rootView.findViewById(id);
      if (openingHoursMonday == null) {
        break missingId;
      }

      id = R.id.opening_hours_tuesday;
      TextView openingHoursTuesday = rootView.findViewById(id);
      if (openingHoursTuesday == null) {
        break missingId;
      }

      id = R.id.opening_hours_wednesday;
      TextView openingHoursWednesday = rootView.findViewById(id);
      if (openingHoursWednesday == null) {
        break missingId;
      }

      id = R.id.opening_hours_thursday;
      TextView openingHoursThursday = rootView.findViewById(id);
      if (openingHoursThursday == null) {
        break missingId;
      }

      id = R.id.opening_hours_friday;
      TextView openingHoursFriday = rootView.findViewById(id);
      if (openingHoursFriday == null) {
        break missingId;
      }

      id = R.id.opening_hours_saturday;
      TextView openingHoursSaturday = rootView.findViewById(id);
      if (openingHoursSaturday == null) {
        break missingId;
      }

      id = R.id.opening_hours_sunday;
      TextView openingHoursSunday = rootView.findViewById(id);
      if (openingHoursSunday == null) {
        break missingId;
      }

      id = R.id.store_city;
      com.google.android.material.textfield.TextInputEditText storeCity = rootView.findViewById(id);
      if (storeCity == null) {
        break missingId;
      }

      id = R.id.store_location;
      com.google.android.material.textfield.TextInputEditText storeLocation = rootView.findViewById(id);
      if (storeLocation == null) {
        break missingId;
      }

      id = R.id.store_name;
      com.google.android.material.textfield.TextInputEditText storeName = rootView.findViewById(id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.store_phone;
      com.google.android.material.textfield.TextInputEditText storePhone = rootView.findViewById(id);
      if (storePhone == null) {
        break missingId;
      }

      id = R.id.store_street;
      com.google.android.material.textfield.TextInputEditText storeStreet = rootView.findViewById(id);
      if (storeStreet == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The argument order must match the
      // constructor's parameter order exactly, because many adjacent parameters share a type and a
      // swap would still compile.
      return new ActivityNewStoreBinding((LinearLayout) rootView, activityNewStore,
          btnChooseLocation, newStoreCity, newStoreClose, newStoreCloseSaturday,
          newStoreCloseSunday,
          newStoreName, newStoreOpen, newStoreOpenSaturday, newStoreOpenSunday, newStorePhone,
          newStorePositive, newStoreSaturday, newStoreStreet, newStoreSunday, newStoreWeekdays,
          textView5, addStoreButton, changeLocationButton, loadingOverlay, openingHoursMonday,
          openingHoursTuesday, openingHoursWednesday, openingHoursThursday, openingHoursFriday,
          openingHoursSaturday, openingHoursSunday, storeCity, storeLocation, storeName,
          storePhone, storeStreet);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // example, the name ends in id/store_street when that view was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate get either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
