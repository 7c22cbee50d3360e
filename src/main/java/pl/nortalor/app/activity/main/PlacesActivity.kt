/*
 * Shows a menu screen of place categories whose buttons each start another screen. Three buttons
 * open the fishery, shop and psr lists, and the fourth opens the fishery map with a GlobalMapMode
 * as its map-load listener. The title comes from a string resource through HasTitle, and the
 * options menu is inflated from a menu resource.
 */
package pl.nortalor.app.activity.main

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.activity.fishery.list.FisheryListActivity
import pl.nortalor.app.activity.map.fishery.FisheryMapActivity
import pl.nortalor.app.activity.map.fishery.GlobalMapMode
import pl.nortalor.app.activity.psr.list.PsrListActivity
import pl.nortalor.app.activity.shop.list.ShopListActivity
import pl.nortalor.app.databinding.ActivityMenuLocationBinding

class PlacesActivity: BaseActivity(), BaseActivity.HasTitle  {

    override val screenTitle: String
        get() = getString(R.string.title_activity_menu_location)

    private lateinit var binding: ActivityMenuLocationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be set before the listeners below, since they are attached to its
        // views.
        binding = ActivityMenuLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.menuFisheries.setOnClickListener {
            startActivity(Intent(this, FisheryListActivity::class.java))
        }

        binding.menuStores.setOnClickListener {
            startActivity(Intent(this, ShopListActivity::class.java))
        }

        binding.menuPsr.setOnClickListener {
            startActivity(Intent(this, PsrListActivity::class.java))
        }

        binding.menuMylocation.setOnClickListener {
            // The lambda configures the map screen before it starts, so the global mode runs once
            // the map has loaded.
            FisheryMapActivity.startActivity(this) {
                withOnMapLoadListener(GlobalMapMode())
            }
        }

        // The font is read from assets on every onCreate, and a missing file makes this call fail.
        val typeface = Typeface.createFromAsset(assets, "fonts/Georgia Italic.ttf")
        binding.locationMenuText.typeface = typeface
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_menu_location, menu)
        // Returning true makes the inflated menu visible.
        return true
    }
}
