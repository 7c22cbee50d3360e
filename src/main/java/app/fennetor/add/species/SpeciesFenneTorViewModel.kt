/*
 * Supplies the list of fish species for the species step, starting the load as soon as the view
 * model is created.
 */
package app.fennetor.add.species

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.FishRepository
import app.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import pl.nortalor.app.service.room.entity.Fish

class SpeciesFenneTorViewModel(
    private val fishRepository: FishRepository
) : BaseViewModel() {
    private val _fishesResult = MutableLiveData<List<Fish>>()
    val fishesResult: LiveData<List<Fish>>
        get() = _fishesResult

    init {
        loadFishes()
    }

    fun loadFishes() {
        // The repository is handed the MutableLiveData itself and fills it.
        viewModelScope.launch { fishRepository.getFishSpecies(_fishesResult) }
    }
}
