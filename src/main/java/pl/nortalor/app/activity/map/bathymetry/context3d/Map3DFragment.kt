/*
 * Hosts the 3D view as a libGDX fragment: onCreateView builds a Map3DAdapter and its GL view, and
 * once libGDX runs the adapter's create, the stored ready listener receives that adapter.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration
import com.badlogic.gdx.backends.android.AndroidFragmentApplication

class Map3DFragment : AndroidFragmentApplication() {

    private lateinit var onMap3DReadyListener: (Map3DAdapter) -> Unit

    lateinit var adapter: Map3DAdapter
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lambda reads the listener only when create runs, so setOnMap3DReadyListener must be
        // called before then, or the lateinit access throws.
        adapter = Map3DAdapter {
            onMap3DReadyListener(adapter)
        }

        return initializeForView(
            adapter,
            AndroidApplicationConfiguration().apply { useAccelerometer = false }
        )
    }

    fun setOnMap3DReadyListener(listener: (Map3DAdapter) -> Unit) {
        onMap3DReadyListener = listener
    }
}
