/*
 * Shows the details of one fishery. It reads the fishery id, login flag and list position from the
 * fragment arguments, fetches the fishery from the WodyInfoApp temporary store, and fills labels.
 * It also hides rows whose data is missing and wires clicks that open the map, a browser, contact
 * dialogs or a help dialog. Favourite toggling goes through the presenter, which answers through
 * the four success and failure callbacks. Those callbacks update the star icon, the in-memory
 * fishery, the app store and the static list adapters at the stored position. If the fishery is
 * not in the store, the host activity is relaunched with its own intent and finished instead.
 */
package pl.nortalor.app.activity.fishery.details.fragment.info

import android.app.Activity
import android.app.AlertDialog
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
import androidx.core.content.res.ResourcesCompat
import pl.nortalor.app.R
import pl.nortalor.app.WodyInfoApp
import pl.nortalor.app.activity.auth.login.LoginActivity
import pl.nortalor.app.activity.fishery.list.location.LocationListActivity
import pl.nortalor.app.activity.map.MapActivity
import pl.nortalor.app.activity.map.MapMode
import pl.nortalor.app.activity.search.list.SearchListActivity
import pl.nortalor.app.fragment.AbstractFragment
import pl.nortalor.app.model.FisheryDet
import pl.nortalor.app.model.MapFishery
import pl.nortalor.app.utils.Analytics
import pl.nortalor.app.utils.analitycs.AnalyticsEvent
import pl.nortalor.app.view.HelpDialog
import pl.nortalor.app.view.MyDialog

class FisheryInfoFragment : AbstractFragment(), FisheryInfoContract.View {

    /**
     * Built when the fragment is constructed, with this fragment as the view and the
     * autoDisposable inherited from AbstractFragment.
     */
    internal val presenter: FisheryInfoContract.Presenter = FisheryInfoPresenter(this, autoDisposable)

    private lateinit var mFisheryName: TextView
    private lateinit var mFisheryType: TextView
    private lateinit var mFisheryOwner: TextView
    private lateinit var mFisheryRZGW: TextView
    private lateinit var mFisheryLocation: TextView
    private lateinit var mButtonToMap: LinearLayout
    private lateinit var mButtonFavourites: LinearLayout
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mFisheryArea: TextView
    private lateinit var mFisheryDepth: TextView
    private lateinit var mFisheryLength: TextView
    private lateinit var mFavourite: ImageView
    private lateinit var mBegin: TextView
    private lateinit var mEnd: TextView
    private lateinit var mSunset: TextView
    private lateinit var mSunrise: TextView
    private lateinit var mWikipedia: TextView
    private lateinit var mFisheryLengthTitle: TextView
    private lateinit var mAreaLayout: LinearLayout
    private lateinit var mLengthLayout: LinearLayout
    private lateinit var mDepthLayout: LinearLayout
    private lateinit var mOwnerLayout: LinearLayout
    private lateinit var mRZGWLayout: LinearLayout
    private lateinit var mWikipediaLayout: LinearLayout
    private lateinit var mBeginLayout: LinearLayout
    private lateinit var mEndLayout: LinearLayout
    private lateinit var mOwnerHelp: ImageView

    private var lm: LocationManager? = null
    private var fishery: FisheryDet? = null
    private var fisheryId: String? = null
    private var logged: Boolean = false
    /**
     * Row index in the SearchListActivity and LocationListActivity adapters that the favourite
     * callbacks update; it is 0 when the argument is absent.
     */
    private var position: Int = 0
    private var id: String? = null
    private var hash: String? = null
    /**
     * Shared by the RZGW dialog, the owner dialog and the login dialog, so it holds whichever of
     * them was opened last; showLoginDialog checks it to avoid stacking dialogs.
     */
    var myDialog: MyDialog? = null
    private var mOwnerDialog: AlertDialog? = null
    private var mRzgwDialog: AlertDialog? = null
    private var mDialogLogin: AlertDialog? = null
    private var mHelpDialog: AlertDialog? = null

