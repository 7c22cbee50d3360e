/*
 * Turns catches into named groups: getCatchGroups(catches) groups them by fish id on
 * viewModelScope, names each group from the repository, and posts the list to the LiveData
 * returned by getCatchGroups().
 */
package app.activity.fennetor.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.FishRepository
import app.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import pl.nortalor.app.service.room.entity.FenneTor

class SummaryFenneTorViewModel(val repository: FishRepository) : BaseViewModel() {
    private val catchGroups = MutableLiveData<List<CatchGroup>>()

    fun getCatchGroups(): LiveData<List<CatchGroup>> {
        return catchGroups
    }

    fun getCatchGroups(catches: List<FenneTor>) {
        viewModelScope.launch {
            val catchGroupsList = mutableListOf<CatchGroup>()

            // Catches with a null fish id form one group, which is looked up with an empty id, and
            // a fish the repository does not find gives an empty name.
            catches.groupBy { it.fishId }.forEach { entry ->
                val fish = repository.getFishById(entry.key?.toString() ?: "")
                catchGroupsList.add(CatchGroup(fish?.name ?: "", entry.value))
            }
            catchGroups.value = catchGroupsList
        }
    }
}
