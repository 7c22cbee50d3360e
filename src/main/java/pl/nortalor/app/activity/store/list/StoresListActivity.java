/*
 * Shows a list of stores near the device and keeps it in step with location changes. Location
 * callbacks from LocationActivity set currentLocation or fall back to a default center, then ask
 * the presenter to load stores; the presenter answers through showStores or showNoStores.
 * showStores builds a fresh adapter, applies the open-only flag kept in filterState, and wires
 * item taps to the details screen. The menu opens a filter dialog that edits filterState, or sends
 * the adapter's stores to the map.
 */
package pl.nortalor.app.activity.store.list;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.adapter.StoreAdapter2;
import app.analytics.MapUtils;
import app.dialog.CustomAlertDialog;
import app.store.list.StoreListPresenter;
import app.store.list.StoreListPresenterImpl;
import app.store.list.StoreListView;

import pl.nortalor.app.R;
import pl.nortalor.app.WodyInfoApp;
import pl.nortalor.app.activity.abstra.LocationActivity;
import pl.nortalor.app.activity.map.MapActivity;
import pl.nortalor.app.activity.store.add.NewStoreActivity;
import pl.nortalor.app.activity.store.details.StoreDetailsActivity;
import pl.nortalor.app.core.ui.AbstractActivityImpl;
import pl.nortalor.app.model.Center;
import pl.nortalor.app.model.Store;

public class StoresListActivity extends LocationActivity implements StoreListView, AbstractActivityImpl.ActionBarTitleProvider {

    /**
     * Set to this activity in onCreate and used to build adapters and start the details screen, so
     * it is null until onCreate has run.
     */
    public Context context;
    /**
     * Built in the constructor, so it exists before any lifecycle or location callback can reach
     * loadNearbyStores.
     */
    public StoreListPresenter presenter;


    public ListView storesListView;
    public TextView emptyText;
    public FloatingActionButton addButton;
    /**
     * One-slot filter state shared with the filter dialog: slot 0 is the open-only flag.
     * showStores reads it for every new adapter, so a chosen filter survives reloads.
     */
    public boolean[] filterState = new boolean[1];
    /**
     * Last accepted location. It stays null until onLocationFound or onLocationUpdated supplies
     * one, and loadNearbyStores does nothing while it is null.
     */
    public Location currentLocation;
    public boolean locationPending;
    /**
     * Stores handed to the map screen. Once an adapter exists, the map action replaces this with
     * the adapter's list.
     */
    public ArrayList<Store> stores = new ArrayList<Store>();

