/*
 * Lets the user build an advanced fishery search from a text query, a voivodeship, a district, a
 * water type, an owner picked on another screen and a PZW-only box, then opens SearchListActivity
 * with the chosen filters as string extras. Spinner listeners and the owner result callback write
 * the selected ids into the int fields, where -1 marks "no filter". The district list is rebuilt
 * inside the province listener from AppConfig.districts, and the district listener maps its
 * position back into that same row. The search click listener reads the fields only when the
 * search is started, so whatever was last selected is sent.
 */
package pl.nortalor.app.activity.search.advenced;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import modules.app.main.AppConfig;
import pl.nortalor.app.R;
import pl.nortalor.app.WodyInfoApp;
import pl.nortalor.app.activity.pickowner.PickOwnerActivity;
import pl.nortalor.app.activity.search.list.SearchListActivity;
import pl.nortalor.app.core.ui.AbstractActivityImpl;
import pl.nortalor.app.model.District;
import pl.nortalor.app.model.OwnerModel;

public class SearchAdvanced extends AppCompatActivity implements AdapterView.OnItemSelectedListener, AbstractActivityImpl.ActionBarTitleProvider{
    public Spinner provinceSpinner;
    public Spinner districtSpinner;
    public Spinner typeSpinner;
    public ImageView searchImageView;
    public TextView ownerView;
    public CheckBox pzwCheckBox;
    public EditText queryEdit;

    public Button searchButton;
    /**
     * Each id and position below is -1 until a real choice is made; the search listener only sends
     * values above 0.
     */
    public int typeId;
    public int ownerId;
    public int provincePosition;
    public List<String> voivodeshipNames;
    public List<String> districtNames;
    public List<String> typeNames;
    public int districtId;
    /**
     * Holds the launching intent during onCreate and is replaced by a new SearchListActivity
     * intent on every search click.
     */
    public Intent searchIntent;

    @Override
    public String getActionBarTitle() {
        return getString(R.string.title_activity_search_advance);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one passed to startActivityForResult in the owner view's
        // click listener, so only the owner picker's result is handled here.
        if (requestCode == 100 && resultCode ==RESULT_OK && data != null) {
            OwnerModel ownerModel = data.getParcelableExtra("pick_owner_result");
            ownerView.setText(ownerModel.getName());
            // The picked owner's id must be a decimal string because parseInt converts it; it is
            // later sent as the "pzwcircle" extra.
            ownerId = Integer.parseInt(ownerModel.getId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_advanced);
        // bindViews must run before bindClickListeners, which attaches listeners to the views it
        // looks up.
        bindViews();
        bindClickListeners();

        // A non-empty saved query wins over the launch intent's "query" extra; otherwise the text
        // comes from the intent.
        if (savedInstanceState != null && !savedInstanceState.getString("query").equals("")) {
            queryEdit.setText(savedInstanceState.getString("query"));
        } else {
            searchIntent = getIntent();
            queryEdit.setText(searchIntent.getStringExtra("query"));
        }
        // All filters restart at -1 even after recreation, and only the query text is restored.
        provincePosition = -1;
        districtId = -1;
        typeId = -1;
        ownerId = -1;

        List<String> voivodeshipNamesList = Arrays.asList(AppConfig.voivodeshipNames);
        // The config array is copied into an ArrayList because Arrays.asList is fixed-size and
        // backed by the shared array, so set() on it would overwrite AppConfig itself.
        this.voivodeshipNames = new ArrayList<>(voivodeshipNamesList);
        // Entry 0 becomes the "all" label, so spinner position 0 always means no voivodeship
        // filter.
        this.voivodeshipNames.set(0, getString(R.string.all_voivodeships));
        districtNames = new ArrayList<>();

        List<String> typeNamesList = Arrays.asList(AppConfig.waterTypeNames);
        this.typeNames = new ArrayList<>(typeNamesList);
        // Same scheme as voivodeships: position 0 is "all types", and other positions index
        // AppConfig.waterTypeIds directly.
        this.typeNames.set(0, getString(R.string.all_types));

        districtNames.add(getString(R.string.pick_voivodeship));
        ArrayAdapter<String> voivodeshipAdapter = new ArrayAdapter<>(this,R.layout.spinner_item,voivodeshipNames);
        // The adapter wraps districtNames itself, so the listeners below clear and refill that
        // list and then call notifyDataSetChanged instead of building a new adapter.
        ArrayAdapter<String> districtAdapter = new ArrayAdapter<>(this,R.layout.spinner_item,districtNames);
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this,R.layout.spinner_item,typeNames);
        voivodeshipAdapter.setDropDownViewResource(R.layout.spinner_list_item);
        districtAdapter.setDropDownViewResource(R.layout.spinner_list_item);
        typeAdapter.setDropDownViewResource(R.layout.spinner_list_item);

        provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a real voivodeship resets any earlier district and rebuilds the list
                // with "all districts" at position 0, followed by the names from that
                // voivodeship's row.
                if(position != 0) {
                    provincePosition = position;
                    districtId = -1;
                    districtNames.clear();
                    districtNames.add(getString(R.string.all_districts));
                    ((WodyInfoApp) getApplication()).loadDistricts(provincePosition);

                    District[][] districts = AppConfig.districts;
                    // After asking the app to load districts for this voivodeship, the row is read
                    // at once; if its entry at index 1 is null, the district spinner is hidden and
                    // a toast is shown instead.
                    if(districts[provincePosition][1]!=null) {
                        Log.i("list", districts[provincePosition][1].getName());
                        // Null slots are skipped, so names are appended in row order starting at
                        // index 0.
                        for (int i = 0; i<districts[position].length; i++) {
                            if(districts[position][i]!=null)
                                districtNames.add(districts[position][i].getName());
                        }
                        Log.i("list",""+districtNames.get(1));
                        districtAdapter.notifyDataSetChanged();
                        districtSpinner.setVisibility(View.VISIBLE);
                        // Resetting to position 0 makes the district listener set districtId back
                        // to -1.
                        districtSpinner.setSelection(0);
                    }
                    else{
                        districtAdapter.notifyDataSetChanged();
                        districtSpinner.setSelection(0);
                        districtSpinner.setVisibility(View.GONE);
                        Toast.makeText(getBaseContext(), getString(R.string.districts_not_loaded),Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    // Position 0 hides the district spinner and restores the "pick voivodeship"
                    // placeholder, so no district can be chosen without a voivodeship.
                    districtSpinner.setVisibility(View.GONE);
                    districtNames.clear();
                    districtNames.add(getString(R.string.pick_voivodeship));
                    districtAdapter.notifyDataSetChanged();
                    provincePosition = -1;
                    districtId = -1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // District position k maps to row entry k-1 because position 0 is the "all" label;
                // for example, position 2 reads AppConfig.districts[provincePosition][1].
                if(position != 0)
                    districtId = AppConfig.districts[provincePosition][position-1].getId();
                else
                    districtId = -1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The type position is used directly as the index into waterTypeIds, since
                // typeNames was copied from the same-indexed waterTypeNames.
                if(position != 0)
                    typeId = AppConfig.waterTypeIds[position];
                else
                    typeId = -1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ownerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchAdvanced.this, PickOwnerActivity.class);
                startActivityForResult(intent, 100);
            }
        });

