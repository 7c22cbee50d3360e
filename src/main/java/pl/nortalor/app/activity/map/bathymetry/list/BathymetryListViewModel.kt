/*
 * Backs a screen that lists bathymetry items. The list loads from the repository the first time
 * items is read. Adding an mbtiles file, attaching a csv or removing an item each writes through
 * the repository and then reloads the whole list. The progress flag is set when that work starts
 * and cleared in both the success and failure paths. For mbtiles, this view model passes itself to
 * FileCache as the Callback, and onSuccess inserts the new item.
 */
package pl.nortalor.app.activity.map.bathymetry.list

import android.net.Uri
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.launch
import pl.nortalor.app.activity.map.bathymetry.FileCache
import pl.nortalor.app.repository.bathymetry.BathymetryRepository
import pl.nortalor.app.service.room.entity.BathymetryItem
import timber.log.Timber

class BathymetryListViewModel(private val bathymetryRepository: BathymetryRepository) :
    ViewModel(), Callback {

    /**
     * This is lazy, so the first read starts the load. Its value stays null until getAll returns.
     */
    val items: MutableLiveData<List<BathymetryItem>> by lazy {
        getBathymetryItems()
    }
    val addAction = MutableLiveData<Boolean>()
    val showDialog = MutableLiveData<Boolean>()
    val progress = ObservableField<Boolean>()
    val noItems = ObservableField<Boolean>()

    fun onAddButtonClick() {
        // Below Android 10 (API 29) the add is requested directly; on API 29 and up a dialog is
        // shown instead.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) addAction.postValue(
            true
        ) else showDialog.postValue(true)
    }


    fun handleFileMbtilesUri(uri: Uri?, fileCache: FileCache, appFileDir: File) {
        // A null or relative uri is ignored and progress is never set.
        if (uri != null && uri.isAbsolute) {
            progress.set(true)
            // On success FileCache calls onSuccess on this object; on failure the lambda clears
            // progress.
            fileCache.unpackMbtiles(uri, appFileDir, this) { onFail() }
        }
    }

    fun handleFileCsvUri(uri: Uri?, fileCache: FileCache, appFileDir: File, bathymetryItem: BathymetryItem?) {
        if(uri != null && uri.isAbsolute && bathymetryItem != null) {
            progress.set(true)
            viewModelScope.launch {
                // The csv is cached under the item's name, and the returned file name is saved on
                // the item before the update.
                fileCache.cacheCsvFile(uri, appFileDir, bathymetryItem.name, onSuccess = { newFileName ->
                    viewModelScope.launch {
                        bathymetryItem.depthCsvFile = newFileName
                        bathymetryRepository.update(bathymetryItem)
                        items.value = bathymetryRepository.getAll()
                        progress.set(false)
                    }
                }, onFail = {
                    progress.set(false)
                    Timber.w("Error during parsing csv file")
                })
            }
        }
    }

    override fun onSuccess(name: String, lat: Double, lon: Double) {
        viewModelScope.launch {
            bathymetryRepository.insert(BathymetryItem(
                name = name, centerLat = lat, centerLng = lon
            ))
            items.value = bathymetryRepository.getAll()
            // This is recomputed after the reload so the empty state turns off once the first item
            // is inserted.
            noItems.set(items.value?.isEmpty() == true)
            progress.set(false)
        }
    }

    private fun onFail() {
        progress.set(false)
    }

    private fun getBathymetryItems(): MutableLiveData<List<BathymetryItem>> {
        val data = MutableLiveData<List<BathymetryItem>>()

        viewModelScope.launch {
            data.value = bathymetryRepository.getAll()
            noItems.set(data.value?.isEmpty() == true)
        }
        return data
    }

    fun removeItem(bathymetryItem: BathymetryItem) {
        // Progress is set before launching so it shows while the delete runs.
        progress.set(true)
        viewModelScope.launch {
            bathymetryRepository.delete(bathymetryItem)
            items.value = bathymetryRepository.getAll()
            noItems.set(items.value?.isEmpty() == true)
            progress.set(false)
        }
    }
}
