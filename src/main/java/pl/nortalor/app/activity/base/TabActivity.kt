/*
 * Lets other code read an activity's tab layout and switch its page.
 */
package pl.nortalor.app.activity.base

import pl.nortalor.app.view.layout.TabLayout

interface TabActivity {

    val tabLayout: TabLayout

    fun swipeTo(position: Int, smoothScroll: Boolean)

}
