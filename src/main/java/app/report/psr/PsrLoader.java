/*
 * Contract for loading the PSR entries that belong to a given center.
 */
package app.report.psr;

import pl.nortalor.app.model.Center;

public interface PsrLoader {
    void loadPsrs(Center center);
}
