/*
 * Shows a fishery's permits as an expandable list of permit groups and their periods, using
 * fishery details that the application object already holds for the id passed in the arguments.
 * fillList builds the group list and two label-to-periods maps, then one adapter for all anglers
 * and one for PZW members; the checkbox switches the list between them. The expanded array is
 * shared by the expand and collapse listeners and the checkbox listener, so that open groups can
 * be opened again after an adapter swap. onCreateView must run before onViewCreated, because the
 * binding and list view it caches are used there.
 */
package pl.nortalor.app.activity.fishery.details.fragment.permits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.fragment.app.Fragment
import kotlin.math.min
import pl.nortalor.app.WodyInfoApp
import pl.nortalor.app.adapter.LicensesListAdapter
import pl.nortalor.app.databinding.FragmentFisheryLicensesBinding
import pl.nortalor.app.model.FisheryDet
import pl.nortalor.app.model.GroupItem
import pl.nortalor.app.model.Period

class FisheryPermitsListFragment : Fragment() {
    // view binding
    private lateinit var binding: FragmentFisheryLicensesBinding


    // data
    private var expanded: Array<Boolean> = arrayOf()
    private var fishery: FisheryDet? = null
    private var mExpListView: ExpandableListView? = null

    // lists
    private val groupList = ArrayList<GroupItem>()
    /**
     * Keyed by the permit label; createItemList fills this map and the PZW map with the same
     * entries in insertion order.
     */
    private var permitionsCollection: MutableMap<String, List<Period>>? = null
    private var permitionsCollectionPZW: MutableMap<String, List<Period>>? = null

    // adapters
    private var expListAdapter: LicensesListAdapter? = null
    private var expListAdapterPZW: LicensesListAdapter? = null

    // parent data
    private var fisheryId: String? = null
    /**
     * Passed unchanged to both adapters.
     */
    private var logged = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Throws if the fragment was created without an arguments bundle.
        val arguments = this.arguments!!

        // parent data
        fisheryId = arguments.getString("fisheryId")
        logged = arguments.getBoolean("isLoggedIn")

        // Inflate the layout for this fragment
        binding = FragmentFisheryLicensesBinding.inflate(inflater, container, false)

        mExpListView = binding.elvPermits

