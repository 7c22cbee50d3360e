/*
 * Shows the catch registry entries for one fishing licence, or with no licence when none is given,
 * in a divided list with an empty-state label. The licence arrives as a Serializable in the
 * arguments bundle and is read in onViewCreated before the adapter, the observer and the first
 * load are set up. The view model loads entries and publishes them through LiveData, which the
 * observer pushes into the adapter. The add button opens the add screen, and its result callback
 * reloads the list.
 */
package pl.nortalor.app.activity.catchregistry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DividerItemDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.nortalor.app.activity.base.BaseFragment
import pl.nortalor.app.activity.fennetor.add.AddFenneTorActivity
import pl.nortalor.app.database.fishinglicense.FishingLicense
import pl.nortalor.app.databinding.FragmentCatchRegistryBinding

class CatchRegistryFragment : BaseFragment() {
    companion object {
        private const val FISHERY_LICENCE = "FISHERY_LICENCE"
        fun newInstance(license: FishingLicense? = null) = CatchRegistryFragment().apply {
            arguments = Bundle().apply {
                putSerializable(FISHERY_LICENCE, license)
            }
        }
    }
    private val viewModel by viewModel<CatchRegistryViewModel>()
    private lateinit var adapter: LicenceCatchesAdapter
    private lateinit var binding: FragmentCatchRegistryBinding
    private var licence: FishingLicense? = null
    /**
     * Registered as a property initializer so it exists before the fragment starts. The callback
     * ignores the result code, so the list reloads even when the add screen is cancelled.
     */
    private val addCatch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.loadCatchRegistryEntries(licence?.id)
    }

    private fun attachObservers() {
        // Bound to viewLifecycleOwner so a recreated view does not stack a second observer on the
        // same LiveData.
        viewModel.catchRegistryEntries.observe(viewLifecycleOwner) {
            adapter.setEntries(it)
            // An empty list hides nothing in the adapter. It only reveals the noItems label.
            binding.noItems.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCatchRegistryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when newInstance was called without a licence. The load and the add intent then get
        // a null id.
        licence = arguments?.getSerializable(FISHERY_LICENCE) as FishingLicense?
        // Entry clicks are handled by the adapter itself
        adapter = LicenceCatchesAdapter {
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
                DividerItemDecoration(
                        context, DividerItemDecoration.VERTICAL
                )
        )

        binding.addButton.setOnClickListener {
            addCatch.launch(AddFenneTorActivity.createIntent(requireContext(), licence?.id))
        }

        attachObservers()

        viewModel.loadCatchRegistryEntries(licence?.id)
    }
}
