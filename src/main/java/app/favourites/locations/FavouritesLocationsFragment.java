/*
 * Shows the user's saved locations, taken from the application object, in a list in the reverse of
 * their stored order. A tap opens a detail dialog with map, highlight and rename actions. Checking
 * rows starts a contextual action mode run by MultiChoiceListener for delete, GPX export,
 * check-all and share. Check state lives both in the ListView and in the adapter: toggles go
 * through listView.setItemChecked, and the multi-choice listener mirrors them into the adapter and
 * its count. loadLocations builds a new adapter on each call, and onStop hands the current one to
 * FavouritesActivity, which onCreateView reuses. needsReload, set on pause and stop, makes the
 * next onResume rebuild the list.
 */
package app.favourites.locations;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

import app.adapter.LocationAdapter;
import app.dialog.CustomAlertDialog;
import app.export.GpxExporter;
import pl.nortalor.app.R;
import pl.nortalor.app.WodyInfoApp;
import pl.nortalor.app.activity.ShareLocation;
import pl.nortalor.app.activity.favourites.FavouritesActivity;
import pl.nortalor.app.model.MyLocation;

/**
 * FavouritesLocationsFragment class is responsible for showing locations saved by
 * the user to an application's storage.
 */
public class FavouritesLocationsFragment extends Fragment implements LocationAdapter.LocationListener2{

    /**
     * This field is replaced on every loadLocations call. MultiChoiceListener and
     * DeleteConfirmListener read it through this field, so they use whichever instance is current
     * when they run.
     */
    public LocationAdapter adapter;
    /**
     * This is the list held by the application object. loadLocations reverses it in place and then
     * restores its order.
     */
    public ArrayList<MyLocation> locations;

    public FloatingActionButton addButton;
    public ListView listView;
    public TextView infoText;

    /**
     * Mirrors the check-all menu item. Any single toggle while it is true clears it and resets
     * that item's icon, because the selection is then no longer complete.
     */
    public boolean allChecked;
    /**
     * Set and cleared by MultiChoiceListener on action-mode create and destroy. onItemClicked uses
     * it to choose between toggling a row and opening the detail dialog.
     */
    public boolean actionModeActive;
    /**
     * Set in onPause and in onStop, so onResume reloads after any pause or stop.
     */
    public boolean needsReload;

    /**
     * Holds the detail dialog so its close button can dismiss it. Each showLocationDialog call
     * replaces it.
     */
    public AlertDialog alertDialog;
    /**
     * One field is shared by the export, rename, permission and delete-confirm dialogs, so a new
     * one overwrites the reference to the previous one. showPermissionDialog checks it to avoid
     * stacking dialogs.
     */
    public CustomAlertDialog inputDialog;

