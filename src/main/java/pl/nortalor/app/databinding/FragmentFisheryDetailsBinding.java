/*
 * Gives typed access to the views of the fragment_fishery_details layout, whose root is a
 * ScrollView. Both inflate overloads end in bind. bind resolves each required child by id in a
 * fixed order, then either returns a fully populated instance or throws, naming the first id it
 * could not find. Every field is a plain view, including the custom BaseButton; none is a nested
 * binding.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.app.view.controls.BaseButton;

public final class FragmentFisheryDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView addToFavouritesButton;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView beginPoint;

  @NonNull
  public final TableRow beginRow;

  @NonNull
  public final TextView endPoint;

  @NonNull
  public final TableRow endRow;

  @NonNull
  public final TextView fisheryName;

  @NonNull
  public final TextView fisheryType;

  @NonNull
  public final TextView length;

  @NonNull
  public final TableRow lengthRow;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView maxDepth;

  @NonNull
  public final BaseButton navigateToFisheryButton;

  @NonNull
  public final TextView rzgw;

  @NonNull
  public final TableRow rzgwRow;

  @NonNull
  public final TextView shorelineLength;

  @NonNull
  public final TableRow shorelineLengthRow;

  @NonNull
  public final TextView sunrise;

  @NonNull
  public final TextView sunset;

  @NonNull
  public final TableRow totalAreaRow;

  @NonNull
  public final TextView waterHost;

  @NonNull
  public final TableRow waterhostRow;

  @NonNull
  public final TextView wikipedia;

  @NonNull
  public final TableRow wikipediaRow;

  /**
   * Private, so every instance comes from bind with all twenty-four child views already found and
   * non-null.
   */
  private FragmentFisheryDetailsBinding(@NonNull ScrollView rootView,
      @NonNull ImageView addToFavouritesButton, @NonNull TextView area,
      @NonNull TextView beginPoint, @NonNull TableRow beginRow, @NonNull TextView endPoint,
      @NonNull TableRow endRow, @NonNull TextView fisheryName, @NonNull TextView fisheryType,
      @NonNull TextView length, @NonNull TableRow lengthRow, @NonNull TextView location,
      @NonNull TextView maxDepth, @NonNull BaseButton navigateToFisheryButton,
      @NonNull TextView rzgw, @NonNull TableRow rzgwRow, @NonNull TextView shorelineLength,
      @NonNull TableRow shorelineLengthRow, @NonNull TextView sunrise, @NonNull TextView sunset,
      @NonNull TableRow totalAreaRow, @NonNull TextView waterHost, @NonNull TableRow waterhostRow,
      @NonNull TextView wikipedia, @NonNull TableRow wikipediaRow) {
    this.rootView = rootView;
    this.addToFavouritesButton = addToFavouritesButton;
    this.area = area;
    this.beginPoint = beginPoint;
    this.beginRow = beginRow;
    this.endPoint = endPoint;
    this.endRow = endRow;
    this.fisheryName = fisheryName;
    this.fisheryType = fisheryType;
    this.length = length;
    this.lengthRow = lengthRow;
    this.location = location;
    this.maxDepth = maxDepth;
    this.navigateToFisheryButton = navigateToFisheryButton;
    this.rzgw = rzgw;
    this.rzgwRow = rzgwRow;
    this.shorelineLength = shorelineLength;
    this.shorelineLengthRow = shorelineLengthRow;
    this.sunrise = sunrise;
    this.sunset = sunset;
    this.totalAreaRow = totalAreaRow;
    this.waterHost = waterHost;
    this.waterhostRow = waterhostRow;
    this.wikipedia = wikipedia;
    this.wikipediaRow = wikipediaRow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFisheryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFisheryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the inflater returns the layout root and the parent only
    // supplies layout params. When attachment is requested, the next lines do it, and that needs a
    // non-null parent; otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fishery_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFisheryDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that was not found.
    int id;
    // A labeled block used as an early exit. The first null lookup breaks out and skips the rest,
    // so later missing views are not reported in the same error.
    missingId: {
      id = R.id.add_to_favourites_button;
      // Returns null when no descendant of rootView carries the id; the check below turns that
      // into the error path.
      ImageView addToFavouritesButton = ViewBindings.findChildViewById(rootView, id);
      if (addToFavouritesButton == null) {
        break missingId;
      }

      id = R.id.area;
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.begin_point;
      TextView beginPoint = ViewBindings.findChildViewById(rootView, id);
      if (beginPoint == null) {
        break missingId;
      }

      id = R.id.begin_row;
      TableRow beginRow = ViewBindings.findChildViewById(rootView, id);
      if (beginRow == null) {
        break missingId;
      }

      id = R.id.end_point;
      TextView endPoint = ViewBindings.findChildViewById(rootView, id);
      if (endPoint == null) {
        break missingId;
      }

      id = R.id.end_row;
      TableRow endRow = ViewBindings.findChildViewById(rootView, id);
      if (endRow == null) {
        break missingId;
      }

      id = R.id.fishery_name;
      TextView fisheryName = ViewBindings.findChildViewById(rootView, id);
      if (fisheryName == null) {
        break missingId;
      }

      id = R.id.fishery_type;
      TextView fisheryType = ViewBindings.findChildViewById(rootView, id);
      if (fisheryType == null) {
        break missingId;
      }

      id = R.id.length;
      TextView length = ViewBindings.findChildViewById(rootView, id);
      if (length == null) {
        break missingId;
      }

      id = R.id.length_row;
      TableRow lengthRow = ViewBindings.findChildViewById(rootView, id);
      if (lengthRow == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.max_depth;
      TextView maxDepth = ViewBindings.findChildViewById(rootView, id);
      if (maxDepth == null) {
        break missingId;
      }

      id = R.id.navigate_to_fishery_button;
      // Declared as BaseButton, so a view with this id but an unrelated type fails with a
      // ClassCastException at this assignment instead of taking the missing-id path.
      BaseButton navigateToFisheryButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateToFisheryButton == null) {
        break missingId;
      }

      id = R.id.rzgw;
      TextView rzgw = ViewBindings.findChildViewById(rootView, id);
      if (rzgw == null) {
        break missingId;
      }

      id = R.id.rzgw_row;
      TableRow rzgwRow = ViewBindings.findChildViewById(rootView, id);
      if (rzgwRow == null) {
        break missingId;
      }

      id = R.id.shoreline_length;
      TextView shorelineLength = ViewBindings.findChildViewById(rootView, id);
      if (shorelineLength == null) {
        break missingId;
      }

      id = R.id.shoreline_length_row;
      TableRow shorelineLengthRow = ViewBindings.findChildViewById(rootView, id);
      if (shorelineLengthRow == null) {
        break missingId;
      }

      id = R.id.sunrise;
      TextView sunrise = ViewBindings.findChildViewById(rootView, id);
      if (sunrise == null) {
        break missingId;
      }

      id = R.id.sunset;
      TextView sunset = ViewBindings.findChildViewById(rootView, id);
      if (sunset == null) {
        break missingId;
      }

      id = R.id.total_area_row;
      TableRow totalAreaRow = ViewBindings.findChildViewById(rootView, id);
      if (totalAreaRow == null) {
        break missingId;
      }

      id = R.id.water_host;
      TextView waterHost = ViewBindings.findChildViewById(rootView, id);
      if (waterHost == null) {
        break missingId;
      }

      id = R.id.waterhost_row;
      TableRow waterhostRow = ViewBindings.findChildViewById(rootView, id);
      if (waterhostRow == null) {
        break missingId;
      }

      id = R.id.wikipedia;
      TextView wikipedia = ViewBindings.findChildViewById(rootView, id);
      if (wikipedia == null) {
        break missingId;
      }

      id = R.id.wikipedia_row;
      TableRow wikipediaRow = ViewBindings.findChildViewById(rootView, id);
      if (wikipediaRow == null) {
        break missingId;
      }

      // Runs only after all lookups succeeded; the cast requires the view given to bind to be a
      // ScrollView.
      return new FragmentFisheryDetailsBinding((ScrollView) rootView, addToFavouritesButton, area,
          beginPoint, beginRow, endPoint, endRow, fisheryName, fisheryType, length, lengthRow,
          location, maxDepth, navigateToFisheryButton, rzgw, rzgwRow, shorelineLength,
          shorelineLengthRow, sunrise, sunset, totalAreaRow, waterHost, waterhostRow, wikipedia,
          wikipediaRow);
    }
    // Only reached through a break. For example, if wikipedia_row is absent, id equals
    // R.id.wikipedia_row and the exception message ends with its resource name in
    // package:id/wikipedia_row form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
