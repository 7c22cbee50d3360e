/*
 * Typed handle for the rate app layout, exposing the opinion text and email fields, the five star
 * images and the stars list. The static factories inflate R.layout.rate_app_view through the data
 * binding runtime and return the subclass cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

public abstract class RateAppViewBinding extends ViewDataBinding {
  public final EditText opinionEmailField;

  public final EditText opinionText;

  public final ImageView star1Image;

  public final ImageView star2Image;

  public final ImageView star3Image;

  public final ImageView star4Image;

  public final ImageView star5Image;

  public final LinearLayout starsList;

  /**
   * Each argument is stored in the field of the same name. The subclass passes views taken from
   * its mapped slots, in this parameter order.
   */
  public RateAppViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText opinionEmailField, EditText opinionText, ImageView star1Image, ImageView star2Image,
      ImageView star3Image, ImageView star4Image, ImageView star5Image, LinearLayout starsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.opinionEmailField = opinionEmailField;
    this.opinionText = opinionText;
    this.star1Image = star1Image;
    this.star2Image = star2Image;
    this.star3Image = star3Image;
    this.star4Image = star4Image;
    this.star5Image = star5Image;
    this.starsList = starsList;
  }

  public static RateAppViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RateAppViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The returned binding is cast to this type, so the layout must produce a subclass of it. root
    // and attachToRoot go to the runtime unchanged.
    return (RateAppViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rate_app_view, root, attachToRoot, component);
  }
}
