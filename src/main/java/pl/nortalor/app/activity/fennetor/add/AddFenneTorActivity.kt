/*
 * Shows one fragment per step in the content container and swaps it whenever the shared view
 * model's state changes. The view model drives the flow. The activity only starts it at the date
 * step on a fresh launch and asks it to step back on back presses. It closes with RESULT_OK when
 * the view model reports a save.
 */
package pl.nortalor.app.activity.fennetor.add

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.activity.fennetor.summary.CatchSummaryFragment
import app.calendar.AddFenneTorViewModel
import app.calendar.CatchSection
import app.calendar.model.CatchDateFragment
import app.fennetor.add.place.CatchPlaceFragment
import app.fennetor.add.species.FishPickFragment
import app.mobile.client.screens.fennetor.add.size.CatchSizeFragment
import app.ui.base.TitleProvider
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.databinding.ActivityAddFenneTorBinding
import pl.nortalor.app.service.room.entity.FenneTor

/**
 * Hosts the steps of recording catches (date, place, species, size, summary); the steps share the
 * activity's AddFenneTorViewModel, whose state picks the step shown.
 */
class AddFenneTorActivity : BaseActivity() {

    /**
     * Lets the companion build the extras bundle. createIntent passes only the licence id, so the
     * catch entry stays null there.
     */
    abstract class IntentArgs {
        fun createExtras(licenseId: Int?, catch: FenneTor? = null): Bundle = bundleOf(LICENSE_ID to licenseId, CATCH to catch)
    }

    companion object : IntentArgs() {
        private const val LICENSE_ID = "LICENSE_ID"
        private const val CATCH = "CATCH"

        fun createIntent(context: Context, licenseId: Int?) =
            Intent(context, AddFenneTorActivity::class.java).putExtras(createExtras(licenseId))
    }

    private val viewModel: AddFenneTorViewModel by viewModel()

    private lateinit var binding: ActivityAddFenneTorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddFenneTorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // LiveData sends the current state again after re-creation, so the current step's fragment
        // is then replaced by a fresh one.
        viewModel.state.observe(this, ::showSection)
        viewModel.savedEvent.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
        onBackPressedDispatcher.addCallback(this) {
            // Example: on SIZES, back asks the view model for the previous step. On DATE it
            // finishes with no result set.
            if (viewModel.state.value == CatchSection.DATE) finish() else viewModel.goToPreviousStep()
        }

        // Only on a first launch, so re-creation does not send the flow back to the date step.
        if (savedInstanceState == null) {
            (intent.extras?.get(LICENSE_ID) as? Int)?.let(viewModel::setLicenseId)
            viewModel.goToDate()
        }
    }

    private fun showSection(section: CatchSection) {
        // Any other state returns early and leaves the shown fragment as it is.
        val fragment: Fragment = when (section) {
            CatchSection.DATE -> CatchDateFragment()
            CatchSection.PLACE -> CatchPlaceFragment()
            CatchSection.FISH -> FishPickFragment()
            CatchSection.SIZES -> CatchSizeFragment()
            CatchSection.SUMMARY -> CatchSummaryFragment()
            else -> return
        }
        (fragment as? TitleProvider)?.let { setTitle(it.title) }
        // replace drops the previous step's fragment, so a step keeps nothing in itself and its
        // data must live in the view model.
        supportFragmentManager.commit { replace(R.id.content, fragment) }
    }
}
