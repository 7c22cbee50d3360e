/*
 * Shows the fisheries that match the filters passed in the launch intent and lets the user narrow,
 * open or map them. onCreate reads the extras into string fields, and loadFisheries passes them
 * together with the current user to the FisherySearch presenter, which calls back showFisheries or
 * showEmpty. showFisheries builds a new FisheryListAdapter, reapplies the four boolean filter
 * flags and rebuilds mapFisheries for the map menu item. The filter dialog, the adapter and the
 * remove/add buttons all share the same filterStates array, and the filters are applied on the
 * device to the already loaded list. Pull-to-refresh runs the same search again.
 */
package pl.nortalor.app.activity.search.list;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.map.MapMode;
import app.fishery.search.FisheryListPresenter;
import app.fishery.search.FisheryListView;
import app.fishery.search.FisherySearch;
import app.adapter.FisheryListAdapter;
import app.analytics.FeatureFlags;
import app.dialog.CustomAlertDialog;
import app.dialog.HelpDialog;

import pl.nortalor.app.R;
import pl.nortalor.app.WodyInfoApp;
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity;
import pl.nortalor.app.activity.map.MapActivity;
import pl.nortalor.app.core.ui.AbstractActivityImpl;
import pl.nortalor.app.model.Fishery;
import pl.nortalor.app.model.MapFishery;

