/*
 * Binds the regulations dialog layout to references to its progress bar and web view under a
 * LinearLayout root. Both inflate overloads funnel into bind, which finds each child by id and
 * throws a NullPointerException naming the first absent one. The progress bar is checked before
 * the web view.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class AlertDialogRegulationsWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A required child: bind rejects any tree without it before it even looks for the web view.
   */
  @NonNull
  public final ProgressBar alertDialogRegulationsProgressbar;

  @NonNull
  public final WebView alertDialogRegulationsWebview;

  private AlertDialogRegulationsWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar alertDialogRegulationsProgressbar,
      @NonNull WebView alertDialogRegulationsWebview) {
    this.rootView = rootView;
    this.alertDialogRegulationsProgressbar = alertDialogRegulationsProgressbar;
    this.alertDialogRegulationsWebview = alertDialogRegulationsWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogRegulationsWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogRegulationsWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params and the layout root is
    // returned. Passing a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.alert_dialog_regulations_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root that contains both ids. A root of another type passes both lookups
   * and then fails at the cast with ClassCastException.
   */
  @NonNull
  public static AlertDialogRegulationsWebViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.alert_dialog_regulations_progressbar;
      ProgressBar alertDialogRegulationsProgressbar = rootView.findViewById(id);
      if (alertDialogRegulationsProgressbar == null) {
        break missingId;
      }

      id = R.id.alert_dialog_regulations_webview;
      WebView alertDialogRegulationsWebview = rootView.findViewById(id);
      if (alertDialogRegulationsWebview == null) {
        break missingId;
      }

      return new AlertDialogRegulationsWebViewBinding((LinearLayout) rootView,
          alertDialogRegulationsProgressbar, alertDialogRegulationsWebview);
    }
    // id holds whichever lookup failed. For example, when only the web view is absent it holds the
    // web view's id, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
