/*
 * Shows the details of one fishery, which it looks up by id in the application object, and lets
 * the user open it on a map, open its wiki page, view owner or circuit contact dialogs and toggle
 * it as a favourite. onCreateView reads the arguments and binds the views, then checkLoginAndLoad
 * either calls bindFishery or relaunches the host activity. bindFishery fills or hides each row
 * and attaches the private listener classes, each of which holds the fishery and this fragment.
 * Favourite clicks go through FavouritePresenter, which reports back through the FavouriteView
 * methods at the end. Those methods copy the new favourite flag into the fishery, the application
 * and the list adapters at the stored position.
 */
package app.favourite

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import g.h.f.e.f_2

import app.analytics.AnalyticsLogger
import app.analytics.action.AnalyticsAction
import app.dialog.CustomAlertDialog
import app.dialog.HelpDialog
import app.map.MapMode
import app.ui.base.BaseFragment

import pl.nortalor.app.R
import pl.nortalor.app.WodyInfoApp
import pl.nortalor.app.activity.auth.login.LoginActivity
import pl.nortalor.app.activity.fishery.list.location.LocationListActivity
import pl.nortalor.app.activity.map.MapActivity
import pl.nortalor.app.activity.search.list.SearchListActivity
import pl.nortalor.app.model.FisheryDet
import pl.nortalor.app.model.MapFishery

/**
 * Implements FavouriteView so the presenter can report the outcome of an add or remove back to
 * this screen.
 */
class FisheryInfoFragment : BaseFragment(), FavouriteView {

    private lateinit var nameView: TextView
    private lateinit var typeView: TextView
    private lateinit var provinceView: TextView
    private lateinit var ownerView: TextView
    private lateinit var rzgwView: TextView
    private lateinit var areaView: TextView
    private lateinit var depthView: TextView
    private lateinit var lengthView: TextView
    private lateinit var sunsetView: TextView
    private lateinit var sunriseView: TextView
    private lateinit var beginView: TextView
    private lateinit var endView: TextView
    private lateinit var lengthTitleView: TextView
    private lateinit var wikipediaView: TextView
    private lateinit var areaLayout: LinearLayout
    private lateinit var ownerLayout: LinearLayout
    private lateinit var depthLayout: LinearLayout
    private lateinit var lengthLayout: LinearLayout
    private lateinit var rzgwLayout: LinearLayout
    private lateinit var wikipediaLayout: LinearLayout
    private lateinit var mapButton: LinearLayout
    private lateinit var favouriteButton: LinearLayout
    private lateinit var beginLayout: LinearLayout
    private lateinit var endLayout: LinearLayout
    private lateinit var favouriteProgressBar: ProgressBar
    private lateinit var favouriteImage: ImageView
    private lateinit var helpOwnerImage: ImageView

    /**
     * Row index of this fishery in the search and location list adapters; the favourite callbacks
     * use it to update that row.
     */
    private var position: Int = 0
    /**
     * Stays null until bindFishery finds the fishery; the favourite callbacks dereference it with
     * !!, so they expect it to have been found.
     */
    private var fishery: FisheryDet? = null
    private var fisheryId: String? = null
    private var isLoggedIn = false

    /**
     * Holds the most recently created dialog; the listeners, onViewCreated and showLoginDialog all
     * write it, and showLoginDialog reads it to avoid stacking dialogs.
     */
    private var activeDialog: CustomAlertDialog? = null

    /**
     * Created with the fragment itself, passing this as the view that receives results and
     * autoDisposable from BaseFragment.
     */
    private val favouritesPresenter = FavouritePresenter(this, autoDisposable)

