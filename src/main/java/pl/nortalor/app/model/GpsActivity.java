/*
 * Base activity that starts GPS location updates when it becomes visible and stops them when it is
 * hidden, storing fixes in the application's shared current location. On start, startGps gets the
 * LocationManager and, if the GPS provider is off, shows a dialog offering the location settings.
 * When fine or coarse location permission is held, it then requests GPS updates and picks a last
 * known location from the enabled providers. The first fix received is written to WodyInfoApp, and
 * the listener then unregisters itself. The class also builds two managed dialogs by id: a
 * ten-second countdown dialog, and a network error dialog whose retry button calls tryAgain.
 */
package pl.nortalor.app.model;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.List;

import pl.nortalor.app.R;
import pl.nortalor.app.WodyInfoApp;

public class GpsActivity extends AppCompatActivity implements LocationListener {
    /**
     * Dialog ids handed to the managed-dialog callbacks onCreateDialog and onPrepareDialog to
     * choose which dialog to build.
     */
    private final int DIALOG_DOWNLOAD = 1001;
    private final int DIALOG_NETWORK = 1002;

    /**
     * Set in onCreateDialog; the countdown's onFinish cancels mDialogDownload, so it must be
     * assigned before the ten seconds run out.
     */
    private AlertDialog mDialogDownload;
    private AlertDialog mDialogNetwork;

    /**
     * Set by startGps from the providers' last known fixes; stays null until startGps gets past
     * its permission check.
     */
    private Location lastKnownLocation;
    /**
     * Assigned at the start of startGps; null before the first onStart, hence the null check in
     * onStop.
     */
    private LocationManager lm;

    /**
     * Kept in a field because the button listeners are created before the dialog and read it only
     * when clicked.
     */
    private AlertDialog gpsDialog;

