/*
 * Shows one dialog in one of two modes, picked at construction: making a sharing code for a list
 * of waypoint ids, or entering a five-digit code to fetch shared waypoints. The configure block
 * inflates the binding before either mode setup runs, so both setups can use its views. In create
 * mode a coroutine on the view lifecycle scope asks the repository for a code and stores it in a
 * local that the Copy button reads. On failure it shows a toast and closes the dialog. In get
 * mode, Save checks and parses the entered code, then passes the waypoint count and owner to the
 * listener before dismissing.
 */
package pl.nortalor.app.activity.favourites.waypoints

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

import timber.log.Timber

import pl.nortalor.app.R
import pl.nortalor.app.api.waypoint.WaypointsOwnerDto
import pl.nortalor.app.databinding.DialogShareWaypointsBinding
import pl.nortalor.app.repository.WaypointsRepository
import pl.nortalor.app.utils.ext.view.requireExactLength
import pl.nortalor.app.utils.ext.view.showToast
import pl.nortalor.app.view.dialog.BaseDialog

class ShareWaypointsDialog(
    createMode: Boolean,
    waypointsToShare: List<Int>? = null,
    listener: ((Int, WaypointsOwnerDto) -> Unit)? = null
) :
    BaseDialog<ShareWaypointsDialog>() {

    private val waypointsRepo: WaypointsRepository by inject()

    private lateinit var binding: DialogShareWaypointsBinding

    init {
        configure {
            binding = DialogShareWaypointsBinding.inflate(layoutInflater)

            addContent(binding.root)

            if (createMode) {
                // Create mode needs waypointsToShare, and a null list throws here.
                configureWithCreateMode(waypointsToShare!!)
            } else {
                // Get mode needs listener, and a null listener throws here.
                configureWithGetMode(listener!!)
            }
        }
    }

    @SuppressLint("PrivateResource")
    private fun configureWithCreateMode(waypointsToShare: List<Int>) {
        binding.message.text = getString(R.string.sharing_waypoints_create_msg)
        // In this mode the field only shows the generated code, so it takes no input.
        binding.sharingCode.isFocusable = false
        binding.sharingCode.isClickable = false

        // The Copy button lambda and the loading coroutine below both use this variable.
        var sharingCode: String? = null

        setTitle(R.string.sharing_waypoints)

        setSecondaryButton(R.string.close) {
            it.dismiss()
        }
        // Copy before the code has loaded does nothing, because sharingCode is still null then.
        setPrimaryButton(R.string.copy) { it ->
            val code = sharingCode ?: return@setPrimaryButton
            val ctx = it.requireContext()
            val clipboard = ContextCompat.getSystemService(ctx, ClipboardManager::class.java)!!
            clipboard.setPrimaryClip(ClipData.newPlainText(code, code))
            ctx.showToast(R.string.copied_to_clipboard)
        }

        showLoader()

        viewLifecycleOwner.lifecycleScope.launch {
            val response = waypointsRepo.shareWaypoints(waypointsToShare)

            // A missing body, data or code leaves sharingCode null, and the check below treats
            // that as a failure.
            sharingCode = response.body?.data?.code?.toString()

            if (response.isSuccess && sharingCode != null) {
                hideLoader()
                binding.sharingCode.setText(sharingCode)
            } else {
                requireContext().showToast(R.string.server_error)
                dismiss()
                Timber.e(response.errorMessage)
            }
        }
    }

    private fun configureWithGetMode(listener: (Int, WaypointsOwnerDto) -> Unit) {
        binding.message.text = getString(R.string.sharing_waypoints_get_msg)
        binding.sharingCode.requestFocus()
        showKeyboard()

        setTitle(R.string.fetching_waypoints)

        setSecondaryButton(R.string.cancel) {
            it.dismiss()
        }
        setPrimaryButton(R.string.save) { it ->

            if (!it.binding.sharingCode.requireExactLength(5)) {
                return@setPrimaryButton
            }

            val code = it.binding.sharingCode.text.toString().toInt()

            it.showLoader()

            it.viewLifecycleOwner.lifecycleScope.launch {
                val sharedWaypoints = it.waypointsRepo.getSharedWaypoints(code)
                sharedWaypoints
                    .ifSuccess { response ->
                        listener(response.data.waypointCount!!, response.data.waypointsOwner!!)
                        it.dismiss()
                    }
                    .ifError { err ->
                        val sharingCode = it.binding.sharingCode
                        // On error the dialog stays open with the field flagged and the loader
                        // hidden, so the user can try another code.
                        sharingCode.error = it.getString(R.string.invalid_waypoints_code)
                        it.hideLoader()
                        Timber.e(err)
                    }
            }
        }
    }
}
