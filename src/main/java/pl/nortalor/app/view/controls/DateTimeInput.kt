/*
 * Text input that shows a LocalDateTime as formatted text and lets the user change it through a
 * platform date or time picker dialog instead of typing. A tap on the non-focusable edit text
 * opens the dialog for the current mode. The picked fields are merged into the stored value, which
 * setDateTime clamps to the optional min and max and re-renders with the current format; the
 * change listener is then called. The setters return this so calls can be chained, and setMin and
 * setMax only affect later setDateTime calls and dialogs, not the value already shown.
 */
package pl.nortalor.app.view.controls

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import pl.nortalor.app.utils.ext.format
import pl.nortalor.app.utils.ext.time
import org.threeten.bp.LocalDateTime

class DateTimeInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TextInputLayout(context, attrs, defStyleAttr) {
    enum class Mode {
        TIME, DATE
    }

    val input = TextInputEditText(context).apply {

        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Not focusable, so a tap opens a picker rather than allowing typed edits.
        isFocusable = false
        setOnClickListener { input ->
            this@DateTimeInput.handleInputClick()
        }
    }

    private var dateTime = LocalDateTime.now()
    private var mode = Mode.DATE
    private var format = "d MMM yyyy, HH:mm"
    private var onChangeListener: ((date: LocalDateTime) -> Unit)? = null

    private var minDateTime: LocalDateTime? = null
    private var maxDateTime: LocalDateTime? = null

    init {
        addView(input)
    }

    private fun handleInputClick() {
        if (mode == Mode.DATE) {
            // DatePicker months are 0-based while LocalDateTime months are 1-based, hence the +1
            // in the callback and -1 for the initial month; for example, March is passed to the
            // dialog as 2.
            val dialog = DatePickerDialog(
                context,
                { _, year, month, day ->
                    dateTime = dateTime
                        .withYear(year)
                        .withMonth(month + 1)
                        .withDayOfMonth(day)
                    // The value is clamped here, so a date outside min or max is replaced by that
                    // bound before the listener receives it.
                    setDateTime(dateTime)
                    onChangeListener?.invoke(this@DateTimeInput.dateTime)
                },
                dateTime.year,
                dateTime.monthValue - 1,
                dateTime.dayOfMonth
            )
            minDateTime?.let { dialog.datePicker.minDate = it.time }
            maxDateTime?.let { dialog.datePicker.maxDate = it.time }
            dialog.show()
        } else if (mode == Mode.TIME) {
            // The true argument selects 24-hour display; this dialog gets no min or max, so only
            // setDateTime enforces the bounds for picked times.
            TimePickerDialog(
                context,
                { _, hour, minute ->
                    dateTime = dateTime
                        .withHour(hour)
                        .withMinute(minute)
                    setDateTime(dateTime)
                    onChangeListener?.invoke(this@DateTimeInput.dateTime)
                },
                dateTime.hour,
                dateTime.minute,
                true
            ).show()
        }
    }

    fun setDateTime(dateTime: LocalDateTime): DateTimeInput {
        val minDateTime = minDateTime
        val maxDateTime = maxDateTime
        // The min check wins when both could apply; for example, with min 10:00 and max 12:00,
        // 09:30 becomes 10:00 and 13:00 becomes 12:00.
        this.dateTime = if (minDateTime != null && minDateTime.isAfter(dateTime)) {
            minDateTime
        } else if (maxDateTime != null && maxDateTime.isBefore(dateTime)) {
            maxDateTime
        } else {
            dateTime
        }

        input.setText(this.dateTime.format(format))
        return this
    }

    fun setFormat(format: String): DateTimeInput {
        this.format = format
        setDateTime(dateTime)
        return this
    }

    fun setMin(minDateTime: LocalDateTime): DateTimeInput {
        this.minDateTime = minDateTime
        return this
    }

    fun setMax(maxDateTime: LocalDateTime): DateTimeInput {
        this.maxDateTime = maxDateTime
        return this
    }

    fun setMode(mode: Mode): DateTimeInput {
        this.mode = mode
        return this
    }

    fun setOnDateTimeChangeListener(listener: (date: LocalDateTime) -> Unit): DateTimeInput {
        onChangeListener = listener
        return this
    }
}
