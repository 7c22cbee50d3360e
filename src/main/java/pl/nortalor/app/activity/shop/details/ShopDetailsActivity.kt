/*
 * Shows the details of one shop: name, address, tappable phone numbers, opening hours for each
 * weekday, website, a map button and a favourite toggle. The shop arrives in one of two ways. It
 * can come as a parcelable extra, which is rendered at once. It can also come as an id, which is
 * fetched through the view model, and the view model's shop LiveData then triggers the render. The
 * lateinit shop must be assigned before initializeView or the report action use it.
 */
package pl.nortalor.app.activity.shop.details

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import timber.log.Timber

import org.koin.android.ext.android.inject

import pl.nortalor.app.App
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.activity.base.BaseActivity.HasTitle
import pl.nortalor.app.activity.map.fishery.FisheryMapActivity
import pl.nortalor.app.api.other.OpeningHoursEntryDto
import pl.nortalor.app.api.shop.ShopDto
import pl.nortalor.app.databinding.ActivityStoreDetailsBinding
import pl.nortalor.app.utils.IntentUtils
import pl.nortalor.app.utils.withInternetConnection
import pl.nortalor.app.utils.ext.view.setImageTint
import pl.nortalor.app.utils.ext.view.showToast
import pl.nortalor.app.view.dialog.HelpDialog
import pl.nortalor.app.view.dialog.LoginRequiredDialog
import pl.nortalor.app.view.dialog.ReportErrorDialog

class ShopDetailsActivity : BaseActivity(), HasTitle {

    private val viewModel: ShopDetailsViewModel by inject()
    private lateinit var binding: ActivityStoreDetailsBinding
    /**
     * Local copy of the favourite state; the toggle click reads it to pick the next value, so
     * setIsUserFavourite must keep it in step with the icon.
     */
    private var isUserFavourite: Boolean = false
    /**
     * Assigned either from the intent extra or from the viewModel.shop observer.
     */
    private lateinit var shop: ShopDto

    /**
     * Both observers only give feedback: a toast when a report was sent, and a log entry plus a
     * generic toast on any error.
     */
    private fun attachObservers() {
        viewModel.reportSent.observe(this) {
            showToast(R.string.report_sent)
        }

        viewModel.error.observe(this) { error ->
            Timber.e(error)

            showToast(R.string.server_error)
        }
    }

