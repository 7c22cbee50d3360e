package app.activity.map.bathymetry.list

import android.net.Uri
import android.os.Build
import app.bathymetry.BathymetryRepository
import app.bathymetry.ui.TileImporter
import g.k.i_2
import g.n.b0
import g.n.c0
import g.n.u
import kotlinx.coroutines.launch
import java.io.File
import pl.nortalor.app.service.room.entity.BathymetryItem

class BathymetryListViewModel(
    val bathymetryRepository: BathymetryRepository
) : b0(), ImportCallback {
    /**
     * Built on first access, and only then. Reading this property is what starts the initial load.
     */
    val bathymetryItems by lazy { loadBathymetryItems() }

    val legacyStorageAccess = u<Boolean>()

    val storageAccess = u<Boolean>()

    val selectedItem = u<BathymetryItem>()

    val loading = i_2<Boolean>()

    val empty = i_2<Boolean>()

    fun selectItem(item: BathymetryItem) {
        selectedItem.l(item)
    }

    /**
     * This is the success path for the tile import started in saveFileFromUri. The loading flag
     * set there is cleared only after the new item is stored and the list is reloaded.
     */
    override fun onImported(name: String, lat: Double, lng: Double, zoom: Int) {
        c0.a(this).launch {
            bathymetryRepository.insert(BathymetryItem(name = name, northLatitude = lat, westLongitude = lng, zoom = zoom))
            bathymetryItems.l(bathymetryRepository.getAll())
            // A missing list value gives false here, so the empty flag is set only when a loaded
            // list has zero items.
            empty.m(bathymetryItems.e()?.size == 0)
            loading.m(false)
        }
    }

    fun loadBathymetryItems(): u<List<BathymetryItem>> = u<List<BathymetryItem>>()
        .also { liveResult ->
            c0.a(this).launch {
                liveResult.l(bathymetryRepository.getAll())
                empty.m(liveResult.e()?.size == 0)
            }
        }

    fun handleFileCsvUri(uri: Uri?, fileCache: TileImporter, appFileDir: File, item: BathymetryItem?) {
        // Both an absolute URI and a target item are required. Otherwise nothing runs and the
        // loading flag is left as it was.
        if (uri?.isAbsolute == true && item != null) {
            loading.m(true)

            c0.a(this).launch {
                fileCache.importCsv(
                    csvUri = uri,
                    destinationDir = appFileDir,
                    newDirName = item.name,
                    onSuccessImportCallback = { csvPath ->
                        c0.a(this@BathymetryListViewModel).launch {
                            // The passed item is changed in place, so the caller's instance also
                            // carries the new path.
                            item.depthCsvFile = csvPath
                            bathymetryRepository.update(item)
                            // The empty flag is not recomputed here, because attaching a CSV does
                            // not change the item count.
                            bathymetryItems.l(bathymetryRepository.getAll())
                            loading.m(false)
                        }
                    },
                    onErrorImportCallback = {
                        loading.m(false)
                        r.a.a.e("Error during parsing csv file")
                    }
                )
            }
        }
    }


    fun saveFileFromUri(uri: Uri?, fileCache: TileImporter, appFileDir: File) {
        if (uri?.isAbsolute == true) {
            loading.m(true)

            fileCache.importTiles(
                csvUri = uri,
                destinationDir = appFileDir,
                importCallback = this,
                onErrorImportCallback = { hideLoading() }
            )
        }
    }

    fun requestStoragePermission() {
        // Below Android 10 the legacy storage access is requested
        (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) legacyStorageAccess else storageAccess)
            .j(true)
    }

    fun hideLoading() {
        loading.m(false)
    }

    fun removeCsvFile(item: BathymetryItem) {
        loading.m(true)
        c0.a(this).launch {
            // Only the stored reference is cleared here. No file is removed.
            item.depthCsvFile = null
            bathymetryRepository.update(item)
            bathymetryItems.l(bathymetryRepository.getAll())
            loading.m(false)
        }
    }

    fun removeItem(bathymetryItem: BathymetryItem) {
        loading.m(true)
        c0.a(this).launch {
            bathymetryRepository.delete(bathymetryItem)
            bathymetryItems.l(bathymetryRepository.getAll())
            // Recomputed after the delete, since removing the last item makes the list empty.
            empty.m(bathymetryItems.e()?.size == 0)
            loading.m(false)
        }
    }
}
