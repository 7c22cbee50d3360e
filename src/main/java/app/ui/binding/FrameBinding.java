/*
 * Abstract binding over a frame layout whose subclasses take an item listener model; the frame
 * passed to the constructor is not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.calendar.AddFenneTorViewModel;

public abstract class FrameBinding extends ViewDataBinding {
   public FrameBinding(Object obj, View view, int i, FrameLayout frameLayout) {
      super(obj, view, i);
   }

   public abstract void setItemListener(AddFenneTorViewModel addFenneTorViewModel);
}
