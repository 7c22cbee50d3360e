/*
 * Display contract reporting whether a report was sent, plus the inherited click callbacks.
 */
package app.report;

import app.ui.callbacks.ClickCallbacks;

public interface ReportView extends ClickCallbacks {
    void onReportSent();
    void onReportError(String message);
}
