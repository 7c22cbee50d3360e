/*
 * Holds a fishery details screen's favourite flag and reports failures when it is changed.
 * setIsUserFavourite calls the repository in a viewModelScope coroutine. Only a successful
 * response updates isUserFavourite, and an error posts its message to error instead.
 */
package pl.nortalor.app.activity.fishery.details.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.repository.FisheriesRepository

class FisheryDetailsFragmentViewModel(
    private val fisheriesRepo: FisheriesRepository
) : BaseViewModel() {

    /**
     * Starts as false and changes only after the repository confirms a change, so it never shows a
     * value that failed to save.
     */
    private val _isUserFavourite = MutableLiveData<Boolean>(false)
    val isUserFavourite get(): LiveData<Boolean> = _isUserFavourite

    private val _error = MutableLiveData<String>()
    val error get(): LiveData<String> = _error

    fun setIsUserFavourite(fisheryId: Int, isUserFavourite: Boolean) {
        viewModelScope.launch {
            val response = fisheriesRepo.setIsUserFavourite(fisheryId, isUserFavourite)
            response.ifSuccess {
                _isUserFavourite.postValue(isUserFavourite)
            }.ifError {
                // A null error message is posted as an empty string, so observers are still
                // notified of the failure.
                _error.postValue(it ?: "")
            }
        }
    }

}
