/*
 * A list row view that inflates its layout into itself and fills it from a ShopDto: distance,
 * name, address and an open or closed label in green or red. Clicking the row opens the details
 * screen for that shop.
 */
package pl.nortalor.app.activity.shop.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import pl.nortalor.app.R
import pl.nortalor.app.activity.shop.details.ShopDetailsActivity
import pl.nortalor.app.api.shop.ShopDto
import pl.nortalor.app.databinding.ItemOnListStoresBinding

class ShopItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding: ItemOnListStoresBinding = ItemOnListStoresBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(store: ShopDto) = with(binding) {

        // Visibility is set in both cases so a second setData call clears a distance left over
        // from a previous shop.
        itemStoresDistance.visibility = if (store.userDistance != null) { VISIBLE } else { GONE }
        if (store.userDistance != null) {
            itemStoresDistance.visibility = VISIBLE
            // One decimal in the default locale, so 2.345 shows as "2.3 km", or "2,3 km" where a
            // comma is the decimal mark.
            itemStoresDistance.text = "%.1f km".format(store.userDistance)
        }

        itemStoresName.text = store.name
        itemStoresAddress.text = store.address

        if (store.isOpen() == true) {
            itemStoresOpened.setText(R.string.store_open)
            itemStoresOpened.setTextColor(itemStoresOpened.context.getColor(R.color.new_green))
        } else {
            itemStoresOpened.setText(R.string.store_closed)
            itemStoresOpened.setTextColor(itemStoresOpened.context.getColor(R.color.red_background))
        }

        // Each call replaces the listener, so a click always opens the shop bound last.
        setOnClickListener {
            ShopDetailsActivity.startActivity(context, store)
        }
    }
}
