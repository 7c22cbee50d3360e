/*
 * Binds the input_select layout: a ConstraintLayout root holding an ImageView, an EditText and a
 * TextInputLayout, each found by id. inflate creates the layout and defers to bind. bind checks
 * the three ids in the order imageView, input, input_layout and builds the binding only when all
 * are present; otherwise it throws a NullPointerException naming the first missing one.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;

public final class InputSelectBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final EditText input;

  public final TextInputLayout inputLayout;

  private InputSelectBinding(ConstraintLayout rootView, ImageView imageView,
      EditText input, TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.input = input;
    this.inputLayout = inputLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InputSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InputSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own top view; addView below does
    // any attaching.
    View root = inflater.inflate(R.layout.input_select, parent, false);
    // Attaching requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputSelectBinding bind(View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new InputSelectBinding((ConstraintLayout) rootView, imageView, input, inputLayout);
    }
    // id is still the value assigned just before the failing lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
