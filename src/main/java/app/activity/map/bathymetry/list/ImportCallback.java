/*
 * Single-method callback interface receiving a String, two doubles and an int.
 */
package app.activity.map.bathymetry.list;

public interface ImportCallback {
    void onImported(String mbtilesArg, double mbtilesArg1, double mbtilesArg2, int mbtilesArg3);
}
