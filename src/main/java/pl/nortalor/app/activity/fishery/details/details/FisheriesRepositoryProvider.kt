/*
 * Used where constructor injection isn't available, as in the owner dialog's map-load listener.
 */
package pl.nortalor.app.activity.fishery.details.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.nortalor.app.repository.FisheriesRepository

/**
 * Gives access to [FisheriesRepository] through Koin.
 */
class FisheriesRepositoryProvider : KoinComponent {

    /**
     * Resolved from Koin lazily, on first read of value.
     */
    val value: FisheriesRepository by inject()

}
