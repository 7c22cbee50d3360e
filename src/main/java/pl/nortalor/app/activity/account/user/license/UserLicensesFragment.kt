/*
 * Shows bought licences in a pull-to-refresh list. A load starts on every onStart and on every
 * swipe, and each load turns the spinner on. The licences observer or the error observer turns it
 * off again. Both observers are tied to the view lifecycle, so each new view registers them again.
 * Whether the empty message or the list shows depends on the filtered list, not on the raw one.
 */
package pl.nortalor.app.activity.account.user.license

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.nortalor.app.R
import pl.nortalor.app.activity.account.license.UserLicensesViewModel
import pl.nortalor.app.activity.fishinglicense.list.bought.BoughtLicensesAdapter
import pl.nortalor.app.api.other.TransactionStatus
import pl.nortalor.app.databinding.FragmentMyLicensesBinding
import pl.nortalor.app.utils.ext.view.showToast

/**
 * Licences bought by the logged-in user, newest first; failed purchases are left out.
 */
class UserLicensesFragment : Fragment() {

    private val viewModel: UserLicensesViewModel by viewModel()
    private lateinit var binding: FragmentMyLicensesBinding
    /**
     * Created once with the fragment and set again on each new view's list.
     */
    private val adapter = BoughtLicensesAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyLicensesBinding.inflate(inflater, container, false)
        binding.mylicensesListView.adapter = adapter
        binding.myLicensesSwipeRefresh.setOnRefreshListener { loadLicenses() }
        viewModel.licenses.observe(viewLifecycleOwner) { all ->
            val licenses = all.filter { it.transactionStatus != TransactionStatus.ERROR }
                .sortedByDescending { it.purchaseDate }
            adapter.submitList(licenses)
            binding.myLicensesMsg.isVisible = licenses.isEmpty()
            binding.mylicensesListView.isVisible = licenses.isNotEmpty()
            binding.myLicensesSwipeRefresh.isRefreshing = false
        }
        viewModel.error.observe(viewLifecycleOwner) {
            binding.myLicensesSwipeRefresh.isRefreshing = false
            // Every error gives the same generic toast, and the list keeps what it showed before.
            requireActivity().showToast(R.string.server_error)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onCreateView, so binding is already set when loadLicenses uses it.
        loadLicenses()
    }

    private fun loadLicenses() {
        binding.myLicensesSwipeRefresh.isRefreshing = true
        viewModel.loadLicenses()
    }
}
