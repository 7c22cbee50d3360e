/*
 * Binds the waiting-for-GPS alert layout and keeps only its root LinearLayout, so bind does no
 * child lookups, just a null check and a cast.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class AlertWaitingGpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AlertWaitingGpsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertWaitingGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertWaitingGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. Attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.alert_waiting_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertWaitingGpsBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so this check alone stops a null root from being stored and later
    // returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AlertWaitingGpsBinding((LinearLayout) rootView);
  }
}
