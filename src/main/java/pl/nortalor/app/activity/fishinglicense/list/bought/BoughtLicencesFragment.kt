/*
 * Shows the logged-in user's bought fishing licences in a swipe-to-refresh list. Loading starts in
 * onStart and on each swipe, but only when authManager reports a logged-in user. The view model's
 * licenses LiveData then fills the adapter, picks between the empty message and the list, and
 * stops the spinner. onResume asks authManager for a login and switches to the first tab when that
 * yields null.
 */
package pl.nortalor.app.activity.fishinglicense.list.bought

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.nortalor.app.R
import pl.nortalor.app.activity.auth.LoginActivity
import pl.nortalor.app.activity.base.BaseFragment
import pl.nortalor.app.activity.base.TabActivity
import pl.nortalor.app.activity.base.selectTab
import pl.nortalor.app.api.other.TransactionStatus
import pl.nortalor.app.databinding.FragmentMyLicensesBinding
import pl.nortalor.app.utils.ext.view.showToast
import pl.nortalor.app.view.dialog.LoginRequiredDialog

/**
 * Fragment with bought fishing licenses.
 */
class BoughtLicencesFragment : BaseFragment() {

    /**
     * Koin supplies this view model, so it outlives the fragment's view and keeps its LiveData
     * across view recreation.
     */
    private val viewModel: BoughtLicencesViewModel by viewModel()

    /**
     * Set in onCreateView. The lifecycle order onCreateView, onViewCreated, onStart means it
     * exists before loadLicenses or the observers use it.
     */
    private lateinit var binding: FragmentMyLicensesBinding

    /**
     * Created in onViewCreated, before the observers that submit lists to it are attached.
     */
    private lateinit var adapter: BoughtLicensesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onPrepareOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyLicensesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val id = R.id.action_search
        // The search action is hidden while this list is shown; if the menu has no such item,
        // nothing happens.
        menu.findItem(id)?.let { searchItem ->
            searchItem.isVisible = false
        }
    }

    override fun onResume() {
        super.onResume()
        authManager.requestLogin {
            // A null result from the login request sends the user to the first tab instead of
            // leaving them on this screen.
            if (it == null) {
                val activity = requireActivity() as TabActivity
                activity.selectTab(0)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs before onResume, so a user who only logs in through requestLogin gets a list on the
        // next start or swipe.
        loadLicenses()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = BoughtLicensesAdapter()
        binding.mylicensesListView.adapter = adapter
        binding.myLicensesSwipeRefresh.setOnRefreshListener {
            loadLicenses()
        }
        attachObservers()
    }

    private fun attachObservers() {
        viewModel.licenses.observe(viewLifecycleOwner) {
            // Licences with ERROR status are dropped, and the rest are ordered so that a later
            // purchaseDate comes first.
            val listOfLicenses = it.filter { license ->
                license.transactionStatus != TransactionStatus.ERROR
            }.sortedByDescending { license ->
                license.purchaseDate
            }
            adapter.submitList(listOfLicenses)
            // Exactly one of the empty-state message and the list is visible at a time.
            binding.myLicensesMsg.visibility = if (listOfLicenses.isEmpty()) View.VISIBLE else View.GONE
            binding.mylicensesListView.visibility = if (listOfLicenses.isEmpty()) View.GONE else View.VISIBLE
            binding.myLicensesSwipeRefresh.isRefreshing = false
        }
        viewModel.error.observe(viewLifecycleOwner) {
            // The view model's error text is ignored; a fixed server-error string is shown for
            // every failure.
            requireActivity().showToast(R.string.server_error)
        }
    }

    /**
     * Refresh list of bought licences.
     */
    private fun loadLicenses() {
        // With no logged-in user, nothing is requested and the spinner stays as it is.
        if (authManager.isUserLoggedIn()) {
            binding.myLicensesSwipeRefresh.isRefreshing = true
            viewModel.loadLicenses()
        }
    }

    /**
     * Shows dialog with login required text.
     */
    private fun showLoginDialog() {
        // The first action opens LoginActivity with BACK_TO_LAST_ACTIVITY set. The second returns
        // to the first tab and dismisses the dialog it receives.
        val dialog = LoginRequiredDialog(
            {
                val intent = Intent(this.context, LoginActivity::class.java)
                intent.putExtra("BACK_TO_LAST_ACTIVITY", true)
                this.startActivity(intent)
            },
            {
                val activity = this.requireActivity() as TabActivity
                activity.selectTab(0)
                it.dismiss()
            }
        )
        dialog.show(requireActivity())
    }

}
