/*
 * Bottom-sheet filter panel that writes each control's state into its one FisheryListFilters
 * instance and then hands that same instance to the listener. Four switches set the boolean flags,
 * and the owner item, filled by setOwners, sets ownerIds through onOwnersSelected. Because the
 * listener gets the shared mutable object, any reference it keeps sees later changes.
 */
package pl.nortalor.app.activity.fishery.list

import android.content.Context
import android.util.AttributeSet
import pl.nortalor.app.R
import pl.nortalor.app.api.fishery.FisheryOwnerDto
import pl.nortalor.app.view.dialog.OwnersFilterDialog
import pl.nortalor.app.view.filters.BottomSheetFilters
import pl.nortalor.app.view.filters.FiltersSelectItem

class FisheryListFiltersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomSheetFilters(context, attrs, defStyleAttr) {
    val filters = FisheryListFilters()
    /**
     * Null until setOnChangeListener is called, so changes made before then still update filters
     * but notify no one.
     */
    private var onChangeListener: ((filters: FisheryListFilters) -> Unit)? = null

    /**
     * Kotlin runs initializers in declaration order, so addItem is called for the owner item
     * before any addSwitchItem call in the init block.
     */
    private val ownersItem = addItem(FiltersOwnerItem(context)).apply {
        setOnChangeListener { this@FisheryListFiltersView.onOwnersSelected(it) }
    }

    init {
        addSwitchItem(R.string.reservoirs_only) { _, isChecked ->
            filters.reservoirsOnly = isChecked
            onChangeListener?.invoke(filters)
        }
        addSwitchItem(R.string.pzw_fisheries_only) { _, isChecked ->
            filters.pzwOnly = isChecked
            onChangeListener?.invoke(filters)
        }
        addSwitchItem(R.string.active_fisheries) { _, isChecked ->
            filters.withActiveLicenceOnly = isChecked
            onChangeListener?.invoke(filters)
        }
        addSwitchItem(R.string.can_buy_fisheries) { _, isChecked ->
            filters.withAvailablePermitsOnly = isChecked
            onChangeListener?.invoke(filters)
        }
    }

    fun setOnChangeListener(listener: (filters: FisheryListFilters) -> Unit) {
        onChangeListener = listener
    }

    fun setOwners(owners: List<FisheryOwnerDto>) {
        val ownersData = owners.map { OwnersFilterDialog.OwnerData(it.id, it.name) }
        ownersItem.setOwners(ownersData)
    }

    private fun onOwnersSelected(items: List<FiltersSelectItem.SelectedItem<OwnersFilterDialog.OwnerData>>) {
        // An empty selection becomes null rather than an empty list, and applyFilters treats both
        // as no owner filter.
        filters.ownerIds = if (items.isEmpty()) {
            null
        } else {
            items.map { (it.value as OwnersFilterDialog.OwnerData).id }
        }
        onChangeListener?.invoke(filters)
    }
}
