package pl.nortalor.app.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Klasa używana do współpracy z komponentem recycler view, strona odpowiedzialna
 * jest za dostarczanie pozycji.
 */
abstract class DataLazyLoader<T>(
    private val scope: CoroutineScope,
    private var perPage: Int = 25
) {
    /**
     * Pages are counted from 1.
     */
    private var currentPage = 1
    private var loadGeneration = 0
    private val _data = mutableListOf<T>()
    private val _isLoading = MutableLiveData(false)
    private val _error = MutableLiveData<Exception>()
    /**
     * The channel is effectively unbounded, so send never suspends and no page is dropped when
     * nothing is collecting yet.
     */
    private val pageDataChannel = Channel<PageData>(Int.MAX_VALUE)

    // Zdarzenie
    val pageDataFlow: Flow<PageData> = pageDataChannel.receiveAsFlow()

    // Czy dotarliśmy na koniec.
    var lastPageReached = false
        private set

    // Czy mamy więcej pozycji do pobrania.
    val hasMoreData
        get() = !lastPageReached

    // Wszelkie błędy.
    val error: LiveData<Exception> = _error

    // Czy obecnie załadowanie jest w trakcie.
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Dane powiązane z daną stroną, aktualna lista, nowe dane i aktualna strona.
     */
    inner class PageData(val data: List<T>, val newData: List<T>, val page: Int)

    /**
     * Wywołanie metody onFetchData i dodanie danych na listę, jeśli żądana strona nie jest
     * ostatnią stroną. Wynik zwracany jest przez flow.
     */
    open fun loadNextPage() {
        /**
         * Blocks overlapping requests; the check and the set below rely on running on the main
         * thread, where LiveData.value is written.
         */
        if (lastPageReached || isLoading.value == true)
            return

        _isLoading.value = true
        val generation = loadGeneration

        scope.launch {
            try {
                val newData = onFetchData(currentPage, perPage)
                // A load started before reset is discarded.
                if (generation != loadGeneration) return@launch
                _data.addAll(newData)

                // A copy of the list is sent, so collectors never see later appends.
                pageDataChannel.send(PageData(ArrayList(_data), newData, currentPage))

                // A short page marks the end, e.g. 12 items with perPage 25; an exact multiple of
                // perPage needs one more, empty fetch to detect.
                lastPageReached = newData.size < perPage

                if (!lastPageReached) {
                    currentPage++
                }
            } catch (e: Exception) {
                // Assigning value must happen on the main thread, so the scope is expected to use
                // the main dispatcher.
                if (generation != loadGeneration) return@launch
                _error.value = e
                timber.log.Timber.e(e)
            } finally {
                // Runs on failure too, so a failed page can be retried; currentPage is not
                // advanced then.
                if (generation == loadGeneration) _isLoading.value = false
            }
        }
    }

    /**
     * Czyści dane i ustawia wszystko na wartości początkowe. Następnie ładuje pierwszą stronę.
     */
    fun reset() {
        _data.clear()
        loadGeneration++
        _isLoading.value = false

        lastPageReached = false
        // A load still in flight is not cancelled, but its result is discarded when it completes.
        currentPage = 1

        loadNextPage()
    }

    abstract suspend fun onFetchData(page: Int, perPage: Int): List<T>
}
