/*
 * Holds the avatar, logo, name and email views of a navigation header layout, with an abstract
 * click listener setter. bind attaches an existing view to the nav_header layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

public abstract class NavHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  public View.OnClickListener mClickListener;

  public NavHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ImageView avatarImage5, ImageView avatarImage18, TextView nameText2,
      TextView nameText4) {
    super(_bindingComponent, _root, _localFieldCount);
    // avatarImage takes the third view argument and logoImage the second; nameText and emailText
    // take the last two.
    this.avatarImage = avatarImage18;
    this.logoImage = avatarImage5;
    this.nameText = nameText2;
    this.emailText = nameText4;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public static NavHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class bind with the nav_header layout id and casts the result.
    return (NavHeaderBinding)bind(component, view, R.layout.nav_header);
  }
}