    private fun initializeView() = with(binding) {

        storedetalistName.text = shop.name
        storedetalistAddress.text = shop.address
        // The dimension is already in pixels, so setTextSize is given COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        val textSize = resources.getDimensionPixelSize(R.dimen.my_text_large).toFloat()

        // One clickable white TextView per number, and tapping it dials that number; a null list
        // adds nothing.
        shop.phoneNumbers?.forEach { phoneNumber ->
            val view = TextView(this@ShopDetailsActivity)
            view.text = phoneNumber
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            view.setTextColor(Color.WHITE)
            view.setOnClickListener { IntentUtils.dialTo(view.context, phoneNumber) }
            phoneNumbers.addView(view)
        }

        // The section is hidden only when the list is present and empty; with a null list it stays
        // visible.
        if (shop.phoneNumbers?.isEmpty() == true) {
            storedetailsPhoneLayout.visibility = View.GONE
        }

        // Each weekday is formatted by setOpeningHours, so a missing day shows the no-data text.
        setOpeningHours(mondayHours, shop.openingHours.monday)
        setOpeningHours(tuesdayHours, shop.openingHours.tuesday)
        setOpeningHours(wednesdayHours, shop.openingHours.wednesday)
        setOpeningHours(thursdayHours, shop.openingHours.thursday)
        setOpeningHours(fridayHours, shop.openingHours.friday)
        setOpeningHours(saturdayHours, shop.openingHours.saturday)
        setOpeningHours(sundayHours, shop.openingHours.sunday)

        if (shop.websiteUrl != null) {
            storedetalistWeb.text = shop.websiteUrl
            storedetalistWeb.setOnClickListener {
                val uri = Uri.parse(shop.websiteUrl)
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        } else {
            storedetalistWebLayout.visibility = View.GONE
        }

        // The map opens showing only this shop and, once the map has loaded, opens the popup for
        // its id.
        if (shop.location != null) {
            storedetalistMapsButton.setOnClickListener {
                FisheryMapActivity.startActivity(this@ShopDetailsActivity) {
                    val shopId: Int = shop.id

                    withShops(listOf(shop))
                    withMapStyleUri("mapbox://styles/mapbox/streets-v12")
                    withOnMapLoadListener {
                        it.shopsLayer.showStoreDetailsPopup(shopId)
                    }
                }
            }
        } else {
            storedetalistMapsButton.visibility = View.GONE
        }

        // The initial state comes from the DTO, where null counts as not favourite; false
        // suppresses the toast on first render.
        setIsUserFavourite(shop.isUserFavourite == true, false)
        storedetailsAddToFavourites.setOnClickListener {
            // The login check comes first, then connectivity; the request and the local flip both
            // run only inside withInternetConnection.
            if (!App.isUserLoggedIn) {
                LoginRequiredDialog().show(this@ShopDetailsActivity)
            } else {
                withInternetConnection {
                    // The new value is computed from the current flag before it flips. For
                    // example, false sends true, then the filled star and the "added" toast
                    // appear.
                    viewModel.setIsUserFavourite(shop.id, !isUserFavourite)
                    setIsUserFavourite(!isUserFavourite)
                }
            }
        }
    }

    /**
     * Stores the flag, swaps between the filled and empty star, reapplies the white tint and
     * optionally toasts.
     */
    private fun setIsUserFavourite(isFavourite: Boolean, toast: Boolean = true) = with(binding) {
        this@ShopDetailsActivity.isUserFavourite = isFavourite
        val newSrc = if (isFavourite) R.drawable.star_fill1 else R.drawable.star_fill0
        storedetailsAddToFavourites.setImageDrawable(getDrawable(newSrc))
        storedetailsAddToFavourites.setImageTint(Color.WHITE)

        if (toast) {
            if (isFavourite) {
                showToast(R.string.added_to_favourites, false)
            } else {
                showToast(R.string.removed_from_favourites, false)
            }
        }
    }

    private fun setOpeningHours(view: TextView, openingHours: OpeningHoursEntryDto?) {
        // The checks run in order: null, closed, open 24 hours, then both times. Opening 08:00
        // with closing 16:00 gives "08:00 - 16:00", while a single missing time falls back to no
        // data.
        view.text = when {
            openingHours == null -> getString(R.string.no_data)
            openingHours.isClosed -> getString(R.string.opening_hours_closed)
            openingHours.isOpen24Hours -> getString(R.string.open_24_hours)
            openingHours.openingTime != null && openingHours.closingTime != null -> "${openingHours.openingTime} - ${openingHours.closingTime}"
            else -> getString(R.string.no_data)
        }
    }

    private fun showHelpDialog() {
        HelpDialog().show(this) {
            addItem(R.string.help_store1)
            addItem(R.string.help_store2)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStoreDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The parcelable extra takes precedence; the id path is used only when it is absent.
        val shopFromIntent = intent.getParcelableExtra(SHOP) as ShopDto?
        attachObservers()

        if (shopFromIntent != null) {
            shop = shopFromIntent
            initializeView()
        } else {
            val idFromIntent = intent.getIntExtra(SHOP_ID, -1)
            // -1 marks a missing id, and require then throws IllegalArgumentException.
            require(idFromIntent != -1) { "Shop id not set" }

            // The observer is registered before the fetch so that the loaded shop reaches
            // initializeView.
            viewModel.shop.observe(this) {
                shop = it
                initializeView()
            }
            viewModel.getShopData(idFromIntent)
        }
    }

    override val screenTitle: String get() = getString(R.string.title_activity_store_detalist)

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_store_details, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        when (id) {
            android.R.id.home -> onBackPressed()
            R.id.action_help -> showHelpDialog()
            // Reporting requires a signed-in user; the dialog result is sent for the current shop,
            // and the item does nothing until the shop has been loaded.
            R.id.action_report -> if (::shop.isInitialized) authManager.withUserLoggedIn {
                ReportErrorDialog(it) { title, message ->
                    viewModel.sendErrorReport(shop.id, title, message)
                }.show(this)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }


    companion object {
        /**
         * The key strings are what both starters write and onCreate reads, so they must stay in
         * sync.
         */
        private const val SHOP = "STORE"
        private const val SHOP_ID = "SHOP_ID"

        /**
         * Passes the full shop, so onCreate renders it without a fetch.
         */
        fun startActivity(context: Context, shop: ShopDto) {
            val intent = Intent(context, ShopDetailsActivity::class.java).putExtra(SHOP, shop)
            context.startActivity(intent)
        }

        /**
         * Passes only the id, so onCreate loads the shop through the view model.
         */
        fun startActivity(context: Context, shopId: Int) {
            val intent = Intent(context, ShopDetailsActivity::class.java).putExtra(SHOP_ID, shopId)
            context.startActivity(intent)
        }
    }


}
