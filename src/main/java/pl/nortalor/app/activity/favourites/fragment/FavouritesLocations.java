/*
 * Shows the saved locations from the application object (WodyInfoApp) in a list and lets the user
 * view details, rename, highlight, share as text, export to a GPX file or delete them through a
 * multi-select action mode. loadLocations copies the application's list in reverse order into a
 * new adapter. onDestroyView hands the current adapter to FavouritesActivity so that the next
 * onCreateView can reuse it without reloading. The stopped flag is set in onStop and cleared in
 * onStart after a reload, so a restart picks up changes made elsewhere. Selection lives both in
 * the ListView's checked items and in the adapter's selection set, and the multi-choice listener
 * and adapter callbacks keep the two in step.
 */
package pl.nortalor.app.activity.favourites.fragment;

import android.annotation.SuppressLint;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

import pl.nortalor.app.R;
import pl.nortalor.app.WodyInfoApp;
import pl.nortalor.app.activity.ShareLocation;
import pl.nortalor.app.activity.favourites.FavouritesActivity;
import pl.nortalor.app.adapter.FavouritesLocationsAdapter;
import pl.nortalor.app.asyncs.LocationsExport;
import pl.nortalor.app.model.MyLocation;
import pl.nortalor.app.view.MyDialog;

public class FavouritesLocations extends Fragment implements FavouritesLocationsAdapter.CheckCallback {
    /**
     * Request code matched in onRequestPermissionsResult: a grant calls onResume, and anything
     * else, including the empty result array of a cancelled request, shows the permission dialog.
     */
    private final int REQUEST_EXTERNAL_STORAGE = 1114;
    /**
     * Request code used when opening the app's system settings page; its result comes back to
     * onActivityResult, which calls onResume.
     */
    private final int REQUEST_EXTERNAL_STORAGE_ACTIVITY = 1115;

