/*
 * Enumerates the modes a map screen can be in, including UNKNOWN.
 */
package app.map;

import java.io.Serializable;

public enum MapMode implements Serializable {
    EXPLORE,
    FISHERIES,
    SELECT_LOCATION,
    STORES,
    START_POINT,
    END_POINT,
    BATHYMETRY,
    UNKNOWN
    ;
    
}