    /**
     * The arguments bundle must be present, because the !! throws otherwise; fisheryId, isLoggedIn
     * and position all come from it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bundle = this@FisheryInfoFragment.arguments
        fisheryId = bundle!!.getString("fisheryId")
        isLoggedIn = bundle.getBoolean("isLoggedIn")
        bundle.getString("Id")
        bundle.getString("Session")
        position = bundle.getInt("position")
        val rootView = inflater.inflate(R.layout.fragment_fishery_info, container, false)

        // Must run before checkLoginAndLoad, because bindFishery writes to the lateinit views and
        // would throw if they were not yet assigned.
        bindViews(rootView)
        checkLoginAndLoad()

        return rootView
    }

    /**
     * Builds a two-entry list from the same fishery, with the begin point at index 0 and the end
     * point at index 1; it differs from EndPointClickListener only in the MAP_MODE it sends.
     */
    private class StartPointClickListener(private val fishery: FisheryDet,
                                          private val fragment: FisheryInfoFragment,
                                          id: String?) : View.OnClickListener {
        override fun onClick(v: View?) {
            val points = ArrayList<MapFishery>()
            // Each entry is a copy that differs only in geoMarker, so both points carry the same
            // fishery data.
            points.add(MapFishery.toMapFishery(fishery).copy(geoMarker = fishery.beginPoint))
            points.add(MapFishery.toMapFishery(fishery).copy(geoMarker = fishery.endPoint))

            val mapIntent = Intent(fragment.activity, MapActivity::class.java)
            mapIntent.putExtra("MAP_MODE", MapMode.START_POINT)
            mapIntent.putExtra("POINTS_ID", points)
            fragment.startActivity(mapIntent)
        }
    }

    private class EndPointClickListener(private val fishery: FisheryDet,
                                        private val fragment: FisheryInfoFragment,
                                        id: String?) : View.OnClickListener {
        override fun onClick(v: View?) {
            val points = ArrayList<MapFishery>()
            points.add(MapFishery.toMapFishery(fishery).copy(geoMarker = fishery.beginPoint))
            points.add(MapFishery.toMapFishery(fishery).copy(geoMarker = fishery.endPoint))

            val mapIntent = Intent(fragment.activity, MapActivity::class.java)
            mapIntent.putExtra("MAP_MODE", MapMode.END_POINT)
            mapIntent.putExtra("POINTS_ID", points)
            fragment.startActivity(mapIntent)
        }
    }

