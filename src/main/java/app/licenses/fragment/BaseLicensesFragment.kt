/*
 * Base for fragments in the licenses screen: it keeps the host activity when it is of that type
 * and makes subclasses react to onVisible.
 */
package app.licenses.fragment

import android.content.Context
import app.ui.base.BaseFragment
import pl.nortalor.app.activity.fishinglicense.list.FishingLicencesActivity as LicensesActivity

abstract class BaseLicensesFragment : BaseFragment() {

    var licensesActivity: LicensesActivity? = null
        private set

    abstract fun onVisible()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Under any other host the reference stays null, so subclasses must reach it with safe
        // calls.
        if (activity is LicensesActivity) {
            licensesActivity = activity as LicensesActivity
        }
    }
}
