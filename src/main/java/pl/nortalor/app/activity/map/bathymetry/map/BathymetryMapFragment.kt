/*
 * Shows the depth at the device's latest location. Each location update from the activity-scoped
 * view model starts a calculation over its CSV points in the fragment's own view model, and each
 * posted result is formatted into a text view. The binding is set in onCreateView, so it must
 * exist before onViewCreated wires these observers.
 */
package pl.nortalor.app.activity.map.bathymetry.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import pl.nortalor.app.R
import pl.nortalor.app.activity.map.bathymetry.BathymetryViewModel
import pl.nortalor.app.core.ui.mvvm.BaseFragment
import pl.nortalor.app.databinding.FragmentBathymetryMapBinding

class BathymetryMapFragment : BaseFragment() {

    private val fragmentViewModel: BathymetryMapViewModel by viewModels()

    private lateinit var activityViewModel: BathymetryViewModel

    private lateinit var binding: FragmentBathymetryMapBinding

    override fun getLayoutId(): Int = R.layout.fragment_bathymetry_map

    override fun getTitle(): Int = R.string.map

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentBathymetryMapBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity-scoped, so it shares the location and points held at activity level.
        activityViewModel =
            ViewModelProviders.of(requireActivity()).get(BathymetryViewModel::class.java)
        initDepthText(binding, fragmentViewModel, activityViewModel)
    }

    private fun initDepthText(
        binding: FragmentBathymetryMapBinding,
        fragmentViewModel: BathymetryMapViewModel,
        activityViewModel: BathymetryViewModel,
    ) {

        activityViewModel.lastLocation.observe(viewLifecycleOwner, {
            // Points are read at each update; if they or the location are still null, no depth is
            // posted and the text stays unchanged.
            fragmentViewModel.calculateDepth(activityViewModel.csvPoints.value, it)
        })


        fragmentViewModel.calculatedDepth.observe(viewLifecycleOwner, {
            // For example, 12.34 is shown as "12.3 m"; the default locale decides the decimal
            // separator.
            binding.tvDepth.text = String.format("%.1f m", it.toFloat())
        })
    }

}