    /**
     * Attached only when wikipediaUrl is non-blank, so the parsed Uri always comes from a
     * non-blank string.
     */
    private class WikipediaClickListener(private val fishery: FisheryDet,
                                         private val fragment: FisheryInfoFragment,
                                         id: String?) : View.OnClickListener {
        override fun onClick(v: View?) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fishery.wikipediaUrl))
            fragment.startActivity(intent)
        }
    }

    /**
     * Chooses the action at click time from fishery.favorite: 0 adds and any other value removes.
     * For example, after a successful add, showFavouriteAdded sets favorite to 1 on this same
     * object, so the next click removes it.
     */
    private class FavouriteClickListener(private val fishery: FisheryDet,
                                         private val fragment: FisheryInfoFragment,
                                         id: String?) : View.OnClickListener {
        override fun onClick(v: View?) {
            val app = fragment.requireActivity().applicationContext as WodyInfoApp
            if (app.loadLoginUser()) {
                if (fishery.favorite == 0)
                    fragment.favouritesPresenter.addFavourite(fishery.id, app.user)
                else
                    fragment.favouritesPresenter.removeFavourite(fishery.id, app.user)
            } else {
                // When no logged-in user can be loaded, nothing is sent to the presenter and the
                // login prompt is shown instead.
                fragment.showLoginDialog(fragment.resources.getString(R.string.login_to_add_to_favourites))
            }
        }
    }

    /**
     * Takes a nullable fishery and does nothing when it is null. The dialog it creates replaces
     * whatever activeDialog held before.
     */
    private class CircuitClickListener(private val fishery: FisheryDet?,
                                       private val fragment: FisheryInfoFragment,
                                       id: String?) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (fishery != null) {
                fragment.activeDialog = CustomAlertDialog(fragment.context, fishery, 0)
                fragment.activeDialog!!.show(fragment.activity)
            }
        }
    }

    /**
     * Opens the owner-contact dialog; bindFishery attaches it only when at least one owner contact
     * field is non-empty.
     */
    private class OwnerContactClickListener(private val fishery: FisheryDet,
                                            private val fragment: FisheryInfoFragment,
                                            id: String?) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.activeDialog = CustomAlertDialog(fragment.activity, fishery)
            fragment.activeDialog!!.show(fragment.activity)
        }
    }

    /**
     * Sends a one-element list with the zoom target set to the id passed in, which bindFishery
     * supplies as the fishery id it looked up.
     */
    private class ShowOnMapClickListener(private val fishery: FisheryDet,
                                         private val fragment: FisheryInfoFragment,
                                         private val id: String?) : View.OnClickListener {
        override fun onClick(v: View?) {
            val mapIntent = Intent(fragment.activity, MapActivity::class.java)

            val fisheries = ArrayList<MapFishery>()
            fisheries.add(MapFishery.toMapFishery(fishery))

            mapIntent.putExtra("FISHERIES_ID", fisheries)
            mapIntent.putExtra("MAP_ZOOM_TO_ID", this.id)
            mapIntent.putExtra("MAP_MODE", MapMode.FISHERIES)
            fragment.startActivity(mapIntent)
            // Logged after the map activity is started, so the event is recorded for every click.
            AnalyticsLogger.logEvent(fragment.requireContext(), AnalyticsAction.ACTION_SHOW_ON_MAP)
        }
    }

    override fun B1() {
        super.B1()
        val manager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Each optional field either fills its view or hides its row with GONE. Nothing here makes a
     * row visible again, which is fine because the views are freshly inflated on each
     * onCreateView.
     */
    private fun bindFishery(id: String?) {
        val app = requireActivity().applicationContext as WodyInfoApp

        // findFishery may return null; in that case none of the branches below run and the views
        // keep their layout defaults.
        fishery = app.findFishery(id)
        if (fishery != null) {
            if (fishery!!.name != null) {
                nameView.text = fishery!!.name
                // Assumes the host is an AppCompatActivity with a support action bar; the cast or
                // the !! throws otherwise.
                val ab = (this.activity as AppCompatActivity).supportActionBar!!
                ab.B(fishery!!.name)
            }
            // A value of 0 shows the gwiazdka drawable and any other value shows star_full,
            // matching the add/remove choice in FavouriteClickListener.
            if (fishery!!.favorite == 0)
                favouriteImage.setImageDrawable(f_2.b(resources, R.drawable.gwiazdka, null))
            else
                favouriteImage.setImageDrawable(f_2.b(resources, R.drawable.star_full, null))
            if (fishery!!.owner != null && fishery!!.owner != "") {
                ownerView.text = fishery!!.owner
            } else {
                ownerLayout.visibility = View.GONE
            }
            if (fishery!!.rzgw != null && fishery!!.rzgw != "")
                rzgwView.text = fishery!!.rzgw
            else
                rzgwLayout.visibility = View.GONE
            if (fishery!!.type != null)
                typeView.text = fishery!!.type
            // The province row is filled only when both names are present; otherwise it keeps its
            // layout text and, unlike the other rows, is not hidden.
            if (fishery!!.province_name != null && fishery!!.district_name != null) {
                provinceView.text = fishery!!.province_name + ", " + fishery!!.district_name

            }

            // A value that is only the unit counts as empty. For example, "12 ha" is shown, while
            // " ha", "ha" or "" hides the row.
            if (fishery!!.area != null && fishery!!.area != " ha" && fishery!!.area != "ha" && fishery!!.area != "") {
                areaView.text = fishery!!.area
            } else {
                areaLayout.visibility = View.GONE
            }

            // Only null hides the depth row; an empty string is shown as empty text.
            if (fishery!!.depth != null) {
                depthView.text = fishery!!.depth
            } else {
                depthLayout.visibility = View.GONE
            }

            // The length title depends on isRiver, so the same length value is labelled either as
            // a length or as a shore length.
            lengthTitleView.setText(if ((fishery!!.isRiver)) R.string.length else R.string.shore_length)
            if (fishery!!.length != null && fishery!!.length != "") {
                lengthView.text = fishery!!.length
            } else {
                lengthLayout.visibility = View.GONE
            }

            if (fishery!!.rzgw != null && fishery!!.rzgw != "") {
                rzgwView.setTextColor(resources.getColor(R.color.grey_text))

            }

            // Shows the begin coordinates and opens the map in START_POINT mode when tapped;
            // without a begin point the row is hidden.
            if (fishery!!.beginPoint != null) {
                beginView.text = fishery!!.beginPoint.coordinates
                beginView.setOnClickListener(StartPointClickListener(fishery!!, this@FisheryInfoFragment, id))
            } else {
                beginLayout.visibility = View.GONE
            }

            if (fishery!!.endPoint != null) {
                endView.text = fishery!!.endPoint.coordinates
                endView.setOnClickListener(EndPointClickListener(fishery!!, this@FisheryInfoFragment, id))
            } else {
                endLayout.visibility = View.GONE
            }

            val wiki = fishery!!.wikipediaUrl
            // isNotBlank also hides the row for a whitespace-only URL. The link text is the
            // fishery name, not the URL.
            if (wiki != null && wiki.isNotBlank()) {
                wikipediaView.text = fishery!!.name
                wikipediaView.setTextColor(resources.getColor(R.color.blue_link))
                wikipediaView.isClickable = true
                wikipediaView.setOnClickListener(WikipediaClickListener(fishery!!, this@FisheryInfoFragment, id))
            } else {
                wikipediaLayout.visibility = View.GONE
            }

            val sun = fishery!!.sun
            // When sun is null, the sunrise and sunset texts keep their layout defaults and their
            // rows stay visible.
            if (sun != null) {
                sunriseView.text = sun.sunrise
                sunsetView.text = sun.sunset
            }

            // Handle circuit rzgw information
            val hasCircuit =
                    (fishery!!.rzgwPhone != null && fishery!!.rzgwPhone != "")
                            || (fishery!!.circuitNumber != null && fishery!!.circuitNumber != "")
                            || (fishery!!.circuit != null && fishery!!.circuit != "")
                            || (fishery!!.circuitPeriod != null && fishery!!.circuitPeriod != "")
            // Sets the final rzgw text colour, replacing the grey set above: blue link when any of
            // the four circuit fields is non-empty, grey otherwise. The click listener goes on the
            // whole layout, not on the text.
            if (hasCircuit) {
                rzgwView.setTextColor(resources.getColor(R.color.blue_link))
                rzgwLayout.setOnClickListener(CircuitClickListener(fishery, this@FisheryInfoFragment, id))
            } else
                rzgwView.setTextColor(resources.getColor(R.color.grey_text))

            // Handle Owner contacts
            if ((fishery!!.ownerAddress != null && fishery!!.ownerAddress != "")
                    || (fishery!!.ownerPhone != null && fishery!!.ownerPhone != "")
                    || (fishery!!.ownerEmail != null && fishery!!.ownerEmail != "")
                    || (fishery!!.ownerLink != null && fishery!!.ownerLink != "")) {
                // Any one non-empty field among address, phone, email and link enables the contact
                // dialog on the owner row.
                ownerLayout.setOnClickListener(OwnerContactClickListener(fishery!!, this@FisheryInfoFragment, id))
            } else {
                ownerView.setTextColor(resources.getColor(R.color.grey_text))
                if (fishery!!.owner != null) {
                    val owner = fishery!!.owner
                    // The help icon appears only for an exact match with one of these four owner
                    // strings, and only when there are no owner contacts.
                    if (owner == "Brak dzierżawcy" || owner == "Osoba fizyczna" || owner == "osoba fizyczna" || owner == "Uprawniony do rybactwa Dyrektor RZGW") {
                        helpOwnerImage.visibility = View.VISIBLE
                        helpOwnerImage.setOnClickListener { showOwnerHelp() }
                    }
                }
            }

            // Handle favourite and map buttons
            favouriteButton.setOnClickListener(FavouriteClickListener(fishery!!, this@FisheryInfoFragment, id))
            // Both buttons are wired on every successful bind, whatever the state of the optional
            // rows.
            mapButton.setOnClickListener(ShowOnMapClickListener(fishery!!, this@FisheryInfoFragment, id))
            // Records a view event with the fishery id and name each time a fishery is bound.
            AnalyticsLogger.logViewItem(requireContext(), fishery!!.id, fishery!!.name)
        }
    }

    override fun getTitle(): Int {
        return R.string.info
    }

    /**
     * Every id must exist in fragment_fishery_info, the layout inflated in onCreateView.
     */
    private fun bindViews(view: View) {
        nameView = view.findViewById(R.id.fragment_info_name)
        typeView = view.findViewById(R.id.fragment_info_type)
        ownerView = view.findViewById(R.id.fragment_info_owner)
        rzgwView = view.findViewById(R.id.fragment_info_rzgw)
        provinceView = view.findViewById(R.id.fragment_info_province)
        mapButton = view.findViewById(R.id.fragment_info_buttonToMap)
        favouriteButton = view.findViewById(R.id.fragment_info_buttonFavourites)
        favouriteProgressBar = view.findViewById(R.id.fragment_info_favouriteProgressBar)
        areaView = view.findViewById(R.id.fragment_info_area)
        areaLayout = view.findViewById(R.id.fragment_info_area_layout)
        depthView = view.findViewById(R.id.fragment_info_depth)
        lengthView = view.findViewById(R.id.fragment_info_length)
        lengthLayout = view.findViewById(R.id.fragment_info_length_layout)
        depthLayout = view.findViewById(R.id.fragment_info_depth_layout)
        ownerLayout = view.findViewById(R.id.fragment_info_owner_layout)
        rzgwLayout = view.findViewById(R.id.fragment_info_rzgw_layout)
        wikipediaLayout = view.findViewById(R.id.fragment_info_wikipedia_layout)
        wikipediaView = view.findViewById(R.id.fragment_info_wikipedia)
        sunsetView = view.findViewById(R.id.fragment_info_sunset)
        sunriseView = view.findViewById(R.id.fragment_info_sunrise)
        lengthTitleView = view.findViewById(R.id.fragment_info_length_title)
        favouriteImage = view.findViewById(R.id.fragment_info_favourite_image)
        beginView = view.findViewById(R.id.fragment_info_begin)
        beginLayout = view.findViewById(R.id.fragment_info_begin_layout)
        endView = view.findViewById(R.id.fragment_info_end)
        endLayout = view.findViewById(R.id.fragment_info_end_layout)
        helpOwnerImage = view.findViewById(R.id.fragment_info_help_owner)
    }

    /**
     * When the application has no fishery for fisheryId, it restarts the host activity with its
     * current intent and finishes this one. bindFishery does not run in that case, so fishery
     * stays null.
     */
    private fun checkLoginAndLoad() {
        val app = requireActivity().applicationContext as WodyInfoApp

        if (app.hasFishery(fisheryId)) {
            if (!isLoggedIn) {
            } else {
            }
            bindFishery(fisheryId)
        } else {
            startActivity(requireActivity().intent)
            requireActivity().finish()
        }
    }

    /**
     * Runs after onCreateView, so fishery has already been set if it was found. Any "circuit"
     * extra on the activity intent, whatever its value, opens the circuit dialog right away.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()

        if (activity.intent.hasExtra("circuit")) {
            if (fishery != null) {
                activeDialog = CustomAlertDialog(context, fishery!!, 0)
                activeDialog!!.show(this.activity)
            }
        }
    }

    /**
     * Opens the help dialog with two owner help texts; it is reached only from the help icon shown
     * for the listed owner strings.
     */
    private fun showOwnerHelp() {
        HelpDialog(context, E0(R.string.help),
                resources.getString(R.string.owner_help_content),
                resources.getString(R.string.owner_help_content2)).show2()
    }

    /**
     * Called from FavouriteClickListener when no user is logged in. Confirming starts
     * LoginActivity with BACK_TO_LAST_ACTIVITY set to true; cancelling runs an empty listener.
     */
    private fun showLoginDialog(message: String?) {
        val context = this.context
        val nothingClickListener = View.OnClickListener { }
        val loginClickListener = View.OnClickListener {
            val loginIntent = Intent(context, LoginActivity::class.java)
            loginIntent.putExtra("BACK_TO_LAST_ACTIVITY", true)
            startActivity(loginIntent)
        }

        // Show dialog
        // Don't spam dialogs, check if already some is shown
        if (activeDialog !== null && activeDialog!!.isShowing)
            // If a dialog is already showing, repeated favourite taps do not open another one.
            return

        activeDialog = CustomAlertDialog(context,
                resources.getString(R.string.you_are_not_logged_in),
                message, resources.getDrawable(R.drawable.user),
                resources.getString(R.string.cancel), nothingClickListener,
                resources.getString(R.string.login_loginButton), loginClickListener,
                3)
        activeDialog!!.show(activity)
    }


    /**
     * Restores the star image and hides the progress bar. The favourite flag is left unchanged, so
     * the next tap tries to add again.
     */
    override fun showAddFavouriteError() {
        favouriteImage.visibility = View.VISIBLE
        favouriteProgressBar.visibility = View.GONE
        Toast.makeText(activity, E0(R.string.error), Toast.LENGTH_SHORT).show()
    }

    /**
     * Sets the flag to 1 in four places: the search list adapter, the location list adapter, the
     * fishery object and the application cache. The adapters are static and are skipped when null,
     * and the adapter row is chosen by position.
     */
    override fun showFavouriteAdded() {
        SearchListActivity.listAdapter?.setFavourite(position, 1)
        LocationListActivity.fisheryAdapter?.setFavourite(position, 1)

        // FavouriteClickListener holds this same object, so its next click sees 1 and removes the
        // favourite.
        fishery!!.setFavourite(1)
        (requireActivity().applicationContext as WodyInfoApp).setFisheryFavourite(fishery!!.id, 1)

        favouriteImage.visibility = View.VISIBLE
        favouriteProgressBar.visibility = View.GONE
        Toast.makeText(activity, E0(R.string.added_to_favourites), Toast.LENGTH_SHORT).show()
        favouriteImage.setImageDrawable(f_2.b(resources, R.drawable.star_full, null))
    }

    /**
     * Mirrors showAddFavouriteError; the flag stays at its current value, so the next tap tries
     * the removal again.
     */
    override fun showRemoveFavouriteError() {
        favouriteImage.visibility = View.VISIBLE
        favouriteProgressBar.visibility = View.GONE
        Toast.makeText(activity, E0(R.string.error), Toast.LENGTH_SHORT).show()
    }

    /**
     * Mirror of showFavouriteAdded with the value 0, restoring the gwiazdka drawable so the image
     * matches the choice made in bindFishery.
     */
    override fun showFavouriteRemoved() {
        SearchListActivity.listAdapter?.setFavourite(position, 0)
        LocationListActivity.fisheryAdapter?.setFavourite(position, 0)

        fishery!!.setFavourite(0)
        (requireActivity().applicationContext as WodyInfoApp).setFisheryFavourite(fishery!!.id, 0)

        favouriteImage.visibility = View.VISIBLE
        favouriteProgressBar.visibility = View.GONE
        Toast.makeText(activity, E0(R.string.removed_from_favourites), Toast.LENGTH_SHORT).show()
        favouriteImage.setImageDrawable(f_2.b(resources, R.drawable.gwiazdka, null))
    }
}
