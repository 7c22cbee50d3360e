/*
 * Lets the user pick weekdays and an open-close time range, or mark those days open 24 hours or
 * closed, and writes the result into the OpeningHours passed in. The times are held in openingTime
 * and closingTime, which the pickers and the public setters update, while the two checkboxes
 * decide whether those times are used at all. On save, one OpeningHoursData built from the current
 * state is stored for every selected day. The listener then gets the whole OpeningHours, and the
 * dialog closes.
 */
package pl.nortalor.app.view.dialog

import android.app.TimePickerDialog
import android.graphics.Color
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.children
import androidx.core.view.isGone
import org.threeten.bp.LocalTime
import pl.nortalor.app.R
import pl.nortalor.app.databinding.DialogOpeningHoursBinding
import pl.nortalor.app.model.OpeningHours
import pl.nortalor.app.model.OpeningHoursData
import pl.nortalor.app.utils.ext.capitalized
import pl.nortalor.core.view.RoundedCornersLayout

class OpeningHoursDialog(
    private val openingHours: OpeningHours = OpeningHours(),
) : BaseDialog<OpeningHoursDialog>() {

    /**
     * This is assigned inside configure in init, and every setter that writes to the views needs
     * it to be set first.
     */
    private lateinit var binding: DialogOpeningHoursBinding

    private var onHoursChangeListener: ((OpeningHours) -> Unit)? = null
    /**
     * bindDayButton fills this in Monday-first order, so each list index equals its dayIndex,
     * which setIsDaySelected relies on.
     */
    private val dayButtons = mutableListOf<DayButtonData>()
    /**
     * These defaults (08:00 and 16:00) are written to the inputs at init and are used if no time
     * is picked.
     */
    private var openingTime: LocalTime = LocalTime.of(8, 0)
    private var closingTime: LocalTime = LocalTime.of(16, 0)

    init {
        configure {
            setTitle(R.string.title_opening_hours_dialog)

            setSecondaryButton(
                R.string.cancel,
                onClick = ::dismissDialog,
            )
            setPrimaryButton(
                R.string.save,
                onClick = ::onSavePressed,
            )

            binding = DialogOpeningHoursBinding.inflate(layoutInflater).apply {
                // Indexes 0 to 6 run from Monday to Sunday and must follow the call order, because
                // dayButtons is looked up by position.
                bindDayButton(0, R.string.monday, mondayButton)
                bindDayButton(1, R.string.tuesday, tuesdayButton)
                bindDayButton(2, R.string.wednesday, wednesdayButton)
                bindDayButton(3, R.string.thursday, thursdayButton)
                bindDayButton(4, R.string.friday, fridayButton)
                bindDayButton(5, R.string.saturday, saturdayButton)
                bindDayButton(6, R.string.sunday, sundayButton)

                // Each box routes through its setter, which unchecks the other box. That fires the
                // other listener with false, which only recomputes visibility: for example,
                // checking 24h while Closed is on leaves the inputs hidden.
                isOpen24HoursCheckbox.setOnCheckedChangeListener { button, isChecked ->
                    onOpen24HoursChanged(this@configure, button, isChecked)
                }
                isClosedCheckbox.setOnCheckedChangeListener { button, isChecked ->
                    onClosedChanged(this@configure, button, isChecked)
                }

                // Picked times go to the companion handlers, which update the fields; the picker
                // listener has already set the input text.
                openFromInput.bindSelectTimeInput(openingTime) { onOpeningTimePicked(this@configure, it) }
                openToInput.bindSelectTimeInput(closingTime) { onClosingTimePicked(this@configure, it) }
            }

            // This must come after binding is assigned, because these setters write into binding's
            // inputs.
            setOpeningTime(openingTime)
            setClosingTime(closingTime)
            addContent(binding.root)
        }
    }

    /**
     * Creates the selection state for one day, labels the layout's first child with the day's
     * initial, and toggles the selection on each click.
     */
    private fun bindDayButton(dayIndex: Int, @StringRes titleRes: Int, layout: RoundedCornersLayout) {
        val data = DayButtonData(dayIndex, layout, isSelected = false)
        // The button shows only the capitalized first letter of the day name
        val dayNameText = getString(titleRes).first().toString().capitalized()
        (layout.children.toList()[0] as TextView).text = dayNameText
        layout.setOnClickListener {
            // The toggle goes through the isSelected setter, so the button fill is repainted too.
            data.isSelected = !data.isSelected
        }
        dayButtons.add(data)
    }

    /**
     * Opens a 24-hour picker at the given hour and minute. On a pick, it writes LocalTime.toString
     * (9:05 shows as 09:05) into the field before calling onTimePicked.
     */
    private fun EditText.bindSelectTimeInput(time: LocalTime, onTimePicked: (LocalTime) -> Unit) {
        setOnClickListener {
            TimePickerDialog(
                /* context = */ requireContext(),
                /* listener = */ { _, hourOfDay, minute ->
                    val time = LocalTime.of(hourOfDay, minute)
                    setText(time.toString())
                    onTimePicked(time)
                },
                /* hourOfDay = */ time.hour,
                /* minute = */ time.minute,
                /* is24HourView = */ true
            ).show()
        }
    }

    /**
     * Times are returned only when neither box is checked. With Closed checked the result is
     * (false, true, null, null), while with both boxes unchecked it carries the current
     * openingTime and closingTime.
     */
    private fun getOpeningHoursData(): OpeningHoursData {
        val isOpen24Hours = binding.isOpen24HoursCheckbox.isChecked
        val isClosed = binding.isClosedCheckbox.isChecked

        var openTime: LocalTime? = null
        var closingTime: LocalTime? = null

        if (!isClosed && !isOpen24Hours) {
            openTime = openingTime
            // The this. qualifier picks the field, because the local closingTime shadows it.
            closingTime = this.closingTime
        }

        return OpeningHoursData(isOpen24Hours, isClosed, openTime, closingTime)
    }

    /**
     * Updates both the stored time and the visible input text.
     */
    fun setClosingTime(time: LocalTime) {
        closingTime = time
        binding.openToInput.setText(time.toString())
    }

    /**
     * Checking Closed unchecks Open 24 hours, and the hour inputs stay hidden while either box is
     * checked.
     */
    fun setIsClosed(isChecked: Boolean) {
        binding.isClosedCheckbox.isChecked = isChecked
        if (isChecked) {
            binding.isOpen24HoursCheckbox.isChecked = false
        }
        binding.hourInputs.isGone = isChecked || binding.isOpen24HoursCheckbox.isChecked
    }

    /**
     * dayIndex must be 0 to 6, because the list has exactly seven entries.
     */
    fun setIsDaySelected(dayIndex: Int, value: Boolean) {
        dayButtons[dayIndex].isSelected = value
    }

    /**
     * Works like setIsClosed with the roles of the two boxes swapped.
     */
    fun setIsOpen24Hours(isChecked: Boolean) {
        binding.isOpen24HoursCheckbox.isChecked = isChecked
        if (isChecked) {
            binding.isClosedCheckbox.isChecked = false
        }
        binding.hourInputs.isGone = isChecked || binding.isClosedCheckbox.isChecked
    }

    fun setOnHoursChangeListener(listener: (OpeningHours) -> Unit) {
        onHoursChangeListener = listener
    }

    fun setOpeningTime(time: LocalTime) {
        openingTime = time
        binding.openFromInput.setText(time.toString())
    }

    /**
     * Holds one day's selection, and its setter keeps the button fill in step with the flag.
     */
    class DayButtonData(
        val dayIndex: Int,
        val button: RoundedCornersLayout,
        isSelected: Boolean,
    ) {
        private var _isSelected: Boolean = isSelected
        var isSelected: Boolean
            get() = _isSelected
            set(value) {
                _isSelected = value
                if (isSelected) {
                    button.setFillColor(Color.parseColor("#DDF1FF"))
                } else {
                    // A fill of 0 is fully transparent, which clears the highlight.
                    button.setFillColor(0)
                }
            }
    }

    private companion object {
        private fun onOpeningTimePicked(dialog: OpeningHoursDialog, time: LocalTime) {
            dialog.openingTime = time
        }

        private fun onClosingTimePicked(dialog: OpeningHoursDialog, time: LocalTime) {
            dialog.closingTime = time
        }

        private fun onOpen24HoursChanged(dialog: OpeningHoursDialog, button: CompoundButton, isChecked: Boolean) {
            dialog.setIsOpen24Hours(isChecked)
        }

        private fun onClosedChanged(dialog: OpeningHoursDialog, button: CompoundButton, isChecked: Boolean) {
            dialog.setIsClosed(isChecked)
        }

        /**
         * Every selected day gets the same data instance, and unselected days keep their earlier
         * entries. With no day selected, the listener still receives the unchanged openingHours
         * before the dialog closes.
         */
        private fun onSavePressed(dialog: OpeningHoursDialog) {
            val selectedDays = dialog.dayButtons.filter { it.isSelected }
            val data = dialog.getOpeningHoursData()
            selectedDays.forEach {
                dialog.openingHours[it.dayIndex] = data
            }
            dialog.onHoursChangeListener?.invoke(dialog.openingHours)
            dialog.dismiss()
        }

        private fun dismissDialog(dialog: OpeningHoursDialog) {
            dialog.dismiss()
        }
    }
}
