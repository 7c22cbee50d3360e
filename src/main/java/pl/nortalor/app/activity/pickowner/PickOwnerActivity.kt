/*
 * Lets the user choose one owner from a searchable list and returns it to the calling activity as
 * a result. onCreate builds the list from OwnerRepository, or from the caller's "pick_owner_list"
 * extra when one is present, and gives it to PickOwnerAdapter with this activity as its OwnerView.
 * showOwner, the OwnerView callback, puts the chosen owner under "pick_owner_result", sets
 * RESULT_OK and closes the screen. The menu's search view sends both typed and submitted text to
 * the adapter's filter, so it relies on onCreate having set binding and the adapter first.
 */
package pl.nortalor.app.activity.pickowner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.nortalor.app.R
import pl.nortalor.app.core.ui.AbstractActivityImpl
import pl.nortalor.app.databinding.ActivityPickOwnerBinding
import pl.nortalor.app.model.OwnerModel
import app.analytics.OwnerRepository

class PickOwnerActivity : AbstractActivityImpl(), OwnerView, AbstractActivityImpl.ActionBarTitleProvider {

    /**
     * {@inheritDoc}
     */
    override fun getActionBarTitle(): String {
        return getString(R.string.pick_owner)
    }

    /**
     * {@inheritDoc}
     */
    override fun showOwner(owner: OwnerModel) {
        var intent = Intent()
        // Callers read the chosen owner back from the result intent under this key.
        intent.putExtra("pick_owner_result", owner)

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Set in onCreate; the search listeners reach the adapter through it.
     */
    lateinit var binding: ActivityPickOwnerBinding

    /**
     * {@inheritDoc}
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPickOwnerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.pickOwnerList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val owners = OwnerRepository.loadOwners(this)
        // A caller-supplied list replaces the repository owners entirely rather than adding to
        // them; a present key holding no list leaves an empty list.
        if(intent.hasExtra("pick_owner_list")) {
            owners.clear()
            owners.addAll(intent.getParcelableArrayListExtra<OwnerModel>("pick_owner_list") ?: emptyList())
        }
        binding.pickOwnerList.adapter = PickOwnerAdapter(this, owners, this)
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        val inflater = menuInflater
        inflater.inflate(R.menu.menu_owners, menu)

        val searchManager = menu.findItem(R.id.action_search)?.actionView as SearchView
        searchManager.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            /**
             * {@inheritDoc}
             */
            override fun onQueryTextSubmit(s: String): Boolean {
                (binding.pickOwnerList.adapter as PickOwnerAdapter).getFilter().filter(s)
                // Returning false lets SearchView carry out its default submit handling after
                // filtering.
                return false
            }

            /**
             * {@inheritDoc}
             */
            override fun onQueryTextChange(s: String): Boolean {
                (binding.pickOwnerList.adapter as PickOwnerAdapter).getFilter().filter(s)
                return false
            }
        })
        // True makes the inflated menu visible.
        return true
    }
}
