/*
 * Shows a screen whose button opens the system content picker and passes the chosen Uri to this
 * fragment's view model through handleFileUri. The binding is inflated in onCreateView, and the
 * button listener is attached in onViewCreated. The launcher is registered earlier, in onCreate,
 * so it already exists when the button is tapped. A second view model is fetched from the
 * activity's provider.
 */
package pl.nortalor.app.activity.map.bathymetry.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import org.koin.android.viewmodel.ext.android.viewModel
import pl.nortalor.app.R
import pl.nortalor.app.activity.map.bathymetry.BathymetryViewModel
import pl.nortalor.app.core.ui.mvvm.BaseFragment
import pl.nortalor.app.databinding.FragmentAddBathymetryMapBinding

class AddBathymetryMapFragment : BaseFragment() {

    private lateinit var binding: FragmentAddBathymetryMapBinding
    private lateinit var picker: ActivityResultLauncher<String>
    private val fragmentViewModel: AddBathymetryMapViewModel by viewModel()
    /**
     * Lazy, because requireActivity() throws before attachment; being activity-scoped, it is the
     * same instance the activity and its other fragments get.
     */
    private val activityViewModel: BathymetryViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BathymetryViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.fragment_add_bathymetry_map

    override fun getTitle() = R.string.add_bathymetry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher must be registered here, before the fragment is started; registering later
        // throws. The file button launches it.
        picker = registerForActivityResult(ActivityResultContracts.GetContent()) {
            // The Uri is null if the user backs out of the picker.
            fragmentViewModel.handleFileUri(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentAddBathymetryMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCsvFile.setOnClickListener { picker.launch("*/*") }
    }
}
