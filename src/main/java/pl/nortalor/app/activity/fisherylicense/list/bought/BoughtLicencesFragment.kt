/*
 * Shows the signed-in user's purchased licences in a list with pull-to-refresh. A load starts in
 * onStart and on every swipe, and only when the user is logged in. Results come back through the
 * view model's licenses LiveData. The observer drops ERROR transactions, sorts the rest newest
 * first, switches between the empty message and the list, and stops the spinner. In onResume the
 * auth manager is asked for a login, and the host tab activity goes back to its first tab if none
 * is obtained.
 */
package pl.nortalor.app.activity.fisherylicense.list.bought

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.nortalor.app.R
import pl.nortalor.app.activity.auth.LoginActivity
import pl.nortalor.app.activity.base.BaseFragment
import pl.nortalor.app.activity.base.TabActivity
import pl.nortalor.app.api.other.TransactionStatus
import pl.nortalor.app.databinding.FragmentMyLicensesBinding
import pl.nortalor.app.utils.ext.view.showToast
import pl.nortalor.app.view.dialog.LoginRequiredDialog

open class BoughtLicencesFragment : BaseFragment() {

    private lateinit var binding: FragmentMyLicensesBinding
    private val viewModel: BoughtLicencesViewModel by viewModel()
    private lateinit var adapter: BoughtLicensesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onPrepareOptionsMenu is called and can hide the search action.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is assigned here, before onViewCreated and onStart read it.
        binding = FragmentMyLicensesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_search)?.isVisible = false
    }

    override fun onResume() {
        super.onResume()
        // A null result means no user is signed in. The host must be a TabActivity, or the cast
        // throws.
        authManager.requestLogin {
            if (it == null) {
                (requireActivity() as TabActivity).swipeTo(0)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment becomes visible, so the list reloads after returning from
        // another screen.
        loadLicenses()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize adapter
        adapter = BoughtLicensesAdapter()
        binding.mylicensesListView.adapter = adapter

        // Set up pull-down to refresh
        binding.myLicensesSwipeRefresh.setOnRefreshListener {
            loadLicenses()
        }

        attachObservers()
    }

    private fun attachObservers() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and do not touch
        // a stale binding.
        viewModel.licenses.observe(viewLifecycleOwner) { licenses ->
            val activeLicenses = licenses
                .filter { it.transactionStatus != TransactionStatus.ERROR }
                .sortedByDescending { it.purchaseDate }

            adapter.submitList(activeLicenses)

            // For example, if every licence has status ERROR, the filtered list is empty: the
            // message shows and the list hides.
            binding.myLicensesMsg.visibility = if (activeLicenses.isEmpty()) VISIBLE else GONE
            binding.mylicensesListView.visibility = if (activeLicenses.isEmpty()) GONE else VISIBLE
            // Ends the spinner that loadLicenses or the swipe gesture turned on.
            binding.myLicensesSwipeRefresh.isRefreshing = false
        }

        viewModel.error.observe(viewLifecycleOwner) {
            // The error text is ignored, and a fixed server-error message is shown instead.
            requireActivity().showToast(R.string.server_error)
        }
    }

    private fun loadLicenses() {
        if (authManager.isUserLoggedIn()) {
            binding.myLicensesSwipeRefresh.isRefreshing = true
            viewModel.loadLicenses()
        }
    }

    private fun showLoginDialog() {
        LoginRequiredDialog(positiveHandler = {
            startActivity(Intent(context, LoginActivity::class.java).apply {
                putExtra("BACK_TO_LAST_ACTIVITY", true)
            })
        }, negativeHandler = {
            (requireActivity() as TabActivity).swipeTo(0)
            dismiss()
        }).show(requireActivity())
    }
}
