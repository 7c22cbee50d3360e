/*
 * An Alert panel whose content is a TableLayout of fishing periods, with one row per fishing type.
 * init installs the empty table, the title and a help button that opens an explanatory dialog. The
 * table stays empty until setPeriods is called. setPeriods removes all rows and rebuilds them from
 * the config manager's resolvedFishingPeriods, so calling it again replaces the rows instead of
 * adding to them.
 */
package pl.nortalor.app.activity.fishinglicense.purchase

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.style.BulletSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TableLayout
import android.widget.TableRow
import pl.nortalor.app.R
import pl.nortalor.app.api.fishery.FishingPeriodsDto
import pl.nortalor.app.databinding.ItemFishingPeriodsBinding
import pl.nortalor.app.utils.ext.format
import pl.nortalor.app.view.controls.Alert
import pl.nortalor.app.view.dialog.BaseDialog
import pl.nortalor.app.utils.Dimens as UnitConverter

class FishingPeriodsView @JvmOverloads constructor(
    context: Context,
    attres: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    Alert(context, attres, defStyleAttr) {
    /**
     * Created once in init and handed to setContents. Later calls only change its child rows.
     */
    private val fishingPeriodsTable: TableLayout

    init {
        fishingPeriodsTable = TableLayout(context)
        setContents(fishingPeriodsTable)
        setTitle(R.string.fishing_periods_title)
        setOnHelpButtonClickListener {
            showHelpDialog()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getFishingPeriodsRow(dto: FishingPeriodsDto): TableRow {
        val binding = ItemFishingPeriodsBinding.inflate(LayoutInflater.from(context))
        // The bullet span covers the whole "name:" text, and its 5 dp gap is converted to pixels
        // for BulletSpan.
        val fishingTypeNameString = SpannableString(dto.fishingTypeName + ":")
        fishingTypeNameString.setSpan(
            BulletSpan(UnitConverter.dpToPx(5f).toInt()),
            0,
            fishingTypeNameString.length,
            0
        )
        binding.fishingTypeName.text = fishingTypeNameString
        // Periods are joined with ", ". A period whose start equals its end prints a single date,
        // and any other period prints "start - end". An empty periods list shows "-".
        binding.periods.text = if (dto.periods.isNotEmpty())
            dto.periods.joinToString(
                separator = ", ",
                transform = {
                    if (it.start.isEqual(it.end))
                        it.start.format("d MMM yyyy")
                    else
                        it.start.format("d MMM yyyy") + " - " + it.end.format("d MMM yyyy")

                })
        else
            "-"
        // The binding root is returned as a TableRow, so the row layout's root must be a TableRow
        // for addView on the table.
        return binding.root
    }

    /**
     * Opens a new dialog on each help click, with the title, the help text and a close button that
     * dismisses it.
     */
    private fun showHelpDialog() {
        BaseDialog<BaseDialog<*>>().show(context) {
            setTitle(pl.nortalor.app.R.string.fishing_periods_title)
            addContent(pl.nortalor.app.R.string.allowed_fishing_methods_help)
            setPrimaryButton(pl.nortalor.app.R.string.close) { dismiss() }
        }
    }

    fun setPeriods(configManager: LicenseConfigManager) {
        fishingPeriodsTable.removeAllViews()
        configManager.resolvedFishingPeriods.forEach {
            fishingPeriodsTable.addView(getFishingPeriodsRow(it))
        }
    }
}
