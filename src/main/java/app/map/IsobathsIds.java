/*
 * Holds the fixed source and layer id strings for isobaths on the map; each getter returns its
 * constant.
 */
package app.map;

public final class IsobathsIds {
    public static final String sourceId = "isobaths_source";
    public static final String layerId = "isobaths_layer";
    
    public static final String getLayerId() {
        return layerId;
    }
    
    public static final String getSourceId() {
        return sourceId;
    }
}
