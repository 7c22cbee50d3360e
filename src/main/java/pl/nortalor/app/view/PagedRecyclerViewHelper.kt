/*
 * Drives paging for a RecyclerView: scrolling down near the end asks the loader for its next page,
 * and observeData collects the loader's page events in the owner's lifecycle scope.
 */
package pl.nortalor.app.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PagedRecyclerViewHelper<T>(
    target: RecyclerView,
    val dataLoader: DataLazyLoader<T>
) {
    /**
     * The RecyclerView must already have a LinearLayoutManager, or this cast throws.
     */
    private val layoutManager = target.layoutManager as LinearLayoutManager

    init {
        target.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Ładowanie kolejnej strony, kiedy zbliżamy się do końca listy.
                if (dy > 0 && layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + 10) {
                    // With 40 items, last visible position 30 triggers a load (40 <= 40), but
                    // position 29 does not.
                    dataLoader.loadNextPage()
                }
            }
        })
    }

    fun observeData(owner: LifecycleOwner, collector: FlowCollector<DataLazyLoader<T>.PageData>) {
        owner.lifecycleScope.launch {
            dataLoader.pageDataFlow.collect(collector)
        }
    }
}
