/*
 * A static holder: the private constructor prevents instances and every field is static, so all
 * callers share one value of each. volatile makes each single read or write visible across
 * threads, but no method reads and writes in one atomic step.
 */
package app.location;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;

/**
 * Process-wide state of the older screens: server reachability, the last device fix, the push
 * token used as user id, and whether a logged-in user is loaded.
 */
public final class LocationState {

    public static final MutableLiveData<Boolean> liveData = new MutableLiveData<>();

    /**
     * Public and also read through isEnabled, so a direct write and isEnabled always agree.
     */
    public static volatile boolean connectionEnabled;

    private static volatile String userId;

    private static volatile boolean updating;

    private static volatile Location location;

    private LocationState() {
    }

    public static boolean isEnabled() {
        return connectionEnabled;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static boolean isUpdating() {
        return updating;
    }

    public static void setUpdating(boolean value) {
        updating = value;
    }

    public static Location getLocation() {
        return location;
    }

    public static void setLocation(Location value) {
        location = value;
    }
}
