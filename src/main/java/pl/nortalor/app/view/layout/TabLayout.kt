/*
 * Shows fragments as swipeable ViewPager2 pages under a Material tab strip, all driven by one
 * shared list of Tab entries. The pager adapter, the mediator's title lookup and the page-change
 * callback all index that list, so tabs added later appear once the adapter is notified. On each
 * page selection the callback tells the new page's fragment it is visible, tells the previously
 * selected one it is hidden, then runs the tab's own listener. The view must be created with a
 * FragmentActivity context, whose fragment manager and lifecycle back the adapter.
 */
package pl.nortalor.app.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout as MaterialTabLayout
import com.google.android.material.tabs.TabLayoutMediator
import pl.nortalor.app.databinding.LayoutTabBinding

class TabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = LayoutTabBinding.inflate(LayoutInflater.from(context), this, true)
    private val tabs: MutableList<Tab> = mutableListOf()
    /**
     * -1 means no page selected yet; getOrNull(-1) returns null, so the first selection hides
     * nothing.
     */
    private var lastPosition = -1
    private val adapter: FragmentAdapter
    private val mediator: TabLayoutMediator

    init {
        // Any context other than a FragmentActivity makes this cast throw, so the view cannot be
        // inflated elsewhere.
        val activity = context as FragmentActivity
        val fragmentManager: FragmentManager = activity.supportFragmentManager
        val lifecycle: Lifecycle = activity.lifecycle

        adapter = FragmentAdapter(fragmentManager, lifecycle)

        binding.apply {
            viewPager.adapter = adapter

            val callback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val tab = this@TabLayout.tabs[position]
                    // This runs on every selection, so a repeated callback for the same position
                    // sends visible=true again without a matching hide.
                    if (tab.fragment is TabFragmentCallbacks) {
                        tab.fragment.onVisibilityChange(true)
                    }

                    if (lastPosition != position) {
                        this@TabLayout.tabs.getOrNull(lastPosition)?.let { lastTab ->
                            if (lastTab.fragment is TabFragmentCallbacks) {
                                lastTab.fragment.onVisibilityChange(false)
                            }
                        }
                        lastPosition = position
                    }

                    tab.onBecameVisibleListener?.invoke(tab)

                    super.onPageSelected(position)
                }
            }

            viewPager.registerOnPageChangeCallback(callback)

            // Inside binding.apply, the bare tabs is the Material tab view from the binding; the
            // title comes from the Tab list reached through this@TabLayout.
            mediator = TabLayoutMediator(tabs, viewPager) { tab: MaterialTabLayout.Tab, position: Int ->
                tab.setText(this@TabLayout.tabs[position].title)
            }
            mediator.attach()
        }
    }

    fun addTabs(tabs: List<Tab>, clear: Boolean = false) {
        if (clear) this.tabs.clear()
        this.tabs.addAll(tabs)
        adapter.notifyDataSetChanged()

        // Only the tabs passed in this call are counted, not the total; adding 4 at once switches
        // to scrollable, but 2 then 2 does not, and nothing here switches back.
        if (tabs.size >= 4) {
            binding.tabs.tabMode = MaterialTabLayout.MODE_SCROLLABLE
        }
    }

    fun hideTabsBar() {
        binding.tabs.visibility = GONE
    }

    fun swipeTo(position: Int, smoothScroll: Boolean = true) {
        binding.viewPager.setCurrentItem(position, smoothScroll)
    }

    fun addTab(fragment: Fragment, @StringRes titleRes: Int) {
        val title = context.getString(titleRes)
        addTab(fragment, title)
    }

    /**
     * Adds one tab from an already resolved title; the public overload resolves a string resource
     * first.
     */
    private fun addTab(fragment: Fragment, title: String) {
        tabs.add(Tab(fragment, title))
        adapter.notifyDataSetChanged()
    }

    inner class FragmentAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {

        override fun createFragment(position: Int): Fragment {
            // Returns the stored instance itself, so each Tab's fragment is the one the pager
            // shows.
            return tabs[position].fragment
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        /**
         * Ids come from the fragment's identity hash, so a page keeps its id when tabs shift
         * position; containsItem must use the same scheme to recognise existing pages.
         */
        override fun getItemId(position: Int): Long {
            return System.identityHashCode(tabs[position].fragment).toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            return tabs.any { System.identityHashCode(it.fragment).toLong() == itemId }
        }
    }

    class Tab(
        val fragment: Fragment,
        val title: String,
        val onBecameVisibleListener: ((Tab) -> Unit)? = null,
    )

    interface TabFragmentCallbacks {

        fun onVisibilityChange(visible: Boolean)
    }
}
