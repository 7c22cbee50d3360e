/*
 * Shows one permit addon's name, description and price, either read-only or as a toggle. The first
 * setData overload fills the texts and sets the checkbox visibility. The second overload leaves
 * visibility alone, so a view set up by the first keeps it. It also makes a tap on the whole view
 * flip the checkbox and report the new state.
 */
package pl.nortalor.app.activity.fisherylicense.purchase

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import java.text.DecimalFormat
import pl.nortalor.app.api.fishery.PermitVariantAddonDto
import pl.nortalor.app.databinding.ItemAddonBinding

class AddonItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ItemAddonBinding.inflate(LayoutInflater.from(context), this, true)
    private val isAddonActive get() = binding.checkbox.isChecked

    private fun setAddonActive(value: Boolean) {
        binding.checkbox.isChecked = value;
    }

    fun setData(data: PermitVariantAddonDto): AddonItem {
        binding.name.text = data.name
        binding.description.text = data.description
        // The price is divided by 100 before formatting, so 1250 gives "12.5 PLN" and 1000 gives
        // "10 PLN". The decimal separator follows the default locale.
        binding.price.text = DecimalFormat("#.## PLN").format(data.price / 100f)
        binding.checkbox.visibility = 8

        return this
    }

    @SuppressLint("SetTextI18n")
    fun setData(data: PermitVariantAddonDto, active: Boolean, onSelectionChange: (Boolean) -> Unit): AddonItem {
        binding.name.text = data.name
        binding.description.text = data.description
        binding.price.text = DecimalFormat("#.## PLN").format(data.price / 100f)
        // The callback receives the state read after the flip. The setAddonActive(active) call
        // below never invokes it.
        setOnClickListener {
            setAddonActive(!isAddonActive)
            onSelectionChange(isAddonActive)
        }
        setAddonActive(active)

        return this
    }
}
