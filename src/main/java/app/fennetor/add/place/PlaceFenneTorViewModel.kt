/*
 * Loads the fisheries for a licence and user, then chooses how the result reaches the UI. A list
 * with several entries is posted as a resource for the user to choose from. Otherwise one event is
 * posted, so the screen can move on without showing a list.
 */
package app.fennetor.add.place

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.Event
import app.repository.FisheriesRepository
import app.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import pl.nortalor.app.model.ShortFishery
import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.Resource
import pl.nortalor.app.retrofit.ResourceKt.ifSuccess

class PlaceFenneTorViewModel(
    private val fisheriesRepository: FisheriesRepository
) : BaseViewModel() {
    private val _fisheriesEvent = MutableLiveData<Event<ShortFishery?>>()
    val fisheriesEvent: LiveData<Event<ShortFishery?>>
        get() = _fisheriesEvent
    private val _fisheriesResource = MutableLiveData<Resource<List<ShortFishery>>>()
    val fisheriesResource: LiveData<Resource<List<ShortFishery>>>
        get() = _fisheriesResource

    fun loadFisheries(licenseId: Int?, user: User?) {
        viewModelScope.launch {
            ifSuccess(fisheriesRepository.getFisheriesShort(licenseId, user)) {
                // For example, 3 fisheries go to fisheriesResource, 1 gives an event holding that
                // fishery, and 0 gives an event holding null. A result that is not a success posts
                // nothing.
                if (it.size > 1)
                    postResource(_fisheriesResource, Resource.Success(it))
                else _fisheriesEvent.postValue(Event(it.singleOrNull()))
            }
        }
    }
}