    /**
     * Contextual action mode, set in onCreateActionMode and nulled in onDestroyActionMode; its
     * menu item 0 is treated as the check-all item.
     */
    private ActionMode mActionMode;
    /**
     * Adapter built by loadLocations and replaced on every reload; selection, item lookups and
     * export all go through this field.
     */
    private FavouritesLocationsAdapter mFavouritesLocationsAdapter;
    private ListView mListView;
    private FloatingActionButton fab;
    private Vibrator mVibrator;
    private TextView mInfoTextView;
    /**
     * actionMode is true between onCreateActionMode and onDestroyActionMode, which makes
     * itemClicked toggle rows instead of opening details; isAllChecked mirrors the check-all menu
     * item.
     */
    private boolean actionMode, isAllChecked;
    /**
     * The application's list as returned; after loadLocations it is back in its original order.
     */
    private ArrayList<MyLocation> locations;
    /**
     * Shared by the permission, remove, export and rename dialogs; each new dialog replaces it,
     * and the save listeners dismiss whichever one is current.
     */
    MyDialog myDialog;
    private FavouritesLocationsAdapter adapter;
    /**
     * dialogDetails holds the latest details dialog so that its close label can dismiss it.
     */
    private AlertDialog dialogDetails, exportDialog;
    /**
     * True from onStop until the next onStart or onDestroyView; it tells onStart whether the list
     * must be reloaded.
     */
    boolean stopped;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourites_locations, container, false);
        mListView = (ListView) view.findViewById(R.id.favourites_locations_list);
        fab = (FloatingActionButton) view.findViewById(R.id.favourites_loactions_add);
        mInfoTextView = (TextView) view.findViewById(R.id.favourites_locations_info);

        // Reuses the adapter that onDestroyView stored in the activity, keeping the list without
        // reloading; without one, the list is built from the application's data.
        if (((FavouritesActivity) getActivity()).getLocationsAdapter() != null) {
            mListView.setAdapter(((FavouritesActivity) getActivity()).getLocationsAdapter());
        } else loadLocations();
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0)
            Log.d("FavouritesLocations", grantResults[0] + " " + PackageManager.PERMISSION_GRANTED + " " + PackageManager.PERMISSION_DENIED);
        // Only REQUEST_EXTERNAL_STORAGE is handled; other request codes fall through with nothing
        // but the log line.
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                if (grantResults.length > 0)
                    Log.d("FavouritesLocations", grantResults[0] + " " + PackageManager.PERMISSION_GRANTED + " " + PackageManager.PERMISSION_DENIED);
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("FavouritesLocations", "granted");
                    onResume();
                } else showPermissionDialog();
        }
    }

    private void showPermissionDialog() {
        // A new dialog is built only when the shared field is empty or not showing, so repeated
        // denials don't stack dialogs.
        if (myDialog == null || !myDialog.isShowing()) {
            View.OnClickListener BtnSettingsListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToSettings();
                }
            };
            View.OnClickListener BtnCloseListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getContext(), getString(R.string.app_cannot_work_without_permission), Toast.LENGTH_SHORT).show();
                    // Cancelling closes the whole activity after the toast, not just this
                    // fragment.
                    getActivity().finish();
                }
            };
            myDialog = new MyDialog(getContext(), getString(R.string.no_permission), getResources().getString(R.string.app_need_permission),
                    getString(R.string.settings), BtnSettingsListener, getString(R.string.cancel), BtnCloseListener, 3);
            myDialog.show(getActivity());
        }
    }

    private void goToSettings() {
        // Opens this app's details page in system settings through a "package:" URI; the result
        // returns with code REQUEST_EXTERNAL_STORAGE_ACTIVITY.
        Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getActivity().getPackageName()));
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
        myAppSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(myAppSettings, REQUEST_EXTERNAL_STORAGE_ACTIVITY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE_ACTIVITY:
                onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads only after a real stop; onDestroyView clears the flag, so a freshly created
        // view, which has already reused or loaded its adapter, is not loaded a second time.
        if (stopped) {
            loadLocations();
            stopped = false;
        }
        // Listeners and the vibrator are bound on every start, after any reload, so they act on
        // the current list.
        setActions();
        // Unchecks every checked row so that no selection carries over into a new start.
        checkAll(false);
        isAllChecked = false;
    }

    @Override
    public void onStop() {
        // Set before super so the next onStart knows to reload.
        stopped = true;
        super.onStop();
        // Drops any selection when the fragment stops; each uncheck goes through the multi-choice
        // listener, which updates the adapter.
        checkAll(false);
        isAllChecked = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stores the list's current adapter in the activity for the next onCreateView.
        stopped = false;
        ((FavouritesActivity) getActivity()).setLocationsAdapter((FavouritesLocationsAdapter) mListView.getAdapter());
    }

    private void setActions() {
// ACTION FOR FAB
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startLocationActivity = new Intent(getActivity(), ShareLocation.class);
                startActivity(startLocationActivity);
            }
        });

