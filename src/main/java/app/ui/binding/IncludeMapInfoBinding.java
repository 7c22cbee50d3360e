/*
 * Checks that a map info include holds a toolbar and wraps its root, failing with the missing
 * view's resource name if it does not.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import pl.nortalor.app.R;

public final class IncludeMapInfoBinding {
  public IncludeMapInfoBinding(FrameLayout rootView, Toolbar toolbar) {
  }

  public static IncludeMapInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed in is a FrameLayout.
      return new IncludeMapInfoBinding((FrameLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
