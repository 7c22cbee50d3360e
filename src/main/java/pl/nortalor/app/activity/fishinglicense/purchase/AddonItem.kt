/*
 * A custom view that shows one permit addon's name, description and price, inflated into itself.
 * There are two setData forms. The one-argument form shows the addon read-only by hiding the
 * checkbox. The three-argument form keeps the checkbox as the selection state and reports each
 * toggle to a callback. Both forms return the view itself, so calls can be chained.
 */
package pl.nortalor.app.activity.fishinglicense.purchase

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import pl.nortalor.app.api.fishery.PermitVariantAddonDto
import pl.nortalor.app.databinding.ItemAddonBinding
import java.text.DecimalFormat

class AddonItem @JvmOverloads constructor(
    context: Context,
    attres: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attres, defStyleAttr) {

    private val binding: ItemAddonBinding = ItemAddonBinding.inflate(LayoutInflater.from(context), this, true)

    private fun isAddonActive(): Boolean {
        return binding.checkbox.isChecked
    }

    private fun setAddonActive(active: Boolean) {
        binding.checkbox.isChecked = active
    }

    fun setData(data: PermitVariantAddonDto): AddonItem {
        binding.name.text = data.name
        binding.description.text = data.description
        // The price is divided by 100 before formatting. For example, 1250 gives 12.5, shown as
        // "12.5 PLN", and 1200 gives "12 PLN", because "#.##" drops trailing zeros.
        binding.price.text = DecimalFormat("#.## PLN").format(data.price / 100f)
        binding.checkbox.visibility = View.GONE

        return this
    }

    @SuppressLint("SetTextI18n")
    fun setData(
        data: PermitVariantAddonDto,
        active: Boolean,
        onSelectionChange: (active: Boolean) -> Unit
    ): AddonItem {
        binding.name.text = data.name
        binding.description.text = data.description
        binding.price.text = DecimalFormat("#.## PLN").format(data.price / 100f)
        // A click anywhere on the view flips the checkbox and then passes the new state to the
        // callback.
        setOnClickListener {
            setAddonActive(!isAddonActive())
            onSelectionChange(isAddonActive())
        }
        // This runs after the listener is installed, but setting isChecked directly does not fire
        // the view's click listener. So the initial state is not reported to onSelectionChange.
        setAddonActive(active)

        return this
    }
}
