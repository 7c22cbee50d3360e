/*
 * Abstract binding for a settings form with a switch, a button, an image, input layouts and two
 * bound models. The models are a size view model as selection and an add view model as item
 * listener, each set through its abstract setter. The constructor keeps the switch, the button,
 * the image and the second and third input layouts; it does not store the checkbox, the first
 * input layout or the text view it receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

import app.calendar.AddFenneTorViewModel;
import app.mobile.client.screens.fennetor.add.size.CatchSizeViewModel;

public abstract class SettingsFormBinding extends ViewDataBinding {
   public final Button button;
   public final TextInputLayout confirmLayout;
   public final ImageView imageView3;
   public final TextInputLayout inputLayout;
   public AddFenneTorViewModel itemListener;
   public CatchSizeViewModel selection;
   public final Switch switchView;

   public SettingsFormBinding(Object obj, View view, int i, Switch switchView2, Button button2, ImageView imageView, MaterialCheckBox materialCheckBox, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, TextView textView) {
      super(obj, view, i);
      this.switchView = switchView2;
      this.button = button2;
      this.imageView3 = imageView;
      this.inputLayout = textInputLayout2;
      this.confirmLayout = textInputLayout3;
   }

   public abstract void setItemListener(AddFenneTorViewModel addFenneTorViewModel);

   public abstract void setSelection(CatchSizeViewModel catchSizeViewModel);
}
