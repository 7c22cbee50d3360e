/*
 * Serves a fishery's bathymetry map variants and a free-map trial flow to observers through
 * LiveData. loadMapVariants fetches the maps, joins them by map id with the user's licensed maps,
 * and publishes the pairs. tryFreeMap buys a map, looks up the resulting licensed instance and
 * forces its file download. Both set loader to true before starting work.
 */
package pl.nortalor.app.activity.fishery.details.bathymetry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.nortalor.app.App
import pl.nortalor.app.api.bathymetry.BathymetryMapDto
import pl.nortalor.app.database.bathymetry.BathymetryMap
import pl.nortalor.app.database.bathymetry.BathymetryMapIndex
import pl.nortalor.app.repository.bathymetry.BathymetryMapLicensesRepository
import pl.nortalor.app.repository.bathymetry.BathymetryMapsRepository
import timber.log.Timber

class FisheryBathymetryMapsViewModel(
        private val bmapsRepo: BathymetryMapsRepository,
        private val bmapLicensesRepo: BathymetryMapLicensesRepository
) : ViewModel() {

  private val _loader = MutableLiveData<Boolean>()
  val loader: LiveData<Boolean>
    get() = _loader

  private val _tryFreeMap = MutableLiveData<BathymetryMap>()
  val tryFreeMap: LiveData<BathymetryMap>
    get() = _tryFreeMap

  private val _mapVariants = MutableLiveData<List<MapVariantData>>()
  val mapVariants: LiveData<List<MapVariantData>>
    get() = _mapVariants

  private val _error = MutableLiveData<String>()
  val error: LiveData<String>
    get() = _error

  fun loadMapVariants(fisheryId: Int) {
    viewModelScope.launch {
      _loader.value = true
      try {
        val bmaps = bmapsRepo.getMaps(
            fisheryIds = listOf(fisheryId),
        )
        if (bmaps.isError()) {
          throw Exception(bmaps.errorMessage ?: "Server error")
        }
        // A non-error response is assumed to carry a body; a null one throws and is reported by
        // the catch below.
        val maps = bmaps.body!!.data
        // On duplicate mapIds the last licence wins, and maps with no licence get null.
        val mapLicenses =
            bmapLicensesRepo.getLicensedMaps()
                .associateBy { it.mapId }
        _mapVariants.value = maps.map {
          MapVariantData(it, mapLicenses[it.id])
        }
      } catch (e: Exception) {
        Timber.e(e)
        // The real message is only logged; observers always get the generic text.
        _error.value = "Server error"
      } finally {
        _loader.value = false
      }
    }
  }

  fun tryFreeMap(mapDetails: BathymetryMapDto) {
    viewModelScope.launch {
      _loader.value = true
      App.requireUser()
      val purchase = bmapLicensesRepo.buyMap(mapDetails.id)
      if (purchase.isError()) {
        // Loader is reset here because this branch returns early; a null errorMessage is posted as
        // is.
        _error.value = purchase.errorMessage
        _loader.value = false
        return@launch
      }
      val longTermLicenceId = purchase.body!!.data.licenceId
      // The index combines the map id with the licence id from the purchase.
      val mapIndex = BathymetryMapIndex.get(mapDetails.id, longTermLicenceId)
      val mapInstance = bmapLicensesRepo.getUserMapById(mapIndex)!!
      mapInstance.downloadMapFile(force = true)
      _tryFreeMap.value = mapInstance
    }
  }

  class MapVariantData(
      val map: BathymetryMapDto,
      val licensedMap: BathymetryMap?
  ) {
    // Purchasable when not directly accessible and there is no licence yet or it has expired
    private val isPurchasable = !map.directAccess &&
        (licensedMap == null || licensedMap.licence?.isExpired() == true)
    /**
     * For example, with directAccess false and an expired licence, isPurchasable is true and
     * canShow is false. A licence whose value is null counts as not expired.
     */
    val canShow = !isPurchasable && licensedMap != null
  }
}