    public StoresListActivity(){
        // autoDisposable is inherited and passed in here, so the presenter shares the activity's
        // disposal scope.
        presenter = new StoreListPresenterImpl(this, autoDisposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stores_list);
        context = this;
        // bindViews must run first, because bindAddButton uses the addButton that bindViews looks
        // up.
        bindViews();
        bindAddButton();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_stores_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_filter:
                Log.d("FILTER", "filtrowanie");
                // No adapter exists until showStores has run; in that case the item is still
                // consumed but no dialog opens.
                StoreAdapter2 adapter = ((StoreAdapter2) storesListView.getAdapter());
                if (adapter != null) {
                    showFilterDialog(adapter, item);
                }
                return true;

            case R.id.action_map:

                // The adapter's current list is preferred; with no adapter, the stores field keeps
                // its earlier contents.
                if (storesListView.getAdapter() != null) {
                    StoreAdapter2 adapter0 = ((StoreAdapter2) storesListView.getAdapter());
                    stores = adapter0.getStores();
                }

                if (stores != null && !stores.isEmpty()) {
                    final Intent intent = new Intent(StoresListActivity.this, MapActivity.class);
                    // The list is sent as a Serializable extra under the key "STORES_ID".
                    intent.putExtra("STORES_ID", stores);
                    startActivity(intent);
                } else {
                    Toast.makeText(StoresListActivity.this, R.string.no_fisheries_to_show, Toast.LENGTH_SHORT).show();
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Gets the adapter captured when the list was shown, so position indexes that adapter's rows.
     * Any entry the app already holds under the same id is removed before the tapped store is
     * added.
     */
    private void onStoreClick(StoreAdapter2 adapter, AdapterView<?> parent, View view, int position, long id) {
        WodyInfoApp app = (WodyInfoApp) context.getApplicationContext();
        String storeId = adapter.getItem(position).getId();

        if (app.hasStore(storeId)) {
            app.removeStore(storeId);
        }

        app.addStore(adapter.getItem(position));

        Intent intent = new Intent(context, StoreDetailsActivity.class);
        Store mStore = adapter.getItem(position);
        // The store is sent to the details screen as a Serializable extra under "storeid".
        intent.putExtra("storeid", (Serializable) mStore);

        context.startActivity(intent);
    }

    private void onAddStoreClick(View view) {
        WodyInfoApp app = (WodyInfoApp) getApplicationContext();
        boolean isLoggedIn = app.loadLoginUser();
        Intent intent = isLoggedIn ? new Intent(StoresListActivity.this, NewStoreActivity.class)
                : new Intent(StoresListActivity.this, NewStoreActivity.class);
        startActivity(intent);
    }

    /**
     * The refresh spinner is cleared right after the request is issued, without waiting for
     * showStores or showNoStores.
     */
    private void onRefresh() {
        loadNearbyStores();
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setRefreshing(false);
    }

    /**
     * Only records the checkbox state. The list does not change until the dialog's apply or clear
     * button runs.
     */
    private void onOpenOnlyToggled(final CompoundButton button, boolean val){
        filterState[0] = val;
    }

    /**
     * Resets every slot of filterState, then pushes the now-false open-only flag into the adapter.
     * The empty text appears only if the adapter still has no rows.
     */
    private void clearFilters(StoreAdapter2 adapter, View view) {
        if (adapter != null) {
            int i = 0;
            for (i = 0; i < filterState.length; i++) {
                filterState[i] = false;
            }

            adapter.setOpenOnly(filterState[0]);

            if (adapter.isEmpty()) {
                emptyText.setText(R.string.list_empty);
                emptyText.setVisibility(View.VISIBLE);
            } else {
                emptyText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pushes the flag stored by onOpenOnlyToggled into the adapter. It shows list_empty when the
     * filter hides every row, and otherwise hides the empty text.
     */
    private void applyFilters(StoreAdapter2 adapter, View view) {
        if (adapter != null) {

            adapter.setOpenOnly(filterState[0]);

            if (adapter.isEmpty()) {
                emptyText.setText(R.string.list_empty);
                emptyText.setVisibility(View.VISIBLE);
            } else {
                emptyText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // On the first start no location exists yet, so loading waits for the location callbacks.
        // Later starts reload around the last known location.
        if (currentLocation != null) {
            loadNearbyStores();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.title_activity_stores_list);
    }


    public final void bindAddButton() {
        addButton.setOnClickListener(this::onAddStoreClick);
    }

    /**
     * Looks views up in activity_stores_list, so it must run after setContentView.
     */
    public final void bindViews() {
        storesListView = (ListView) findViewById(R.id.storeslist_list);
        emptyText = (TextView) findViewById(R.id.storeslist_no_match);
        addButton = (FloatingActionButton) findViewById(R.id.storeslist_add);
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * The dialog gets filterState itself together with one label and one listener; their indexes
     * match, so slot 0 is open-only in all three.
     */
    public final void showFilterDialog(StoreAdapter2 adapter, MenuItem item) {
        String[] items = new String[1];
        items[0] = getString(R.string.open_only);

        CompoundButton.OnCheckedChangeListener[] listeners = new CompoundButton.OnCheckedChangeListener[1];
        listeners[0] = this::onOpenOnlyToggled;

        // The negative button clears filters and the positive one applies them. Both act on the
        // adapter that was current when the dialog opened.
        View.OnClickListener negativeListener = (View view) -> clearFilters(adapter, view);
        View.OnClickListener positiveListener = (View view) -> applyFilters(adapter, view);

        CustomAlertDialog dialog = new CustomAlertDialog(
                this,
                getString(R.string.filter),
                filterState,
                items,
                listeners,
                getResources().getString(R.string.remove_filters),
                negativeListener,
                getResources().getString(R.string.add_filters),
                positiveListener,
                0);

        dialog.show(this);
    }


    /**
     * Sends a Center built from currentLocation together with the app's user. Nothing is requested
     * while no location is known.
     */
    public final void loadNearbyStores() {
        WodyInfoApp app = (WodyInfoApp) getApplication();
        if( currentLocation != null ) {
            Center center = new Center(currentLocation.getLatitude(), currentLocation.getLongitude());
            presenter.loadStores(center, app.getUser());
        }
    }


    @Override
    public void showStores(final List<? extends Store> stores) {

        // Each result set gets a new adapter that replaces the old one. That is why the item click
        // listener is bound again below, to this adapter.
        StoreAdapter2 adapter = new StoreAdapter2(context, R.layout.item_on_list_stores);

        adapter.setStores(stores);
        // Reapplies the open-only flag chosen earlier, so a reload keeps the filter.
        adapter.setOpenOnly(filterState[0]);
        adapter.notifyDataSetChanged();

        storesListView.setAdapter(adapter);
        storesListView.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);

        storesListView.setOnItemClickListener((parent, view, position, id) -> this.onStoreClick(adapter, parent, view, position, id));
    }

    @Override
    public void showNoStores() {
        emptyText.setText(R.string.no_stores_in_nearby);
        emptyText.setVisibility(View.VISIBLE);
        storesListView.setVisibility(View.GONE);
    }

    @Override
    public void onLocationRequested() {

    }

    /**
     * With no location available, stores are loaded around MapUtils.getDefaultCenter() and a
     * loading state with default_location_results is shown. currentLocation stays null, so onStart
     * will not reload.
     */
    @Override
    public void onLocationUnavailable() {
        setLoading(true, false, false, 0, true, R.string.default_location_results);
        WodyInfoApp app = (WodyInfoApp) getApplicationContext();
        presenter.loadStores(MapUtils.getDefaultCenter(), app.getUser());
    }

    /**
     * A first fix is stored and used at once, while the loading state shows fixing_location and
     * approximate_location_result. A null location is ignored.
     */
    @Override
    public void onLocationFound(Location location) {

        if( location != null ) {
            currentLocation = location;
            setLoading(true, true, true, R.string.fixing_location, true, R.string.approximate_location_result);
            loadNearbyStores();
        }
    }

    @Override
    public void onLocationUpdated(Location location) {
        // The loading state is cleared on every update, even when location is null.
        setLoading(false, false, false, 0, false, 0);

        if( location != null ) {
            // Reloads only when no location is known yet or the device has moved more than 1000
            // metres, the unit distanceTo returns. For example, a 1500 m jump reloads, while a 400
            // m move keeps the old center and list.
            if( currentLocation == null || currentLocation.distanceTo(location) > 1000.0F ) {
                currentLocation = location;
                loadNearbyStores();
            }

            // While locationPending is set, the newest location is stored even within 1000 m, but
            // no reload is triggered.
            if( locationPending ) {
                currentLocation = location;
                locationPending = false;
            }
        }
    }

    @Override
    public void onLocationStopped() {

    }

    @Override
    public void onLocationFailed() {
        // Same fallback as onLocationUnavailable: load stores around the default center.
        setLoading(true, false, false, 0, true, R.string.default_location_results);
        WodyInfoApp app = (WodyInfoApp) getApplication();
        presenter.loadStores(MapUtils.getDefaultCenter(), app.getUser());
    }

}
