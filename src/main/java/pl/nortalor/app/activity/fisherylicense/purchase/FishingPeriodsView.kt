/*
 * An Alert panel that lists fishing periods in a table, one row per fishing type. The init block
 * creates the table, hands it to setContents and keeps a reference, so setPeriods can later clear
 * and refill it from the manager's resolved periods. The help button opens a dialog with the same
 * title, a help text and a close button.
 */
package pl.nortalor.app.activity.fisherylicense.purchase

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.style.BulletSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TableLayout
import android.widget.TableRow
import pl.nortalor.app.R
import pl.nortalor.app.api.fishery.FishingPeriodsDto
import pl.nortalor.app.databinding.ItemFishingPeriodsBinding
import pl.nortalor.app.utils.ext.format
import pl.nortalor.app.view.controls.Alert
import pl.nortalor.app.view.dialog.BaseDialog

class FishingPeriodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Alert(context, attrs, defStyleAttr) {

    private val fishingPeriodsTable: TableLayout

    init {
        val content = TableLayout(context)
        setContents(content)
        fishingPeriodsTable = content
        setTitle(R.string.fishing_periods_title)
        setOnHelpButtonClickListener { showHelpDialog() }
    }

    @SuppressLint("SetTextI18n")
    private fun getFishingPeriodsRow(dto: FishingPeriodsDto): TableRow {
        // Inflated without a parent, so the row gets default layout params when it is added to the
        // table.
        val binding = ItemFishingPeriodsBinding.inflate(LayoutInflater.from(context))

        binding.fishingTypeName.run {
            // The bullet span covers the whole name, colon included.
            text = SpannableString(dto.fishingTypeName + ":").also {
                // 5dp bullet gap, converted to pixels
                val gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics)
                it.setSpan(BulletSpan(gap.toInt()), 0, it.length, 0)
            }
        }

        // An empty list shows "-". Otherwise periods are joined with ", "; each shows only its
        // start date when x holds for its start and end, and otherwise shows both dates in "d MMM
        // yyyy" joined by " - ".
        binding.periods.text = dto.periods.takeIf { it.isNotEmpty() }?.joinToString(", ") {
            if (it.start.x(it.end)) {
                it.start.format("d MMM yyyy")
            } else {
                it.start.format("d MMM yyyy") + " - " + it.end.format("d MMM yyyy")
            }
        } ?: "-"

        return binding.root
    }

    private fun showHelpDialog() {
        BaseDialog<Any>().show(context) {
            setTitle(R.string.fishing_periods_title)
            addContent(R.string.allowed_fishing_methods_help)
            setPrimaryButton(R.string.close) { dismiss() }
        }
    }

    /**
     * Old rows are removed first, so calling this again replaces the table instead of appending to
     * it.
     */
    fun setPeriods(configManager: LicenseConfigManager) {
        fishingPeriodsTable.removeAllViews()
        configManager.getResolvedFishingPeriods().forEach { p ->
            fishingPeriodsTable.addView(getFishingPeriodsRow(p))
        }
    }
}
