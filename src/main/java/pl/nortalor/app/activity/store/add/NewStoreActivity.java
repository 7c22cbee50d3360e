/*
 * Collects a new store's name, address, optional phone, map position and opening hours for
 * weekdays, Saturday and Sunday, then hands them all as strings to the presenter's addStore2.
 * onCreate sets the layout, bindViews looks up each widget into a field and bindListeners attaches
 * the handlers, so the first two must run before the third. Coordinates live in latitude and
 * longitude and come either from a device location update or from the point picked in MapActivity,
 * which is launched for a result and read back in onActivityResult. Hours are entered through
 * 24-hour time-picker dialogs that write formatted times into the open and close views, or mark a
 * day closed by clearing both and showing the day label instead. A successful add, reported
 * through onStoreAdded, shows a toast and a dialog whose button finishes the activity.
 */
package pl.nortalor.app.activity.store.add;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import app.dialog.CustomAlertDialog;
import app.map.MapMode;
import app.store.add.StorePresenter;
import app.store.add.StorePresenter2;
import app.store.add.StoreView;

import pl.nortalor.app.R;
import pl.nortalor.app.WodyInfoApp;
import pl.nortalor.app.activity.abstra.LocationActivity;
import pl.nortalor.app.activity.map.MapActivity;
import pl.nortalor.app.core.ui.AbstractActivityImpl;
import pl.nortalor.app.model.Center;

/**
 * Acts as the presenter's view, overrides the location hooks further down and supplies its own
 * action bar title.
 */
public class NewStoreActivity extends LocationActivity implements StoreView, AbstractActivityImpl.ActionBarTitleProvider {

    /**
     * Created during construction, before onCreate runs, with this activity as its view; the
     * submit handler is the only place here that calls it.
     */
    public StorePresenter presenter = new StorePresenter2(this, autoDisposable);
    /**
     * Request code for the MapActivity launch; onActivityResult compares against this same field,
     * so the two stay in step if it changes.
     */
    public int mapRequestCode = 129;
    /**
     * Last device position or last picked point; null until the first location update or map
     * result. When set, it is sent to MapActivity under MAP_CHOSEN_LOCATION_ID.
     */
    public Location currentLocation;
    /**
     * When true, the next non-null location update replaces the held coordinates even if
     * currentLocation is already set; that update clears it again.
     */
    public boolean awaitingFirstFix;
    /**
     * Coordinates submitted with the store. A value of exactly 0 in either one counts as no
     * location chosen, so submit is refused and a toast asks for a location.
     */
    public double latitude;
    public double longitude;
    public EditText storeNameField;
    public EditText cityField;
    public EditText streetField;
    public Button chooseLocationButton;
    public Button positiveButton;
    /**
     * Per-day label shown when that day has no hours; tapping it starts the two-step opening and
     * closing time entry. The open and close views below hold the formatted times, and their text
     * is what gets submitted, an empty string meaning closed.
     */
    public TextView weekdaysLabel;
    public TextView openWeekdaysView;
    public TextView closeWeekdaysView;
    public TextView saturdayLabel;
    public TextView openSaturdayView;
    public TextView closeSaturdayView;
    public TextView sundayLabel;
    public TextView openSundayView;
    public TextView closeSundayView;
    public EditText phoneField;

    /**
     * Success callback: confirms with a short toast, then shows the dialog that closes this
     * screen.
     */
    @Override
    public void onStoreAdded() {
        Toast.makeText(getApplicationContext(), getString(R.string.sent), Toast.LENGTH_SHORT).show();
        showSuccessDialog();
    }

    /**
     * Action bar title, read from a string resource.
     */
    @Override
    public String getActionBarTitle() {
        return getString(R.string.new_Store);
    }

