/*
 * Shows the licence offers of one fishery as an expandable list, with a checkbox that switches
 * between two prices. onViewCreated looks the fishery up in the application object by the id read
 * in onCreateView. setUpExpandableList then builds the group items and period maps, creates two
 * adapters over them and shows one. The checkbox swaps which adapter is shown and tells both
 * adapters which price to use, while groupChecked remembers open groups so they can be opened
 * again after the swap.
 */
package app.fishery.licenses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ExpandableListView
import android.widget.ListAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.adapter.LicenseExpandableAdapter
import pl.nortalor.app.WodyInfoApp
import pl.nortalor.app.model.FisheryDet
import pl.nortalor.app.model.GroupItem
import pl.nortalor.app.model.Period

class FisheryLicensesFragment : Fragment() {

    private var fisheryId: String? = null
    private var isLoggedIn: Boolean = false
    private lateinit var binding: app.ui.binding.FragmentFisheryLicensesBinding
    private var expListView: ExpandableListView? = null
    var typeAdapter: LicenseExpandableAdapter? = null
    private var nameAdapter: LicenseExpandableAdapter? = null
    /**
     * Open state per group position, written by the expand and collapse listeners and read by the
     * checkbox listener; it is replaced each time the list is set up.
     */
    var groupChecked: Array<Boolean> = arrayOf()

    private var fishery: FisheryDet? = null
    /**
     * Both maps go from the label shown for an offer to that offer's periods and feed the two
     * adapters.
     */
    private var typePeriods: MutableMap<String, List<Period>>? = null
    private var namePeriods: MutableMap<String, List<Period>>? = null
    /**
     * Group rows in display order, shared by both adapters, so a group position means the same
     * offer in either adapter.
     */
    private val groupItems: ArrayList<GroupItem> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Arguments are required; without them this throws before anything is inflated.
        val args = this.arguments!!
        this.fisheryId = args.getString("fisheryId")
        this.isLoggedIn = args.getBoolean("isLoggedIn")


        this.binding = app.ui.binding.FragmentFisheryLicensesBinding.inflate(inflater, container, false)
        this.expListView = this.binding.elvPermits

       return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is registered before any adapter exists, so toggling before setup finishes
        // does nothing.
        this.binding.cbPzwMember.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            private fun hasAnyChecked(): Boolean {
                for (bool in groupChecked) {
                    if (bool) {
                        return true
                    }
                }
                return false
            }

            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (typeAdapter == null || nameAdapter == null) return
                // Checked shows nameAdapter and unchecked shows typeAdapter; the child click
                // listener picks by the same rule.
                expListView!!.setAdapter(if (isChecked) nameAdapter else typeAdapter)
                typeAdapter!!.usePzwPrice = isChecked
                nameAdapter!!.usePzwPrice = isChecked

