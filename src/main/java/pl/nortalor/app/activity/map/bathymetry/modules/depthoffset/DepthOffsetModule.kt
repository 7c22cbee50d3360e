/*
 * Owns a single DepthOffsetDialog, creating it in initialize with the map context and showing or
 * hiding it through the activity's fragment manager. initialize must run before showDialog,
 * hideDialog or getDepthOffset, since each dereferences the dialog with !!. After dispose, those
 * calls throw.
 */
package pl.nortalor.app.activity.map.bathymetry.modules.depthoffset

import androidx.fragment.app.FragmentManager

import cm.ModuleRegistry

import pl.nortalor.app.activity.map.bathymetry.BathymetryMapActivity
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapContext
import pl.nortalor.app.activity.map.bathymetry.modules.BathymetryMapModule

class DepthOffsetModule : BathymetryMapModule, BathymetryMapModule.WithDialog {

    private var dialog: DepthOffsetDialog? = null
    private lateinit var fm: FragmentManager

    override fun dispose() {
        ModuleRegistry.unregister<DepthOffsetModule>(this)
        dialog = null
    }

    fun getDepthOffset(): Float {
        // This returns the dialog's current value, which may include unsaved edits.
        return dialog!!.offset
    }

    override fun hideDialog() {
        // Only a dialog that is attached to the fragment manager is dismissed.
        if (dialog!!.isAdded) {
            dialog!!.dismiss()
        }
    }

    override fun initialize(context: BathymetryMapContext, activity: BathymetryMapActivity) {
        fm = activity.supportFragmentManager

        dialog = DepthOffsetDialog().also {
            it.setMapContext(context)
        }
    }

    override fun showDialog() {
        dialog!!.show(fm, "depth-offset-dialog")
    }
}
