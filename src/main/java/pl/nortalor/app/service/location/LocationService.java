/*
 * Connects to the fused location provider of Google Play services and republishes each fix it
 * gets. onCreate, onBind and onStartCommand all build or reconnect the one GoogleApiClient. The
 * connect is asynchronous: onConnected then calls requestLocation, which publishes the last known
 * fix and starts periodic updates that arrive in onLocationChanged. Fixes go both to LocationState
 * and to the static locationSubject, which outlives any single service instance. Bound callers
 * reach the running instance through LocationBinder.
 */
package pl.nortalor.app.service.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import io.reactivex.subjects.PublishSubject;

import app.location.LocationState;

@SuppressLint("MissingPermission")
public final class LocationService extends Service implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, com.google.android.gms.location.LocationListener {

    /**
     * A PublishSubject emits only to observers subscribed at the time of onNext, so a late
     * subscriber misses earlier fixes. Being static, it is shared by every instance of the
     * service.
     */
    public static final PublishSubject<Location> locationSubject = PublishSubject.create();

    public static final Companion companion = new Companion();

    public final String tag = LocationService.class.getSimpleName();

    public final String fineLocationPermission = Manifest.permission.ACCESS_FINE_LOCATION;
    public final String coarseLocationPermission = Manifest.permission.ACCESS_COARSE_LOCATION;

    /**
     * Updates are requested every 30000 ms (30 s) but may arrive as often as every 1000 ms (1 s)
     * when other requests on the device produce fixes sooner.
     */
    public final long updateInterval = 30000L;
    public final long fastestInterval = 1000L;

    public final LocationBinder binder = new LocationBinder();

    public static final class Companion {
        public final PublishSubject<Location> getLocationSubject() {
            return LocationService.locationSubject;
        }
    }

    /**
     * Lets clients in the same process that bind to the service call this instance directly.
     */
    public final class LocationBinder extends Binder {

        public final LocationService getService() {
            return LocationService.this;
        }

    }

    public GoogleApiClient googleApiClient;
    /**
     * Within this class it is set only by requestLocation on each connect, not by
     * onLocationChanged. getLastLocation therefore returns the fix read at connect time, or null
     * until one was cached.
     */
    public Location lastLocation;

    public final Location getLastLocation() {
        return lastLocation;
    }

    /**
     * Before API 23 permissions are granted at install time, so there is nothing to check and true
     * is returned.
     */
    public final boolean hasPermission(String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    /**
     * Both permissions must be held. Otherwise lastLocation keeps its earlier value, and that
     * value, if not null, is published again.
     */
    public final void requestLocation() {

        if (hasPermission(fineLocationPermission) && hasPermission(coarseLocationPermission)) {
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        }

        // getLastLocation yields null when the provider has no cached fix. Nothing is published
        // then, but updates are still requested below.
        if (lastLocation != null) {
            LocationState.setLocation(lastLocation);
            locationSubject.onNext(lastLocation);
        }


        startLocationUpdates();
    }

    public final void startLocationUpdates() {
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(updateInterval);
        mLocationRequest.setFastestInterval(fastestInterval);

        // Without both permissions the client is disconnected. The next onBind or onStartCommand
        // then sees it neither connected nor connecting and connects again, which repeats this
        // check through onConnected.
        if (hasPermission(fineLocationPermission) && hasPermission(coarseLocationPermission)) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, mLocationRequest, this);
            Log.d(tag, "updates started");
        } else {
            if (googleApiClient != null) {
                googleApiClient.disconnect();
            }
            Log.d(tag, "updates starting failed");
        }
    }

    /**
     * The client is built once and reused, but connect runs on every call; the outcome arrives in
     * onConnected or onConnectionFailed.
     */
    public final void buildApiClient() {
        if (googleApiClient == null) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
            builder.addConnectionCallbacks(this);
            builder.addOnConnectionFailedListener(this);
            builder.addApi(LocationServices.API);

            googleApiClient = builder.build();
        }

        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    /**
     * Connect is skipped while the client is already connected or connecting, so binding right
     * after onCreate does not start a second attempt.
     */
    @Override
    public IBinder onBind(Intent intent) {
        if (googleApiClient == null) {
            buildApiClient();
        } else if (!googleApiClient.isConnected() && !googleApiClient.isConnecting()) {
            googleApiClient.connect();
        }
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(tag, "created");

        locationSubject.doOnSubscribe(disposable -> companion.getLocationSubject().onNext(getLastLocation()));

        buildApiClient();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(tag, "destroyed");

        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.v(tag, "location changed lat: " + location.getLatitude() + ", lon: " + location.getLongitude() + ", acc: "
                + location.getAccuracy());
        // Subscribers are notified before LocationState is updated, the reverse of the order in
        // requestLocation.
        locationSubject.onNext(location);
        LocationState.setLocation(location);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Log.d(tag, "started");

        if (googleApiClient == null) {
            buildApiClient();
        } else if (!googleApiClient.isConnected() && !googleApiClient.isConnecting()) {
            googleApiClient.connect();
        }

        // START_STICKY asks the system to recreate the service after killing it, possibly with a
        // null intent; the intent is not read here.
        return Service.START_STICKY;
    }

    /**
     * Suspension and failure are only logged; a new connect happens on the next onBind or
     * onStartCommand.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        Log.d(tag, "connectionSuspend");
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        Log.d(tag, "connected");
        requestLocation();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.d(tag, "connectionFailed");
    }


}
