/*
 * Shows the logged-in user's licenses in a list, first from JSON cached in the "offline" shared
 * preferences and then from the presenter when the activity controller reports it is online.
 * Loading waits until both the view exists and the page is visible, so onViewCreated,
 * onFragmentBecameVisible and onStart each check the two flags and call startFragment. On a
 * successful fetch it re-caches licenses with status 0 or 1 together with the user, asks the
 * presenter to save details for the full list, and rebuilds the adapter. Tapping a row either
 * refetches or opens the details screen, and a user who is not logged in gets a login dialog
 * instead.
 */
package pl.nortalor.app.activity.licenses.fragment.mylicenses

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import com.google.gson.Gson

import pl.nortalor.app.R
import pl.nortalor.app.WodyInfoApp
import pl.nortalor.app.activity.auth.login.LoginActivity
import pl.nortalor.app.activity.licenses.details.LicenseDetailsActivity
import pl.nortalor.app.activity.licenses.fragment.LicensesAbstractFragment
import pl.nortalor.app.adapter.MyLicensesAdapter
import pl.nortalor.app.databinding.FragmentMyLicensesBinding
import pl.nortalor.app.model.License
import pl.nortalor.app.model.User
import pl.nortalor.app.view.MyDialog

class MyLicensesFragment : LicensesAbstractFragment(), MyLicensesContract.View {

