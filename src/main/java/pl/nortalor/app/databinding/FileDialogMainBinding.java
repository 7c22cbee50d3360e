/*
 * Gives typed view references for the file_dialog_main layout. This is a RelativeLayout that holds
 * a path label, a ListView with its empty-state TextView, a filename field, and groups of buttons
 * for creating, selecting and cancelling. inflate builds the tree, adds it to a parent if asked,
 * and then calls bind. bind resolves twelve ids in a fixed order and returns a filled binding, or
 * throws naming the first id that is absent. The lookup order decides which id is reported when
 * several are missing.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class FileDialogMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final Button fdButtonCancel;

  @NonNull
  public final Button fdButtonCreate;

  @NonNull
  public final Button fdButtonNew;

  @NonNull
  public final Button fdButtonSelect;

  @NonNull
  public final EditText fdEditTextFile;

  @NonNull
  public final LinearLayout fdLinearLayoutCreate;

  @NonNull
  public final LinearLayout fdLinearLayoutList;

  @NonNull
  public final LinearLayout fdLinearLayoutSelect;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView path;

  /**
   * The same object as rootView: bind takes it by casting the root and does no lookup, so it is
   * present even though no child is searched for.
   */
  @NonNull
  public final RelativeLayout relativeLayout01;

  @NonNull
  public final TextView textViewFilename;

  /**
   * Private, so the only route in is bind, after every lookup has passed its null check.
   */
  private FileDialogMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView empty,
      @NonNull Button fdButtonCancel, @NonNull Button fdButtonCreate, @NonNull Button fdButtonNew,
      @NonNull Button fdButtonSelect, @NonNull EditText fdEditTextFile,
      @NonNull LinearLayout fdLinearLayoutCreate, @NonNull LinearLayout fdLinearLayoutList,
      @NonNull LinearLayout fdLinearLayoutSelect, @NonNull ListView list, @NonNull TextView path,
      @NonNull RelativeLayout relativeLayout01, @NonNull TextView textViewFilename) {
    this.rootView = rootView;
    this.empty = empty;
    this.fdButtonCancel = fdButtonCancel;
    this.fdButtonCreate = fdButtonCreate;
    this.fdButtonNew = fdButtonNew;
    this.fdButtonSelect = fdButtonSelect;
    this.fdEditTextFile = fdEditTextFile;
    this.fdLinearLayoutCreate = fdLinearLayoutCreate;
    this.fdLinearLayoutList = fdLinearLayoutList;
    this.fdLinearLayoutSelect = fdLinearLayoutSelect;
    this.list = list;
    this.path = path;
    this.relativeLayout01 = relativeLayout01;
    this.textViewFilename = textViewFilename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileDialogMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileDialogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the manual addView below does the attaching, so bind receives
    // the layout's root and not the parent.
    View root = inflater.inflate(R.layout.file_dialog_main, parent, false);
    // With attachToParent true and parent null, addView throws a NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileDialogMainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // android.R.id.empty and android.R.id.list are platform ids, not app ids, so the layout must
      // declare these two with the android: id prefix or the lookups fail.
      id = android.R.id.empty;
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.fdButtonCancel;
      Button fdButtonCancel = rootView.findViewById(id);
      if (fdButtonCancel == null) {
        break missingId;
      }

      id = R.id.fdButtonCreate;
      Button fdButtonCreate = rootView.findViewById(id);
      if (fdButtonCreate == null) {
        break missingId;
      }

      id = R.id.fdButtonNew;
      Button fdButtonNew = rootView.findViewById(id);
      if (fdButtonNew == null) {
        break missingId;
      }

      id = R.id.fdButtonSelect;
      Button fdButtonSelect = rootView.findViewById(id);
      if (fdButtonSelect == null) {
        break missingId;
      }

      id = R.id.fdEditTextFile;
      EditText fdEditTextFile = rootView.findViewById(id);
      if (fdEditTextFile == null) {
        break missingId;
      }

      id = R.id.fdLinearLayoutCreate;
      LinearLayout fdLinearLayoutCreate = rootView.findViewById(id);
      if (fdLinearLayoutCreate == null) {
        break missingId;
      }

      id = R.id.fdLinearLayoutList;
      LinearLayout fdLinearLayoutList = rootView.findViewById(id);
      if (fdLinearLayoutList == null) {
        break missingId;
      }

      id = R.id.fdLinearLayoutSelect;
      LinearLayout fdLinearLayoutSelect = rootView.findViewById(id);
      if (fdLinearLayoutSelect == null) {
        break missingId;
      }

      // Second of the two platform ids. Renaming it to an app id would move it into R.id and
      // change the lookup used here.
      id = android.R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = rootView.findViewById(id);
      if (path == null) {
        break missingId;
      }

      // Done without a lookup or null check. If the root is not a RelativeLayout, this throws
      // ClassCastException rather than the missing-view exception.
      RelativeLayout relativeLayout01 = (RelativeLayout) rootView;

      id = R.id.textViewFilename;
      TextView textViewFilename = rootView.findViewById(id);
      if (textViewFilename == null) {
        break missingId;
      }

      return new FileDialogMainBinding((RelativeLayout) rootView, empty, fdButtonCancel,
          fdButtonCreate, fdButtonNew, fdButtonSelect, fdEditTextFile, fdLinearLayoutCreate,
          fdLinearLayoutList, fdLinearLayoutSelect, list, path, relativeLayout01, textViewFilename);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
