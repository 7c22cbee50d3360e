/*
 * Collects a new store's name, address, optional phone, map location and weekly opening hours,
 * then submits them through AddShopViewModel. The form state lives in this activity: storeLocation
 * is set by the location dialog, and openingHours is one shared object that the per-day dialogs
 * edit in place. Submitting needs an internet connection and a valid form. It then shows a loading
 * overlay until addStoreResponse emits. On success a dialog closes the activity; on error a toast
 * appears.
 */
package pl.nortalor.app.activity.shop.add

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import geo.GeoPoint
import org.koin.android.ext.android.inject
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.activity.base.LocationActivity
import pl.nortalor.app.databinding.ActivityNewStoreBinding
import pl.nortalor.app.model.OpeningHours
import pl.nortalor.app.model.OpeningHoursData
import pl.nortalor.app.utils.ext.view.requireNotBlank
import pl.nortalor.app.utils.ext.view.validate
import pl.nortalor.app.utils.withInternetConnection
import pl.nortalor.app.view.dialog.OpeningHoursDialog
import pl.nortalor.app.view.dialog.SuccessDialog
import org.threeten.bp.LocalTime

class AddShopActivity : LocationActivity(), BaseActivity.HasTitle {
    private lateinit var binding: ActivityNewStoreBinding
    private var storeLocation: GeoPoint? = null

    override val silentLocationRequest: Boolean = true
    private val viewModel: AddShopViewModel by inject()

    /**
     * Created once when the activity is constructed and passed by reference to the view model on
     * submit, so edits made in the dialogs are what gets sent.
     */
    private val openingHours = getDefaultOpeningHours()

    override val screenTitle: String
        get() = getString(R.string.new_Store)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewStoreBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.storeLocation.setOnClickListener {
            showSelectStoreDialog()
        }
        binding.changeLocationButton.setOnClickListener {
            showSelectStoreDialog()
        }
        binding.addStoreButton.setOnClickListener {
            withInternetConnection {
                if (validateForm()) {
                    binding.loadingOverlay.show()
                    // storeLocation cannot be null here because validateForm returns false when it
                    // is missing.
                    viewModel.addStore(
                        binding.storeName.text.toString(),
                        binding.storeStreet.text.toString(),
                        binding.storeCity.text.toString(),
                        binding.storePhone.text.toString(),
                        storeLocation!!.toLocation(),
                        openingHours
                    )
                }
            }
        }

        // The list order sets the day index (Monday 0 through Sunday 6) used to look up
        // openingHours entries.
        val openingHoursInputs = listOf(
            binding.openingHoursMonday,
            binding.openingHoursTuesday,
            binding.openingHoursWednesday,
            binding.openingHoursThursday,
            binding.openingHoursFriday,
            binding.openingHoursSaturday,
            binding.openingHoursSunday
        )

        openingHoursInputs.forEachIndexed { index, tv ->
            bindOpeningHoursInput(tv, index, openingHoursInputs)
        }

        binding.storeName.requestFocus()


        attachObservers()
    }

    private fun attachObservers() {
        // Both success and error hide the overlay that the submit button showed.
        viewModel.addStoreResponse.observe(this) { response ->
            response.ifSuccess {
                showStoreAddedDialog()
            }
            response.ifError {
                showErrorToast(it)
            }
            binding.loadingOverlay.hide()
        }
    }

    /**
     * One open entry from 08:00 to 16:00 and one closed entry are given to the OpeningHours
     * constructor.
     */
    private fun getDefaultOpeningHours(): OpeningHours {
        val closed = OpeningHoursData(isClosed = true)
        val open = OpeningHoursData(openingTime = LocalTime.of(8, 0), closingTime = LocalTime.of(16, 0))
        return OpeningHours(open, closed)
    }

    /**
     * A null message falls back to the generic sending-error string.
     */
    private fun showErrorToast(message: String? = null) {
        val renderedMessage = message ?: getString(R.string.error_during_sending)
        Toast.makeText(applicationContext, renderedMessage, Toast.LENGTH_SHORT).show()
    }

    private fun bindOpeningHoursInput(view: TextView, dayOfWeek: Int, openingHoursInputs: List<TextView>) {
        // Assumes openingHours has an entry for each index 0 to 6; a missing one throws here.
        val openingHoursEntry = openingHours[dayOfWeek]!!
        view.text = openingHoursEntry.toString(this)

        view.setOnClickListener {
            // The dialog is seeded with the tapped day's current state.
            OpeningHoursDialog(openingHours).show(this) {
                val entry = openingHours[dayOfWeek]!!
                setIsDaySelected(dayOfWeek, true)
                setIsClosed(entry.isClosed)
                setIsOpen24Hours(entry.isOpen24Hours)
                entry.openingTime?.let { setOpeningTime(it) }
                entry.closingTime?.let { setClosingTime(it) }

                setOnHoursChangeListener {
                    // The dialog is handed the whole shared openingHours object, so every day's
                    // input is redrawn from it rather than only the tapped one.
                    openingHours.openingHours.forEachIndexed { index, openingHourEntry ->
                        openingHoursInputs[index].text = openingHourEntry?.toString(this@AddShopActivity)
                    }
                }
            }
        }
    }

    private fun validateForm(): Boolean {
        // This sets the location error directly, because the location field is filled only by the
        // dialog and has no text validator.
        binding.storeLocation.error = if (storeLocation == null) {
            getString(R.string.this_field_is_required)
        } else {
            null
        }

        // listOf evaluates every check eagerly, so each invalid field shows its error at once
        // instead of stopping at the first failure.
        val validationResults = listOf(
            storeLocation != null,
            binding.storeName.requireNotBlank(),
            binding.storeCity.requireNotBlank(),
            binding.storeStreet.requireNotBlank(),
            // The phone number is optional, but when given it must have exactly 9 characters
            binding.storePhone.validate(R.string.phone_number_have_to_be_9_digits) { value ->
                (value.isBlank() || (value.isNotBlank() && value.length == 9))
            }
        )

        return validationResults.takeIf { it.isNotEmpty() }?.all { it } ?: true
    }

    private fun showStoreAddedDialog() {
        SuccessDialog().show(this) {
            setTitle(R.string.store_added)
            setSuccessText(R.string.thanks_for_add_store)

            // Dismissing the success dialog in any way closes the form.
            addOnDismissListener {
                finish()
            }
        }
    }

    private fun showSelectStoreDialog() {
        // This request is not silent, unlike the activity-wide silentLocationRequest, because the
        // user explicitly asked to pick a location. The picker opens after the request finishes
        // and is centred on the previous choice or the device location.
        requestLocationAccess(
            silent = false,
            onRequestDoneListener = {
                SelectShopLocationDialog(storeLocation, deviceLocation) { locationLatLng ->
                    storeLocation = locationLatLng
                    binding.storeLocation.setText(locationLatLng.format())
                    // Clears the "required" error left by an earlier failed validation.
                    binding.storeLocation.error = null
                }.show(this)
            }
        )
    }
}