    /**
     * The presenter is built with this fragment as its view, so its results come back through
     * onSuccess and onNoResults.
     */
    private val presenter = MyLicensesPresenter(this, autoDisposable)
    /**
     * Set by onViewCreated; startFragment runs only once this and visible are both true, whichever
     * is set first.
     */
    var created = false
    var visible = false
    private lateinit var binding: FragmentMyLicensesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Reloads on each return to the foreground, but only after both flags have already been set.
     */
    override fun onStart() {
        super.onStart()
        if (visible && created) {
            startFragment();
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyLicensesBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Hiding progress also stops the pull-to-refresh spinner, which would otherwise keep spinning
     * after a refresh ends.
     */
    override fun showProgress(show: Boolean) {
        super.showProgress(show)
        if (!show) {
            binding.myLicensesSwipeRefresh.isRefreshing = false
        }
    }


    override fun onNoLocation() {
    }

    override fun onLocationFixed(location: Location) {
    }

    override fun onNewApproximateLocation(location: Location?) {
    }

    override fun onNoPermissionGranted() {
    }

    override fun onModuleOff() {
    }

    override fun onFixingStarted() {
    }

    /**
     * The cache is written before the list is shown, and saveData itself returns early without a
     * context. The list then shows every license, including those that saveData leaves out of the
     * cache.
     */
    override fun onSuccess(licenses: Array<License>) {
        saveData(licenses.toList())
        val context = context
        if (context != null){
            val adapter = MyLicensesAdapter(context, R.layout.item_on_list_mypermitions)
            adapter.setLicenses(licenses)
            binding.mylicensesListView.adapter = adapter
            binding.myLicensesMsg.visibility = View.GONE
            // The listener captures this adapter, so positions map onto the array just passed in.
            binding.mylicensesListView.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ -> onItemSelected(position, adapter) }
            binding.mylicensesListView.visibility = View.VISIBLE
            binding.myLicensesSwipeRefresh.isRefreshing = false
        }
    }

    override fun onFragmentBecameVisible() {
        visible = true
        if (created) {
            startFragment()
        }
    }

    /**
     * Only the message and spinner change; any list already on screen stays as it was.
     */
    override fun onNoResults() {
        binding.myLicensesMsg.setText(R.string.brak_zezwole)
        binding.myLicensesMsg.visibility = View.VISIBLE
        binding.myLicensesSwipeRefresh.isRefreshing = false
    }

    internal fun onItemSelected(position: Int, adapter: MyLicensesAdapter) {
        // A row with status -1 triggers a fresh fetch for the current user instead of opening
        // details.
        if ((adapter.getItem(position) as License).statut == -1) {
            val user = (activity!!.application as WodyInfoApp).user_2
            presenter.getMyLicenses(user)
        } else {
            // The details screen receives the license id and its rodo value under these extra
            // keys.
            val intent = Intent(activity as Context, LicenseDetailsActivity::class.java)
            intent.putExtra("PERMITID", (adapter.getItem(position) as License).id)
            intent.putExtra("PERMIT_RODO", (adapter.getItem(position) as License).rodo)
            startActivity(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        created = true
        if (visible) {
            startFragment()
        }
        
        // Pull-to-refresh always asks the presenter, without the offline check that startFragment
        // makes.
        binding.myLicensesSwipeRefresh.setOnRefreshListener {
            val user = (activity?.application as WodyInfoApp).user_2
            presenter.getMyLicenses(user)
        }


    }

    private fun startFragment() {
        if (isLoggedIn()) {
            // Cached licenses are shown first, so the list appears before any network response
            // replaces it.
            showSavedLicenses()
            val user = (activity?.application as WodyInfoApp).user_2
            val controller = licensesActivityController
            if (controller != null && !controller.isOffline()) {
                presenter.getMyLicenses(user)
            }
        } else {
            showLoginDialog()
        }
    }

    private fun showSavedLicenses() {
        val licenses = getLicenses()
        if (licenses.isNotEmpty()) {
            context?.let { context ->
                val adapter = MyLicensesAdapter(context, R.layout.item_on_list_mypermitions)
                adapter.setLicenses(licenses)
                binding.mylicensesListView.adapter = adapter
                binding.myLicensesMsg.visibility = View.GONE
                binding.mylicensesListView.onItemClickListener =
                    AdapterView.OnItemClickListener { _, _, position, _ ->
                        onItemSelected(
                            position,
                            adapter
                        )
                    }
            }
        } else {
            Log.d("JSON", "offline licenses json file is empty")
            binding.myLicensesMsg.setText(R.string.brak_zezwolen_offline)
            binding.myLicensesMsg.visibility = View.VISIBLE
        }
    }

    /**
     * A missing key falls back to "", which yields an empty array; otherwise the JSON array
     * written by saveData is parsed.
     */
    private fun getLicenses(): Array<License> {
        val sharedPrefs = context?.getSharedPreferences("offline", Context.MODE_PRIVATE)
        val licensesString = sharedPrefs?.getString("licenses_offline", "")
        if (licensesString != "") {
            return Gson().fromJson(licensesString, Array<License>::class.java)
        }
        return emptyArray()
    }

    private fun showLoginDialog() {
        // Cancel moves the controller back to page 0; Login opens LoginActivity with
        // BACK_TO_LAST_ACTIVITY set to true.
        val listenerNegative =
            View.OnClickListener { licensesActivityController?.swipeTo(0) }
        val listenerPositive = View.OnClickListener {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("BACK_TO_LAST_ACTIVITY", true)
            startActivity(intent)
        }
        MyDialog(
            context, resources.getString(
                R.string.you_are_not_logged_in
            ), resources.getString(R.string.not_logged_in),
            resources.getDrawable(R.drawable.user),
            resources.getString(R.string.cancel), listenerNegative, resources.getString(R.string.login_loginButton), listenerPositive,
            3
        ).show(activity)
    }

    private fun isLoggedIn(): Boolean {
        val app = activity?.application as WodyInfoApp
        return app.isLoggedIn()
    }

    /**
     * Example: statuses [1, -1, 0, 2] store only the licenses with 1 and 0, while the presenter
     * still receives all four.
     */
    private fun saveData(licenses: List<License>) {
        if (context != null) {
            val app = activity!!.application as WodyInfoApp
            var jsonLicenses = ""
            var jsonUser = ""
            val gson = Gson()
            val active_licenses = ArrayList<License>()
            // only licenses with status 1 or 0 are kept for offline use
            for (lic in licenses){
                if (lic.statut == 1 || lic.statut == 0)
                    active_licenses.add(lic)
            }
            jsonLicenses = gson.toJson(active_licenses.toTypedArray(), Array<License>::class.java)
            jsonUser = gson.toJson(app.user_2, User::class.java)
            // Both keys go through one editor, and apply writes them together without blocking the
            // caller.
            val editor = requireContext().getSharedPreferences("offline",Context.MODE_PRIVATE).edit()
            editor.putString("licenses_offline", jsonLicenses)
            Log.d("MyLicenses", "jsonLicenses: $jsonLicenses")
            editor.putString("userOffline", jsonUser)
            editor.apply()

            presenter.saveLicenseDetails(app.user_2, licenses)


        }
    }
    /**
     * The search action is hidden while this page prepares the options menu.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val actionSearch = menu.findItem(R.id.action_search)
        actionSearch?.isVisible = false
    }
}
