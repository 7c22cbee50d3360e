/*
 * Sends a new shop to ShopsRepository and publishes the repository's response through
 * addStoreResponse, which the add-shop screen observes.
 */
package pl.nortalor.app.activity.shop.add

import okhttp3.ResponseBody
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.model.OpeningHours
import pl.nortalor.app.repository.ShopsRepository

class AddShopViewModel(private val storesRepo: ShopsRepository) : BaseViewModel() {

    val addStoreResponse: LiveData<ApiResponse<ResponseBody>> get() = _addStoreResponse

    private val _addStoreResponse = MutableLiveData<ApiResponse<ResponseBody>>()

    fun addStore(
        name: String,
        street: String,
        city: String,
        phoneNumber: String?,
        location: Location,
        openingHours: OpeningHours
    ) {
        // viewModelScope runs on the main dispatcher, so assigning value directly is allowed. The
        // request is also cancelled if the view model is cleared.
        viewModelScope.launch {
            val dto = openingHours.toDto()
            // A null phone number is sent as an empty string.
            val res = storesRepo.addShop(name, street, city, phoneNumber.orEmpty(), location, dto)
            _addStoreResponse.value = res
        }
    }
}
