/*
 * Holds the map access token string as a constant, also returned by its getter.
 */
package app.map;

public final class MapAccessToken {
    public static final String accessToken = "YOUR_MAPBOX_ACCESS_TOKEN";
    
    public static final String getAccessToken() {
        return accessToken;
    }
}
