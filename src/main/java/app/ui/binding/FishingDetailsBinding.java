/*
 * Declares the view fields of a fishing details layout together with a LicenseInfoViewModel slot
 * that a subclass fills through setData. The constructor only passes setup to ViewDataBinding and
 * stores view references. Nothing here reads the view model or changes a view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.license.info.LicenseInfoViewModel;

public abstract class FishingDetailsBinding extends ViewDataBinding {
  /**
   * Each field is marked non-null, so the caller must pass real views in the matching positions.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  /**
   * Holds the view model for subclasses to read when they bind.
   */
  public LicenseInfoViewModel mViewModel;

  /**
   * Each view argument is matched by position, so callers must pass them in exactly this order.
   * _localFieldCount goes to ViewDataBinding as the number of observable fields a subclass
   * watches.
   */
  public FishingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fishingLayout, ImageView imageView, TextView textView1,
      LinearLayout linearLayout1, TextView textView2, LinearLayout linearLayout2, TextView textView3,
      TextView textView4, TextView textView5, LinearLayout linearLayout3, TextView textView6,
      TextView textView7, TextView textView8, LinearLayout linearLayout4, TextView textView9,
      TextView textView10, TextView textView11, LinearLayout linearLayout5, TextView textView12,
      LinearLayout linearLayout6, TextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.linearLayout3 = linearLayout3;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.linearLayout4 = linearLayout4;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
  }

  /**
   * The parameter is nullable, so implementations must accept null.
   */
  public abstract void setData(@Nullable LicenseInfoViewModel viewModel);
}
