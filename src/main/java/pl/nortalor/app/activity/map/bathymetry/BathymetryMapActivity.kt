/*
 * Shows a bathymetry map passed in the launching Intent, drawing it through a 2D or 3D fragment
 * made by the view model's current map context. onCreate reads the map, sets up the window, binds
 * the controls and their back and 2D/3D toggle buttons, attaches observers, then asks for the 2D
 * context. Each time mapContext emits, the observer swaps that context's fragment into
 * view_container, updates the controls and may ask whether to show the rate dialog. The user's map
 * is saved on each pause, and the controls are disposed on destroy.
 */
package pl.nortalor.app.activity.map.bathymetry

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.badlogic.gdx.backends.android.AndroidFragmentApplication
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.nortalor.app.App
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.LocationActivity
import pl.nortalor.app.activity.map.bathymetry.context2d.BathymetryMapContext2D
import pl.nortalor.app.activity.map.bathymetry.context3d.BathymetryMapContext3D
import pl.nortalor.app.activity.map.bathymetry.controls.BathymetryMapControls
import pl.nortalor.app.activity.map.bathymetry.dialogs.RateMapDialog
import pl.nortalor.app.database.bathymetry.BathymetryMap
import pl.nortalor.app.databinding.ActivityBathymetryMapBinding
import pl.nortalor.app.utils.ext.view.blockScreenCapture
import pl.nortalor.app.utils.ext.view.keepScreenOn
import pl.nortalor.app.utils.ext.view.showWhenLocked
import pl.nortalor.app.view.layout.WrapperLayout

class BathymetryMapActivity : LocationActivity(), AndroidFragmentApplication.Callbacks {
    /**
     * Set once the rate dialog has been shown, so later context emissions no longer ask the view
     * model whether to show it.
     */
    private var rateDialogOpened = false

    private val viewModel: BathymetryMapViewModel by viewModel()

    /**
     * Non-null assertion: reading this before mapContext holds a value throws.
     */
    val bathymetryMapContext: BathymetryMapContext
        get() = viewModel.mapContext.value!!

    lateinit var binding: ActivityBathymetryMapBinding
        private set

    lateinit var controls: BathymetryMapControls
        private set

    companion object {
        private const val BATHYMETRY_MAP_ID = "BATHYMETRY_MAP_ID"

        /**
         * Returns null when the extra is absent, and onCreate then finishes the activity.
         */
        fun getBathymetryMap(intent: Intent): BathymetryMap? {
            return intent.getSerializableExtra(BATHYMETRY_MAP_ID) as BathymetryMap?
        }

        fun newIntent(context: Context, map: BathymetryMap): Intent {
            val intent = Intent(context, BathymetryMapActivity::class.java)
            intent.putExtra(BATHYMETRY_MAP_ID, map)
            return intent
        }
    }

    private fun attachObservers() {
        viewModel.mapContext.observe(this) { context ->
            // Set current location at maximum depth point
            if (!permissionsManager.locationAndGpsAccess) {
                deviceLocation.setLocation(context.mapFile.maxDepthPoint)
            }
            // load fragment based on the map's context
            val fragment = context.createFragment(this, viewModel)
            // Replace leaves only the newest context's fragment in view_container.
            supportFragmentManager.beginTransaction().apply {
                setReorderingAllowed(true)
                replace(R.id.view_container, fragment)
                commit()
            }
            if (!rateDialogOpened) {
                viewModel.checkIfShouldShowRateDialog()
            }
            controls.setMapContext(context)
        }

        viewModel.showRateDialog.observe(this) { map ->
            RateMapDialog(map.mapId).show(this)
            rateDialogOpened = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passes null instead of savedInstanceState, so the superclass restores no saved state,
        // such as earlier fragments, and the map is loaded again from the intent.
        super.onCreate(null)
        val bathymetryMap = getBathymetryMap(intent) ?: return finish()
        setFullScreen()
        // Keep screen on always on bathymetry map
        keepScreenOn()
        // Allow activity to show when the phone is locked
        showWhenLocked()
        // user can capture screen only if the account allows it
        if (!App.user!!.canCaptureBmapScreenshots) {
            // Prevent screen capture
            blockScreenCapture()
        }
        binding = ActivityBathymetryMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideNavigation()

        // initialize viewModel with location data and rotation data
        viewModel.setDeviceOrientationData(deviceLocation, deviceRotation)

        val mapId = bathymetryMap.localId

        controls = binding.mapControls
        controls.backControl.setOnClickListener { finish() }
        // Switches the same map between 2D and 3D. The new context takes effect only when the
        // mapContext observer receives it.
        controls.contextControl.setOnClickListener {
            when (bathymetryMapContext) {
                is BathymetryMapContext2D -> viewModel.loadMapContext(mapId, BathymetryMapContext.Type.Type3D)
                is BathymetryMapContext3D -> viewModel.loadMapContext(mapId, BathymetryMapContext.Type.Type2D)
            }
        }
        // Moves the controls below the top inset, because configureLayoutWrapper turns off the
        // wrapper's status bar padding.
        layoutWrapper!!.getInsets { insets ->
            controls.setPadding(0, insets.top, 0, 0)
        }

        // Attached after controls is assigned, because the observer calls controls.setMapContext.
        attachObservers()

        viewModel.loadMapContext(mapId, BathymetryMapContext.Type.Type2D)
    }

    override fun exit() {}

    override fun onDestroy() {
        super.onDestroy()
        // The check covers onCreate finishing early, before controls was assigned.
        if (::controls.isInitialized) controls.dispose()
    }

    override fun onPause() {
        super.onPause()
        // Persists the user's map state every time the activity pauses.
        viewModel.saveUserMap()
    }

    override fun configureLayoutWrapper(layoutWrapper: WrapperLayout) {
        super.configureLayoutWrapper(layoutWrapper)
        layoutWrapper.getConfig().apply {
            statusBarPadding = false
            navigationBarPadding = false
        }
    }
}
