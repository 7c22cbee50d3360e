/*
 * Help dialog that adds the fishery list legend entries in a fixed order inside the configure
 * callback. Some entries are text only and some have an icon.
 */
package pl.nortalor.app.activity.fishery.list

import pl.nortalor.app.R
import pl.nortalor.app.view.dialog.HelpDialog

class FisheryListHelpDialog : HelpDialog() {
    init {
        configure { dialog ->
            val context = dialog.requireContext()

            // The hook symbol is the perms_image drawable tinted with the action bar title colour,
            // and setTint changes this instance before it reaches setSymbol.
            val hook = context.getDrawable(R.drawable.perms_image)
            hook?.setTint(context.getColor(R.color.action_bar_title_background_color))

            dialog.addItem(R.string.help_location_list1)
            dialog.addItem(R.string.help_location_list2)
            dialog.addItem(R.string.help_location_list3)
            dialog.addItem(R.string.help_location_list4)
            dialog.addItem(R.drawable.fish_green, R.string.help_location_list_can_buy)
            dialog.addItem(R.string.help_location_list_hook).apply {
                // Requires getDrawable to have returned a drawable, because the !! throws
                // otherwise.
                setSymbol(hook!!)
            }
            dialog.addItem(R.drawable.fish_image, R.string.help_location_list_fish1)
            dialog.addItem(R.drawable.no_fishing2, R.string.help_location_list_fish2)
            dialog.addItem(R.drawable.no_kill_1, R.string.no_kill_catch_and_release)
        }
    }
}
