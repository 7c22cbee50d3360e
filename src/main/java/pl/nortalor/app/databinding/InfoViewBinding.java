/*
 * Gives typed access to the views of the info_view layout. inflate creates the layout and passes
 * its root to bind, which finds each of the seven required children by id and builds the binding
 * only when all of them are present. The root has to be a LinearLayout, because bind casts it. The
 * first absent child stops the lookup and raises a NullPointerException naming that id's resource.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;

public final class InfoViewBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoFacebook;

  @NonNull
  public final LinearLayout infoGooglePlay;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView infoRegulations;

  @NonNull
  public final LinearLayout infoUrlButton;

  @NonNull
  public final TextView infoUrlText;

  @NonNull
  public final TextView infoVersion;

  private InfoViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout infoFacebook,
      @NonNull LinearLayout infoGooglePlay, @NonNull ImageView infoIcon,
      @NonNull TextView infoRegulations, @NonNull LinearLayout infoUrlButton,
      @NonNull TextView infoUrlText, @NonNull TextView infoVersion) {
    this.rootView = rootView;
    this.infoFacebook = infoFacebook;
    this.infoGooglePlay = infoGooglePlay;
    this.infoIcon = infoIcon;
    this.infoRegulations = infoRegulations;
    this.infoUrlButton = infoUrlButton;
    this.infoUrlText = infoUrlText;
    this.infoVersion = infoVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added by hand when asked; parent must then be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null lookup breaks out with id still holding the failing id, which the
    // message below reports.
    missingId: {
      id = R.id.info_facebook;
      LinearLayout infoFacebook = ViewBindings.findChildViewById(rootView, id);
      if (infoFacebook == null) {
        break missingId;
      }

      id = R.id.info_google_play;
      LinearLayout infoGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (infoGooglePlay == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.info_regulations;
      TextView infoRegulations = ViewBindings.findChildViewById(rootView, id);
      if (infoRegulations == null) {
        break missingId;
      }

      // These two ids are camelCase in the layout, unlike the underscored others, and the lookups
      // use the layout's spelling.
      id = R.id.infoUrlButton;
      LinearLayout infoUrlButton = ViewBindings.findChildViewById(rootView, id);
      if (infoUrlButton == null) {
        break missingId;
      }

      id = R.id.infoUrlText;
      TextView infoUrlText = ViewBindings.findChildViewById(rootView, id);
      if (infoUrlText == null) {
        break missingId;
      }

      id = R.id.info_version;
      TextView infoVersion = ViewBindings.findChildViewById(rootView, id);
      if (infoVersion == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new InfoViewBinding((LinearLayout) rootView, infoFacebook, infoGooglePlay, infoIcon,
          infoRegulations, infoUrlButton, infoUrlText, infoVersion);
    }
    // getResourceName gives the full package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
