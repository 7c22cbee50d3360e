package pl.nortalor.app.activity.base

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import org.koin.core.component.KoinComponent

/**
 * Base [Fragment] for all fragments
 *
 * A fragment may override its [title].
 *
 */
abstract class BaseFragment : Fragment(), KoinComponent {

    /**
     * Throws if the host activity is not a BaseActivity.
     */
    val authManager inline get() = getParentActivity<BaseActivity>().authManager

    /**
     * Empty by default, which means no title.
     */
    open val title: String = ""

    fun getDrawable(id: Int) = AppCompatResources.getDrawable(requireContext(), id)

    /**
     * Casts an activity of this fragment as type [A] and returns it.
     *
     * This method should be used only when assuming, that an activity of this fragment
     * is definitely of type [A].
     *
     * @param A Expected activity type of this fragment
     * @return A casted parent activity of type [A]
     */
    @Suppress("UNCHECKED_CAST")
    fun <A : BaseActivity> getParentActivity() = requireActivity() as A

}
