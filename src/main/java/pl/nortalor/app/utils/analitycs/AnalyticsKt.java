/*
 * Event name strings for the map checkout, download and purchase analytics events.
 */
package pl.nortalor.app.utils.analitycs;

public final class AnalyticsKt {
    public static final String MAP_CHECKOUT_EVENT = "bth_checkout";
    public static final String MAP_DOWNLOAD_EVENT = "bth_download";
    public static final String MAP_PURCHASE_EVENT = "bth_purchase";
}
