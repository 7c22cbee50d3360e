/*
 * Selectable row that shows a payment method's logo and name and remembers the method it stands
 * for. The selected state is drawn with the root's stroke color and width and a checked checkbox.
 */
package pl.nortalor.app.view.controls

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import pl.nortalor.app.utils.Dimens as DimensionUtils
import pl.nortalor.app.activity.base.payment.PaymentMethod
import pl.nortalor.app.databinding.PaymentMethodButtonBinding

class PaymentMethodButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Reading this before setData throws UninitializedPropertyAccessException.
     */
    lateinit var method: PaymentMethod
        private set

    fun setData(method: PaymentMethod, methodLogo: Drawable, methodText: String) {
        this.method = method
        binding.methodLogo.setImageDrawable(methodLogo)
        binding.methodName.text = methodText
    }

    /**
     * Selected uses a 2 dp stroke and unselected a 0.8 dp stroke, each converted to pixels with
     * the Dimens helper.
     */
    fun setIsSelected(selected: Boolean) {
        if (selected) {
            binding.root.setStrokeColor(Color.parseColor("#0080D1"))
            binding.root.strokeWidth = DimensionUtils.dpToPx(2f)
            binding.checkBox.isChecked = true
        } else {
            binding.root.setStrokeColor(Color.parseColor("#DBDBDB"))
            binding.root.strokeWidth = DimensionUtils.dpToPx(0.8f)
            binding.checkBox.isChecked = false
        }
    }

    private val binding: PaymentMethodButtonBinding = PaymentMethodButtonBinding.inflate(LayoutInflater.from(context), this, true)
}