public class SearchListActivity extends AbstractActivityImpl
  implements AdapterView.OnItemClickListener,
    FisheryListView,
    AbstractActivityImpl.ActionBarTitleProvider{
    public ListView listView;
    public SwipeRefreshLayout refreshLayout;
    public String districtFilter;
    public String typeFilter;
    public String pzwCircleFilter;
    public String nameFilter;
    public String provinceFilter;
    /**
     * These are the flags for the options in showFilterDialog, in order: reservoirs only, PZW
     * only, active, and can buy; they are passed in this order to applyFilters.
     */
    public boolean[] filterStates = new boolean[4];
    public AlertDialog filterDialog;
    public TextView messageView;
    public int pzwOnly;
    /**
     * Because the field is static, it holds the adapter of whichever instance last received
     * results.
     */
    public static FisheryListAdapter listAdapter;
    /**
     * The presenter is created with this activity as its view and is given the activity's
     * autoDisposable.
     */
    public FisherySearch fisheryLoader = new FisheryListPresenter(this, autoDisposable);
    /**
     * This raw list holds MapFishery items and is sent whole to MapActivity under "FISHERIES_ID".
     */
    public ArrayList mapFisheries = new ArrayList();

    @Override
    public String getActionBarTitle() {
        return getString(R.string.title_activity_search_list);
    }

    @Override
    public void showFisheries(List<Fishery> fisheries) {
        listView.setVisibility(View.VISIBLE);
        // The map list is rebuilt from the full result set before any list filters are applied.
        mapFisheries.clear();
        for(Fishery fishery: fisheries) {
            mapFisheries.add(MapFishery.CREATOR.toMapFishery(fishery));
        }
        // A new adapter is created for each result, and it receives copyToMapFisheries so it can
        // hand back an adapter whose items replace mapFisheries.
        listAdapter = new FisheryListAdapter(this, R.layout.item_on_list_distance, isLoggedIn(), this::copyToMapFisheries);
        listAdapter.setFisheries(fisheries);
        // The current flags are reapplied so that a refresh keeps the filters the user has already
        // checked.
        listAdapter.applyFilters(filterStates[0],filterStates[1],filterStates[2],filterStates[3]);
        listView.setAdapter(listAdapter);
    }

    @Override
    public void showEmpty() {
        listView.setVisibility(View.GONE);
        messageView.setText(R.string.no_match);
        messageView.setVisibility(View.VISIBLE);
    }

    private void copyToMapFisheries(ArrayAdapter adapter) {
        mapFisheries.clear();
        // The adapter's current items are copied in, and null items are skipped.
        for(int i = 0; i < adapter.getCount(); i++) {
            if(adapter.getItem(i) != null)
                mapFisheries.add(MapFishery.CREATOR.toMapFishery((Fishery) adapter.getItem(i)));
        }
    }
    public final boolean isLoggedIn(){
        // The result of loadLoginUser is passed to both the list adapter and the filter dialog.
        return ((WodyInfoApp)getApplicationContext()).loadLoginUser();
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Reads from the clicked list's own adapter (the static one may be another instance's), so
        // the position is taken relative to this screen's filtered list.
        final Fishery pickedFishery = (Fishery) parent.getItemAtPosition(position);
        // A null item at the clicked position opens nothing.
        if (pickedFishery != null) {
            Intent intent= new Intent(SearchListActivity.this, FisheryDetailsActivity.class);
            intent.putExtra("fisheryId", pickedFishery.getId());
            intent.putExtra("position",position);
            startActivity(intent);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        listView = (ListView) findViewById(R.id.searchList_lv);
        listView.setOnItemClickListener(this);
        messageView = (TextView) findViewById(R.id.searchlist_msg);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        Intent intent = getIntent();
        nameFilter = intent.getStringExtra("name");
        provinceFilter = intent.getStringExtra("province");
        districtFilter = intent.getStringExtra("district");
        typeFilter = intent.getStringExtra("type");
        pzwCircleFilter = intent.getStringExtra("pzwcircle");
        // When "pzw" is missing, it defaults to 0, which loadFisheries turns into an empty value.
        pzwOnly = intent.getIntExtra("pzw",0);
        // Refreshing repeats the search with the same filters, which were read only once in
        // onCreate.
        refreshLayout.setOnRefreshListener(() -> {
            loadFisheries();
        });
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        for (boolean b : filterStates) b=false;
        loadFisheries();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search_list, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(filterDialog!=null)
            filterDialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_filter) {
            Log.d("FILTER","filter");
            showFilterDialog(item);
            return true;
        }

        if (id == R.id.action_help) {
            // The four help texts pair by index with the four drawables below, d1 to d4.
            String[] options = new String[]{
                    getString(R.string.help_location_list_can_buy),
                    getString(R.string.help_location_list_hook),
                    getString(R.string.help_location_list_fish1),
                    getString(R.string.help_location_list_fish2)
            };
            Drawable d1, d2, d3, d4;
            d2 = (Drawable)getResources().getDrawable(R.drawable.perms_image);
            // Drawable.setTint exists only from API 21, so on older devices the permission icon
            // stays untinted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                d2.setTint(
                        getResources().getColor(R.color.action_bar_title_background_color)
                );
            }
            d1 = (Drawable)getResources().getDrawable(R.drawable.fish_green);
            d3 = (Drawable)getResources().getDrawable(R.drawable.fish_image);
            d4 = (Drawable)getResources().getDrawable(R.drawable.no_fishing2);
            Drawable[] drawables = new Drawable[]{d1, d2, d3, d4};
            new HelpDialog(SearchListActivity.this, getString(R.string.help), options, drawables).show();
            return true;
        }

        if (id == R.id.action_map) {
            // The map opens only when the last result or filter callback left at least one
            // fishery; otherwise a toast is shown.
            if (mapFisheries != null && !mapFisheries.isEmpty()) {
                Intent intent = new Intent(SearchListActivity.this, MapActivity.class);
                intent.putExtra("FISHERIES_ID", mapFisheries);
                intent.putExtra("MAP_MODE", MapMode.FISHERIES);
                startActivity(intent);
            } else
                Toast.makeText(this, R.string.no_fisheries_to_show, Toast.LENGTH_SHORT).show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    public final void loadFisheries(){
        // An int becomes the presenter's string flag; for example, pzwOnly 1 gives "1", and 0
        // gives "".
        String pzwValue = pzwOnly == 0 ? "" : "1";
        // Filters whose extras were absent are passed as null.
        fisheryLoader.searchFisheries(nameFilter, provinceFilter, districtFilter, typeFilter, pzwCircleFilter, pzwValue, ((WodyInfoApp)  getApplicationContext()).getUser());
    }
    public final void showFilterDialog(MenuItem item){
        String[] options = new String[]{
                getResources().getString(R.string.reservoirs_only),
                getResources().getString(R.string.pzw_fisheries_only),
                getResources().getString(R.string.active_fisheries),
                getResources().getString(R.string.can_buy_fisheries)};
        // Listener i writes filterStates[i] in place; the dialog receives that same array, so
        // checked states persist between openings.
        CompoundButton.OnCheckedChangeListener[] listeners = new CompoundButton.OnCheckedChangeListener[]{
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton e, boolean t) {
                        filterStates[0] = t;
                    }
                },
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton e, boolean t) {
                        filterStates[1] = t;
                    }
                },
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton e, boolean t) {
                        filterStates[2] = t;
                    }
                },
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton e, boolean t) {
                        filterStates[3] = t;
                    }
                }
        };
        // Clearing resets all four flags, then reapplies them to the shown list; it does nothing
        // until a result has created listAdapter.
        View.OnClickListener removeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listAdapter!=null) {
                    for (int i = 0; i<filterStates.length; i++)
                        filterStates[i] = false;
                    listAdapter.applyFilters(filterStates[0], filterStates[1], filterStates[2], filterStates[3]);
                    // The empty-list message is shown or hidden to match the filtered result.
                    if (listAdapter.isEmpty()) {
                        messageView.setText(R.string.list_empty);
                        messageView.setVisibility(View.VISIBLE);
                    }
                    else
                        messageView.setVisibility(View.GONE);
                }
            }
        };
        View.OnClickListener addListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listAdapter!=null) {
                    // The flags set through the checkbox listeners are applied to the loaded list
                    // without running a new search.
                    listAdapter.applyFilters(filterStates[0], filterStates[1], filterStates[2], filterStates[3]);
                    if (listAdapter.isEmpty()) {
                        messageView.setText(R.string.list_empty);
                        messageView.setVisibility(View.VISIBLE);
                    } else
                        messageView.setVisibility(View.GONE);
                }
            }
        };
        CustomAlertDialog dialog;
        if(FeatureFlags.isTestBuild()) {
            dialog = new CustomAlertDialog(this, "Filtr", filterStates, options, listeners, isLoggedIn(),
                    getResources().getString(R.string.remove_filters), removeListener, getResources().getString(R.string.add_filters),
                    addListener, 0);
        }
        else{
            dialog = new CustomAlertDialog(this, "Filtr", filterStates, options, listeners, isLoggedIn(),
                    getResources().getString(R.string.remove_filters), removeListener, getResources().getString(R.string.add_filters),
                    addListener, 0);
        }
        dialog.show(this);
    }
}