    override fun onStart() {

        super.onStart()
        lm = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * The arguments bundle must be set, because each read uses !! and throws otherwise. Views are
     * bound before loadFishery runs, because loadFromTmp writes to the lateinit view fields.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fisheryId = arguments!!.getString("fisheryId")
        logged = arguments!!.getBoolean("isLoggedIn")
        id = arguments!!.getString("Id")
        hash = arguments!!.getString("Session")
        position = arguments!!.getInt("position")


        val view = inflater.inflate(R.layout.fragment_fishery_info, container, false)

        setViews(view)
        loadFishery()

        return view
    }

    private fun setViews(view: View) {
        mFisheryName = view.findViewById(R.id.fragment_info_name)
        mFisheryType = view.findViewById(R.id.fragment_info_type)
        mFisheryOwner = view.findViewById(R.id.fragment_info_owner)
        mFisheryRZGW = view.findViewById(R.id.fragment_info_rzgw)
        mFisheryLocation = view.findViewById(R.id.fragment_info_province)
        mButtonToMap = view.findViewById(R.id.fragment_info_buttonToMap)
        mButtonFavourites = view.findViewById(R.id.fragment_info_buttonFavourites)
        mProgressBar = view.findViewById(R.id.fragment_info_favouriteProgressBar)
        mFisheryArea = view.findViewById(R.id.fragment_info_area)
        mAreaLayout = view.findViewById(R.id.fragment_info_area_layout)
        mFisheryDepth = view.findViewById(R.id.fragment_info_depth)
        mFisheryLength = view.findViewById(R.id.fragment_info_length)
        mLengthLayout = view.findViewById(R.id.fragment_info_length_layout)
        mDepthLayout = view.findViewById(R.id.fragment_info_depth_layout)
        mOwnerLayout = view.findViewById(R.id.fragment_info_owner_layout)
        mRZGWLayout = view.findViewById(R.id.fragment_info_rzgw_layout)
        mWikipediaLayout = view.findViewById(R.id.fragment_info_wikipedia_layout)
        mWikipedia = view.findViewById(R.id.fragment_info_wikipedia)
        mSunset = view.findViewById(R.id.fragment_info_sunset)
        mSunrise = view.findViewById(R.id.fragment_info_sunrise)
        mFisheryLengthTitle = view.findViewById(R.id.fragment_info_length_title)
        mFavourite = view.findViewById(R.id.fragment_info_favourite_image)
        mBegin = view.findViewById(R.id.fragment_info_begin)
        mBeginLayout = view.findViewById(R.id.fragment_info_begin_layout)
        mEnd = view.findViewById(R.id.fragment_info_end)
        mEndLayout = view.findViewById(R.id.fragment_info_end_layout)
        mOwnerHelp = view.findViewById(R.id.fragment_info_help_owner)
    }

    private fun loadFishery() {
        val activity: Activity = requireActivity()

        //sprawdzenie czy rybostan jest w tmp
        if (!(activity.applicationContext as WodyInfoApp).isInTmp(fisheryId)) {
            // No view is filled on this path and fishery stays null, so onViewCreated opens no
            // dialog.
            startActivity(requireActivity().intent)
            requireActivity().finish()
        } else {
            if (logged) {
                loadFromTmp(fisheryId)
            } else {
                loadFromTmp(fisheryId)
            }
        }
    }

