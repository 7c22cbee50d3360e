/*
 * Creates or edits a waypoint. A bound layout shows its name, coordinates, creation time and
 * accuracy, and Save writes the edited name and owner back into the same Waypoint object. It then
 * stores the waypoint through the injected repository and notifies the caller. Save needs a
 * non-blank name and a logged-in user; with no user, it asks the auth manager for a login and
 * leaves the dialog open. The extra button, shown only when enabled and a user is logged in, opens
 * the favourites screen.
 */
package pl.nortalor.app.view.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.ActivityAuthManager
import pl.nortalor.app.activity.favourites.FavouritesActivity
import pl.nortalor.app.database.waypoint.Waypoint
import pl.nortalor.app.databinding.DialogWaypointBinding
import pl.nortalor.app.repository.WaypointsRepository
import pl.nortalor.app.utils.ext.view.requireNotBlank

@SuppressLint("SetTextI18n")
class WaypointDialog(
    private val authManager: ActivityAuthManager,
    internal val waypoint: Waypoint,
    private val editMode: Boolean,
    private val myLocationButton: Boolean = true,
    internal val onSaveListener: (waypoint: Waypoint) -> Unit
) : BaseDialog<WaypointDialog>() {

    private val waypointsRepo: WaypointsRepository by inject()

    init {
        configure {
            binding = DialogWaypointBinding.inflate(LayoutInflater.from(context)).apply {
                name.setText(waypoint.name)
                coordinates.setText(waypoint.displayableCoords)
                createdAt.setText(waypoint.displayableTime)
                // One decimal place, so an accuracy of 4.26 shows as "4.3 m", with the locale's
                // decimal separator.
                accuracy.setText("%.1f m".format(waypoint.accuracy))

                name.requestFocus()
                showKeyboard()
            }.also {
                if (editMode) setTitle(R.string.edit_waypoint) else setTitle(R.string.add_waypoint)
            }.also {
                addContent(it.root)
            }


            setSecondaryButton(R.string.cancel, onClick = ::onCancelClick)
            setPrimaryButton(R.string.save, onClick = ::onSaveClick)
            if (myLocationButton && authManager.isUserLoggedIn()) {
                setNeutralButton(R.string.my_locations, onClick = ::onMyLocationsClick)
            }
        }
    }

    /**
     * Set in configure; the save handler reads the typed name from it.
     */
    private lateinit var binding: DialogWaypointBinding

    companion object {
        private fun onSaveClick(dialog: WaypointDialog) {
            with(dialog) {
                if (!binding.name.requireNotBlank()) return
                val user = authManager.user
                if (user == null) {
                    authManager.requestLogin()
                    return
                }
                val w = waypoint
                // The caller's waypoint object is changed in place, so the caller sees the new
                // name even before the save finishes.
                w.name = binding.name.text.toString()
                w.userId = user.id
                // editMode picks exactly one flag. For example, true gives isModified true and
                // isCreated false.
                w.isModified = editMode
                w.isCreated = !editMode
                // The listener and dismiss run only after saveWaypoint returns, and the whole
                // block is cancelled if the activity's lifecycle scope ends first.
                requireActivity().lifecycleScope.launch {
                    waypointsRepo.saveWaypoint(waypoint)
                    onSaveListener(waypoint)
                    dismiss()
                }
            }
        }

        private fun onCancelClick(dialog: WaypointDialog) = dialog.dismiss()

        private fun onMyLocationsClick(dialog: WaypointDialog) = dialog.run {
            startActivity(FavouritesActivity.createIntent(requireContext(), 1))
        }
    }
}