        // Adapters are attached only after the listeners are registered, so any selection event
        // from a spinner's initial position already reaches them.
        provinceSpinner.setAdapter(voivodeshipAdapter);
        districtSpinner.setAdapter(districtAdapter);
        typeSpinner.setAdapter(typeAdapter);
    }
    // Utworzenie listener
    public View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        // Only filters that are set become extras; for example, voivodeship position 3 and type id
        // 7 give "province"="3" and "type"="7", while a -1 district adds no "district" extra at
        // all.
        searchIntent = new Intent(SearchAdvanced.this, SearchListActivity.class);

        if(!queryEdit.getText().toString().equals(""))
            searchIntent.putExtra("name",queryEdit.getText().toString());
        if(provincePosition > 0)
            searchIntent.putExtra("province", ""+provincePosition);
        if(districtId > 0)
            searchIntent.putExtra("district", ""+districtId);
        if(typeId > 0)
            searchIntent.putExtra("type", ""+typeId);
            // The owner chosen in the picker is sent under the "pzwcircle" key.
            if (ownerId > 0)
            searchIntent.putExtra("pzwcircle", "" + ownerId);
        if(pzwCheckBox.isChecked())
            searchIntent.putExtra("pzw", 1);
        Log.d("SearchAdvanced","owner id " + ownerId);
        startActivity(searchIntent);
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search_advanced, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Records the position only when the view passed in is the province spinner itself.
        if(view == provinceSpinner){
            Log.i("Spinner", "" + position);
            provincePosition=position;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the query text survives recreation; onCreate reads it back under the same "query"
        // key.
        outState.putString("query", queryEdit.getText().toString());
    }
    // Dowiązanie listener
    public final void bindClickListeners() {
        // The button and the search icon share one listener, so both start the same search.
        searchButton.setOnClickListener(searchClickListener);
        searchImageView.setOnClickListener(searchClickListener);
    }

    public final void bindViews() {
        districtSpinner = (Spinner) findViewById(R.id.searchAdvanced_district);
        provinceSpinner = (Spinner) findViewById(R.id.searchAdvanced_province);
        typeSpinner = (Spinner) findViewById(R.id.searchAdvanced_type);
        ownerView = (TextView) findViewById(R.id.searchAdvanced_owner);
        pzwCheckBox = (CheckBox) findViewById(R.id.searchAdvanced_checkBox);
        queryEdit = (EditText) findViewById(R.id.searchAdvanced_edit);
        searchButton = (Button) findViewById(R.id.searchAdvanced_button);
        searchImageView = (ImageView) findViewById(R.id.searchImageView);
    }
}