    /**
     * Runs after onCreateView, so fishery is already loaded when the "circuit" extra asks for the
     * RZGW dialog to open at once; it uses the same MyDialog arguments as the RZGW row click.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity: Activity = requireActivity()
        if (activity.intent.hasExtra("circuit") && fishery != null) {
            myDialog = MyDialog(context, fishery, 0)
            myDialog!!.show(activity)
        }
    }


    /**
     * When getFishery returns null nothing happens: all labels keep their layout text, no
     * listeners are set and no analytics event is logged.
     */
    private fun loadFromTmp(fisheryId: String?) {
        val activity: Activity = requireActivity()
        fishery = (activity.applicationContext as WodyInfoApp).getFishery(fisheryId)

        if (fishery != null) {
            //nazwa
            if (fishery!!.name != null) {
                // Also sets the toolbar title; this requires the host to be an AppCompatActivity
                // with a support action bar, and the cast or the !! throws otherwise.
                mFisheryName.text = fishery!!.name
                (activity as AppCompatActivity).supportActionBar!!.title = fishery!!.name
            }

            //ulubione
            if (fishery!!.favorite == 0) {
                // A favorite value of 0 shows the outline star; any other value shows the full
                // star.
                mFavourite.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.gwiazdka, null))
            } else {
                mFavourite.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_full, null))
            }

            //owner
            if (fishery!!.owner != null && fishery!!.owner != "") {
                mFisheryOwner.text = fishery!!.owner
            } else {
                mOwnerLayout.visibility = View.GONE
            }

            //rzgw
            if (fishery!!.rzgw != null && fishery!!.rzgw != "") {
                mFisheryRZGW.text = fishery!!.rzgw
            } else
            {
                mRZGWLayout.visibility = View.GONE
            }

            //typ
            if (fishery!!.type != null) {
                mFisheryType.text = fishery!!.type
            }
            //lokalizacja
            if (fishery!!.province_name != null) {
                // The label is set only when both province and district are non-null, e.g. "A" and
                // "B" give "A, B"; otherwise it keeps its layout text and the row stays visible.
                val location = fishery!!.province_name
                val district = fishery!!.district_name
                if (district != null) {
                    mFisheryLocation.text = "$location, $district"
                }
            }

            //obszar
            if (fishery!!.area != null && fishery!!.area != " ha" && fishery!!.area != "ha" && fishery!!.area != "") {
                mFisheryArea.text = fishery!!.area
            } else {
                mAreaLayout.visibility = View.GONE
            }

            //glebokosc
            if (fishery!!.depth != null) {
                mFisheryDepth.text = fishery!!.depth
            } else {
                mDepthLayout.visibility = View.GONE
            }

            //dlugosc
            if (fishery!!.isRiver) {
                mFisheryLengthTitle.setText(R.string.length)
            } else {
                mFisheryLengthTitle.setText(R.string.shore_length)
            }

            if (fishery!!.length != null && fishery!!.length != "") {
                mFisheryLength.text = fishery!!.length
            } else
            {
                mLengthLayout.visibility = View.GONE
            }

            if (fishery!!.rzgw != null && fishery!!.rzgw != "") {
                mFisheryRZGW!!.setTextColor(resources.getColor(R.color.grey_text))
            }

            //punkty pocz i konc
            if (fishery!!.beginPoint != null) {
                mBegin.text = fishery!!.beginPoint.coordinates
                // Both endpoints are sent as copies of the same map fishery with only center
                // replaced; MAP_MODE tells the map which of the two the user tapped.
                mBegin.setOnClickListener {
                    val fisheries = ArrayList<MapFishery>()

                    val beginFishery = MapFishery.toMapFishery(fishery!!).copy(center = fishery!!.beginPoint)
                    val endFishery = MapFishery.toMapFishery(fishery!!).copy(center = fishery!!.endPoint)

                    fisheries.add(beginFishery)
                    fisheries.add(endFishery)

                    val intent = Intent(activity, MapActivity::class.java)

                    intent.putExtra("MAP_MODE", MapMode.START_POINT)
                    intent.putExtra("POINTS_ID", fisheries)

                    startActivity(intent)
                }
            } else
            {
                mBeginLayout.visibility = View.GONE
            }
            if (fishery!!.endPoint != null) {
                mEnd.text = fishery!!.endPoint.coordinates
                // Builds the same two-item list as the begin-point click, so only the END_POINT
                // mode differs.
                mEnd.setOnClickListener {
                    val fisheries = ArrayList<MapFishery>()

                    val beginFishery = MapFishery.toMapFishery(fishery!!).copy(center = fishery!!.beginPoint)
                    val endFishery = MapFishery.toMapFishery(fishery!!).copy(center = fishery!!.endPoint)

                    fisheries.add(beginFishery)
                    fisheries.add(endFishery)
                    val intent = Intent(activity, MapActivity::class.java)

                    intent.putExtra("MAP_MODE", MapMode.END_POINT)
                    intent.putExtra("POINTS_ID", fisheries)

                    startActivity(intent)
                }
            } else
            {
                mEndLayout.visibility = View.GONE
            }
            //wikipedia
            if (fishery!!.wikipediaUrl != null && !fishery!!.wikipediaUrl.isBlank()) {
                // The link text is the fishery name rather than the URL itself.
                mWikipedia.text = fishery!!.name
                mWikipedia.setTextColor(resources.getColor(R.color.blue_link))
                mWikipedia.isClickable = true
                mWikipedia.setOnClickListener {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(fishery!!.wikipediaUrl))
                    startActivity(browserIntent)
                }
            } else {
                mWikipediaLayout.visibility = View.GONE
            }


            //slonce
            if (fishery!!.sun != null) {
                // When sun is null both labels keep their layout text and the row stays visible.
                mSunrise.text = fishery!!.sun.sunrise
                mSunset.text = fishery!!.sun.sunset
            }
            //ROZWINIECIE RZGW
            if ((fishery!!.rzgwPhone != null && fishery!!.rzgwPhone != "") || (fishery!!.circuitNumber != null && fishery!!.circuitNumber != "") || (fishery!!.circuit != null && fishery!!.circuit != "") || (fishery!!.circuitPeriod != null && fishery!!.circuitPeriod != "")) {
                mFisheryRZGW!!.setTextColor(resources.getColor(R.color.blue_link))
                mRZGWLayout.setOnClickListener {
                    // Checked again at click time because fishery is a mutable field read when the
                    // click happens.
                    if (fishery != null) {
                        myDialog = MyDialog(context, fishery, 0)
                        myDialog!!.show(activity)

                    }
                }
            } else {
                mFisheryRZGW!!.setTextColor(resources.getColor(R.color.grey_text))
            }


            //DIALOG z opiekunem (rozszerzenie)
            if ((fishery!!.ownerAddress != null && fishery!!.ownerAddress != "") || (fishery!!.ownerPhone != null && fishery!!.ownerPhone != "") || (fishery!!.ownerEmail != null && fishery!!.ownerEmail != "") || (fishery!!.ownerLink != null && fishery!!.ownerLink != "")){
                // Opens the owner contact dialog, built with the two-argument MyDialog
                // constructor, unlike the RZGW dialog.
                mOwnerLayout.setOnClickListener {
                    myDialog = MyDialog(activity, fishery)
                    myDialog!!.show(activity)
                }
            } else {
                // no owner contact details; for generic owner names offer a help icon
                mFisheryOwner.setTextColor(resources.getColor(R.color.grey_text))

                // Exact, case-sensitive string matches; any owner name outside these four values
                // gets no help icon.
                if (fishery!!.owner != null && (fishery!!.owner == "Brak dzierżawcy" || fishery!!.owner == "Osoba fizyczna" || fishery!!.owner == "osoba fizyczna" ||fishery!!.owner == "Uprawniony do rybactwa Dyrektor RZGW")) {
                    mOwnerHelp.visibility = View.VISIBLE
                    mOwnerHelp.setOnClickListener {
                        showHelpDialog()
                    }
                }
            }

            //ulubione
            mButtonFavourites.setOnClickListener {
                // Login state is read from the app at click time, not from the logged argument, so
                // a login made after this screen opened is honoured.
                val urlApp: WodyInfoApp = requireActivity().applicationContext as WodyInfoApp

                if (urlApp.isLoggedIn) {
                    // The current favorite value picks the request: 0 adds, any other value
                    // removes; the matching presenter callback later flips the icon.
                    if (fishery!!.favorite == 0) {
                        //zapis do ulubionych
                        presenter.addToFavourites(fishery!!.id, urlApp.user_2)
                    } else {
                        //usuwanie z ulubionych
                        presenter.removeFromFavourites(fishery!!.id, urlApp.user_2)
                    }
                } else {
                    showLoginDialog(resources.getString(R.string.login_to_add_to_favourites))
                }
            }
            //pokaż na mapie
            mButtonToMap.setOnClickListener {
                // Sends a one-item list built from this fishery, asks the map to zoom to fisheryId
                // in FISHERIES mode, and logs the show-on-map event after starting the activity.
                val intent = Intent(activity, MapActivity::class.java)

                val fisheries = ArrayList<MapFishery>()
                fisheries.add(MapFishery.toMapFishery(fishery!!))

                intent.putExtra("FISHERIES_ID", fisheries)
                intent.putExtra("MAP_ZOOM_TO_ID", fisheryId)
                intent.putExtra("MAP_MODE", MapMode.FISHERIES)

                startActivity(intent)
                Analytics.logEvent(requireContext(), AnalyticsEvent.ACTION_SHOW_ON_MAP)
            }
            // Logged on each successful load, which happens on every onCreateView.
            Analytics.logFishery(requireContext(), fishery!!.id, fishery!!.name)
        }
    }

    /**
     * Shows a help dialog titled with R.string.help whose message holds the two owner-help
     * paragraphs in order.
     */
    private fun showHelpDialog() {
        val message: Array<String> = arrayOf(
                resources.getString(R.string.owner_help_content),
                resources.getString(R.string.owner_help_content2))

        HelpDialog(context,
                getString(R.string.help),
                message
                )
                    .show()
    }

    /**
     * The cancel button closes with an empty listener; the login button opens LoginActivity with
     * BACK_TO_LAST_ACTIVITY set.
     */
    internal fun showLoginDialog(message: String) {

        val dialogContext: Context? = context

        val listenerLice = View.OnClickListener { }
        val listenerAnimals = View.OnClickListener {
            val intent = Intent(dialogContext, LoginActivity::class.java)
            intent.putExtra("BACK_TO_LAST_ACTIVITY", true)
            startActivity(intent)
        }


        // Returns early if any dialog held in myDialog is still showing, including an RZGW or
        // owner dialog, so two dialogs never stack.
        if (myDialog != null && myDialog!!.isShowing)
            return

        myDialog = MyDialog(dialogContext, resources.getString(R.string.you_are_not_logged_in),
                message,
                resources.getDrawable(R.drawable.user),
                resources.getString(R.string.cancel), listenerLice,
                resources.getString(R.string.login_loginButton), listenerAnimals,
                3)

        myDialog!!.show(activity)
    }

    /**
     * Marks the fishery as favourite everywhere it is cached. It first updates the row at position
     * in whichever static list adapters exist, then the in-memory fishery and the app store, and
     * finally restores the star, hides the progress bar, shows a toast and switches to the full
     * star.
     */
    override fun onAddToFavouritesSuccess() {
        if (SearchListActivity.mSearchListAdapter != null) {
            SearchListActivity.mSearchListAdapter.updateFavourite(position, 1)
        }
        if (LocationListActivity.mSearchListAdapter != null) {
            LocationListActivity.mSearchListAdapter.updateFavourite(position, 1)
        }

        fishery!!.setFavourite(1)
        val activity: Activity = requireActivity()
        (activity.applicationContext as WodyInfoApp).setFavourite(fishery!!.id, 1)
        mFavourite.visibility = View.VISIBLE
        mProgressBar.visibility = View.GONE

        Toast.makeText(activity, getString(R.string.added_to_favourites), Toast.LENGTH_SHORT).show()
        mFavourite!!.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_full, null))
    }

    /**
     * Leaves the favourite state untouched; it only brings the star back in place of the progress
     * bar and reports the error.
     */
    override fun onAddToFavouritesFailed() {
        mFavourite.visibility = View.VISIBLE
        mProgressBar.visibility = View.GONE
        Toast.makeText(activity, getString(R.string.error), Toast.LENGTH_SHORT).show()
    }

    /**
     * Mirror of onAddToFavouritesSuccess with 0: clears the favourite in both adapters, the
     * fishery and the app store, then shows the outline star.
     */
    override fun onRemoveFromFavouritesSuccess() {
        if (SearchListActivity.mSearchListAdapter != null) {
            SearchListActivity.mSearchListAdapter.updateFavourite(position, 0)
        }
        if (LocationListActivity.mSearchListAdapter != null) {
            LocationListActivity.mSearchListAdapter.updateFavourite(position, 0)
        }
        fishery!!.setFavourite(0)
        val activity: Activity = requireActivity()
        (activity.applicationContext as WodyInfoApp).setFavourite(fishery!!.id, 0)

        mFavourite.visibility = View.VISIBLE
        mProgressBar.visibility = View.GONE
        Toast.makeText(activity, getString(R.string.removed_from_favourites), Toast.LENGTH_SHORT).show()
        mFavourite!!.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.gwiazdka, null))

    }

    /**
     * Same recovery as onAddToFavouritesFailed: the state is unchanged and only the star
     * visibility and an error toast are handled.
     */
    override fun onRemoveFromFavouritesFailed() {
        mFavourite.visibility = View.VISIBLE
        mProgressBar.visibility = View.GONE
        Toast.makeText(activity, getString(R.string.error), Toast.LENGTH_SHORT).show()
    }

}
