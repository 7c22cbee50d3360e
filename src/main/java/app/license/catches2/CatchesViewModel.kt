/*
 * Loads the catches recorded under one license for the signed-in user and exposes them as a
 * Resource-wrapped list, alongside a one-shot event carrying the current license id.
 */
package app.license.catches2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.Event
import app.repository.FishCatchesRepository
import app.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import pl.nortalor.app.WodyInfoApp
import pl.nortalor.app.retrofit.Resource
import pl.nortalor.app.service.room.entity.FenneTor

class CatchesViewModel(private val fishCatchesRepository: FishCatchesRepository, private val app: WodyInfoApp): BaseViewModel() {
  private val _catches = MutableLiveData<Resource<List<FenneTor>>>()
  val catches: LiveData<Resource<List<FenneTor>>> get() = _catches

  /**
   * Must be set, normally through setLicenseId, before loadCatches does anything; while it is
   * null, loadCatches starts no work.
   */
  var licenseId: Int? = null
  private val _licenseIdEvent = MutableLiveData<Event<Int?>>()
  val licenseIdEvent: LiveData<Event<Int?>>
    get() = _licenseIdEvent

  fun loadCatches(){
    licenseId?.let {
      viewModelScope.launch {
        val repo = fishCatchesRepository
        // Returns if no user is signed in; nothing is posted.
        val user = app.user ?: return@launch
        val resource = repo.getCatchesByLicense(it.toString(), user)
        postResource(_catches, resource)
      }
    }
  }
  /**
   * Wraps the current id, which may be null, in an Event so an observer can consume it once.
   */
  fun postLicenseId(){
    _licenseIdEvent.postValue(Event(licenseId))
  }

  /**
   * Stores the id and immediately starts a fetch, so every call issues a new repository request.
   */
  fun setLicenseId(id: Int){
    licenseId = id
    loadCatches()
  }


}
