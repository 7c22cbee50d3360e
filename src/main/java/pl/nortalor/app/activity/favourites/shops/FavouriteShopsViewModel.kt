/*
 * Loads the user's favourite shops from the repository and exposes the raw API response, success
 * or error, to the fragment as read-only LiveData.
 */
package pl.nortalor.app.activity.favourites.shops

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.api.ApiResponseBody
import pl.nortalor.app.api.shop.ShopDto
import pl.nortalor.app.repository.ShopsRepository

class FavouriteShopsViewModel(private val storesRepo: ShopsRepository) : ViewModel() {

  private val mutableStores =
    MutableLiveData<ApiResponse<ApiResponseBody<List<ShopDto>>>>()

  val stores: LiveData<ApiResponse<ApiResponseBody<List<ShopDto>>>>
    get() = mutableStores

  fun loadFavouriteStores() {
    viewModelScope.launch {
      val response =
        storesRepo.getShops(onlyUserFavourites = true, perPage = 40)
      // viewModelScope runs on the main thread, so value can be set directly; each completed call
      // replaces the previous response.
      mutableStores.value = response
    }
  }
}