    /**
     * Wires the map button, the submit button and the two time-entry listeners. Needs bindViews to
     * have run first, since each field used here would otherwise be null and throw on first
     * access.
     */
    public final void bindListeners() {
        // Puts the cursor in the name field when the screen opens.
        storeNameField.requestFocus();
        chooseLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the map in location-selection mode; its result comes back to
                // onActivityResult keyed by mapRequestCode.
                Intent intent = new Intent(NewStoreActivity.this, MapActivity.class);
                intent.putExtra("MAP_MODE", MapMode.SELECT_LOCATION);
                // The current position is sent only when known, as a Center built from its
                // latitude and longitude, under the same extra key the result is later read from.
                if (currentLocation != null) {
                    intent.putExtra("MAP_CHOSEN_LOCATION_ID", new Center(currentLocation.getLatitude(), currentLocation.getLongitude()));
                }
                startActivityForResult(intent, mapRequestCode);
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit needs non-empty name, street and city, both coordinates non-zero, and a
                // phone that is either empty or at least 9 characters long. A phone of 8
                // characters fails; 0 or 12 characters pass. Only the length is checked, not the
                // characters.
                if (storeNameField.getText().length() != 0 && streetField.getText().length() != 0 && cityField.getText().length() != 0 && latitude != 0 && longitude != 0 && (phoneField.getText().length() <= 0 || phoneField.getText().length() >= 9)) {
                    // Only the weekday opening and closing times are required. Saturday and Sunday
                    // may still hold empty strings, and those are sent as they are.
                    if (closeWeekdaysView.getText() != null && !closeWeekdaysView.getText().toString().equals("") &&
                            openWeekdaysView.getText() != null && !openWeekdaysView.getText().toString().equals("")) {
                        // The user is taken from the application object; if the application is not
                        // a WodyInfoApp this cast throws ClassCastException.
                        WodyInfoApp appContext = (WodyInfoApp) getApplicationContext();
                        // Every value, coordinates included, is passed as a string. For example, a
                        // latitude of 52.1 becomes "52.1" through String.valueOf.
                        presenter.addStore2(appContext.getUser(),
                                storeNameField.getText().toString(), streetField.getText().toString(),
                                cityField.getText().toString(), String.valueOf(latitude),
                                String.valueOf(longitude),phoneField.getText().toString()
                                , openWeekdaysView.getText().toString(),
                                closeWeekdaysView.getText().toString(),
                                openSaturdayView.getText().toString(), closeSaturdayView.getText().toString(),
                                openSundayView.getText().toString(), closeSundayView.getText().toString()
                        );
                        // Returning here skips the weekday-hours error set at the end of the
                        // handler.
                        return;
                    }
                } else {
                    // Each field is checked again on its own, so each one shows or clears its own
                    // error instead of stopping at the first failure.
                    if (storeNameField.getText().length() == 0) {
                        storeNameField.setError(getString(R.string.field_required));
                    } else {
                        storeNameField.setError(null);
                    }
                    if (streetField.getText().length() == 0) {
                        streetField.setError(getString(R.string.field_required));
                    } else {
                        streetField.setError(null);
                    }
                    // Mirrors the phone rule above: an error appears only for lengths 1 to 8, and
                    // an empty phone clears it.
                    if ((phoneField.getText().length() > 0 && phoneField.getText().length() < 9)) {
                            phoneField.setError(getString(R.string.phone_number_have_to_be_9_digits));
                    } else {
                        phoneField.setError(null);
                    }
                    if (cityField.getText().length() == 0) {
                        cityField.setError(getString(R.string.field_required));
                    } else {
                        cityField.setError(null);
                    }
                    // Coordinates have no input field to carry an error, so a toast is used
                    // instead.
                    if (latitude == 0 || longitude == 0) {
                        Toast.makeText(NewStoreActivity.this, getString(R.string.choose_a_location), Toast.LENGTH_SHORT).show();
                    }
                    // With weekday hours present, returning here leaves the weekday label
                    // unmarked. With them missing, control falls through and that label gets an
                    // error too.
                    if (closeWeekdaysView.getText() != null && !closeWeekdaysView.getText().toString().equals("") &&
                            openWeekdaysView.getText() != null && !openWeekdaysView.getText().toString().equals("")) {
                        return;
                    }
                }
                // Reached exactly when the weekday open or close text is empty, whether or not the
                // other fields passed; the error is attached to the weekday label.
                weekdaysLabel.setError(getString(R.string.provide_open_hours));

            }
        });

        // edits a single opening or closing time
        View.OnClickListener time_picker_BottomDialog_listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Chooses a fixed title by comparing the tapped view's identity with each of the
                // six open and close views; an unmatched view would keep the empty title.
                String title = "";

                if (v == openWeekdaysView) {
                    title = "W dni powszednie od:";
                }
                if (v == closeWeekdaysView) {
                    title = "W dni powszednie do:";
                }
                if (v == openSaturdayView) {
                    title = "W soboty od:";
                }
                if (v == closeSaturdayView) {
                    title = "W soboty do:";
                }
                if (v == openSundayView) {
                    title = "W niedziele od:";
                }
                if (v == closeSundayView) {
                    title = "W niedziele do:";
                }

                // A fresh picker layout is inflated on every tap, so the picker does not start
                // from the time already shown in the view.
                LayoutInflater inflater = getLayoutInflater();
                View view = inflater.inflate(R.layout.alert_dialog_time_picker,null);
                final TimePicker timePicker = view.findViewById(R.id.alert_dialog_time_picker);
                // 24-hour mode, so getCurrentHour returns 0 to 23 and the text needs no AM/PM
                // part.
                timePicker.setIs24HourView(true);

                // Kept in a final local so the anonymous button handlers can reach the tapped
                // view.
                final View finalV1 = v;
                // Not cancelable, so back or an outside touch does not dismiss it; the user must
                // either set a time or mark the day closed.
                AlertDialog dialog2 = new AlertDialog.Builder(NewStoreActivity.this)
                        .setTitle(title)
                        .setCancelable(false)
                        .setView(view)
                        .setPositiveButton(getString(R.string.close), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the minute is zero-padded here: 9 h 5 min gives "9:05" and
                                // 18 h 30 min gives "18:30". The cast to TextView holds for each
                                // of the six views this listener is attached to.
                                if (timePicker.getCurrentMinute() < 10){
                                    ((TextView)finalV1).setText(timePicker.getCurrentHour() + ":0" +timePicker.getCurrentMinute());

                                }
                                else{
                                    ((TextView)finalV1).setText(timePicker.getCurrentHour() + ":" +timePicker.getCurrentMinute());

                                }


                            }
                        })
                        .setNegativeButton(getString(R.string.closed), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Marking either view of a day closed hides both views, clears
                                // their text so submit sends empty strings, and shows the day
                                // label with the closed text in their place.
                                if (finalV1 == openWeekdaysView || finalV1 == closeWeekdaysView) {
                                    openWeekdaysView.setVisibility(View.GONE);
                                    closeWeekdaysView.setVisibility(View.GONE);
                                    weekdaysLabel.setVisibility(View.VISIBLE);
                                    openWeekdaysView.setText("");
                                    closeWeekdaysView.setText("");
                                    weekdaysLabel.setText(getString(R.string.closed));
                                }
                                if (finalV1 == openSaturdayView || finalV1 == closeSaturdayView) {
                                    openSaturdayView.setVisibility(View.GONE);
                                    closeSaturdayView.setVisibility(View.GONE);
                                    saturdayLabel.setVisibility(View.VISIBLE);
                                    openSaturdayView.setText("");
                                    closeSaturdayView.setText("");
                                    saturdayLabel.setText(getString(R.string.closed));
                                }
                                if (finalV1 == openSundayView || finalV1 == closeSundayView) {
                                    openSundayView.setVisibility(View.GONE);
                                    closeSundayView.setVisibility(View.GONE);
                                    sundayLabel.setVisibility(View.VISIBLE);
                                    openSundayView.setText("");
                                    closeSundayView.setText("");
                                    sundayLabel.setText(getString(R.string.closed));
                                }
                            }
                        })
                        .create();

                // getButton is called in onShow because an AlertDialog's buttons exist only once
                // it is shown; calling it right after create would return null.
                final AlertDialog dialog = dialog2;
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        Button button = (dialog).getButton(DialogInterface.BUTTON_NEGATIVE);
                        button.setTextColor(getResources().getColor(R.color.black));

                    }
                });
                dialog.show();

            }
        };

        // asks for the opening time first, then for the closing time in a second dialog
        View.OnClickListener day_picker_BottomDialog_listener = new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                // Title comes from whichever day label was tapped; this listener is attached only
                // to the three labels.
                String title = "";

                if (v == weekdaysLabel) {
                    title = getString(R.string.week_days);
                }
                if (v == saturdayLabel) {
                    title = getString(R.string.saturday);
                }
                if (v == sundayLabel) {
                    title = getString(R.string.sunday);
                }

                // Two separate layouts and pickers: view with timePicker for the opening time,
                // view2 with timePicker2 for the closing time.
                LayoutInflater inflater = getLayoutInflater();
                LayoutInflater inflater2 = getLayoutInflater();
                View view = inflater.inflate(R.layout.alert_dialog_time_picker,null);
                View view2 = inflater2.inflate(R.layout.alert_dialog_time_picker2,null);
                final TimePicker timePicker = view.findViewById(R.id.alert_dialog_time_picker);
                final TimePicker timePicker2 = view2.findViewById(R.id.alert_dialog_time_picker2);
                timePicker.setIs24HourView(true);
                timePicker2.setIs24HourView(true);
                final View finalV3 = v;
                // Second step, built first but shown later. Save hides the day label and shows the
                // close view holding the chosen closing time.
                AlertDialog dialog = new AlertDialog.Builder(NewStoreActivity.this)
                        .setTitle(title)
                        .setCancelable(false)
                        .setView(view2)
                        .setPositiveButton(getString(R.string.save), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (finalV3 == weekdaysLabel) {
                                    weekdaysLabel.setVisibility(View.GONE);
                                    closeWeekdaysView.setVisibility(View.VISIBLE);
                                    // The closing time pads only the minute: 7 h 5 min gives
                                    // "7:05", while the opening step would write "07:05" for the
                                    // same time.
                                    if (timePicker2.getCurrentMinute() < 10)  {
                                        closeWeekdaysView.setText(timePicker2.getCurrentHour() + ":0" + timePicker2.getCurrentMinute()); }else {
                                        closeWeekdaysView.setText(timePicker2.getCurrentHour() + ":" + timePicker2.getCurrentMinute());}

                                }
                                if (finalV3 == saturdayLabel) {
                                    saturdayLabel.setVisibility(View.GONE);
                                    closeSaturdayView.setVisibility(View.VISIBLE);
                                    if (timePicker2.getCurrentMinute() < 10)  {
                                        closeSaturdayView.setText(timePicker2.getCurrentHour() + ":0" + timePicker2.getCurrentMinute()); }else {
                                        closeSaturdayView.setText(timePicker2.getCurrentHour() + ":" + timePicker2.getCurrentMinute());}

                                }
                                if (finalV3 == sundayLabel) {
                                    sundayLabel.setVisibility(View.GONE);
                                    closeSundayView.setVisibility(View.VISIBLE);
                                    if (timePicker2.getCurrentMinute() < 10)  {
                                        closeSundayView.setText(timePicker2.getCurrentHour() + ":0" + timePicker2.getCurrentMinute()); }else {
                                        closeSundayView.setText(timePicker2.getCurrentHour() + ":" + timePicker2.getCurrentMinute());}

                                }
                            }
                        })
                        .setNegativeButton(getString(R.string.closed), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Choosing closed at the closing step also clears the opening time
                                // already written by the first step and brings back the label with
                                // the closed text.
                                if (finalV3 == openWeekdaysView || finalV3 == closeWeekdaysView || finalV3 == weekdaysLabel) {
                                    openWeekdaysView.setVisibility(View.GONE);
                                    closeWeekdaysView.setVisibility(View.GONE);
                                    openWeekdaysView.setText("");
                                    closeWeekdaysView.setText("");
                                    weekdaysLabel.setVisibility(View.VISIBLE);
                                    weekdaysLabel.setText(getString(R.string.closed));
                                }
                                if (finalV3 == openSaturdayView || finalV3 == closeSaturdayView || finalV3 == saturdayLabel) {
                                    openSaturdayView.setVisibility(View.GONE);
                                    closeSaturdayView.setVisibility(View.GONE);
                                    openSaturdayView.setText("");
                                    closeSaturdayView.setText("");
                                    saturdayLabel.setVisibility(View.VISIBLE);
                                    saturdayLabel.setText(getString(R.string.closed));
                                }
                                if (finalV3 == openSundayView || finalV3 == closeSundayView || finalV3 == sundayLabel) {
                                    openSundayView.setVisibility(View.GONE);
                                    closeSundayView.setVisibility(View.GONE);
                                    openSundayView.setText("");
                                    closeSundayView.setText("");
                                    sundayLabel.setVisibility(View.VISIBLE);
                                    sundayLabel.setText(getString(R.string.closed));
                                }
                            }
                        })
                        .create();

                // Final alias so both the show listener and the first dialog's Next handler can
                // reach this dialog.
                final AlertDialog dialog2 = dialog;
                dialog2.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        Button button = (dialog2).getButton(DialogInterface.BUTTON_NEGATIVE);
                        button.setTextColor(getResources().getColor(R.color.black));

                    }
                });

                // First step, shown on tap. Next writes the opening time and then opens the
                // closing-time dialog; Closed marks the day closed without asking for a closing
                // time.
                final AlertDialog dialog3 = new AlertDialog.Builder(NewStoreActivity.this)
                        .setTitle(title)
                        .setCancelable(false)
                        .setView(view)
                        .setPositiveButton(getString(R.string.next), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (finalV3 == weekdaysLabel) {
                                    // The open view becomes visible now, but the day label stays
                                    // visible until the closing time is saved in the second step.
                                    openWeekdaysView.setVisibility(View.VISIBLE);
                                    // Opening times pad both parts: 7 h 5 min gives "07:05", 7 h
                                    // 30 min gives "07:30", 18 h 5 min gives "18:05" and 18 h 30
                                    // min gives "18:30".
                                    if (timePicker.getCurrentMinute() < 10){
                                        if(timePicker.getCurrentHour() < 10)
                                        {
                                            openWeekdaysView.setText("0"  + timePicker.getCurrentHour() +":0" + timePicker.getCurrentMinute());
                                        }
                                        else {
                                            openWeekdaysView.setText(timePicker.getCurrentHour() +":0" + timePicker.getCurrentMinute());
                                        }}
                                        else{if(timePicker.getCurrentHour() < 10)
                                    {
                                        openWeekdaysView.setText("0" + timePicker.getCurrentHour() +":" + timePicker.getCurrentMinute());
                                    }
                                    else {openWeekdaysView.setText(timePicker.getCurrentHour() +":" + timePicker.getCurrentMinute());}}
                                    }
                                // Same opening-time formatting as the weekday branch, written to
                                // the Saturday open view.
                                if (finalV3 == saturdayLabel) {
                                    openSaturdayView.setVisibility(View.VISIBLE);
                                    if (timePicker.getCurrentMinute() < 10){
                                        if(timePicker.getCurrentHour() < 10)
                                        {
                                            openSaturdayView.setText("0"  + timePicker.getCurrentHour() +":0" + timePicker.getCurrentMinute());
                                        }
                                        else {
                                            openSaturdayView.setText(timePicker.getCurrentHour() +":0" + timePicker.getCurrentMinute());
                                        }}
                                    else{if(timePicker.getCurrentHour() < 10)
                                    {
                                        openSaturdayView.setText("0" + timePicker.getCurrentHour() +":" + timePicker.getCurrentMinute());
                                    }
                                    else {openSaturdayView.setText(timePicker.getCurrentHour() +":" + timePicker.getCurrentMinute());}}
                                }
                                // Same opening-time formatting again, written to the Sunday open
                                // view.
                                if (finalV3 == sundayLabel) {
                                    openSundayView.setVisibility(View.VISIBLE);
                                    if (timePicker.getCurrentMinute() < 10){
                                        if(timePicker.getCurrentHour() < 10)
                                        {
                                            openSundayView.setText("0"  + timePicker.getCurrentHour() +":0" + timePicker.getCurrentMinute());
                                        }
                                        else {
                                            openSundayView.setText(timePicker.getCurrentHour() +":0" + timePicker.getCurrentMinute());
                                        }}
                                    else{if(timePicker.getCurrentHour() < 10)
                                    {
                                        openSundayView.setText("0" + timePicker.getCurrentHour() +":" + timePicker.getCurrentMinute());
                                    }
                                    else {openSundayView.setText(timePicker.getCurrentHour() +":" + timePicker.getCurrentMinute());}}
                                }

                                // Chains to the closing-time step. This runs from the positive
                                // button, which dismisses the first dialog, so only one dialog is
                                // on screen at a time.
                                dialog2.show();
                            }
                        })
                        .setNegativeButton(getString(R.string.closed), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Same closed handling as the second step, so giving up at either
                                // step leaves the day in the same state: both times empty and the
                                // label showing the closed text.
                                if (finalV3 == openWeekdaysView || finalV3 == closeWeekdaysView || finalV3 == weekdaysLabel) {
                                    openWeekdaysView.setVisibility(View.GONE);
                                    closeWeekdaysView.setVisibility(View.GONE);
                                    openWeekdaysView.setText("");
                                    closeWeekdaysView.setText("");
                                    weekdaysLabel.setVisibility(View.VISIBLE);
                                    weekdaysLabel.setText(getString(R.string.closed));
                                }
                                if (finalV3 == openSaturdayView || finalV3 == closeSaturdayView || finalV3 == saturdayLabel) {
                                    openSaturdayView.setVisibility(View.GONE);
                                    closeSaturdayView.setVisibility(View.GONE);
                                    openSaturdayView.setText("");
                                    closeSaturdayView.setText("");
                                    saturdayLabel.setVisibility(View.VISIBLE);
                                    saturdayLabel.setText(getString(R.string.closed));
                                }
                                if (finalV3 == openSundayView || finalV3 == closeSundayView || finalV3 == sundayLabel) {
                                    openSundayView.setVisibility(View.GONE);
                                    closeSundayView.setVisibility(View.GONE);
                                    openSundayView.setText("");
                                    closeSundayView.setText("");
                                    sundayLabel.setVisibility(View.VISIBLE);
                                    sundayLabel.setText(getString(R.string.closed));
                                }
                            }
                        })
                        .create();

                // Same black negative-button styling as the other dialogs, applied once this
                // dialog is shown.
                dialog3.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        Button button = (dialog3).getButton(DialogInterface.BUTTON_NEGATIVE);
                        button.setTextColor(getResources().getColor(R.color.black));

                    }
                });
                dialog3.show();
             }
        };

        // The six open and close views share the single-time editor, so one time that is already
        // set can be changed without going through both steps again.
        openWeekdaysView.setOnClickListener(time_picker_BottomDialog_listener);
        openSaturdayView.setOnClickListener(time_picker_BottomDialog_listener);
        openSundayView.setOnClickListener(time_picker_BottomDialog_listener);
        closeWeekdaysView.setOnClickListener(time_picker_BottomDialog_listener);
        closeSaturdayView.setOnClickListener(time_picker_BottomDialog_listener);
        closeSundayView.setOnClickListener(time_picker_BottomDialog_listener);

        // The labels get the two-step editor, used while a day has no hours or is marked closed.
        weekdaysLabel.setOnClickListener(day_picker_BottomDialog_listener);
        saturdayLabel.setOnClickListener(day_picker_BottomDialog_listener);
        sundayLabel.setOnClickListener(day_picker_BottomDialog_listener);
    }

    /**
     * Looks up each widget field from the layout set in onCreate; it must run after
     * setContentView, or findViewById returns null for each of them.
     */
    public final void bindViews() {
        storeNameField = findViewById(R.id.new_store_name);
        cityField  = findViewById(R.id.new_store_city);
        streetField = findViewById(R.id.new_store_street);
        phoneField = findViewById(R.id.new_store_phone);
        weekdaysLabel = findViewById(R.id.new_store_weekdays);
        openWeekdaysView = findViewById(R.id.new_store_open);
        closeWeekdaysView = findViewById(R.id.new_store_close);
        saturdayLabel = findViewById(R.id.new_store_saturday);
        openSaturdayView = findViewById(R.id.new_store_open_saturday);
        closeSaturdayView = findViewById(R.id.new_store_close_saturday);
        sundayLabel = findViewById(R.id.new_store_sunday);
        openSundayView = findViewById(R.id.new_store_open_sunday);
        closeSundayView = findViewById(R.id.new_store_close_sunday);
        chooseLocationButton = findViewById(R.id.btnChooseLocation);
        positiveButton = findViewById(R.id.new_store_positive);
    }

    /**
     * The dialog carries the store-added title, the thanks message and the close label. finish
     * runs from the onCancel listener handed to CustomAlertDialog, not from this method itself.
     */
    public final void showSuccessDialog() {
        //show alert view and close activity
        View.OnClickListener onCancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        CustomAlertDialog alertDialog = new CustomAlertDialog(this,
                getString(R.string.store_added),
                getResources().getString(R.string.thanks_for_add_store),
                getString(R.string.close),
                onCancel,
                3);
        alertDialog.show(this);
    }


    /**
     * Reads back the map pick only for this screen's request code and an OK result; a cancelled
     * pick or a missing extra leaves the coordinates as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == mapRequestCode && resultCode == RESULT_OK) {
            if (data != null && data.getParcelableExtra("MAP_CHOSEN_LOCATION_ID") != null) {
                Center location = data.getParcelableExtra("MAP_CHOSEN_LOCATION_ID");
                latitude = location.getLat();
                longitude = location.getLon();
                // A Location is created when none exists yet, so the picked point can be stored in
                // currentLocation.
                if (currentLocation == null) {
                    currentLocation = new Location("");
                }
                // currentLocation mirrors the picked point, so the next map launch receives it
                // under MAP_CHOSEN_LOCATION_ID. Being non-null, it also stops later device updates
                // from replacing it unless awaitingFirstFix is set.
                currentLocation.setLatitude(location.getLat());
                currentLocation.setLongitude(location.getLon());
            }
        }
    }

    /**
     * Order matters: layout first, then the view lookup, then listeners that use the looked-up
     * fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_store);
        bindViews();
        bindListeners();

    }

    /**
     * Adds nothing beyond the superclass start.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Provider and fix callbacks take no action; in this class the coordinates change only through
     * onLocationUpdated and the map result.
     */
    @Override
    public void onProviderEnabled() {

    }

    @Override
    public void onProviderDisabled() {

    }

    @Override
    public void onLocationFixed(Location location) {

    }

    /**
     * Accepts a device location only when none is held yet or awaitingFirstFix is set, and null
     * locations are ignored. For example, after a map pick sets currentLocation, an update
     * arriving with awaitingFirstFix false leaves the picked coordinates in place.
     */
    @Override
    public void onLocationUpdated(Location location) {
        if (location != null)
            if (awaitingFirstFix || currentLocation == null) {
                currentLocation = location;
                latitude = location.getLatitude();
                longitude = currentLocation.getLongitude();
                awaitingFirstFix = false;
            }
    }

    /**
     * A null message falls back to the generic sending-error string; any other message is shown as
     * given in a short toast.
     */
    @Override
    public void showError(String errorMessage) {
        Toast errorToast = errorMessage == null ?
                Toast.makeText(getApplicationContext(), getString(R.string.error_during_sending), Toast.LENGTH_SHORT) :
                Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT);
        errorToast.show();
    }

    /**
     * Start and stop notifications need no action here.
     */
    @Override
    public void onLocationStopped() {

    }

    @Override
    public void onLocationStarted() {

    }
}
