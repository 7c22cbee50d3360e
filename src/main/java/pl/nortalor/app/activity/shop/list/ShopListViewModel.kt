/*
 * Loads shops around a reference point from the repository on viewModelScope and publishes the
 * response through a read-only LiveData that the list screen observes, keeping the writable holder
 * private.
 */
package pl.nortalor.app.activity.shop.list

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.api.ApiResponseBody
import pl.nortalor.app.api.shop.ShopDto
import pl.nortalor.app.repository.ShopsRepository

class ShopListViewModel(private val shopsRepo: ShopsRepository) : BaseViewModel() {

    private val _shopList : MutableLiveData<ApiResponse<ApiResponseBody<List<ShopDto>>>> =
        MutableLiveData()

    val shopList : LiveData<ApiResponse<ApiResponseBody<List<ShopDto>>>>
        get() = _shopList

    fun loadStores(refPoint: Location?) {
        viewModelScope.launch {
            // Each request covers a radius of 30000.0 with 40 items per page, and each completed
            // response replaces the previous value.
            _shopList.value = shopsRepo.getShops(refPoint = refPoint, distance = 30000.0, perPage = 40)
        }
    }
}
