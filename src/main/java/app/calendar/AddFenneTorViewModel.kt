/*
 * A step-by-step flow for recording one or more fish catches, moving through date, place, fish,
 * sizes and summary sections. The setters write into a single mutable draft catch, and
 * appendCurrentCatch adds a copy of it to the list that saveCatches sends to the repository. The
 * state LiveData holds the current section. Each per-section event tells the UI to open that step
 * and carries no payload. After a catch is appended, reset starts the next one from the fish step
 * while the chosen date, licence and fishery stay on the draft.
 */
package app.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.Event
import app.repository.FishCatchesRepository
import app.ui.base.BaseViewModel
import app.ui.list.ListExtKt
import kotlinx.coroutines.launch
import pl.nortalor.app.App
import pl.nortalor.app.WodyInfoApp
import pl.nortalor.app.model.ShortFishery
import pl.nortalor.app.service.room.entity.Fish
import pl.nortalor.app.service.room.entity.FenneTor
import pl.nortalor.app.service.room.entity.FishKt
import java.util.Date

class AddFenneTorViewModel(
    val fishCatchesRepository: FishCatchesRepository,
    val app: WodyInfoApp
) : BaseViewModel() {
    /**
     * Held only to supply fishImageUrl, and cleared by reset.
     */
    private var selectedFish: Fish? = null
    var licenseId: Int? = null
        private set
    var fishery: ShortFishery? = null
        private set
    /**
     * Has no value until set, so the first goToNextStep call falls into the else branch and lands
     * on DATE.
     */
    private val _state = MutableLiveData<CatchSection>()
    val state: LiveData<CatchSection>
        get() = _state

    private val _dateEvent = MutableLiveData<Event<Any>>()
    val dateEvent: LiveData<Event<Any>>
        get() = _dateEvent
    private val _placeEvent = MutableLiveData<Event<Any>>()
    val placeEvent: LiveData<Event<Any>>
        get() = _placeEvent
    private val _fishEvent = MutableLiveData<Event<Any>>()
    val fishEvent: LiveData<Event<Any>>
        get() = _fishEvent
    private val _sizesEvent = MutableLiveData<Event<Any>>()
    val sizesEvent: LiveData<Event<Any>>
        get() = _sizesEvent
    private val _summaryEvent = MutableLiveData<Event<Any>>()
    val summaryEvent: LiveData<Event<Any>>
        get() = _summaryEvent
    private val _savedEvent = MutableLiveData<Event<Any>>()
    val savedEvent: LiveData<Event<Any>>
        get() = _savedEvent

    /**
     * Starts as an empty list so that the safe call in appendCurrentCatch has a list to add to.
     */
    private val _catchesList = MutableLiveData<List<FenneTor>>(listOf())
    val catchesList: LiveData<List<FenneTor>>
        get() = _catchesList
    /**
     * Draft that every setter writes into; it is never put in the list itself, only copies of it.
     */
    private var currentCatch = FenneTor()
    var catchDate: Date? = null
        private set

    fun appendCurrentCatch() {
        // Appending a copy means later setter calls and reset do not change entries already in the
        // list.
        _catchesList.value = _catchesList.value?.let { ListExtKt.withAdded(it, currentCatch.copy()) }
    }

    val fishImageUrl
        get() = selectedFish?.let { FishKt.getImageUrl(it) }

    fun saveCatches() {
        viewModelScope.launch {
            // With no list, nothing is saved and savedEvent is not posted.
            val catches = catchesList.value ?: return@launch
            // A user must be signed in here, or the save throws before savedEvent is posted.
            fishCatchesRepository.saveCatches(catches, App.requireUser())
            // Posted only after saveCatches returns without throwing.
            _savedEvent.postValue(Event(null))
        }
    }

    fun setCatchDate(date: Date) {
        // The catch stores epoch milliseconds, while the Date is kept for the screen.
        currentCatch.catchDateTime = date.time
        catchDate = date
    }

    fun setWeightAndAmount(weight: Double, amount: Int) {
        // Length is left as it was, so a value set earlier by setWeightAndLength stays on the
        // catch.
        currentCatch.weight = weight
        currentCatch.amount = amount
    }

    fun setWeightAndLength(weight: Double, length: Double) {
        // Amount is left as it was, the same way setWeightAndAmount leaves length.
        currentCatch.weight = weight
        currentCatch.length = length
    }

    fun setFish(fish: Fish) {
        // A fish with a null id leaves fishId unchanged, which after reset means it stays null.
        fish.id?.let { currentCatch.fishId = it.toInt() }
        selectedFish = fish
    }

    fun setLicenseId(id: Int) {
        licenseId = id
        currentCatch.licenseId = id
    }

    fun setFishery(fishery: ShortFishery) {
        // The catch position is taken from the fishery's centre point, not from the device.
        currentCatch.fisheryId = fishery.id.toInt()
        fishery.center.let { currentCatch.latitude = it.lat; currentCatch.longitude = it.lon }
        this.fishery = fishery
    }

    fun reset() {
        // Keeps date and place, clears the fish-specific values for the next catch
        currentCatch = currentCatch.copy(fishId = null, weight = null, length = null, amount = null)
        selectedFish = null
        // Jumps straight to the fish step, skipping date and place because those are still on the
        // draft.
        _state.value = CatchSection.FISH
        _fishEvent.postValue(Event(null))
    }

    fun goToDate() {
        _state.value = CatchSection.DATE
    }

    fun goToNextStep() {
        // The sections advance in order DATE, PLACE, FISH, SIZES, SUMMARY, and each move posts
        // that section's event. From SUMMARY or no state, the else branch goes back to DATE
        // without posting any event.
        when (state.value) {
            CatchSection.DATE -> {
                _state.value = CatchSection.PLACE
                _placeEvent.postValue(Event(null))
            }
            CatchSection.PLACE -> {
                _state.value = CatchSection.FISH
                _fishEvent.postValue(Event(null))
            }
            CatchSection.FISH -> {
                _state.value = CatchSection.SIZES
                _sizesEvent.postValue(Event(null))
            }
            CatchSection.SIZES -> {
                _state.value = CatchSection.SUMMARY
                _summaryEvent.postValue(Event(null))
            }
            else -> _state.value = CatchSection.DATE
        }
    }

    fun goToPreviousStep() {
        // The else branch covers PLACE, DATE and no state, so stepping back from PLACE or DATE
        // both give DATE.
        _state.value = when (state.value) {
            CatchSection.FISH -> CatchSection.PLACE
            CatchSection.SIZES -> CatchSection.FISH
            CatchSection.SUMMARY -> CatchSection.SIZES
            else -> CatchSection.DATE
        }
    }
}
