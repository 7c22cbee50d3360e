/*
 * Shows a fullscreen map. A FrameLayout with a generated id becomes the content, a MapFragment is
 * added into it as a child fragment, and MapControls are laid over it. Subclasses can replace
 * defaultStyleUri and adjust the MapConfig in onBeforeCreateMap before the fragment is built from
 * that config. mapContext reads through the fragment, so it works only after configure has created
 * the fragment.
 */
package pl.nortalor.app.view.dialog

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import map.MapConfig
import map.MapContext
import map.MapFragment
import pl.nortalor.app.App
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.map.controls.MapControls
import pl.nortalor.app.utils.ext.view.clearMargin

open class MapDialog : BaseDialog<MapDialog>() {

    open val defaultStyleUri: String get() = "mapbox://styles/example-user/cldsqr4ns008v01qqmitq10dx"

    /**
     * Lazy, so the style URI is read from any subclass override when the config is first used, not
     * while the object is being constructed.
     */
    val mapConfig by lazy { MapConfig(App.instance, styleUri = defaultStyleUri) }
    val mapContext: MapContext get() = mapFragment.mapContext

    private lateinit var mapFragment: MapFragment
    private lateinit var mapControls: MapControls

    init {
        configure {
            setAsFullscreen()
            setLeftIcon(R.drawable.close, iconColor = Color.BLACK, onCreate = { bindCloseIcon(this@configure, this) })
            dialogBaseBinding.contentWrapper.clearMargin(true, true, true)
            onBeforeCreateMap(mapConfig)
            mapFragment = MapFragment.newInstance(mapConfig)
            childFragmentManager
                .beginTransaction()
                .add(content.id, mapFragment)
                .commit()
            mapControls = MapControls(requireContext())
            content.addView(mapControls)
            // Deferred with post because commit is asynchronous; raising the controls afterwards
            // keeps them above the map view that the fragment adds to the same container.
            content.post { bringControlsToFront(this) }
        }
    }

    override fun onCreateContentView(): ViewGroup = FrameLayout(requireContext()).also {
        // A generated id is needed because the fragment transaction addresses its container by
        // content.id.
        it.id = View.generateViewId()
        it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    open fun onBeforeCreateMap(config: MapConfig) = Unit

    private fun bringControlsToFront(dialog: MapDialog) = dialog.mapControls.bringToFront()

    companion object {
        private fun onCloseClick(dialog: MapDialog, view: View) = dialog.dismiss()
        private fun bindCloseIcon(dialog: MapDialog, icon: ImageView) = icon.setOnClickListener { it: View -> onCloseClick(dialog, it) }
    }
}
