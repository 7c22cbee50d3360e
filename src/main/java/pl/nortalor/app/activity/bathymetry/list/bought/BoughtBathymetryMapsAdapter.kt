/*
 * Renders one row of the bought bathymetry maps list by picking a single state for each map and
 * setting its badge, progress bar and action button to match. The states are checked in a fixed
 * order, and the first match wins. Show, activate, download and buy-again clicks go to the
 * ActionButtonClickListener passed in by the owner. Cancel clicks call the map's own
 * cancelMapFileDownload instead.
 */
package pl.nortalor.app.activity.bathymetry.list.bought

import pl.nortalor.app.activity.bathymetry.list.UserBathymetryMapItem
import pl.nortalor.app.activity.bathymetry.list.UserBathymetryMapItem.ActionButtonStyle
import pl.nortalor.app.activity.bathymetry.list.UserBathymetryMapsAdapter
import pl.nortalor.app.database.bathymetry.BathymetryMap

class BoughtBathymetryMapsAdapter(
    private val listener: ActionButtonClickListener,
) : UserBathymetryMapsAdapter() {
    interface ActionButtonClickListener {
        fun onShowClick(map: BathymetryMap)
        fun onActivateClick(map: BathymetryMap)
        fun onDownloadClick(map: BathymetryMap)
        fun onBuyAgainClick(map: BathymetryMap)
    }

    override fun prepareListItem(
        item: UserBathymetryMapItem,
        userMap: BathymetryMap,
        holder: ViewHolder,
        position: Int,
    ) {
        // The licence must be non-null. A map without one throws here, before any view is changed.
        val licence = userMap.licence!!
        // The badge is cleared first so that only the ready and expired branches end up showing
        // one.
        item.hideBadge()
        // Order decides the state. For example, a map that is ready to show but whose licence has
        // expired still gets the ACTIVE badge and the SHOW button.
        when {
            userMap.isReadyToShow() -> {
                item.setBadge(UserBathymetryMapItem.StatusBadge.ACTIVE)
                item.hideProgressBar()
                item.setActionButton(ActionButtonStyle.SHOW) { listener.onShowClick(userMap) }
            }
            userMap.isActivatable() -> {
                item.hideProgressBar()
                item.setActionButton(ActionButtonStyle.ACTIVATE) { listener.onActivateClick(userMap) }
            }
            userMap.isBeingDownloaded -> {
                item.showProgressBar(userMap.downloadProgress)
                item.setActionButton(ActionButtonStyle.CANCEL) { userMap.cancelMapFileDownload() }
            }
            userMap.isDownloadable() -> {
                val fileSize = userMap.remoteData?.map?.approxFileSize
                item.hideProgressBar()
                // fileSize may be null. On click, the row switches at once to a zero progress bar
                // and a cancel button before the listener is told to start the download.
                item.setActionButton(ActionButtonStyle.DOWNLOAD, fileSize) {
                    item.showProgressBar(0f)
                    item.setActionButton(ActionButtonStyle.CANCEL) {
                        userMap.cancelMapFileDownload()
                    }
                    listener.onDownloadClick(userMap)
                }
            }
            licence.isExpired() -> {
                item.setBadge(UserBathymetryMapItem.StatusBadge.EXPIRED)
                item.hideProgressBar()
                item.setActionButton(ActionButtonStyle.BUY_AGAIN) { listener.onBuyAgainClick(userMap) }
            }
            else -> error("Invalid map state.")
        }
    }
}
