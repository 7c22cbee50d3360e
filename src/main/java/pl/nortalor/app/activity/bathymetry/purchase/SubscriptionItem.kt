/*
 * A card that shows one subscription option: its length in days and its price in PLN, with a
 * border style that reflects selection. Only the constructor taking a SubscriptionDto sets
 * subscription and fills the texts. Views built through the other constructors leave subscription
 * uninitialized, so reading it throws.
 */
package pl.nortalor.app.activity.bathymetry.purchase

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import pl.nortalor.app.R
import pl.nortalor.app.api.bathymetry.SubscriptionDto
import pl.nortalor.app.databinding.ItemBmapSubscriptionBinding
import pl.nortalor.app.utils.Dimens as DisplayUnits

class SubscriptionItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding =
        ItemBmapSubscriptionBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var subscription: SubscriptionDto
        private set

    constructor(context: Context, subscription: SubscriptionDto) : this(context, null) {
        this.subscription = subscription

        // A period of 1 uses the singular string, and any other value is passed into the n_days
        // format.
        if (subscription.period == 1) {
            binding.period.text = resources.getString(R.string.one_day)
        } else {
            binding.period.text = resources.getString(R.string.n_days, subscription.period)
        }

        // price is in hundredths. For example, 1500 shows as "15 PLN" and 1599 as "15.99 PLN".
        // String.format uses the default locale, so the decimal separator can differ.
        if (subscription.price % 100 == 0) {
            binding.price.text = "${subscription.price / 100} PLN"
        } else {
            binding.price.text = String.format("%.2f PLN", subscription.price / 100.0f)
        }
    }

    private var _isSelected = false

    // Highlights the card border when the subscription is selected
    fun setIsSelected(selected: Boolean) {
        _isSelected = selected
        // A selected card gets a 2dp blue stroke. An unselected one gets a thinner 0.8dp grey
        // stroke.
        if (selected) {
            binding.root.setStrokeColor(Color.parseColor("#0080D1"))
            binding.root.strokeWidth = DisplayUnits.dpToPx(2.0f)
        } else {
            binding.root.setStrokeColor(Color.parseColor("#DBDBDB"))
            binding.root.strokeWidth = DisplayUnits.dpToPx(.8f)
        }
    }
}
