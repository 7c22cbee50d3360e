/*
 * Every text change toggles the clear button and re-posts one shared Runnable on the view's
 * message queue, so only the last edit of a burst reaches the listeners. The search button or the
 * keyboard's search action cancels that post and runs it at once. setQueryString can hold back
 * notification through a flag that is set only around its own setText, because the text watcher
 * runs inside that call. Listeners read query when the Runnable runs, not when the edit happened.
 */
package pl.nortalor.app.view.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import pl.nortalor.app.databinding.SearchBarBinding
import pl.nortalor.app.utils.ext.view.hideKeyboard

/**
 * Search field; listeners get the query once typing has paused for debounceTimeMs, or at once on
 * the search button.
 */
class SearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = SearchBarBinding.inflate(LayoutInflater.from(context), this, true)
    private val onQueryChangedListeners = mutableListOf<(String) -> Unit>()
    /**
     * Read by the text watcher; false only while a setQueryString call that asked for no
     * notification is running.
     */
    private var notifyListeners = true
    /**
     * Reads query at run time, so listeners get the text as it stands then, not the text of the
     * edit that scheduled the call.
     */
    private val notifyQuery = Runnable { onQueryChangedListeners.forEach { it(query) } }

    var debounceTimeMs = 300L

    val query: String get() = binding.searchText.text.toString()

    init {
        binding.filtersButton.isVisible = false
        binding.clearButton.isVisible = false
        binding.searchText.doAfterTextChanged {
            binding.clearButton.isVisible = query.isNotEmpty()
            // Removing the earlier post first makes a burst fire once, debounceTimeMs after its
            // last edit; e.g. edits at 0, 100 and 250 ms with the default 300 notify once, at 550
            // ms.
            removeCallbacks(notifyQuery)
            if (notifyListeners) postDelayed(notifyQuery, debounceTimeMs)
        }
        binding.searchText.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search() }
        }
        // Clearing goes through the text watcher, so listeners get the empty query after the
        // debounce.
        binding.clearButton.setOnClickListener { binding.searchText.setText("") }
        binding.searchButton.setOnClickListener { search() }
    }

    private fun search() {
        // Cancels the pending post so listeners are not called a second time for the same text.
        removeCallbacks(notifyQuery)
        binding.searchText.hideKeyboard()
        notifyQuery.run()
    }

    fun setQueryString(query: String?, notify: Boolean) {
        // The pending post is removed even when notify is false, so setting the text quietly also
        // drops a notification left over from earlier typing.
        notifyListeners = notify
        binding.searchText.setText(query)
        notifyListeners = true
    }

    fun addOnQueryChangedDebouncedListener(listener: (String) -> Unit) {
        onQueryChangedListeners += listener
    }

    fun setOnFiltersClickListener(listener: () -> Unit) {
        // The filters button stays hidden until a listener is given.
        binding.filtersButton.isVisible = true
        binding.filtersButton.setOnClickListener { listener() }
    }
}
