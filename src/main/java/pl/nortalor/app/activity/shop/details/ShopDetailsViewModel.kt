/*
 * Loads one shop's details, sends error reports and sets favourite status through the repository,
 * each in viewModelScope so the work is cancelled with the view model. Results go to private
 * mutable LiveData that is exposed read-only, and failures from all three calls share the single
 * error stream.
 */
package pl.nortalor.app.activity.shop.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.Event
import kotlinx.coroutines.launch
import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.api.shop.ShopDto
import pl.nortalor.app.repository.ShopsRepository

class ShopDetailsViewModel(private val shopsRepo: ShopsRepository) : BaseViewModel() {
    private val _shop = MutableLiveData<ShopDto>()
    private val _reportSent = MutableLiveData<Event<Boolean>>()
    private val _error = MutableLiveData<String>()

    val shop: LiveData<ShopDto>
        get() = _shop
    val reportSent: LiveData<Event<Boolean>>
        get() = _reportSent
    val error: LiveData<String>
        get() = _error

    fun getShopData(shopId: Int) {
        viewModelScope.launch {
            // The repository takes a list of ids, so the single id is wrapped; first() throws if a
            // successful response carries an empty list.
            val response = shopsRepo.getShops(listOf(shopId))
            // postValue is used so the result can be set from whatever thread the coroutine
            // resumes on.
            response
                .ifSuccess { _shop.postValue(it.data.first()) }
                .ifError { _error.postValue(it) }
        }
    }

    fun sendErrorReport(storeId: Int, title: String, description: String) {
        viewModelScope.launch {
            shopsRepo.sendErrorReport(storeId, title, description).ifSuccess {
                _reportSent.postValue(Event(true))
            }.ifError { _error.postValue(it) }
        }
    }

    fun setIsUserFavourite(storeId: Int, isUserFavourite: Boolean) {
        viewModelScope.launch {
            // Only failures are reported; a successful change posts nothing.
            shopsRepo.setIsUserFavourite(storeId, isUserFavourite)
                .ifError { _error.postValue(it) }
        }
    }
}