    /**
     * Returns true when the GPS provider is enabled; otherwise it shows a two-button dialog and
     * returns false. The positive button dismisses it and opens the system location source
     * settings, and the negative one dismisses it and finishes the activity.
     */
    private boolean checkGPSaccess() {

        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            View view = getLayoutInflater().inflate(R.layout.alert_dialog_universal, null);
            TextView title = view.findViewById(R.id.alert_dialog_universal_title);
            TextView message = view.findViewById(R.id.alert_dialog_universal_message);
            Button positive_btn = view.findViewById(R.id.alert_dialog_universal_positive);
            Button negative_btn = view.findViewById(R.id.alert_dialog_universal_negative);
            title.setText(R.string.gps_module_off_title);
            message.setText(R.string.gps_module_off_message);
            positive_btn.setTextColor(getResources().getColor(R.color.blue_link));
            // The negative button is set visible here so that the dialog offers both choices.
            negative_btn.setVisibility(View.VISIBLE);
            positive_btn.setText(R.string.yes);
            negative_btn.setText(R.string.no);

            positive_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gpsDialog.dismiss();
                    startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });

            negative_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gpsDialog.dismiss();
                    finish();
                }
            });

            // By the time either button can be clicked, this assignment has run, so the listeners
            // above find gpsDialog set.
            gpsDialog = new AlertDialog.Builder(GpsActivity.this)
                    .setView(view)
                    .create();

            gpsDialog.show();

            return false;
        }
        return true;
    }

    /**
     * Runs on every onStart. The provider check only shows its dialog, and the method carries on
     * whatever it returns.
     */
    private void startGps() {
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        checkGPSaccess();
        // With neither fine nor coarse permission granted, it returns before registering, leaving
        // lastKnownLocation as it was.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Asks for GPS fixes at most every 500 ms with no minimum distance, delivered to this
        // activity's onLocationChanged.
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 500, 0, this);

        // Walks the enabled providers from last to first and keeps the first non-null last known
        // fix. The seed from WodyInfoApp is overwritten on the first pass, so it survives only
        // when the list is empty; if every provider gives null, the result is null.
        List<String> providers = lm.getProviders(true);
        Location bestLocation = WodyInfoApp.getCurrentLocation();
        for (int i = providers.size() - 1; i >= 0; i--) {
            bestLocation = lm.getLastKnownLocation(providers.get(i));
            if (bestLocation != null)
                break;
        }
        this.lastKnownLocation = bestLocation;
    }

    /**
     * Returns the fix chosen by the latest startGps, or null.
     */
    public Location getLastKnownLocation() {
        return lastKnownLocation;
    }

    /**
     * Result comes straight from the application object's loadLoginUser.
     */
    public boolean isLoggedIn() {
        return ((WodyInfoApp) getApplicationContext()).loadLoginUser();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Managed-dialog factory: builds the dialog for a known id, and any other id gives null.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG_DOWNLOAD:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                View view = getLayoutInflater().inflate(R.layout.alert_dialog_download, null);
                TextView mTimer = view.findViewById(R.id.alert_dialog_timer);

                // The countdown starts as soon as the dialog is built, not when it is shown; each
                // tick shows the whole seconds left, so 9500 ms left shows 9.
                mTimer.setText("10");
                CountDownTimer countDownTimerDownload = new CountDownTimer(10000, 1000) {
                    private boolean warned;

                    @Override
                    public void onTick(long millisUntilFinished) {
                        mTimer.setText(String.valueOf(millisUntilFinished/1000));
                    }

                    @Override
                    public void onFinish() {
                        // Fires once the ten seconds have passed and closes the download dialog.
                        mDialogDownload.cancel();
                    }
                }.start();


                // Construct the alert dialog
                builder.setView(view);

                // Create the alert dialog
                mDialogDownload = builder.create();
                return mDialogDownload;
            case DIALOG_NETWORK:
                // Construct the alert dialog
                AlertDialog.Builder builderNetwork = new AlertDialog.Builder(this);
                builderNetwork.setTitle("B\u0142\u0105d sieci")
                        .setIcon(R.drawable.ic_logo)
                        .setMessage("Brak po\u0142\u0105czenia z serwerem")
                        .setPositiveButton("Spr\u00f3buj ponownie",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int whichButton) {
                                        // tryAgain is public and not final, so a subclass can
                                        // override it to act on this button; the other button
                                        // finishes the activity.
                                        tryAgain();
                                    }
                                })
                        .setNegativeButton("Wyjd\u017a",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int whichButton) {
                                        finish();
                                    }
                                });
                mDialogNetwork = builderNetwork.create();
                return mDialogNetwork;
            default:
        }
        return null;
    }

    /**
     * Stores the fix as the application-wide location and unregisters at once, so each
     * registration yields a single fix; the next onStart registers again.
     */
    @Override
    public void onLocationChanged(Location location) {
        WodyInfoApp.setCurrentLocation(location);
        lm.removeUpdates(this);
    }

    /**
     * For the download id, each showing inflates a fresh layout, starts a new ten-second countdown
     * and replaces the dialog's content with that layout.
     */
    @Override
    public void onPrepareDialog(int id, Dialog dialog) {

        switch(id) {
            case DIALOG_DOWNLOAD:
                View view = getLayoutInflater().inflate(R.layout.alert_dialog_download, null);
                TextView mTimer = view.findViewById(R.id.alert_dialog_timer);

                mTimer.setText("10");
                CountDownTimer countDownTimerDownload = new CountDownTimer(10000, 1000) {
                    private boolean warned;

                    @Override
                    public void onTick(long millisUntilFinished) {
                        mTimer.setText(String.valueOf(millisUntilFinished/1000));
                    }

                    @Override
                    public void onFinish() {
                        // Cancels mDialogDownload, the dialog stored by onCreateDialog.
                        mDialogDownload.cancel();
                    }
                }.start();


                dialog.setContentView(view);

                break;
        }
    }

    /**
     * This and the other two provider callbacks only write to the debug log.
     */
    @Override
    public void onProviderDisabled(String provider) {
        Log.d("GPS_PROVIDER", provider + " is disable");
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.d("GPS_PROVIDER", provider + " is enable");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with the removeUpdates call in onStop.
        startGps();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.d("GPS_PROVIDER", provider + " " + status);
    }

    @Override
    public void onStop() {
        super.onStop();
        // With neither location permission held, the method returns early and skips removeUpdates.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (lm != null)
            lm.removeUpdates(this);
    }

    /**
     * Empty here; the network dialog's retry button calls it.
     */
    public void tryAgain() {

    }

}
