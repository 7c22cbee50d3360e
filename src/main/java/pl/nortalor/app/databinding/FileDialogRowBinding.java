/*
 * Wraps one row of the file_dialog_row layout, a RelativeLayout with an image and a text view, and
 * gives typed access to both. inflate creates the row and passes it to bind. bind finds fdrowimage
 * and then fdrowtext, and throws naming the id if either is missing.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class FileDialogRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fdrowimage;

  @NonNull
  public final TextView fdrowtext;

  /**
   * Private; instances come only from bind once both children were found.
   */
  private FileDialogRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fdrowimage,
      @NonNull TextView fdrowtext) {
    this.rootView = rootView;
    this.fdrowimage = fdrowimage;
    this.fdrowtext = fdrowtext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileDialogRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileDialogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand only when asked; a null parent combined
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.file_dialog_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileDialogRowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fdrowimage;
      ImageView fdrowimage = rootView.findViewById(id);
      if (fdrowimage == null) {
        break missingId;
      }

      id = R.id.fdrowtext;
      TextView fdrowtext = rootView.findViewById(id);
      if (fdrowtext == null) {
        break missingId;
      }

      // The cast requires the row's top view to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new FileDialogRowBinding((RelativeLayout) rootView, fdrowimage, fdrowtext);
    }
    // Only reached through a break, so id is the first of the two ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
