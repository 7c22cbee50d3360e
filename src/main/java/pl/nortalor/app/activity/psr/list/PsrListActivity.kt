/*
 * Shows entries sorted by distance from the device and reloads them when the location, the
 * connectivity or a refresh action asks for it. Location changes, reconnection, swipe-to-refresh
 * and the offline placeholder's button all go through loadPsrList, which asks the view model to
 * fetch. Each response from psrList fills the adapter and stops the spinner. Without location
 * access a fallback location is set, so the location observer still gets a value to load with.
 * Tapping a row opens the details screen for that entry.
 */
package pl.nortalor.app.activity.psr.list

import android.location.Location
import android.os.Bundle
import android.view.View
import org.koin.android.ext.android.inject
import pl.nortalor.app.App
import pl.nortalor.app.Const
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.activity.base.LocationActivity
import pl.nortalor.app.activity.psr.details.PsrDetailsActivity
import pl.nortalor.app.databinding.ActivityPsrListBinding
import pl.nortalor.app.utils.withInternetConnection
import pl.nortalor.app.utils.ext.observeIgnoreFirst
import pl.nortalor.app.view.dialog.ServerErrorDialog

class PsrListActivity : LocationActivity(), BaseActivity.HasTitle {

    override val screenTitle: String
        get() = getString(R.string.title_activity_psrlist)

    private lateinit var binding: ActivityPsrListBinding
    private val viewModel by inject<PsrListViewModel>()
    private val adapter = PsrListAdapter { dto ->
        PsrDetailsActivity.startActivity(this, dto)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPsrListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.psrList.adapter = adapter
        // When online, the offline placeholder is made INVISIBLE rather than GONE, while the list
        // is GONE when offline.
        binding.psrList.visibility = if (App.isOnline()) View.VISIBLE else View.GONE
        binding.offlinePlaceholder.visibility = if (App.isOnline()) View.INVISIBLE else View.VISIBLE
        // The spinner starts on because the first load is expected from the location observer. It
        // is turned off by a response or by loadPsrList when offline.
        binding.swipeRefreshLayout.isRefreshing = true
        binding.swipeRefreshLayout.setOnRefreshListener {
            loadPsrList(deviceLocation.value)
        }
        binding.offlinePlaceholder.setOnRefreshButtonClickListener {
            loadPsrList(deviceLocation.value)
        }
        attachObservers()
        withoutLocationAccess {
            // Fallback to POLAND_CENTER for observers
            deviceLocation.setFallbackLocation(Const.POLAND_CENTER)
        }
    }

    private fun attachObservers() {
        viewModel.psrList.observe(this) { response ->
            response.ifSuccess { body ->
                adapter.submitList(body.data.sortedBy { dto ->
                    dto.userDistance
                })
                binding.noItemsToShow.visibility = if (body.data.isEmpty()) View.VISIBLE else View.GONE
            }
            response.ifError {
                // The dialog's retry reloads at the current location. Its dismiss listener
                // finishes the activity, so the screen is never left open without data after an
                // error.
                ServerErrorDialog {
                    // Retry method
                    loadPsrList(deviceLocation.value)
                }.show(this) {
                    addOnDismissListener {
                        finish()
                    }
                }
            }
            // This runs after both the success and the error branch, so every response ends the
            // spinner.
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // Losing the connection empties the list. Regaining it reloads at the last known location,
        // which does nothing if no location has arrived yet.
        App.connectionStatus.observeIgnoreFirst(this) { isOnline ->
            binding.psrList.visibility = if (isOnline) View.VISIBLE else View.GONE
            binding.offlinePlaceholder.visibility = if (isOnline) View.INVISIBLE else View.VISIBLE
            if (isOnline) {
                loadPsrList(deviceLocation.value)
            } else {
                adapter.submitList(emptyList())
            }
        }

        // Every new location starts a fresh load. The location placeholder is visible while
        // isReliable() returns true.
        deviceLocation.observe(this) { latLng ->
            binding.locationPlaceholder.visibility = if (latLng.isReliable()) View.VISIBLE else View.GONE
            loadPsrList(latLng)
        }
    }

    /**
     * Does nothing while the location is still null and only stops the spinner when offline, so
     * the spinner is only set when a request is really made.
     */
    private fun loadPsrList(latLng: Location?) {
        if (!App.isOnline()) binding.swipeRefreshLayout.isRefreshing = false
        withInternetConnection {
            latLng?.let {
                binding.swipeRefreshLayout.isRefreshing = true
                viewModel.loadPsrList(it)
            }
        }
    }

}