// LISTENERS

        mVibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // In multiple-modal mode, checking a row starts the contextual action mode handled by the
        // listener below.
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        //Receive action when you click one item on the list
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                showDetails(i);
            }

        });
        //Receive action from a Context Menu
        mListView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
            // Count of checked rows in the current action mode; it is reset when the mode is
            // created and after a delete, and it sets the title and the choice of plural message.
            private int nr = 0;

            @Override
            public void onItemCheckedStateChanged(ActionMode actionMode, int position, long id, boolean checked) {
                if (checked) {
                    // Only a check vibrates (50 ms); an uncheck is silent.
                    mVibrator.vibrate(50);
                    nr++;
                    // Mirrors the change into the adapter's selection, which
                    // getCurrentCheckedPosition later returns for delete, share and export.
                    mFavouritesLocationsAdapter.setNewSelection(position,true);
                } else {
                    nr--;
                    mFavouritesLocationsAdapter.removeSelection(position);
                }
                // The title comes from a format string filled with the running count, e.g. 3 after
                // three checks.
                actionMode.setTitle(String.format(getString(R.string.selected), nr));
            }

            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                FavouritesLocations.this.actionMode = true;
                Log.d("VIB", String.valueOf(mVibrator.hasVibrator()));
                mVibrator.vibrate(100);

                nr = 0;
                getActivity().getMenuInflater().inflate(R.menu.contextual_menu_favourites_locations, menu);
                mActionMode = actionMode;
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                // Returning false tells the framework the menu was not changed.
                return false;
            }

            @Override
            public boolean onActionItemClicked(final ActionMode
                                                       actionMode, MenuItem menuItem) {
                // Positions come from the adapter's selection set, not from the ListView's checked
                // state.
                Set<Integer> aktualPositions = mFavouritesLocationsAdapter.getCurrentCheckedPosition();

                switch (menuItem.getItemId()) {
                    case R.id.item_delete:
                        showRemoveDialog(aktualPositions, actionMode);
                        return true;
                    case R.id.item_share:
                        String path = "";
                        MyLocation fileLocations;
                        // Builds one text block per selected location, "name (date):\naddress"
                        // followed by a blank line, in the set's iteration order; two selections
                        // give two blocks.
                        for (int aktualPositon : aktualPositions) {
                            fileLocations = (MyLocation) mFavouritesLocationsAdapter.getItem(aktualPositon);
                            path += fileLocations.getName() + " (" + fileLocations.getDateYMD() + "):\n"
                                    + fileLocations.getGmapsAddress() + "\n\n";
                        }
                        // A text/plain ACTION_SEND lets the user pick any app that accepts shared
                        // text; the action mode stays open.
                        Intent i = new Intent(android.content.Intent.ACTION_SEND);
                        i.setType("text/plain");
                        i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Moje lokalizacje - mobile-app.example");
                        i.putExtra(android.content.Intent.EXTRA_TEXT, path + "\nUtworzono za pomoc\u0105 http://mobile-app.example/app");
                        startActivity(i);
                        return true;
                    case R.id.item_export:
                        exportLocations(aktualPositions);
                        return false;
                    case R.id.item_check_all:
                        // The menu item's checked state is toggled by hand, and checkAll then
                        // applies it to every row.
                        menuItem.setChecked(!menuItem.isChecked());
                        Log.d("CHECK ALL", "clicked");
                        checkAll(menuItem.isChecked());
                        if (menuItem.isChecked()) {
                            // Only checking sets the full icon here; checkboxChecked and
                            // itemClicked restore the empty icon when a single row is changed
                            // afterwards.
                            mActionMode.getMenu().getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_checkbox_full));
                            isAllChecked = true;
                        } else isAllChecked = false;
                        return true;
                    default:
                        return false;
                }
            }

            // Picks one of three confirmation strings by count: 1, 2 to 4, or 5 and more; e.g. nr
            // = 3 uses confirm_remove_location_2, and nr = 0 leaves the message empty.
            private void showRemoveDialog(final Set<Integer> alreadyCheckedPositions, final ActionMode actionMode) {
                String message = "";
                if (nr == 1)
                    message = String.format(getString(R.string.confirm_remove_location_1), nr);
                if (nr > 1 && nr < 5)
                    message = String.format(getString(R.string.confirm_remove_location_2), nr);
                if (nr >= 5)
                    message = String.format(getString(R.string.confirm_remove_location_5), nr);

                View.OnClickListener BtnRemoveListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes each selected location from the application using positions in
                        // the current adapter; this must happen before loadLocations replaces the
                        // adapter, since the positions refer to the old one.
                        for (int position : alreadyCheckedPositions) {
                            ((WodyInfoApp) getActivity().getApplicationContext()).removeLocation((MyLocation) mFavouritesLocationsAdapter.getItem(position));
                        }
                        // Rebuilds the adapter from the application's list so the removed rows
                        // disappear.
                        loadLocations();
                        // The toast uses the same banding as the confirmation, 1, 2 to 4, or 5 and
                        // more, with nr still holding the removed count.
                        if (nr == 1)
                            Toast.makeText(getActivity(),
                                    String.format(
                                            getString(R.string.location_removed_1),
                                            nr),
                                    Toast.LENGTH_LONG).show();
                        if (nr > 1 && nr < 5)
                            Toast.makeText(
                                    getActivity(),
                                    String.format(
                                            getString(R.string.location_removed_2),
                                            nr),
                                    Toast.LENGTH_LONG).show();
                        if (nr >= 5)
                            Toast.makeText(
                                    getActivity(),
                                    String.format(
                                            getString(R.string.location_removed_5),
                                            nr),
                                    Toast.LENGTH_LONG).show();
                        // Resets the count and selection, then finishing the mode triggers
                        // onDestroyActionMode.
                        nr = 0;
                        mFavouritesLocationsAdapter.clearSelection();
                        actionMode.finish();
                    }
                };
                // The "no" button gets a null listener.
                myDialog = new MyDialog(getContext(), getString(R.string.remove), message, getString(R.string.yes),
                        BtnRemoveListener, getString(R.string.no), null, 3);
                myDialog.show(getActivity());
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
                FavouritesLocations.this.actionMode = false;
                // Runs however the mode ends (back, delete or other), so the adapter never keeps a
                // stale selection.
                mFavouritesLocationsAdapter.clearSelection();
                mActionMode = null;
                isAllChecked = false;
            }
        });

        //Receive action when you long click one item on the list
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int i, long l) {
                // Toggles the row using the adapter's selection as its current state; returning
                // false leaves the event unconsumed.
                mListView.setItemChecked(i, !mFavouritesLocationsAdapter.isPositionChecked(i));
                return false;
            }
        });

        // Replaces the item click listener set above with one that does the same thing: a tap
        // opens the details dialog.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int i,
                                    long l) {
                showDetails(i);
            }

        });
    }

    /**
     * Asks for a file name prefilled with a timestamp; on save it ensures a .gpx suffix and starts
     * LocationsExport on the selected positions.
     */
    private void exportLocations(final Set<Integer> alreadyCheckedPositions) {
        final EditText input = new EditText(getContext());
        input.setHint(getContext().getString(R.string.filename));
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setSelectAllOnFocus(true);
        input.selectAll();
        Date date = new Date();
        // The pattern gives a four-digit year, month and day, an underscore, then hour, minute and
        // second, all zero-padded.
        @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        input.setText(dateFormat.format(date));
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                ((EditText) view).selectAll();
            }
        });
        View.OnClickListener BtnSaveListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fileName = input.getText().toString();
                // An empty name shows an error and keeps the dialog open.
                if (fileName.length() == 0) {
                    input.setError(getContext().getString(R.string.this_field_cannot_be_empty));
                    return;
                }
                // Appends ".gpx" unless the name is longer than four characters and ends with
                // ".gpx" (case-sensitive): "trip" becomes "trip.gpx", "a.gpx" is kept, and
                // "trip.GPX" becomes "trip.GPX.gpx".
                if (fileName.length() <= 4 || !fileName.substring(fileName.length() - 4).equals(".gpx"))
                    fileName += ".gpx";
                LocationsExport le = new LocationsExport(mFavouritesLocationsAdapter, getActivity(), fileName);
                // The selected set is the task's single parameter; the two nulls are passed as
                // extra varargs.
                le.execute(alreadyCheckedPositions, null, null);
                myDialog.dismiss();
            }
        };
        myDialog = new MyDialog(getContext(), getContext().getString(R.string.export_to_gpx_file), "",
                input, getResources().getString(R.string.cancel), null,
                getResources().getString(R.string.save), BtnSaveListener, 5);
        myDialog.show(getActivity());
    }

    /**
     * Returns the file only when createNewFile actually created it; an existing file or an
     * IOException gives null.
     */
    private File initFile(File myFile) {
        try {
            if (myFile.createNewFile()) {
                return myFile;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Toggles only the rows whose adapter selection differs from the target, so each row fires the
     * multi-choice listener at most once and the count stays right; e.g. with rows 0 and 2 of 4
     * already checked, checkAll(true) toggles only rows 1 and 3.
     */
    private void checkAll(boolean ifCheck) {
        for (int i = 0; i < mFavouritesLocationsAdapter.getCount(); i++) {

            if (mFavouritesLocationsAdapter.isPositionChecked(i) != ifCheck)
                mListView.setItemChecked(i, !mFavouritesLocationsAdapter.isPositionChecked(i));

        }
    }

    /**
     * Builds a details dialog for the row at the given position, with buttons to open the map,
     * toggle the highlight and rename the location.
     */
    private void showDetails(final int position) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.alert_dialog_my_location, null);
        final TextView name = (TextView) view.findViewById(R.id.alert_dialog_mylocation_name);
        TextView date = (TextView) view.findViewById(R.id.alert_dialog_mylocation_date);
        TextView latitude = (TextView) view.findViewById(R.id.alert_dialog_mylocation_lat);
        TextView longitude = (TextView) view.findViewById(R.id.alert_dialog_mylocation_lon);
        TextView accuracy = (TextView) view.findViewById(R.id.alert_dialog_mylocation_accuracy);
        TextView hour = (TextView) view.findViewById(R.id.alert_dialog_mylocation_hour);

        LinearLayout showInMapButton = (LinearLayout) view.findViewById(R.id.alert_dialog_mylocation_map_button);
        final LinearLayout highlightLayout = (LinearLayout) view.findViewById(R.id.alert_dialog_mylocation_highlight);
        ImageView changeNameButton = (ImageView) view.findViewById(R.id.alert_dialog_mylocation_change_name);

        final TextView closeDialog = (TextView) view.findViewById(R.id.alert_dialog_mylocation_close);
        final TextView highlightText = (TextView) view.findViewById(R.id.alert_dialog_mylocation_highlight_text);

        closeDialog.setClickable(true);

        // The location is captured when the dialog opens; the highlight handler looks it up again
        // by id.
        final MyLocation location = mFavouritesLocationsAdapter.getItem(position);
        name.setText(location.getName());
        date.setText(location.getDateDMY());
        hour.setText(location.getDateHMS());
        // Shows the DMS text and the decimal degrees rounded to five places in the default locale,
        // e.g. 52.229676 shows as (52.22968), with a decimal comma in some locales.
        latitude.setText(String.format(Locale.getDefault(), "%s \n(%.5f)", location.getLatitudeDMS(), location.getLatitude()));
        longitude.setText(String.format(Locale.getDefault(), "%s \n(%.5f)", location.getLongitudeDMS(), location.getLongitude()));
        // Accuracy is shown with one decimal place followed by " m".
        accuracy.setText(String.format(Locale.getDefault(), "%.1f m", location.getAccuracy()));

        if (location.isHighlighted()) highlightText.setText(R.string.delete_hishlight);
        else highlightText.setText(R.string.add_highlight);

        showInMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(location.getPinAddress()));
                startActivity(intent);
            }
        });

        highlightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the row by id through getPosition, so the toggle hits whichever row now
                // holds this location even if the list has changed.
                MyLocation newLocation = (MyLocation) mFavouritesLocationsAdapter.getItem(mFavouritesLocationsAdapter.getPosition(location.getId()));
                // Flips the in-memory flag and updates the label, then the application's
                // setHighlight saves the new state by id.
                newLocation.setHighlight(!newLocation.isHighlighted());
                if (newLocation.isHighlighted()) highlightText.setText(R.string.delete_hishlight);
                else highlightText.setText(R.string.add_highlight);
                mFavouritesLocationsAdapter.notifyDataSetChanged();
                ((WodyInfoApp) getActivity().getApplicationContext()).setHighlight(mFavouritesLocationsAdapter.getItem(mFavouritesLocationsAdapter.getPosition(location.getId())).getId(),
                        mFavouritesLocationsAdapter.getItem(mFavouritesLocationsAdapter.getPosition(location.getId())).isHighlighted());
                mFavouritesLocationsAdapter.notifyDataSetChanged();
            }

        });
        View.OnClickListener changeNameListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText input = new EditText(getContext());
                final WodyInfoApp app = ((WodyInfoApp) getActivity().getApplicationContext());
                // Prefills the current name of the row at the captured position.
                input.setText(((MyLocation) mFavouritesLocationsAdapter.getItem(position)).getName());
                input.setSelectAllOnFocus(true);
                input.selectAll();
                input.setHint(getString(R.string.location_nickname));
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                input.setImeOptions(EditorInfo.IME_ACTION_DONE);
                input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int code, KeyEvent keyEvent) {
                        // The keyboard action renames only for IME_ACTION_SEARCH; any other action
                        // code returns false and is left to the default handling.
                        if (code == EditorInfo.IME_ACTION_SEARCH) {
                            app.changeLocationName(((MyLocation) mFavouritesLocationsAdapter.getItem(position)).getId(), input.getText().toString());
                            return true;
                        }
                        return false;
                    }
                });
                input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        ((EditText) view).selectAll();
                    }
                });
                View.OnClickListener BtnSaveListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty name shows an error and keeps the dialog open.
                        if (!input.getText().toString().equals("")) {
                            app.changeLocationName(((MyLocation) mFavouritesLocationsAdapter.getItem(position)).getId(), input.getText().toString());
                        } else {
                            input.setError(getString(R.string.name_cannot_be_empty));
                            return;
                        }
                        // Updates the name in the open details dialog directly, then reloads so
                        // the list rows show it too.
                        name.setText(input.getText().toString());
                        loadLocations();
                        Toast.makeText(
                                getActivity(),
                                getString(R.string.name_changed),
                                Toast.LENGTH_LONG).show();

                        myDialog.dismiss();
                    }
                };
                myDialog = new MyDialog(getContext(), getString(R.string.put_name), "",
                        input, getResources().getString(R.string.cancel), null,
                        getResources().getString(R.string.save), BtnSaveListener, 5);
                myDialog.show(getActivity());
            }
        };
        changeNameButton.setOnClickListener(changeNameListener);
        name.setClickable(true);
        name.setOnClickListener(changeNameListener);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close label dismisses only the dialog currently held in dialogDetails.
                if (dialogDetails != null)
                    if (dialogDetails.isShowing())
                        dialogDetails.dismiss();
            }
        });

        // Each call replaces dialogDetails with the new dialog.
        dialogDetails = new AlertDialog.Builder(getActivity()).setView(view).create();
        dialogDetails.show();
    }

    /**
     * Gets the list from the application, asks it to load once if the list is null, and tries
     * again; if it is still null, the list and adapter are left unchanged.
     */
    private void loadLocations() {
        locations = null;
        locations = ((WodyInfoApp) getActivity().getApplicationContext()).getLocations();
        if (locations == null) {
            Log.d("LOCATIONS", "null");

            ((WodyInfoApp) getActivity().getApplicationContext()).loadMyLocations();
            locations = ((WodyInfoApp) getActivity().getApplicationContext()).getLocations();
        }
        if (locations != null) {
            Log.d("LOCATIONS", locations.size() + " ");

            mFavouritesLocationsAdapter = new FavouritesLocationsAdapter(getActivity(), R.layout.item_on_list_mylocations);
            // Reversing, copying and reversing back gives the adapter a copy in reverse order
            // while the application's list keeps its order: [A, B, C] shows as C, B, A, and the
            // list is still [A, B, C].
            Collections.reverse(locations);
            ArrayList<MyLocation> recentLocations = new ArrayList<MyLocation>();
            for (MyLocation location : locations) {
                recentLocations.add(location);
            }
            Collections.reverse(locations);
            mFavouritesLocationsAdapter.setLocations(recentLocations);
            mListView.setAdapter(mFavouritesLocationsAdapter);
            // The list is shown, then hidden in favour of the info text when it has no rows.
            mListView.setVisibility(View.VISIBLE);
            if (mListView.getAdapter().getCount() == 0) {
                mListView.setVisibility(View.GONE);
                mInfoTextView.setVisibility(View.VISIBLE);
            }
            // Registers this fragment for the new adapter's checkbox and click callbacks.
            mFavouritesLocationsAdapter.setCallback(this);
        }
    }

    @Override
    public void checkboxChecked(boolean checked, int i) {
        // A single row change clears the check-all state; isAllChecked is set true only from the
        // action mode's menu, so mActionMode is set there.
        if (isAllChecked) {
            mActionMode.getMenu().getItem(0).setChecked(false);
            isAllChecked = false;
            mActionMode.getMenu().getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_checkbox_empty));
        }
        // Toggles through the ListView so that the multi-choice listener updates the count and the
        // adapter's selection.
        mListView.setItemChecked(i, !mFavouritesLocationsAdapter.isPositionChecked(i));
    }

    @Override
    public void itemClicked(boolean selected, int nr) {
        // Inside the action mode a row click toggles its checked state, as a checkbox tap does;
        // outside it, the click opens the details dialog.
        if (actionMode) {
            if (isAllChecked) {
                mActionMode.getMenu().getItem(0).setChecked(false);
                isAllChecked = false;
                mActionMode.getMenu().getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_checkbox_empty));
            }
            mListView.setItemChecked(nr, !mFavouritesLocationsAdapter.isPositionChecked(nr));
        } else showDetails(nr);
    }
}
