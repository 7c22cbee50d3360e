/*
 * Holds typed references to the views of the my_alert_dialog layout, whose top view must be a
 * LinearLayout. Callers either inflate the layout through one of the inflate methods or pass an
 * already inflated view to bind. Both routes end in bind, which looks up each child by ID and
 * either builds the instance or throws naming the first view it could not find. All view fields
 * are final and set once in the private constructor, so an instance exists only when every view
 * was found.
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

public final class MyAlertDialogBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the passed view to LinearLayout, so a
   * layout with another top view type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is found by findViewById under the root and is never null, because
   * bind throws before the constructor runs if any lookup returns null.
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
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private MyAlertDialogBinding(@NonNull LinearLayout rootView,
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
   * Inflates with no parent, so the root's layout_* attributes get no parent to resolve against
   * and the view is left detached.
   */
  @NonNull
  public static MyAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to build layout params; attaching is done here by
   * hand, because inflate with attach set to true would return the parent instead of the new root
   * that bind needs.
   */
  @NonNull
  public static MyAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_alert_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAlertDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID it searched
    // for, which the code after the block turns into the error message.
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

      // Reached only when all ten lookups succeed; findViewById searches the whole subtree,
      // rootView included.
      return new MyAlertDialogBinding((LinearLayout) rootView, autotext, myAlertContent,
          myAlertFooter, myAlertHeader, myAlertIcon, myAlertNegative, myAlertNeutral,
          myAlertPositive, myAlertScroll, myAlertTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
