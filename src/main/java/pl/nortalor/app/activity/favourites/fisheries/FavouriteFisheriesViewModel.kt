/*
 * Fetches the user's favourite fisheries, with owner and district extras, from the repository in a
 * coroutine tied to this view model, and exposes the result as read-only LiveData. Every request
 * that finishes sets the value once, on success or failure, and the fragment relies on that to
 * stop its spinner.
 */
package pl.nortalor.app.activity.favourites.fisheries

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.api.fishery.ExtraFields
import pl.nortalor.app.api.fishery.FisheryDto
import pl.nortalor.app.repository.FisheriesRepository

class FavouriteFisheriesViewModel(
    private val fisheriesRepo: FisheriesRepository
) : BaseViewModel(){

    /**
     * Unset until the first request ends; if that request fails, it becomes null.
     */
    private val _fisheries: MutableLiveData<List<FisheryDto>?> = MutableLiveData()
    val fisheries: LiveData<List<FisheryDto>?>
        get() = _fisheries


    fun loadFavouriteFisheries() {
        // viewModelScope runs on the main dispatcher, so assigning value directly is allowed.
        viewModelScope.launch {
            val extraFields = ExtraFields.get("owner", "district")

            val response = fisheriesRepo.getFisheries(
                onlyUserFavourites = true,
                extraFields = extraFields
            )

            // On failure the previous list, null before the first, is posted again, so observers
            // learn that the request ended.
            response.ifSuccess { body ->
                _fisheries.value = body.data
            }.ifError {
                _fisheries.value = _fisheries.value
            }
        }
    }


}
