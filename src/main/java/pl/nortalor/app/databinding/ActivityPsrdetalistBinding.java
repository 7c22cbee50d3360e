/*
 * Gives typed access to the views of the activity_psrdetalist layout, whose root is a
 * RelativeLayout. inflate inflates that layout unattached, adds it to a parent if asked, and
 * passes the root to bind. bind checks eleven required views in declaration order and stops at the
 * first one it cannot find, putting its resource name in a NullPointerException. The title
 * container is optional and may be null.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class ActivityPsrdetalistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the layout ids exactly, including their mix of psrdetails_ and psrdetalist_
   * prefixes. For example, R.id.psrdetails_email maps to psrdetailsEmail.
   */
  @NonNull
  public final TextView psrdetailsEmail;

  @NonNull
  public final LinearLayout psrdetailsEmailLayout;

  @NonNull
  public final LinearLayout psrdetailsPhoneLayout;

  @NonNull
  public final TextView psrdetalistAddress;

  /**
   * Held as a LinearLayout, so any click handling for it has to be set on the layout itself.
   */
  @NonNull
  public final LinearLayout psrdetalistAlarmButton;

  @NonNull
  public final LinearLayout psrdetalistContent;

  @NonNull
  public final LinearLayout psrdetalistMapButton;

  @NonNull
  public final TextView psrdetalistName;

  @NonNull
  public final TextView psrdetalistPhone;

  @NonNull
  public final LinearLayout psrdetalistPhoneCont;

  /**
   * Typed as ListView. A different view class under psrdetalist_phones_list would throw
   * ClassCastException during bind.
   */
  @NonNull
  public final ListView psrdetalistPhonesList;

  /**
   * Optional: bind stores whatever findViewById returns for psrdetalist_title, so callers must
   * check it for null.
   */
  @Nullable
  public final LinearLayout psrdetalistTitle;

  private ActivityPsrdetalistBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView psrdetailsEmail, @NonNull LinearLayout psrdetailsEmailLayout,
      @NonNull LinearLayout psrdetailsPhoneLayout, @NonNull TextView psrdetalistAddress,
      @NonNull LinearLayout psrdetalistAlarmButton, @NonNull LinearLayout psrdetalistContent,
      @NonNull LinearLayout psrdetalistMapButton, @NonNull TextView psrdetalistName,
      @NonNull TextView psrdetalistPhone, @NonNull LinearLayout psrdetalistPhoneCont,
      @NonNull ListView psrdetalistPhonesList, @Nullable LinearLayout psrdetalistTitle) {
    this.rootView = rootView;
    this.psrdetailsEmail = psrdetailsEmail;
    this.psrdetailsEmailLayout = psrdetailsEmailLayout;
    this.psrdetailsPhoneLayout = psrdetailsPhoneLayout;
    this.psrdetalistAddress = psrdetalistAddress;
    this.psrdetalistAlarmButton = psrdetalistAlarmButton;
    this.psrdetalistContent = psrdetalistContent;
    this.psrdetalistMapButton = psrdetalistMapButton;
    this.psrdetalistName = psrdetalistName;
    this.psrdetalistPhone = psrdetalistPhone;
    this.psrdetalistPhoneCont = psrdetalistPhoneCont;
    this.psrdetalistPhonesList = psrdetalistPhonesList;
    this.psrdetalistTitle = psrdetalistTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsrdetalistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the parent must be non-null. The root is inflated with attachToRoot
   * false so that bind gets the root instead of the parent.
   */
  @NonNull
  public static ActivityPsrdetalistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_psrdetalist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsrdetalistBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each check sets id first, so a break leaves id equal to the lookup that failed. For
      // example, if psrdetalist_name is the first absent view, the exception names it even when
      // later views are absent too.
      id = R.id.psrdetails_email;
      TextView psrdetailsEmail = rootView.findViewById(id);
      if (psrdetailsEmail == null) {
        break missingId;
      }

      id = R.id.psrdetails_email_layout;
      LinearLayout psrdetailsEmailLayout = rootView.findViewById(id);
      if (psrdetailsEmailLayout == null) {
        break missingId;
      }

      id = R.id.psrdetails_phone_layout;
      LinearLayout psrdetailsPhoneLayout = rootView.findViewById(id);
      if (psrdetailsPhoneLayout == null) {
        break missingId;
      }

      id = R.id.psrdetalist_address;
      TextView psrdetalistAddress = rootView.findViewById(id);
      if (psrdetalistAddress == null) {
        break missingId;
      }

      id = R.id.psrdetalist_alarmButton;
      LinearLayout psrdetalistAlarmButton = rootView.findViewById(id);
      if (psrdetalistAlarmButton == null) {
        break missingId;
      }

      id = R.id.psrdetalist_content;
      LinearLayout psrdetalistContent = rootView.findViewById(id);
      if (psrdetalistContent == null) {
        break missingId;
      }

      id = R.id.psrdetalist_mapButton;
      LinearLayout psrdetalistMapButton = rootView.findViewById(id);
      if (psrdetalistMapButton == null) {
        break missingId;
      }

      id = R.id.psrdetalist_name;
      TextView psrdetalistName = rootView.findViewById(id);
      if (psrdetalistName == null) {
        break missingId;
      }

      id = R.id.psrdetalist_phone;
      TextView psrdetalistPhone = rootView.findViewById(id);
      if (psrdetalistPhone == null) {
        break missingId;
      }

      id = R.id.psrdetalist_phone_cont;
      LinearLayout psrdetalistPhoneCont = rootView.findViewById(id);
      if (psrdetalistPhoneCont == null) {
        break missingId;
      }

      id = R.id.psrdetalist_phones_list;
      ListView psrdetalistPhonesList = rootView.findViewById(id);
      if (psrdetalistPhonesList == null) {
        break missingId;
      }

      // Last and unchecked, so an absent title yields null without affecting the required checks
      // above it.
      LinearLayout psrdetalistTitle = rootView.findViewById(R.id.psrdetalist_title);

      // The root is cast only after every lookup passes. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ActivityPsrdetalistBinding((RelativeLayout) rootView, psrdetailsEmail,
          psrdetailsEmailLayout, psrdetailsPhoneLayout, psrdetalistAddress, psrdetalistAlarmButton,
          psrdetalistContent, psrdetalistMapButton, psrdetalistName, psrdetalistPhone,
          psrdetalistPhoneCont, psrdetalistPhonesList, psrdetalistTitle);
    }
    // Converts the failing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
