/*
 * Fetches fisheries and shops for the map through their repositories and publishes both together
 * as one MapData value. A list is requested only when ids are given. A skipped or failed request
 * leaves that list null and does not stop the other.
 */
package pl.nortalor.app.activity.map.fishery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.api.ApiResponseBody
import pl.nortalor.app.api.fishery.FisheryDto
import pl.nortalor.app.api.shop.ShopDto
import pl.nortalor.app.repository.FisheriesRepository
import pl.nortalor.app.repository.ShopsRepository

class FisheryMapViewModel(
    private val fisheriesRepo: FisheriesRepository,
    private val shopsRepo: ShopsRepository,
) : BaseViewModel() {

    data class MapData(
        val fisheries: List<FisheryDto>? = null,
        val shops: List<ShopDto>? = null,
    )

    private val _mapData: MutableLiveData<MapData> = MutableLiveData()
    val mapData: LiveData<MapData> = _mapData

    /**
     * Inside viewModelScope the fisheries request finishes before the shops request starts.
     */
    fun loadData(fisheryIds: List<Int>? = null, shopIds: List<Int>? = null) {
        viewModelScope.launch {
            val fisheriesResponse = fisheryIds?.let { fisheriesRepo.getFisheries(fisheryIds = it) }
            val shopsResponse = shopIds?.let { shopsRepo.getShops(it) }

            // A non-success response gives null here, not an error.
            val fisheries = (fisheriesResponse?.takeIf { it.isSuccess }?.body as ApiResponseBody<List<FisheryDto>>?)?.data
            val shops = (shopsResponse?.takeIf { it.isSuccess }?.body as ApiResponseBody<List<ShopDto>>?)?.data

            // One combined value is emitted per loadData call.
            _mapData.value = MapData(fisheries, shops)
        }
    }
}
