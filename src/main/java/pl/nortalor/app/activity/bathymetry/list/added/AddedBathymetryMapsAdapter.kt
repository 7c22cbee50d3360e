/*
 * Fills each row of the added-maps list according to the map's state. A ready map gets an active
 * badge and a show button. A map being downloaded shows progress and a cancel button. A
 * downloadable map gets a download button with its approximate file size. Show and download clicks
 * go to the listener, while cancel calls the map directly.
 */
package pl.nortalor.app.activity.bathymetry.list.added

import pl.nortalor.app.activity.bathymetry.list.UserBathymetryMapItem
import pl.nortalor.app.activity.bathymetry.list.UserBathymetryMapsAdapter
import pl.nortalor.app.database.bathymetry.BathymetryMap

class AddedBathymetryMapsAdapter(
    private val listener: ActionButtonClickListener,
) : UserBathymetryMapsAdapter() {

    interface ActionButtonClickListener {

        fun onDownloadClick(map: BathymetryMap)

        fun onShowClick(map: BathymetryMap)

    }

    override fun prepareListItem(item: UserBathymetryMapItem, map: BathymetryMap, holder: UserBathymetryMapsAdapter.ViewHolder, position: Int) {
        // Holders are recycled, so any badge left from a previously bound ready map is cleared
        // first.
        item.hideBadge()
        if (map.isReadyToShow()) {
            item.setBadge(UserBathymetryMapItem.StatusBadge.ACTIVE)
            item.hideProgressBar()
            item.setActionButton(UserBathymetryMapItem.ActionButtonStyle.SHOW) {
                listener.onShowClick(map)
            }
        } else if (map.isBeingDownloaded) {
            val progress = map.downloadProgress
            item.showProgressBar(progress)
            item.setActionButton(UserBathymetryMapItem.ActionButtonStyle.CANCEL) {
                map.cancelMapFileDownload()
            }
        } else if (map.isDownloadable()) {
            val fileSize = map.remoteData?.map?.approxFileSize
            item.hideProgressBar()
            item.setActionButton(UserBathymetryMapItem.ActionButtonStyle.DOWNLOAD, fileSize) {
                // The row switches to zero progress and a cancel button before the listener is
                // called, so the change shows at once without waiting for a rebind.
                item.showProgressBar(0f)
                item.setActionButton(UserBathymetryMapItem.ActionButtonStyle.CANCEL) {
                    map.cancelMapFileDownload()
                }
                listener.onDownloadClick(map)
            }
        } else {
            // A map that is neither ready, downloading nor downloadable makes binding fail.
            throw IllegalStateException("Invalid map state.")
        }
    }

}