                // After the swap, groups marked in groupChecked are expanded again; when none is
                // marked, the first group is expanded and marked instead.
                if (!expListView!!.adapter.isEmpty) {
                    if (!hasAnyChecked()) {
                        expListView!!.expandGroup(0)
                        groupChecked[0] = true
                    } else {
                        for (i in groupChecked.indices) {
                            if (groupChecked[i]) {
                                expListView!!.expandGroup(i)
                            }
                        }
                    }
                }

            }
        })

        val app = this.requireActivity().applicationContext as WodyInfoApp
        // Setup only happens when the application object holds a fishery for this id; otherwise
        // the list gets no adapter.
        if (app.hasFishery(this.fisheryId)) {
            this.fishery = app.findFishery(this.fisheryId)
            if (this.fishery != null) {
                this.setUpExpandableList()
            }
        }
    }

    /**
     * Rebuilds groupItems in a fixed order: fishery, circuit, group and owner entries. One marker
     * item goes before the group entries, or before the owner entries when there are no group
     * entries. The marker is IS_OWNER_1 if fishery entries exist, else IS_OWNER_2. For example, 2
     * fishery, 1 circuit, 0 group and 1 owner entry give f0, f1, c0, IS_OWNER_1, o0.
     */
    private fun buildGroupItems(fisheryDet: FisheryDet) {
        groupItems.clear()
        val p = fisheryDet.permitions!!
        for (i in p.fishery.indices) {
            // Each entry's value is the id of its first period, so every entry needs at least one
            // period. Fishery and owner entries are labelled by type, circuit and group entries by
            // name.
            groupItems.add(
                GroupItem(
                    value = p.fishery[i].periods[0].id,
                    name = p.fishery[i].getTypeString(this@FisheryLicensesFragment.context),
                    date = p.fishery[i].date,
                    fisId = fisheryDet.owner
                )
            )
        }
        for (i in p.circuit.indices) {
            groupItems.add(
                GroupItem(
                    value = p.circuit[i].periods[0].id,
                    name = p.circuit[i].getNameString(this@FisheryLicensesFragment.context),
                    date = p.circuit[i].date,
                    fisId = fisheryDet.owner
                )
            )
        }
        // hasRepr also decides below whether the owner section still needs its own marker, so at
        // most one marker is added.
        val hasRepr = p.group.isNotEmpty()
        if (hasRepr) {
            groupItems.add(
                if (p.fishery.isNotEmpty()) {
                    GroupItem("IS_OWNER_1", null)
                } else {
                    GroupItem("IS_OWNER_2", null)
                }
            )
            for (i in p.group.indices) {
                groupItems.add(
                    GroupItem(
                        value = p.group[i].periods[0].id,
                        name = p.group[i].getNameString(this@FisheryLicensesFragment.context),
                        date = p.group[i].date,
                        fisheries = p.group[i].fisheries,
                        fisId = fisheryDet.owner
                    )
                )
            }
        }
        if (p.owner.isNotEmpty()) {
            if (!hasRepr) {
                groupItems.add(
                    if (p.fishery.isNotEmpty()) {
                        GroupItem("IS_OWNER_1", null)
                    } else {
                        GroupItem("IS_OWNER_2", null)
                    }
                )
            }
            for (i in p.owner.indices) {
                groupItems.add(
                    GroupItem(
                        value = p.owner[i].periods[0].id,
                        name = p.owner[i].getTypeString(this@FisheryLicensesFragment.context),
                        date = p.owner[i].date,
                        fisId = fisheryDet.owner
                    )
                )
            }
        }
    }

    /**
     * Keys are the same labels the group items use, so two entries with equal labels leave only
     * the later entry's periods in each map.
     */
    private fun buildPeriodMaps(fisheryDet: FisheryDet) {
        val p = fisheryDet.permitions!!
        typePeriods = mutableMapOf()
        namePeriods = mutableMapOf()
        for (i in p.fishery.indices) {
            typePeriods?.put(p.fishery[i].getTypeString(this@FisheryLicensesFragment.context), p.fishery[i].periods.asList())
            namePeriods?.put(p.fishery[i].getTypeString(this@FisheryLicensesFragment.context), p.fishery[i].periods.asList())
        }
        for (i in p.circuit.indices) {
            typePeriods?.put(p.circuit[i].getNameString(this@FisheryLicensesFragment.context), p.circuit[i].periods.asList())
            namePeriods?.put(p.circuit[i].getNameString(this@FisheryLicensesFragment.context), p.circuit[i].periods.asList())
        }
        for (i in p.group.indices) {
            typePeriods?.put(p.group[i].getNameString(this@FisheryLicensesFragment.context), p.group[i].periods.asList())
            namePeriods?.put(p.group[i].getNameString(this@FisheryLicensesFragment.context), p.group[i].periods.asList())
        }
        for (i in p.owner.indices) {
            typePeriods?.put(p.owner[i].getTypeString(this@FisheryLicensesFragment.context), p.owner[i].periods.asList())
            namePeriods?.put(p.owner[i].getTypeString(this@FisheryLicensesFragment.context), p.owner[i].periods.asList())
        }
    }

    private fun setUpExpandableList() {
        this.fishery!!.permitions?.let {
            this.buildGroupItems(this.fishery!!)
            this.buildPeriodMaps(this.fishery!!)

            // The range 0..size is inclusive, so 5 group items give 6 false flags, indexed by
            // group position.
            groupChecked = (0..groupItems.size).map { false }.toTypedArray()
            // Both adapters share groupItems, fisheryId and login state, and start from the
            // current checkbox state.
            typeAdapter = LicenseExpandableAdapter(this.activity, typePeriods, groupItems, binding.cbPzwMember.isChecked, fisheryId, isLoggedIn)
            nameAdapter = LicenseExpandableAdapter(this.activity, namePeriods, groupItems, binding.cbPzwMember.isChecked, fisheryId,isLoggedIn)

            expListView!!.setAdapter(typeAdapter)
            // With pzw equal to 0 the checkbox and its row are hidden, so the user cannot switch
            // adapters.
            if (this.fishery!!.pzw == 0) {
                this.binding.cbPzwMember.visibility = View.GONE
                this.binding.llCheckboxPzwMember?.visibility = View.GONE
            }

            // Listeners
            expListView!!.setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
                override fun onGroupExpand(groupPosition: Int) {
                    // These listeners are attached before the initial expand below, so that group
                    // is marked in groupChecked too.
                    groupChecked[groupPosition] = true
                }
            })

            expListView!!.setOnGroupCollapseListener(object : ExpandableListView.OnGroupCollapseListener {
                override fun onGroupCollapse(groupPosition: Int) {
                    groupChecked[groupPosition] = false
                }
            })

            expListView!!.setOnChildClickListener(object : ExpandableListView.OnChildClickListener {
                override fun onChildClick(parent: ExpandableListView?, v: View?, groupPosition: Int, childPosition: Int, id: Long): Boolean {
                    // The adapter is chosen from the checkbox, matching the choice made in the
                    // checkbox listener.
                    val adapter: LicenseExpandableAdapter? = if (!binding.cbPzwMember.isChecked) {
                        typeAdapter
                    } else {
                        nameAdapter
                    }
                    val childAdapter: LicenseExpandableAdapter = adapter!!
                    // Child rows are cast to strings. The text is shown as a long toast, and
                    // returning true marks the click as handled.
                    val childText = childAdapter.getChild(groupPosition, childPosition) as String
                    Toast.makeText(activity, childText, Toast.LENGTH_LONG).show()
                    return true
                }

            })

            // Flat item 0 of the list's adapter is the first group, cast below to GroupItem.
            val adapter: ListAdapter? = expListView?.getAdapter()
            if (adapter != null && !adapter.isEmpty) {
                // A marker heads the list only when there are no fishery or circuit entries; then
                // group 1, the first real entry, is expanded. A marker is only added before at
                // least one group or owner entry, so group 1 exists. For example, 0 fishery, 0
                // circuit and 2 group entries give IS_OWNER_2, g0, g1 and expand g0.
                if ((adapter.getItem(0) as GroupItem).name == "IS_OWNER_1"
                    || (adapter.getItem(0) as GroupItem).name == "IS_OWNER_2") {
                    expListView!!.expandGroup(1)
                } else {
                    expListView!!.expandGroup(0)
                }
            }
        }
    }
}
