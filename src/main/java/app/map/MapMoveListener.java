/*
 * Listener contract for map movement: center changes and camera moves both carry the current user,
 * which may be null, while a style change reports only a zoom string. The nested helper forwards
 * camera moves for callers that pass a bitmask of omitted arguments.
 */
package app.map;

import com.mapbox.mapboxsdk.camera.CameraPosition;

import pl.nortalor.app.model.Center;
import pl.nortalor.app.model.User;

public interface MapMoveListener {
    void onCenterChanged(Center center, User user);
    
    void onCameraMove(CameraPosition position, User user);
    
    void onStyleChanged(String zoom);
    
    final class MapListenerDefaults {
        // Calls onCameraMove, using a null user when bit 2 of the mask marks it as omitted.
        public static void onCameraMove(
                MapMoveListener listener,
                CameraPosition position,
                User user,
                int mask,
                Object o) {
            // A non-null last argument marks a super call, which this helper does not support, so
            // it throws instead of forwarding.
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with " +
                        "default arguments not supported in this target, function: onCameraMove");
            }
            else {
                if ((mask & 2) != 0) {
                    user = null;
                }
                listener.onCameraMove(position, user);
            }
        }
    }
}
