/*
 * Takes a catch group from a serializable extra and hands it to the selection view model. It then
 * fills the list adapter's parallel collections so that headers and catches share one range of
 * positions.
 */
package pl.nortalor.app.activity.fennetor.edit

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.fennetor.viewmodel.FenneTorListAdapter
import app.fennetor.viewmodel.FenneTorSelectionViewModel
import app.license.catches2.FenneTorGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.databinding.ActivityEditGroupBinding

/**
 * Shows the catches of one day of the catch register, under a header per species.
 */
class EditGroupActivity : BaseActivity() {

    companion object {
        private const val CATCH_GROUP = "CATCH_GROUP"

        fun createExtras(catchGroup: FenneTorGroup): Bundle = bundleOf(CATCH_GROUP to catchGroup)
    }

    private val viewModel: FenneTorSelectionViewModel by viewModel()

    private lateinit var binding: ActivityEditGroupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Requires the extra from createExtras; if it is missing, this cast throws.
        val group = intent.getSerializableExtra(CATCH_GROUP) as FenneTorGroup
        title = group.title
        viewModel.selectGroup(group)

        val adapter = FenneTorListAdapter()
        val species = ArrayList<String>()
        group.catches.groupBy { it.fishName }.forEach { (name, catches) ->
            adapter.speciesPositions.add(adapter.catches.size + species.size)
            // Catches with no fish name are grouped under a header with empty text.
            species.add(name.orEmpty())
            adapter.catches.addAll(catches)
        }
        adapter.species = species
        adapter.editable = true
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }
}
