/*
 * Builds a bottom-sheet filter panel whose controls all write into one shared SearchFilters
 * instance and report through two optional callbacks. The init block adds an owner item, a
 * multi-select fishery-type item and two switches. Each handler updates its part of the filters
 * and then calls the general change listener, except owner changes, which go only to the separate
 * owners listener. The reservoirs switch works by flipping selection flags on the same item
 * objects the type selector shows, then handing that list back to it.
 */
package pl.nortalor.app.activity.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import pl.nortalor.app.R
import pl.nortalor.app.activity.fishery.list.FiltersOwnerItem
import pl.nortalor.app.api.fishery.FisheryOwnerDto
import pl.nortalor.app.api.fishery.FisheryType
import pl.nortalor.app.utils.ext.view.showToast
import pl.nortalor.app.view.dialog.OwnersFilterDialog
import pl.nortalor.app.view.dialog.selectdialog.SelectDialog
import pl.nortalor.app.view.filters.BottomSheetFilters
import pl.nortalor.app.view.filters.FiltersSelectDefaultItem
import pl.nortalor.app.view.filters.FiltersSelectItem

class SearchFiltersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomSheetFilters(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Companion helpers take the view explicitly as zis; an empty type selection is stored as
         * null rather than an empty list, the same rule the reservoirs switch applies.
         */
        private fun onFisheryTypesSelected(
            zis: SearchFiltersView,
            selectedItems: List<FiltersSelectItem.SelectedItem<*>>
        ) {
            zis.filters.fisheryTypes = selectedItems
                .map { it.value as FisheryType }
                .let { if (it.isEmpty()) null else it }
            zis.notifyChange()
        }

        private fun onOwnerSelectionChanged(
            zis: SearchFiltersView,
            selectedItems: List<FiltersSelectItem.SelectedItem<*>>
        ) {
            // Unlike type selection, an empty owner selection stays an empty list, and it is
            // reported only to the owners listener, not through notifyChange.
            zis.filters.ownerIds = selectedItems.map { (it.value as OwnersFilterDialog.OwnerData).id }
            zis.onOwnersChangeListener?.invoke(zis.filters)
        }

        private fun configureFisheryTypeDialog(dialog: SelectDialog<*>) {
            dialog.setTitle(R.string.filters_fishery_type)
            dialog.setConfig(SelectDialog.Config(true))
        }

        private fun showChooseWaterHostError(context: Context, view: View) {
            context.showToast(R.string.choose_water_host_error)
        }
    }

    /**
     * One instance for the view's whole lifetime; listeners receive this same mutable object, not
     * a copy.
     */
    val filters = SearchFilters()
    private var onChangeListener: ((SearchFilters) -> Unit)? = null
    private var onOwnersChangeListener: ((SearchFilters) -> Unit)? = null

    /**
     * Assigned in the init block below, which runs after filters and the listener fields because
     * Kotlin runs initializers in declaration order.
     */
    private val ownerItem: FiltersOwnerItem

    fun setOnChangeListener(listener: (SearchFilters) -> Unit) {
        onChangeListener = listener
    }

    fun setOnOwnersChangeListener(listener: (SearchFilters) -> Unit) {
        onOwnersChangeListener = listener
    }

    fun setOwners(owners: List<FisheryOwnerDto>) {
        ownerItem.setOwners(owners.map { dto ->
            OwnersFilterDialog.OwnerData(dto.id, dto.name)
        })
    }

    init {
        ownerItem = addItem(FiltersOwnerItem(context)).apply {
            setOnClickListener { view -> showChooseWaterHostError(context, view) }
            setOnChangeListener { items -> onOwnerSelectionChanged(this@SearchFiltersView, items) }
        }

        val fisheryTypes: MutableList<SelectDialog.BaseItem<FisheryType>> =
            pl.nortalor.app.api.fishery.FisheryType.entries.map {
                SelectDialog.BaseItem(
                    it,
                    it.getTypeName(context)
                )
            }.toMutableList()
        // Both sublists hold the very BaseItem objects in fisheryTypes, so setting isSelected
        // through them also changes what the selector displays.
        val fisheryTypesWithoutReservoirs = fisheryTypes.filter { !it.value.isReservoir }
        val reservoirsOnly = fisheryTypes.filter { it.value.isReservoir }

        val fisheryTypesItem = addItem(FiltersSelectDefaultItem<FisheryType>(context)).apply {
            setTitle(R.string.filters_fishery_type)
            setItems(fisheryTypes)
            configureDialog { configureFisheryTypeDialog(this) }
            setOnChangeListener { items -> onFisheryTypesSelected(this@SearchFiltersView, items) }
        }

        addSwitchItem(R.string.reservoirs_only) { _, enabled ->
            // Enabling selects only reservoir types; disabling clears the whole selection
            if (enabled) {
                reservoirsOnly.forEach { it.isSelected = true }
                fisheryTypesWithoutReservoirs.forEach { it.isSelected = false }
            } else {
                fisheryTypes.forEach { it.isSelected = false }
            }
            // Re-setting the mutated list refreshes the selector, then the selection is rebuilt
            // from the flags; for example, if two entries are reservoirs, enabling stores just
            // those two, while disabling also drops any types the user had picked by hand and
            // stores null.
            fisheryTypesItem.setItems(fisheryTypes)
            filters.fisheryTypes = fisheryTypes
                .filter { it.isSelected }
                .map { it.value }
                .let { if (it.isEmpty()) null else it }
            notifyChange()
        }

        addSwitchItem(R.string.pzw_fisheries_only) { _, enabled ->
            filters.pzwOnly = enabled
            notifyChange()
        }
    }

    /**
     * Called by every handler except the owner one, after the filters have already been updated.
     */
    private fun notifyChange() {
        onChangeListener?.invoke(filters)
    }
}
