/*
 * Display contract for the PSR list or an error message, plus the inherited click callbacks.
 */
package app.report.psr;

import java.util.List;

import app.ui.callbacks.ClickCallbacks;

import pl.nortalor.app.model.PSR;

public interface PsrListView extends ClickCallbacks {
    void showPsrs(List<? extends PSR> psrs);
    void showError(String message);
}
