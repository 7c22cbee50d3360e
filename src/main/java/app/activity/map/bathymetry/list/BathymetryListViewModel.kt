/*
 * Keeps a list of bathymetry items from BathymetryRepository in LiveData, with observable loading
 * and empty flags for the UI. Each change (tile import, CSV attach or removal, deletion) runs in
 * viewModelScope, writes through the repository, then reloads the whole list with getAll. Tile
 * imports report back through onImported, because the view model passes itself to TileImporter as
 * the callback. Methods set loading to true before starting work, and each success path clears it.
 */
package app.activity.map.bathymetry.list

import android.net.Uri
import android.os.Build
import pl.nortalor.app.repository.bathymetry.BathymetryRepository
import app.bathymetry.ui.TileImporter
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel as b0
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.io.File
import pl.nortalor.app.service.room.entity.BathymetryItem

class BathymetryListViewModel(
    val bathymetryRepository: BathymetryRepository
) : b0(), ImportCallback {
    /**
     * Created on first access, which starts the first load; later methods assign new values to
     * this same LiveData.
     */
    val bathymetryItems by lazy { loadBathymetryItems() }

    val legacyStorageAccess = MutableLiveData<Boolean>()

    val storageAccess = MutableLiveData<Boolean>()

    val selectedItem = MutableLiveData<BathymetryItem>()

    val loading = ObservableField<Boolean>()

    val empty = ObservableField<Boolean>()

    fun selectItem(item: BathymetryItem) {
        selectedItem.value = item
    }

    /**
     * Called back by importTiles; saves a new item with this position and zoom, reloads the list
     * and ends the loading state set by saveFileFromUri.
     */
    override fun onImported(name: String, lat: Double, lng: Double, zoom: Int) {
        viewModelScope.launch {
            bathymetryRepository.insert(BathymetryItem(name = name, latitude = lat, longitude = lng, zoom = zoom))
            bathymetryItems.value = bathymetryRepository.getAll()
            empty.set(bathymetryItems.value?.size == 0)
            loading.set(false)
        }
    }

    /**
     * Returns at once and fills the LiveData later, so its value is null until getAll returns;
     * while it is null, empty is false.
     */
    fun loadBathymetryItems(): MutableLiveData<List<BathymetryItem>> = MutableLiveData<List<BathymetryItem>>()
        .also { liveResult ->
            viewModelScope.launch {
                liveResult.value = bathymetryRepository.getAll()
                empty.set(liveResult.value?.size == 0)
            }
        }

    fun handleFileCsvUri(uri: Uri?, fileCache: TileImporter, appFileDir: File, item: BathymetryItem?) {
        // Null or relative URIs and a null item are ignored, and loading is left unchanged.
        if (uri?.isAbsolute == true && item != null) {
            loading.set(true)

            viewModelScope.launch {
                fileCache.importCsv(
                    uri,
                    appFileDir,
                    item.name,
                    { csvPath ->
                        this@BathymetryListViewModel.viewModelScope.launch {
                            item.depthCsvFile = csvPath
                            bathymetryRepository.update(item)
                            bathymetryItems.value = bathymetryRepository.getAll()
                            loading.set(false)
                        }
                    },
                    {
                        // On failure only loading is cleared; the item keeps its earlier CSV path.
                        loading.set(false)
                        timber.log.Timber.e("Error during parsing csv file")
                    }
                )
            }
        }
    }


    fun saveFileFromUri(uri: Uri?, fileCache: TileImporter, appFileDir: File) {
        if (uri?.isAbsolute == true) {
            loading.set(true)

            fileCache.importTiles(
                uri,
                appFileDir,
                this,
                { hideLoading() }
            )
        }
    }

    fun requestStoragePermission() {
        // Below Android 10 the legacy storage access is requested
        (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) legacyStorageAccess else storageAccess)
            .postValue(true)
    }

    fun hideLoading() {
        loading.set(false)
    }

    fun removeCsvFile(item: BathymetryItem) {
        loading.set(true)
        viewModelScope.launch {
            item.depthCsvFile = null
            bathymetryRepository.update(item)
            bathymetryItems.value = bathymetryRepository.getAll()
            loading.set(false)
        }
    }

    fun removeItem(bathymetryItem: BathymetryItem) {
        loading.set(true)
        viewModelScope.launch {
            bathymetryRepository.delete(bathymetryItem)
            bathymetryItems.value = bathymetryRepository.getAll()
            // Deleting can leave the list empty, so empty is recomputed here.
            empty.set(bathymetryItems.value?.size == 0)
            loading.set(false)
        }
    }
}
