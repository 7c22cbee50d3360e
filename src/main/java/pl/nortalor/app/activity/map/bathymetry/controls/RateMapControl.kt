/*
 * Adds a map control button that lets the user rate the map whose id was passed to setMapId. A
 * click before an id is set does nothing. A three-state flag caches whether the map has already
 * been rated. While the flag is unknown, a click runs a repository check in the activity's
 * lifecycle scope behind a loading overlay. The answer then picks either a toast or RateMapDialog,
 * and a rating made in the dialog sets the flag to true.
 */
package pl.nortalor.app.activity.map.bathymetry.controls

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.map.controls.MapControl
import pl.nortalor.app.activity.map.bathymetry.dialogs.RateMapDialog
import pl.nortalor.app.repository.bathymetry.BathymetryMapsRepository
import pl.nortalor.app.view.controls.LoadingOverlay
import pl.nortalor.app.utils.ext.view.showToast

class RateMapControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MapControl(context, attrs, defStyleAttr) {

    private var mapId: Int? = null
    /**
     * null means not yet known, so the next click asks the repository and caches the answer. Once
     * the flag is true or false, clicks skip the query.
     */
    private var mapHasBeenRated: Boolean? = null

    init {
        setIcon(R.drawable.star3)

        val loadingOverlay = LoadingOverlay(context)
        // Starts hidden and is shown only while the repository check runs.
        loadingOverlay.hide(false)

        addView(loadingOverlay)

        setOnClickListener {
            val m = mapId ?: return@setOnClickListener

            if (mapHasBeenRated == true) {
                context.showToast(R.string.map_already_rated, false)
            } else if (mapHasBeenRated == false) {
                showRateDialog(m)
            } else {
                (context as FragmentActivity).lifecycleScope.launch {
                    loadingOverlay.show()
                    // Blocks further clicks while the check is suspended, so a second tap cannot
                    // start a parallel query or open two dialogs.
                    isClickable = false

                    if (!bmapsRepo.checkIfUserReviewExists(m)) {
                        showRateDialog(m)
                        mapHasBeenRated = false
                    } else {
                        context.showToast(R.string.map_already_rated, false)
                        mapHasBeenRated = true
                    }

                    isClickable = true
                    loadingOverlay.hide()
                }
            }
        }
    }

    // Resolved lazily through Koin on first use
    private val bmapsRepo: BathymetryMapsRepository by lazy {
        // The click lambda reads this only after construction has finished, so the delegate
        // declared below init is already set up by then.
        object : KoinComponent {
            val value: BathymetryMapsRepository by inject()
        }.value
    }

    private fun showRateDialog(m: Int) {
        // The flag becomes true only when the dialog reports a rating. Closing the dialog
        // otherwise leaves it false, so the next click opens the dialog again.
        RateMapDialog(m).show(context)
            .onMapRatedListener = {
                mapHasBeenRated = true
            }
    }

    /**
     * Only stores the id and leaves mapHasBeenRated as it is.
     */
    fun setMapId(id: Int) {
        mapId = id
    }
}
