/*
 * Shows the restrictions of the fishery held by the parent details activity, split into two lists.
 * Entries whose isActive() is true go to the current list and the rest go to the other list. The
 * fishery is read once when the view is created, so the split reflects the state at that moment.
 */
package pl.nortalor.app.activity.fishery.details.restrictions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.nortalor.app.activity.base.BaseFragment
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.api.fishery.FishRestrictionDto
import pl.nortalor.app.databinding.FragmentFisheryRestrictionsBinding

class FisheryRestrictionsFragment : BaseFragment() {

    private lateinit var binding: FragmentFisheryRestrictionsBinding

    /**
     * The adapters live as long as the fragment, while binding is recreated in onCreateView. That
     * is why they are reattached to the new lists in onViewCreated.
     */
    private val currentRestrictionsAdapter = FishRestrictionsAdapter()
    private val otherRestrictionsAdapter = FishRestrictionsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFisheryRestrictionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val parentActivity = getParentActivity<FisheryDetailsActivity>()
        val currentFishery = parentActivity.fishery

        binding.currentRestrictionsList.adapter = currentRestrictionsAdapter
        binding.otherRestrictionsList.adapter = otherRestrictionsAdapter

        val currentRestrictions = arrayListOf<FishRestrictionDto>()
        val otherRestrictions = arrayListOf<FishRestrictionDto>()

        // A null restriction list leaves both lists empty, and both adapters are still given an
        // empty list.
        currentFishery.fishRestrictions?.forEach { restriction ->
            if(restriction.isActive()){
                currentRestrictions += restriction
            }
            else{
                otherRestrictions += restriction
            }
        }

        currentRestrictionsAdapter.setRestrictions(currentRestrictions)
        otherRestrictionsAdapter.setRestrictions(otherRestrictions)
    }
}
