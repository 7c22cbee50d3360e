/*
 * Asks the user to turn on location: No dismisses, Yes checks the device's location settings for a
 * high-accuracy request through Play services. If that check fails with a resolvable status, the
 * system prompt is launched on the host activity, so its result goes to the activity. Back and
 * outside taps cannot close the dialog.
 */
package pl.nortalor.app.view.dialog

import android.content.IntentSender
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import pl.nortalor.app.R

/**
 * Request code under which the resolution result reaches the host activity's onActivityResult.
 */
class DisabledGpsModuleDialog(private val locationSettingsRequestCode: Int) :
    BaseDialog<DisabledGpsModuleDialog>() {

    init {
        configure {
            setTitle(R.string.gps_module_turned_off)
            addContent(R.string.gps_module_off_message)
            setRightIcon(R.drawable.gps)
            setSecondaryButton(R.string.no, onSecondaryClick = ::onSecondaryClick)
            setPrimaryButton(R.string.yes, onPrimaryClick = ::onPrimaryClick)

            setCancelOnTouchOutside(false)
            setCancelOnBackPress(false)
        }
    }

    private fun enableGpsModule() {
        val request = LocationRequest.create().apply { setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY) }
        val builder = LocationSettingsRequest.Builder().addLocationRequest(request)
        val task = LocationServices.getSettingsClient(requireContext()).checkLocationSettings(builder.build())
        // The finally block dismisses the dialog after every outcome: settings satisfied, prompt
        // started, or error ignored.
        task.addOnCompleteListener {
            try {
                // Throws ApiException when settings are unmet; a normal return means nothing is
                // left to do.
                task.getResult(ApiException::class.java)
            } catch (e: ApiException) {
                // Only RESOLUTION_REQUIRED can be fixed by the user; other codes fall through to
                // dismiss.
                when (e.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        try {
                            val rae = e as ResolvableApiException
                            rae.startResolutionForResult(requireActivity(), locationSettingsRequestCode)
                        } catch (exc: IntentSender.SendIntentException) {
                            // Ignore the error.
                        } catch (exc: ClassCastException) {
                            // Ignore the error.
                        }
                    }
                }
            } finally {
                dismiss()
            }
        }
    }

    companion object {

        /**
         * Handlers take the dialog as a parameter so they fit the button setters' callback
         * references.
         */
        private fun onSecondaryClick(dialog: DisabledGpsModuleDialog) {
            dialog.dismiss()
        }

        private fun onPrimaryClick(dialog: DisabledGpsModuleDialog) {
            dialog.enableGpsModule()
        }
    }
}
