/*
 * Holds typed references to the views of the my_small_alert_dialog layout, which has the same ten
 * required child views as the other alert dialog bindings. inflate builds the layout detached,
 * adds it to a parent only when asked, and passes the root to bind. bind finds each required view
 * by ID in turn and either creates the binding or throws naming the first missing one. The fields
 * are final and set once, so a returned binding holds every view and never changes.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class MySmallAlertDialogBinding implements ViewBinding {
  /**
   * Top view, returned by getRoot; bind casts the passed view to LinearLayout, so the layout's top
   * view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * None of the public view fields can be null, since bind throws before calling the constructor
   * if any lookup fails.
   */
  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final LinearLayout myAlertContent;

  @NonNull
  public final RelativeLayout myAlertFooter;

  @NonNull
  public final LinearLayout myAlertHeader;

  @NonNull
  public final ImageView myAlertIcon;

  @NonNull
  public final TextView myAlertNegative;

  @NonNull
  public final TextView myAlertNeutral;

  @NonNull
  public final TextView myAlertPositive;

  @NonNull
  public final ScrollView myAlertScroll;

  @NonNull
  public final TextView myAlertTitle;

  /**
   * Private, so a binding can be made only through bind, after all lookups have passed.
   */
  private MySmallAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull LinearLayout myAlertContent,
      @NonNull RelativeLayout myAlertFooter, @NonNull LinearLayout myAlertHeader,
      @NonNull ImageView myAlertIcon, @NonNull TextView myAlertNegative,
      @NonNull TextView myAlertNeutral, @NonNull TextView myAlertPositive,
      @NonNull ScrollView myAlertScroll, @NonNull TextView myAlertTitle) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.myAlertContent = myAlertContent;
    this.myAlertFooter = myAlertFooter;
    this.myAlertHeader = myAlertHeader;
    this.myAlertIcon = myAlertIcon;
    this.myAlertNegative = myAlertNegative;
    this.myAlertNeutral = myAlertNeutral;
    this.myAlertPositive = myAlertPositive;
    this.myAlertScroll = myAlertScroll;
    this.myAlertTitle = myAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not applied and the returned view is not
   * attached anywhere.
   */
  @NonNull
  public static MySmallAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent without attaching gives params that fit the parent while keeping
   * root as the new view; inflate with attach true would return the parent, which bind cannot use.
   */
  @NonNull
  public static MySmallAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_small_alert_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySmallAlertDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check jumps past the return with id set to the ID it looked for, which becomes
    // the exception message after the block.
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.my_alert_content;
      LinearLayout myAlertContent = rootView.findViewById(id);
      if (myAlertContent == null) {
        break missingId;
      }

      id = R.id.my_alert_footer;
      RelativeLayout myAlertFooter = rootView.findViewById(id);
      if (myAlertFooter == null) {
        break missingId;
      }

      id = R.id.my_alert_header;
      LinearLayout myAlertHeader = rootView.findViewById(id);
      if (myAlertHeader == null) {
        break missingId;
      }

      id = R.id.my_alert_icon;
      ImageView myAlertIcon = rootView.findViewById(id);
      if (myAlertIcon == null) {
        break missingId;
      }

      id = R.id.my_alert_negative;
      TextView myAlertNegative = rootView.findViewById(id);
      if (myAlertNegative == null) {
        break missingId;
      }

      id = R.id.my_alert_neutral;
      TextView myAlertNeutral = rootView.findViewById(id);
      if (myAlertNeutral == null) {
        break missingId;
      }

      id = R.id.my_alert_positive;
      TextView myAlertPositive = rootView.findViewById(id);
      if (myAlertPositive == null) {
        break missingId;
      }

      id = R.id.my_alert_scroll;
      ScrollView myAlertScroll = rootView.findViewById(id);
      if (myAlertScroll == null) {
        break missingId;
      }

      id = R.id.my_alert_title;
      TextView myAlertTitle = rootView.findViewById(id);
      if (myAlertTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the lookups cover rootView and all its
      // descendants.
      return new MySmallAlertDialogBinding((LinearLayout) rootView, autotext, myAlertContent,
          myAlertFooter, myAlertHeader, myAlertIcon, myAlertNegative, myAlertNeutral,
          myAlertPositive, myAlertScroll, myAlertTitle);
    }
    // getResourceName gives the numeric ID's full package:type/entry name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always throws and never returns null, keeping the @NonNull result of bind and
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