    //vibrate on spotting location long click
    public Vibrator vibrator;
    /**
     * Set in onCreateActionMode and nulled in onDestroyActionMode. Code that reads it, such as the
     * check-all icon handling, runs only while the mode exists.
     */
    public ActionMode actionMode;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1115 is the request code openAppSettings uses. On returning from the settings screen,
        // onStart is called directly, and onStart here only calls super.
        switch (requestCode) {
            case 1115:
                onStart();
                break;
        }
    }

    /**
     * Reloads locations if needed and initializes listeners
     */
    @Override
    public void onResume() {
        super.onResume();

        // The reload is skipped on the first resume after creation, because onCreateView has
        // already filled the list.
        if(needsReload){
            loadLocations(); //load locations
            needsReload = false;
        }

        // The listeners are rebuilt on every resume, which also installs a fresh
        // MultiChoiceListener with a zero count. The vibrator that MultiChoiceListener uses is
        // fetched here, so it exists only after a resume.
        initListeners();

        //set all items to unchecked:
        setAllItemsChecked(false);
        allChecked = false;
    }

    @Override
    public void onPause() {
        // Setting this before super.onPause lets the next onResume reload.
        needsReload = true;

        super.onPause();
        // Unchecking through the ListView also lets the multi-choice listener bring its count and
        // the adapter's checks back down.
        setAllItemsChecked(false);
        allChecked = false;
    }

    /**
     * Sets all items to be checked or not depends on the input
     * @param value
     */
    public final void setAllItemsChecked(boolean value){
        // Only rows whose adapter state differs from value are toggled, and the toggles go through
        // the ListView so MultiChoiceListener updates its count. For example, with 5 rows of which
        // 2 are checked, value true makes 3 calls and the count rises from 2 to 5. This method
        // reads the adapter field, so loadLocations must have set it first.
        for(int i = 0 ; i < adapter.getCount() ; ++i) {
            if (adapter.isChecked(i) != value) {
                listView.setItemChecked(i, !adapter.isChecked(i));
            }
        }
    }

    /**
     * Shows dialog asking for a file name and exports selected locations to a GPX file
     * @param checkedItems positions of locations to export
     */
    public final void showExportDialog(final Set<Integer> checkedItems) {
        // The suggested file name is the current local time in the yyyyMMdd_HHmmss pattern, fully
        // selected so typing replaces it.
        final EditText fileName = new EditText(getContext());
        fileName.setHint(getContext().getString(R.string.filename));
        fileName.setInputType(InputType.TYPE_CLASS_TEXT);
        fileName.setImeOptions(EditorInfo.IME_ACTION_DONE);
        fileName.setSelectAllOnFocus(true);
        fileName.selectAll();
        Date now = new Date();
        fileName.setText(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(now));

        // Reselects the whole name on each focus change, so a refocus also replaces rather than
        // appends.
        fileName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                ((EditText) view).selectAll();
            }
        });

        View.OnClickListener saveClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = fileName.getText().toString();
                // An empty name only sets an error on the field, and the dialog stays open.
                if (name.length() == 0) {
                    fileName.setError(getContext().getString(R.string.this_field_cannot_be_empty));
                } else {
                    // append the extension unless the name already ends with it
                    String file = name.length() <= 4 || !name.substring(name.length() - 4).equals(".gpx") ? name + ".gpx" : name;
                    // The checked positions are handed over together with the adapter they index,
                    // so the export must run against this same adapter.
                    new GpxExporter(adapter, getActivity(), file).execute(new Set[]{checkedItems, null, null});
                    inputDialog.dismiss();
                }
            }
        };

        // The cancel button gets no listener. Only the save path validates the name and dismisses
        // the dialog itself.
        inputDialog = new CustomAlertDialog(getContext(), getContext().getString(R.string.export_to_gpx_file), "", fileName, getResources().getString(R.string.cancel), null, getResources().getString(R.string.save), saveClick, 5);

        inputDialog.show(getActivity());
    }

    /**
     * Opens app's settings to let user set permissions
     */
    public final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getActivity().getPackageName());
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 1115 is matched in onActivityResult when the user comes back from the settings screen.
        startActivityForResult(intent, 1115);
    }

    /**
     * Loads locations from application's memory, and sets locations adapter
     */
    public final void loadLocations() {
        // Locations are read from the application. If none are loaded yet, the application is
        // asked to load them and is read again. If they are still null, nothing changes and the
        // previous adapter stays in place.
        WodyInfoApp app = (WodyInfoApp)getActivity().getApplicationContext();
        locations = app.getLocations();

        if (locations == null) {
            Log.d("LOCATIONS", "null");
            app.loadLocations();
            locations = app.getLocations();
        }

        if (locations != null) {

            Log.d("LOCATIONS", locations.size() + " ");
            adapter = new LocationAdapter(getActivity(), R.layout.item_on_list_mylocations);

            ArrayList<MyLocation> sortedList = new ArrayList<>();

            // Reversing, copying and reversing back gives the adapter a reversed copy while the
            // application's list ends in its original order. For example, stored [A, B, C] is
            // shown as [C, B, A].
            Collections.reverse(locations);

            for(MyLocation loc : locations) {
                sortedList.add(loc);
            }

            Collections.reverse(locations);

            adapter.setLocations(sortedList);
            listView.setAdapter(adapter);
            listView.setVisibility(View.VISIBLE);

            // An empty list hides the ListView and shows the info text instead.
            if(listView.getAdapter().getCount() == 0){
                listView.setVisibility(View.GONE);
                infoText.setVisibility(View.VISIBLE);
            }

            // Makes this fragment receive the adapter's row clicks and checkbox changes through
            // onItemClicked and onCheckChanged.
            adapter.setListener(this);
        }
    }

    /**
     * Initialization of all listeners in this fragment
     */
    public final void initListeners() {
        // The add button opens the ShareLocation screen.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), ShareLocation.class);
                startActivity(i);
            }
        });

        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // In modal multiple choice, checking a row with setItemChecked starts the action mode if
        // none is active. The MultiChoiceListener installed just below then counts every change.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);

        //////////////////////////////////////////////////////////// Listeners on items on list
        // show location on click (dialog)
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                showLocationDialog(i);
            }
        });

        // context menu:
        listView.setMultiChoiceModeListener(new MultiChoiceListener(this));

        //contextual on long click
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The toggle goes through the ListView rather than the adapter, so the
                // multi-choice listener keeps its count and the adapter's checks in step.
                listView.setItemChecked(position, !adapter.isChecked(position));
                return false;
            }
        });

        //showing location dialog on normal click
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                showLocationDialog(position);
            }
        });

    }

    /**
     * Shows location's dialog
     * @param position position on listview
     */
    public final void showLocationDialog(final int position) {

        //location dialog:
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alert_dialog_my_location, null);

        final TextView locationName = (TextView) dialogView.findViewById(R.id.alert_dialog_mylocation_name);
        final TextView locationDate = (TextView) dialogView.findViewById(R.id.alert_dialog_mylocation_date);
        final TextView locationLatitude = (TextView) dialogView.findViewById(R.id.alert_dialog_mylocation_lat);
        final TextView locationLongitude = (TextView) dialogView.findViewById(R.id.alert_dialog_mylocation_lon);
        final TextView locationAccuracy = (TextView) dialogView.findViewById(R.id.alert_dialog_mylocation_accuracy);
        final TextView locationHour = (TextView) dialogView.findViewById(R.id.alert_dialog_mylocation_hour);
        final TextView highlightText = (TextView) dialogView.findViewById(R.id.alert_dialog_mylocation_highlight_text);

        LinearLayout map = (LinearLayout) dialogView.findViewById(R.id.alert_dialog_mylocation_map_button);
        LinearLayout highlight = (LinearLayout) dialogView.findViewById(R.id.alert_dialog_mylocation_highlight);
        ImageView changeName = (ImageView) dialogView.findViewById(R.id.alert_dialog_mylocation_change_name);

        TextView close = (TextView) dialogView.findViewById(R.id.alert_dialog_mylocation_close);

        close.setClickable(true);

        // The location is captured once when the dialog opens. The highlight action re-finds it by
        // id, while rename uses the captured position.
        final MyLocation location = adapter.getItem(position);

        //setting up the texts:
        locationName.setText(location.getName());
        locationDate.setText(location.getDateDMY());
        locationHour.setText(location.getDateHMS());
        // Coordinates are shown in degrees-minutes-seconds form followed by the decimal value to
        // five places, for example 52.229676 becomes (52.22968). The default locale may print a
        // comma as the decimal mark. Accuracy is shown to one place, so 12.34 becomes 12.3 m.
        locationLatitude.setText(String.format(Locale.getDefault(), "%s \n(%.5f)", location.getLatitudeDMS(), location.getLatitude()));
        locationLongitude.setText(String.format(Locale.getDefault(), "%s \n(%.5f)", location.getLongitudeDMS(), location.getLongitude()));
        locationAccuracy.setText(String.format(Locale.getDefault(), "%.1f m", location.getAccuracy()));
        highlightText.setText(location.isHighlighted() ? R.string.delete_hishlight : R.string.add_highlight);

        //setting up listeners for buttons:
        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the location's pin address with whatever app handles ACTION_VIEW for that
                // URI.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(location.getPinAddress()));
                startActivity(intent);
            }
        });

        highlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is found by id through getPositionForId, so it is the right item even
                // if the adapter was rebuilt after this dialog opened. The flag is flipped in
                // memory, the label is updated, and the new value is then stored through the
                // application.
                adapter.getItem(adapter.getPositionForId(location.getId())).setHighlight(
                        !adapter.getItem(adapter.getPositionForId(location.getId())).isHighlighted());
                highlightText.setText(adapter.getItem(adapter.getPositionForId(location.getId())).isHighlighted() ?
                        R.string.delete_hishlight : R.string.add_highlight);
                adapter.notifyDataSetChanged();

                WodyInfoApp app = (WodyInfoApp)getActivity().getApplicationContext();
                app.setLocationHighlight(adapter.getItem(adapter.getPositionForId(location.getId())).getId(),
                        adapter.getItem(adapter.getPositionForId(location.getId())).isHighlighted());

                adapter.notifyDataSetChanged();

            }
        });

        View.OnClickListener renameListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final EditText nick = new EditText(getContext());
                final WodyInfoApp app = (WodyInfoApp)getActivity().getApplicationContext();

                // The editor starts with the location's current name, fully selected.
                nick.setText(adapter.getItem(position).getName());
                nick.setSelectAllOnFocus(true);
                nick.selectAll();
                nick.setHint(getString(R.string.location_nickname));
                nick.setInputType(InputType.TYPE_CLASS_TEXT);
                nick.setImeOptions(EditorInfo.IME_ACTION_DONE);

                nick.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int keyCode, KeyEvent keyEvent) {
                        if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                            app.renameLocation(adapter.getItem(position).getId(), nick.getText().toString());
                            return true;
                        }
                        return false;
                    }
                });

                nick.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        ((EditText) view).selectAll();
                    }
                });

                View.OnClickListener okClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty name only shows an error and the dialog stays open. Any
                        // non-empty text, even spaces, is accepted.
                        if(!nick.getText().toString().equals("")) {
                            // The name is stored in the application first. Then the detail
                            // dialog's title is updated and the list is rebuilt, so the new name
                            // appears in both.
                            app.renameLocation(adapter.getItem(position).getId(), nick.getText().toString());

                            locationName.setText(nick.getText().toString());
                            loadLocations();
                            Toast.makeText(getActivity(), getString(R.string.name_changed), Toast.LENGTH_LONG).show();
                            inputDialog.dismiss();
                        }
                        else
                            nick.setError(getString(R.string.name_cannot_be_empty));
                    }
                };

                inputDialog = new CustomAlertDialog(getContext(), getString(R.string.put_name), "", nick, getResources().getString(R.string.cancel), null, getResources().getString(R.string.save), okClick, 5);

                inputDialog.show(getActivity());

            }
        };

        changeName.setOnClickListener(renameListener);

        locationName.setClickable(true);
        locationName.setOnClickListener(renameListener);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed only if it exists and is still showing, so an extra tap
                // does nothing.
                if(alertDialog != null && alertDialog.isShowing())
                    alertDialog.dismiss();
            }
        });

        alertDialog = new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .create();

        alertDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only calls super. The permission-granted and settings-return paths call it directly, so
     * anything added here would also run after those.
     */
    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Method called when some location item is clicked on the listview
     * @param position position of the location on the listview
     *
     * Depending if user clicked on location on list or checkbox we should execute other operations
     * Action depends on action mode
     */
    @Override
    public void onItemClicked(boolean checked, int position) {
        // While the action mode is active a tap toggles the row instead of opening it. If
        // check-all was on, the check-all item and its icon are cleared first. Outside the action
        // mode the tap opens the detail dialog.
        if(actionModeActive){
           if(allChecked){
               actionMode.getMenu().getItem(0).setChecked(false);
               allChecked = false;
               actionMode.getMenu().getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_checkbox_empty));
           }

            listView.setItemChecked(position, !adapter.isChecked(position));

        } else {
            showLocationDialog(position);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The branch that reuses an adapter stored by the activity sets only the ListView's
        // adapter. The adapter field is assigned only by loadLocations.
        View view = inflater.inflate(R.layout.fragment_favourites_locations, container, false);

        listView = (ListView) view.findViewById(R.id.favourites_locations_list);
        addButton = (FloatingActionButton) view.findViewById(R.id.favourites_loactions_add);
        infoText = (TextView) view.findViewById(R.id.favourites_locations_info);

        if(((FavouritesActivity)getActivity()).getStoreFilter() != null) {
            listView.setAdapter(((FavouritesActivity) getActivity()).getStoreFilter());
        } else {
            loadLocations();
        }

        return view;
    }

    @Override
    public void onStop() {
       // The adapter currently on the list is stored in the activity as a LocationAdapter, so the
       // next onCreateView can reuse it without reloading.
       super.onStop();

        // Kept set so that the next resume reloads changes made in other screens; the adapter is
        // also kept in the activity.
        needsReload = true;

        ((FavouritesActivity)getActivity()).setStoreFilter((LocationAdapter) listView.getAdapter());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);

        // Only the first grant result is logged here and checked below.
        if (grantResults.length > 0) {
            Log.d("FavouritesLocations", grantResults[0] + " 0 -1");
        }

        switch (requestCode) {

            // Request 1114: a grant calls onStart. A denial, or an empty result array, shows the
            // dialog that offers the settings screen.
            case 1114:
                if (grantResults.length > 0) {
                    Log.d("FavouritesLocations", grantResults[0] + " 0 -1");
                }
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("FavouritesLocations", "granted");
                    onStart();
                } else {
                    showPermissionDialog();
                }
                break;
        }
    }

    /**
     * Shows dialog about denied permissions
     */
    public final void showPermissionDialog() {
        // No new dialog is opened while any inputDialog is showing, including an export or rename
        // dialog.
        if(inputDialog == null || !inputDialog.isShowing()) {
            View.OnClickListener yes = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openAppSettings();
                }
            };

            // Refusing shows a toast and finishes the whole activity.
            View.OnClickListener no = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(getContext(), getString(R.string.app_cannot_work_without_permission), Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
            };

            inputDialog = new CustomAlertDialog(getContext(), getString(R.string.no_permission), getResources().getString(R.string.app_need_permission), getString(R.string.settings), yes, getString(R.string.cancel), no, 3);

            inputDialog.show(getActivity());
        }
    }

    @Override
    public void onCheckChanged(boolean checked, int position) {
        // Same handling as the action-mode branch of onItemClicked, but without checking
        // actionModeActive. A checkbox toggle can therefore start the action mode through
        // setItemChecked.
        if(allChecked){
            actionMode.getMenu().getItem(0).setChecked(false);
            allChecked = false;
            actionMode.getMenu().getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_checkbox_empty));
        }

        listView.setItemChecked(position, !adapter.isChecked(position));
    }
}
