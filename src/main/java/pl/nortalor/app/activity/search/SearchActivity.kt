/*
 * Runs a fishery search screen. Each text change stores the trimmed query in the filters object
 * and asks the view model to search with it and the device location, and each observed result
 * replaces the kept list. showResults rebuilds the adapter from that list, so changes in the
 * filter panel refresh the list without a new request. The owner choices of the filter panel come
 * once, from the first non-empty result.
 */
package pl.nortalor.app.activity.search

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.widget.doAfterTextChanged
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.nortalor.app.App
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.api.fishery.FisheryDto
import pl.nortalor.app.databinding.ActivitySearchBinding
import pl.nortalor.app.databinding.ItemSearchBinding
import pl.nortalor.app.utils.ext.view.showToast

/**
 * Fishery search: the text goes to the server; owners, fishery types and the PZW switch narrow
 * the last result here. A result opens the fishery details.
 */
class SearchActivity : BaseActivity(), BaseActivity.HasTitle {

    private val viewModel: SearchViewModel by viewModel()
    private lateinit var binding: ActivitySearchBinding
    private lateinit var filtersView: SearchFiltersView
    private lateinit var adapter: ArrayAdapter<FisheryDto>
    /**
     * Last successful result, unfiltered; showResults derives what the list shows from it.
     */
    private var results = emptyList<FisheryDto>()
    /**
     * Set once the first non-empty result has filled the owner choices, so later results never
     * replace them.
     */
    private var ownersSet = false

    override val screenTitle: String
        get() = getString(R.string.title_activity_search)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        filtersView = findViewById(R.id.search_filters)

        // Resource id 0 is never inflated, because getView is overridden and builds every row
        // itself.
        adapter = object : ArrayAdapter<FisheryDto>(this, 0) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val item = convertView?.let { ItemSearchBinding.bind(it) }
                    ?: ItemSearchBinding.inflate(layoutInflater, parent, false)
                val fishery = getItem(position)!!
                item.title.text = fishery.name
                item.subtitle.text = fishery.owner?.name ?: fishery.administrativeLocation
                item.itemType.text = fishery.type.getTypeName(context)
                return item.root
            }
        }
        binding.searchLv.adapter = adapter
        // position indexes the adapter, which holds the filtered list, not results.
        binding.searchLv.setOnItemClickListener { _, _, position, _ ->
            FisheryDetailsActivity.startActivity(this, adapter.getItem(position)!!.id)
        }

        binding.searchEdit.doAfterTextChanged { search() }
        binding.searchImageView.setOnClickListener { filtersView.toggle() }
        filtersView.setOnChangeListener { showResults() }
        filtersView.setOnOwnersChangeListener { showResults() }

        viewModel.searchResult.observe(this) { response ->
            response.ifSuccess {
                results = it.data
                if (!ownersSet && results.isNotEmpty()) {
                    ownersSet = true
                    // Fisheries without an owner are skipped and owners are kept distinct by id,
                    // so owners 3, 3 and 5 give two choices.
                    filtersView.setOwners(results.mapNotNull { fishery -> fishery.owner }.distinctBy { owner -> owner.id })
                }
                showResults()
            }.ifError {
                showToast(R.string.server_error)
            }
        }

        search()
    }

    private fun search() {
        filtersView.filters.searchQuery = binding.searchEdit.text.toString().trim()
        viewModel.search(filtersView.filters, App.instance.getDeviceLocation())
    }

    private fun showResults() {
        val filters = filtersView.filters
        adapter.clear()
        // A fishery stays if no owner is chosen (null or empty) or its owner id is chosen, and if
        // fisheryTypes is null or lists its type. It is dropped when PZW-only is on and its owner
        // is not known to be a member, so a fishery with no owner fails that test.
        adapter.addAll(results.filter { fishery ->
            (filters.ownerIds.isNullOrEmpty() || filters.ownerIds!!.contains(fishery.owner?.id)) &&
                (filters.fisheryTypes == null || filters.fisheryTypes!!.contains(fishery.type)) &&
                !(filters.pzwOnly && fishery.owner?.isPzwMember != true)
        })
    }
}
