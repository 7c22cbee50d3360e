/*
 * Registers with Koin how each screen's view model is built; Koin runs each lambda when that view
 * model type is first requested for a screen, and the Android view model store keeps it
 * afterwards.
 */
package pl.nortalor.app.di.module

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.nortalor.app.activity.about.AboutViewModel
import pl.nortalor.app.activity.about.contact.ContactViewModel
import pl.nortalor.app.activity.account.AccountViewModel
import pl.nortalor.app.activity.account.user.UserViewModel
import pl.nortalor.app.activity.account.user.license.UserLicensesViewModel
import pl.nortalor.app.activity.account.user.settings.UserSettingsViewModel
import pl.nortalor.app.activity.map.bathymetry.BathymetryViewModel
import pl.nortalor.app.activity.map.bathymetry.add.AddBathymetryMapViewModel
import pl.nortalor.app.activity.map.bathymetry.list.BathymetryListViewModel

internal val viewModelModule = module {

    viewModel { BathymetryViewModel() }

    // get() resolves this constructor argument by type from the Koin graph, so that type must be
    // declared in a loaded module or creating this view model fails at runtime.
    viewModel { BathymetryListViewModel(get()) }

    viewModel { AddBathymetryMapViewModel() }

    viewModel { ContactViewModel() }

    viewModel { AboutViewModel() }

    viewModel { UserViewModel() }

    viewModel { AccountViewModel() }

    viewModel { UserSettingsViewModel() }

    viewModel { UserLicensesViewModel() }
}
