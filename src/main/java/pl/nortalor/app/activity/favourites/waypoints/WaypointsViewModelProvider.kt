/*
 * Resolves WaypointsViewModel through Koin for a fragment, using the owner's ViewModelStore, the
 * given extras or else the fragment's default ones, and the fragment's Koin scope. The file opts
 * in to KoinInternalApi for the Koin calls below.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package pl.nortalor.app.activity.favourites.waypoints

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class WaypointsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val store = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // The key is passed as null; qualifier and parameters are passed through unchanged, and
        // parameters may be null.
        return resolveViewModel(
            WaypointsViewModel::class, store, null, extras, qualifier, scope, parameters
        )
    }
}
