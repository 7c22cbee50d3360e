/*
 * Callback for a screen that receives loaded fishery details and report responses, alongside the
 * click callbacks it inherits.
 */
package app.fishery.callback;

import app.ui.callbacks.ClickCallbacks;

import pl.nortalor.app.model.FisheryDet;
import pl.nortalor.app.retrofit.ReportResponse;

public interface FisheryCallback extends ClickCallbacks {
    void onFisheryLoaded(FisheryDet fishery);
    void onReportLoaded(ReportResponse report);
}
