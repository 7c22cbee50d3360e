/*
 * Holds list filter state; with openOnly set, only shops whose isOpen() is exactly true are kept.
 */
package pl.nortalor.app.activity.shop.list

import pl.nortalor.app.api.shop.ShopDto

data class ShopFilters(
    var openOnly: Boolean = false,
) {

    fun apply(stores: List<ShopDto>) = applyFilters(stores)

    fun applyFilters(stores: List<ShopDto>) =
        if (openOnly) stores.filter { it.isOpen() == true } else stores
}
