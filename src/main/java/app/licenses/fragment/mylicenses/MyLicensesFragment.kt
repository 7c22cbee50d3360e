/*
 * Shows the user's licenses in a list with pull-to-refresh, or a login prompt when nobody is
 * logged in. Two flags gate loading: the list is refreshed only once the host has reported the
 * fragment visible and its view exists, whichever of the two happens last, and again on each
 * resume after that. Results arrive through the ViewModel's LiveData. A non-empty list is drawn
 * and an empty one is replaced by a message. Tapping a row opens the details screen.
 */
package app.licenses.fragment.mylicenses

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.adapter.LicenseAdapter
import app.dialog.CustomAlertDialog
import app.licenses.fragment.BaseLicensesFragment
import app.ui.binding.FragmentMyLicensesBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.nortalor.app.R
import pl.nortalor.app.WodyInfoApp
import pl.nortalor.app.activity.auth.login.LoginActivity
import pl.nortalor.app.activity.fishinglicense.details.FishingLicenseDetailsActivity as LicenseDetailsActivity
import pl.nortalor.app.activity.base.selectTab
import pl.nortalor.app.model.License
import pl.nortalor.app.retrofit.ResourceKt.ifSuccess

open class MyLicensesFragment : BaseLicensesFragment() {

    private val viewModel by viewModel<MyLicensesViewModel>()

    private lateinit var binding: FragmentMyLicensesBinding
    
    /**
     * Set by onVisible and never cleared in this class, so once shown the fragment refreshes on
     * every later resume.
     */
    private var visible = false

    private var viewCreated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onPrepareOptionsMenu is not called and the search action would stay
        // visible.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = FragmentMyLicensesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewCreated = true
        if (visible) {
            refreshLicenses()
        }

        // Pull-to-refresh calls reload directly, skipping the login check that refreshLicenses
        // makes.
        binding.myLicensesSwipeRefresh.setOnRefreshListener { viewModel.reload() }

        observeLicenses()
    }

    override fun onResume() {
        super.onResume()
        if (visible && viewCreated) {
            refreshLicenses()
        }
    }

    /**
     * Bound to viewLifecycleOwner, so it must run after the view exists. Only successful resources
     * are handled; other states leave the refresh indicator as it is.
     */
    fun observeLicenses() = viewModel.licenses.observe(viewLifecycleOwner, Observer {
        ifSuccess(it) { data ->
            if (data.isEmpty()) showEmptyMessage()
            else showLicenses(data)
        }
    })

    override fun onVisible() {
        visible = true
        if (viewCreated) {
            refreshLicenses()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.action_search)
        item?.isVisible = false
    }

    private fun refreshLicenses() {
        if (isLoggedIn()) viewModel.reload()
        else showLoginPrompt()
    }

    fun showLicenses(licenses: List<License>) {
        // With no context nothing is drawn. A new adapter is built for each result, and the click
        // listener captures it so that positions map to this list.
        context?.let {
            val adapter = LicenseAdapter(it, R.layout.item_on_list_mypermitions)
            adapter.addAll(licenses)
            binding.mylicensesListView.adapter = adapter

            binding.myLicensesMsg.visibility = View.GONE
            binding.mylicensesListView.setOnItemClickListener { _, _, position, _ -> openLicenseDetails(position, adapter) }
            binding.mylicensesListView.visibility = View.VISIBLE

            binding.myLicensesSwipeRefresh.isRefreshing = false
        }
    }

    fun showEmptyMessage() {
        binding.myLicensesMsg.setText(R.string.brak_zezwole)
        binding.myLicensesMsg.visibility = View.VISIBLE
        binding.myLicensesSwipeRefresh.isRefreshing = false
    }

    /**
     * Needs an attached activity. With none, the safe call yields null and the cast to WodyInfoApp
     * throws.
     */
    private fun isLoggedIn() =
        (activity?.application as WodyInfoApp).loadLoginUser()

    private fun openLicenseDetails(position: Int, adapter: LicenseAdapter) {
        // Items with status -1 have no details screen
        if (adapter.getItem(position)!!.statut == -1)
            return

        // Each getItem(position)!! throws if the adapter has no item at that position.
        val intent = Intent(activity, LicenseDetailsActivity::class.java)
        intent.putExtra("PERMITID", adapter.getItem(position)!!.id)
        intent.putExtra("PERMIT_RODO", adapter.getItem(position)!!.rodo)
        intent.putExtra("PERMIT_REGISTER", adapter.getItem(position)!!.isRegistryRequired)
        startActivity(intent)
    }

    /**
     * Cancel sends the host back to its first tab. Login opens LoginActivity with
     * BACK_TO_LAST_ACTIVITY set to true.
     */
    private fun showLoginPrompt() = CustomAlertDialog(
        context,
        resources.getString(R.string.you_are_not_logged_in),
        resources.getString(R.string.not_logged_in),
        resources.getDrawable(R.drawable.user),
        resources.getString(R.string.cancel), {
            licensesActivity?.selectTab(0) },
        resources.getString(R.string.login_loginButton), {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("BACK_TO_LAST_ACTIVITY", true)
            startActivity(intent)},
        3
    ).show(activity)
}
