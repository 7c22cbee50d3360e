/*
 * Shows the logged-in user's push messages with pull-to-refresh, an offline placeholder and a
 * banner asking for notification access. onCreate wires the views. It then observes the view
 * model's result LiveData and the app's connection status, and starts the first load. Each load
 * goes through loadNotifications, which sets the refresh spinner. The observer clears the spinner
 * and fills the adapter.
 */
package pl.nortalor.app.activity.notifications

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import org.koin.android.ext.android.inject
import pl.nortalor.app.App
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.databinding.ActivityNotificationsBinding
import pl.nortalor.app.utils.IntentUtils
import pl.nortalor.app.utils.ext.observeIgnoreFirst
import pl.nortalor.app.utils.ext.view.showToast
import pl.nortalor.app.utils.withInternetConnection
import ym.b_2

class NotificationsListActivity : BaseActivity() {

    private val viewModel: NotificationsListViewModel by inject()
    private lateinit var binding: ActivityNotificationsBinding
    private val adapter = NotificationsListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Leaving before inflation means binding stays uninitialised, so nothing below may run for
        // a logged-out user.
        if (!App.isUserLoggedIn()) {
            finish()
            return
        }

        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.itemsList.adapter = adapter




        // These set the starting visibility from the current connection state. The connection
        // observer below only adjusts it on later changes.
        binding.itemsList.visibility = if (App.isOnline()) View.VISIBLE else View.GONE
        binding.offlinePlaceholder.visibility = if (App.isOnline()) View.INVISIBLE else View.VISIBLE
        // hasNotificationAccess is compared with false, so the banner shows only when access is
        // known to be missing. A null value hides it.
        binding.notificationsBanner.visibility = if ((App.hasNotificationAccess == false)) View.VISIBLE else View.GONE

        binding.enableNotificationsButton.setOnClickListener {
            // Before API 33 there is no runtime POST_NOTIFICATIONS permission, so the button opens
            // settings directly. From 33 on, the permission is passed to b_2, and one of its
            // callbacks recomputes the banner.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                IntentUtils.goToSettings(this)
                return@setOnClickListener
            }
            b_2.c.b(this@NotificationsListActivity).d(listOf(Manifest.permission.POST_NOTIFICATIONS)) {
                d {
                    IntentUtils.goToSettings(this@NotificationsListActivity)
                }
                c {
                    binding.notificationsBanner.visibility = if ((App.hasNotificationAccess == false)) View.VISIBLE else View.GONE
                }
            }
        }

        binding.closeBannerButton.setOnClickListener {
            binding.notificationsBanner.visibility = View.GONE
        }

        binding.refreshLayout.setOnRefreshListener {
            loadNotifications()
        }

        viewModel.notifications.observe(this) {
            // The spinner is cleared on every result, whether success or error.
            binding.refreshLayout.isRefreshing = false
            it.ifSuccess { notifications ->
                adapter.submitList(notifications.data)
                // An empty but successful list shows the no-data message instead of a blank
                // screen.
                binding.noDataToShow.visibility = if (notifications.data.isEmpty()) View.VISIBLE else View.GONE
            }
            it.ifError { msg ->
                showToast(R.string.server_error)
                timber.log.Timber.e(msg ?: "Server error")
            }
        }

        App.connectionStatus.observeIgnoreFirst(this) {
            binding.itemsList.visibility = if (it) View.VISIBLE else View.GONE
            binding.offlinePlaceholder.visibility = if (it) View.INVISIBLE else View.VISIBLE

            if (it) {
                loadNotifications()
            } else {
                // Going offline empties the list so no stale rows stay behind the placeholder.
                adapter.submitList(emptyList())
            }
        }

        loadNotifications()
    }

    override fun onStart() {
        super.onStart()
        // This re-evaluates the banner each time the screen becomes visible again, such as after
        // returning from settings.
        binding.notificationsBanner.visibility = if ((App.hasNotificationAccess == false)) View.VISIBLE else View.GONE
    }

    private fun loadNotifications() {

        withInternetConnection {
            // A load only starts when a user id is present. Otherwise the spinner is left
            // untouched.
            App.user?.id?.let {
                binding.refreshLayout.isRefreshing = true
                viewModel.loadNotifications()
            }
        }

        // Pull-to-refresh turns the spinner on by itself, so it is switched off here when offline,
        // since no result will arrive.
        if (!App.isOnline()) binding.refreshLayout.isRefreshing = false
    }

}
