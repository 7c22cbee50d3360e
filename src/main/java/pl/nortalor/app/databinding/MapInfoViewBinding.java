/*
 * Inflates or wraps the map_info_view layout and binds a ConstraintLayout root to nine children.
 * These are a LinearLayout and a text view for navigation, a nested ConstraintLayout, a
 * FrameLayout, two image views and three fishery text views. bind resolves the ids in a fixed
 * order, stops at the first one absent and reports it by resource name. When all nine are present,
 * it builds the binding through the private constructor, whose final fields are never reassigned.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class MapInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout, not a Button, so the layout must declare this id on a LinearLayout or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnMapNavigate;

  /**
   * Found by the constraintLayout id; findViewById checks the root first, so if the root itself
   * carries that id this field is the root, otherwise it is a descendant.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView infoViewFisheryCircuit;

  @NonNull
  public final FrameLayout infoViewFisheryImg;

  @NonNull
  public final ImageView infoViewFisheryImgFish;

  @NonNull
  public final ImageView infoViewFisheryImgHook;

  @NonNull
  public final TextView infoViewFisheryName;

  @NonNull
  public final TextView infoViewFisherySubText;

  @NonNull
  public final TextView tvMapNavigate;

  private MapInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnMapNavigate, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView infoViewFisheryCircuit, @NonNull FrameLayout infoViewFisheryImg,
      @NonNull ImageView infoViewFisheryImgFish, @NonNull ImageView infoViewFisheryImgHook,
      @NonNull TextView infoViewFisheryName, @NonNull TextView infoViewFisherySubText,
      @NonNull TextView tvMapNavigate) {
    this.rootView = rootView;
    this.btnMapNavigate = btnMapNavigate;
    this.constraintLayout = constraintLayout;
    this.infoViewFisheryCircuit = infoViewFisheryCircuit;
    this.infoViewFisheryImg = infoViewFisheryImg;
    this.infoViewFisheryImgFish = infoViewFisheryImgFish;
    this.infoViewFisheryImgHook = infoViewFisheryImgHook;
    this.infoViewFisheryName = infoViewFisheryName;
    this.infoViewFisherySubText = infoViewFisherySubText;
    this.tvMapNavigate = tvMapNavigate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the binding always wraps the inflated
    // ConstraintLayout, not parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.map_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapInfoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnMapNavigate;
      LinearLayout btnMapNavigate = rootView.findViewById(id);
      if (btnMapNavigate == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.infoViewFisheryCircuit;
      TextView infoViewFisheryCircuit = rootView.findViewById(id);
      if (infoViewFisheryCircuit == null) {
        break missingId;
      }

      id = R.id.infoViewFisheryImg;
      // A FrameLayout is required here; the fish and hook images are also looked up from rootView
      // rather than from this frame, so bind does not require them to sit inside it.
      FrameLayout infoViewFisheryImg = rootView.findViewById(id);
      if (infoViewFisheryImg == null) {
        break missingId;
      }

      id = R.id.infoViewFisheryImgFish;
      ImageView infoViewFisheryImgFish = rootView.findViewById(id);
      if (infoViewFisheryImgFish == null) {
        break missingId;
      }

      id = R.id.infoViewFisheryImgHook;
      ImageView infoViewFisheryImgHook = rootView.findViewById(id);
      if (infoViewFisheryImgHook == null) {
        break missingId;
      }

      id = R.id.infoViewFisheryName;
      TextView infoViewFisheryName = rootView.findViewById(id);
      if (infoViewFisheryName == null) {
        break missingId;
      }

      id = R.id.infoViewFisherySubText;
      TextView infoViewFisherySubText = rootView.findViewById(id);
      if (infoViewFisherySubText == null) {
        break missingId;
      }

      id = R.id.tvMapNavigate;
      TextView tvMapNavigate = rootView.findViewById(id);
      if (tvMapNavigate == null) {
        break missingId;
      }

      // All nine lookups have succeeded here, and the root cast is the last check; a root that is
      // not a ConstraintLayout throws ClassCastException.
      return new MapInfoViewBinding((ConstraintLayout) rootView, btnMapNavigate, constraintLayout,
          infoViewFisheryCircuit, infoViewFisheryImg, infoViewFisheryImgFish, infoViewFisheryImgHook,
          infoViewFisheryName, infoViewFisherySubText, tvMapNavigate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
