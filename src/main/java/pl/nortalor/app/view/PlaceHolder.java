/*
 * A ConstraintLayout that inflates the view_place_holder data-binding layout into itself. Four
 * setters pass an image number, a button text, a main text and a button listener to that binding
 * as variables. How the layout uses those variables decides what is shown.
 */
package pl.nortalor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.nortalor.app.databinding.ViewPlaceHolderBinding;

public final class PlaceHolder extends ConstraintLayout {
    public final ViewPlaceHolderBinding binding;

    public PlaceHolder(@NonNull Context context) {
        // The shorter constructors delegate to the three-argument one, so every instance creates
        // its binding.
        this(context, null);
    }

    public PlaceHolder(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceHolder(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToParent set to true, the inflated views are added as children of this layout
        // at once.
        binding = ViewPlaceHolderBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Passes the count to the binding as its img variable.
     */
    public final void setImage(int count) {
        binding.setImg(count);
    }

    public final void setButtonText(@NonNull String text) {
        // The text goes to the binding unchanged, and the layout decides where it appears.
        binding.setButtonText(text);
    }

    public final void setText(@NonNull String text) {
        binding.setText(text);
    }

    public final void setButtonListener(@NonNull View.OnClickListener listener) {
        binding.setButtonListener(listener);
    }
}
