/*
 * Hosts the layer list in a map bottom sheet, with close, help and reset buttons. It connects a
 * LayersManagerAdapter and its drag helper to the list and caps the list height with a
 * ConstraintSet. Callers add items and listeners through this class and must call invalidateList
 * after adding items, because the adapter does not refresh itself.
 */
package pl.nortalor.app.activity.map.bathymetry.modules.layersmanager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import pl.nortalor.app.activity.base.map.bottomsheet.MapBottomSheet
import pl.nortalor.app.databinding.LayersManagerBottomSheetBinding

class LayersManagerBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MapBottomSheet(context, attrs, defStyleAttr) {

    /**
     * Inflated into the parent sheet's content container and attached at once.
     */
    private var binding = LayersManagerBottomSheetBinding.inflate(
        LayoutInflater.from(context),
        content,
        true
    )
    private val adapter = LayersManagerAdapter()
    private val recyclerView: RecyclerView

    init {
        binding.layersList.apply {
            // A generated id is set so that the ConstraintSet below can reference this view when
            // constraining its height.
            id = View.generateViewId()
            adapter = this@LayersManagerBottomSheet.adapter

            this@LayersManagerBottomSheet.adapter.initializeTouchHelper(this)

            recyclerView = this
        }

        binding.apply {
            closeButton.setOnClickListener {
                hide()
            }
            helpButton.setOnClickListener {
                LayersHelpDialog().show(context)
            }
        }

        // Limit the layers list height to 40% of the screen height
        ConstraintSet().apply {
            clone(binding.layerListWrapper)
            // On a screen 2000 px tall the list is capped at 800 px; the value is converted to an
            // Int when it is applied.
            val availableHeight = resources.displayMetrics.heightPixels * 0.4
            constrainHeight(recyclerView.id, availableHeight.toInt())
            applyTo(binding.layerListWrapper)
        }
    }

    /**
     * Nothing is shown until invalidateList is called.
     */
    fun addItem(
        name: String,
        onBindListener: ((LayersManagerItem) -> Unit)? = null,
        onPositionChangeListener: ((Int) -> Unit)? = null
    ) {
        adapter.addItem(
            LayersManagerItem.ItemData(
                name,
                onBindListener,
                onPositionChangeListener
            )
        )
    }

    fun addOnPositionChangedListener(listener: () -> Unit) {
        adapter.dragAndDropCallbacks.addOnPositionChangedListener(listener)
    }

    /**
     * Setting the adapter again after clearing it makes the RecyclerView drop its current rows.
     */
    fun dispose() {
        adapter.dispose()
        recyclerView.adapter = adapter
    }

    /**
     * Rebinds every row, which is needed after addItem because the adapter does not notify on
     * insert.
     */
    fun invalidateList() {
        adapter.notifyDataSetChanged()
        recyclerView.invalidate()
    }

    fun setOnResetClickListener(listener: () -> Unit) {
        binding.apply {
            resetButton.setOnClickListener { listener() }
        }
    }
}