        return binding.root
    }

    /**
     * Init
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Swapping the adapter gives the list a new adapter, so the groups recorded as expanded
        // are expanded again afterwards. If none was open, group 0 is opened. Both adapters are
        // told the checkbox state, whichever one is shown.
        binding.cbPzwMember.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    mExpListView!!.setAdapter(expListAdapterPZW)
                }
                else {
                    mExpListView!!.setAdapter(expListAdapter)
                }
                expListAdapter?.setPzw(isChecked)
                expListAdapterPZW?.setPzw(isChecked)
                // A null or empty adapter skips the re-expansion, so expanded is not indexed when
                // there are no groups.
                if (mExpListView!!.adapter?.isEmpty == false) {
                    if (!isExpanded()) {
                        mExpListView!!.expandGroup(0)
                        expanded[0] = true
                    } else {
                        for (i in expanded.indices) {
                            if (expanded[i]) {
                                mExpListView!!.expandGroup(i)
                            }
                        }
                    }
                }
            }

            /**
             * Whether any group is currently expanded
             */
            fun isExpanded(): Boolean {
                return expanded.any { it }
            }
        })

        // Only when the application holds this fishery id is the list filled. Otherwise the view
        // stays empty.
        val app = requireActivity().applicationContext as WodyInfoApp
        if (app.isInTmp(fisheryId)) {
            this.fishery = app.getFishery(fisheryId)
            if (this.fishery != null) {
                this.fillList()
            }
        }
    }

    private fun fillList() {
        // With no permits nothing is built, and both adapters stay null.
        if (fishery!!.permitions != null) {
            this.groupList.clear()
            this.createGroupList(this.fishery)
            this.createItemList(this.fishery)
            // Has groupList.size + 1 slots, because 0..size is inclusive. For example, 3 groups
            // give 4 false entries, indexed by group position.
            this.expanded = (0..this.groupList.size).map { false }.toTypedArray()

            // view collection for all licenses ->
            this.expListAdapter = LicensesListAdapter(
                this.activity,
                this.permitionsCollection,
                this.groupList,
                binding.cbPzwMember.isChecked,
                fisheryId,
                logged
            )

            // view collection for PZW members ->
            this.expListAdapterPZW = LicensesListAdapter(
                this.activity,
                this.permitionsCollectionPZW,
                this.groupList,
                binding.cbPzwMember.isChecked,
                fisheryId,
                logged
            )

            // The all-anglers adapter is always shown first, although both adapters are given the
            // current checkbox state.
            mExpListView!!.setAdapter(this.expListAdapter)
            // hide PZW checkbox when there is no PZW fishery
            if (fishery!!.pzw == 0) {
                binding.cbPzwMember.visibility = View.GONE
                binding.llCheckboxPzwMember?.visibility = View.GONE
            }
            // These two listeners keep expanded in step with the list. They are registered before
            // the first expandGroup below, so that expansion is recorded too.
            mExpListView!!.setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
                override fun onGroupExpand(i: Int) {
                    expanded[i] = true
                }
            })
            mExpListView!!.setOnGroupCollapseListener(object : ExpandableListView.OnGroupCollapseListener {
                override fun onGroupCollapse(i: Int) {
                    expanded[i] = false
                }
            })
            // Reads the child from the adapter that matches the checkbox and shows it as a long
            // toast. The cast assumes the adapter returns a String child. Returning true marks the
            // click as handled.
            mExpListView!!.setOnChildClickListener(object : ExpandableListView.OnChildClickListener {
                override fun onChildClick(
                    parent: ExpandableListView?, v: View?,
                    groupPosition: Int, childPosition: Int, id: Long
                ): Boolean {
                    if (!binding.cbPzwMember.isChecked) {
                        val selected = expListAdapter!!.getChild(groupPosition, childPosition)
                        val selectedText = selected as String
                        Toast.makeText(
                            activity,
                            selectedText, Toast.LENGTH_LONG
                        ).show()
                    } else {
                        val selected = expListAdapterPZW!!.getChild(groupPosition, childPosition)
                        val selectedText = selected as String
                        Toast.makeText(activity, selectedText, Toast.LENGTH_LONG).show()
                    }
                    return true
                }
            })
            // When the fishery has no fishery-type permits, createGroupList puts the owner caption
            // first, so group 1 is opened instead. For example, with groups [IS_OWNER_2,
            // circuitA], circuitA is expanded.
            if (mExpListView != null && mExpListView!!.adapter != null && !mExpListView!!.adapter.isEmpty) {
                // skip the owner caption when it is the first group
                if (((mExpListView!!.adapter.getItem(0) as GroupItem).name == "IS_OWNER_1") || ((mExpListView!!.adapter.getItem(
                        0
                    ) as GroupItem).name == "IS_OWNER_2")
                ) {
                    mExpListView!!.expandGroup(1)
                } else {
                    mExpListView!!.expandGroup(0)
                }
            }
        }
    }

    /**
     * Walks fishery, circuit, group and owner permits in that order and maps each label to its
     * periods. If two permits share a label, the later periods replace the earlier ones, and the
     * key keeps its first position in the LinkedHashMap. Throws if fishery is null;
     * createGroupList has the same rule.
     */
    private fun createItemList(fishery: FisheryDet?) {
        val permitions = fishery!!.permitions
        permitionsCollection = LinkedHashMap()
        permitionsCollectionPZW = LinkedHashMap()
        // child - fishery
        for (i in permitions.fishery.indices) {
            // if collection present, add collections
            permitionsCollection?.let {
                // Fishery and owner permits are labelled with getTypeString, while circuit and
                // group permits use getNameString.
                it[permitions.fishery[i].getTypeString(context)] = permitions.fishery[i].periods.asList()
            }
            permitionsCollectionPZW?.let {
                it[permitions.fishery[i].getTypeString(context)] = permitions.fishery[i].periods.asList()
            }
        }
        // child - circuit
        for (i in permitions.circuit.indices) {
            permitionsCollection?.let {
                it[permitions.circuit[i].getNameString(context)] = permitions.circuit[i].periods.asList()
            }
            permitionsCollectionPZW?.let {
                it[permitions.circuit[i].getNameString(context)] = permitions.circuit[i].periods.asList()
            }
        }
        // child - group
        for (i in permitions.group.indices) {
            permitionsCollection?.let {
                it[permitions.group[i].getNameString(context)] = permitions.group[i].periods.asList()
            }
            permitionsCollectionPZW?.let {
                it[permitions.group[i].getNameString(context)] = permitions.group[i].periods.asList()
            }
        }
        // child - owner
        for (i in permitions.owner.indices) {
            permitionsCollection?.let {
                it[permitions.owner[i].getTypeString(context)] = permitions.owner[i].periods.asList()
            }
            permitionsCollectionPZW?.let {
                it[permitions.owner[i].getTypeString(context)] = permitions.owner[i].periods.asList()
            }
        }
    }

    /**
     * Appends groups in a fixed order: fishery permits, one owner caption, circuit permits, group
     * permits, then owner permits. Each permit's id comes from periods[0], so a permit with no
     * periods throws here.
     */
    private fun createGroupList(fishery: FisheryDet?) {
        val permitions = fishery!!.permitions
        // parent - fishery
        for (i in permitions.fishery.indices) {
            groupList.add(
                GroupItem(
                    permitions.fishery[i].periods[0].id,
                    permitions.fishery[i].getTypeString(context), permitions.fishery[i].date,
                    fishery.getOwner()
                )
            )
        }
        // owner caption, variant depends on whether a fishery license is present
        if (permitions.fishery.isNotEmpty()) {
            // The caption follows any fishery permits. IS_OWNER_1 is used when such permits exist
            // and IS_OWNER_2 when they don't. fillList checks for these names on group 0.
            groupList.add(GroupItem("IS_OWNER_1", null))
        } else {
            groupList.add(GroupItem("IS_OWNER_2", null))
        }
        // parent - circuit
        for (i in permitions.circuit.indices) {
            groupList.add(
                GroupItem(
                    permitions.circuit[i].periods[0].id,
                    permitions.circuit[i].getNameString(context),
                    permitions.circuit[i].date, fishery.getOwner()
                )
            )
        }
        // parent - group
        if (permitions.group.isNotEmpty()) {
            for (i in permitions.group.indices) {
                // Only group permits also pass their fisheries to the GroupItem.
                groupList.add(
                    GroupItem(
                        permitions.group[i].periods[0].id,
                        permitions.group[i].getNameString(context),
                        permitions.group[i].date,
                        permitions.group[i].fisheries, fishery.getOwner()
                    )
                )
            }
        }
        // parent - owners licenses
        if (permitions.owner.isNotEmpty()) {
            for (i in permitions.owner.indices) {
                groupList.add(
                    GroupItem(
                        permitions.owner[i].periods[0].id,
                        permitions.owner[i].getTypeString(context),
                        permitions.owner[i].date, fishery.getOwner()
                    )
                )
            }
        }
    }

    companion object {
        private const val ALL_FISHERIES = "Wszystkie wody"
    }
}

/**
 * Starts from the first price and keeps the smallest as a Float, then truncates it to Int. For
 * example, prices 12, 7.5 and 9 give 7.5f, which becomes 7. An empty list throws from first().
 */
fun List<Period>.getCheapest(): Int = fold(first().price.toFloat(), { a, b -> min(a, b.price.toFloat()) }).toInt()
