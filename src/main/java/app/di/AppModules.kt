/*
 * Registers the app's view model factories with Koin so screens can obtain them by type. Each
 * `viewModel` block runs when a screen asks for that view model, building it from repositories
 * resolved with `get` and, for some of them, from the Android application or its context. The
 * repositories themselves are not defined here, so the Koin setup that loads this module must also
 * provide them.
 */
package app.di

import app.repository.FishCatchesRepository
import app.repository.FishRepository
import app.repository.FisheriesRepository
import app.repository.LicensesRepository
import app.repository.UserRepository
import pl.nortalor.app.repository.bathymetry.BathymetryRepository
import app.auth.register.RegisterViewModel
import app.calendar.AddFenneTorViewModel
import app.calendar.model.CatchResultViewModel
import app.fennetor.add.place.PlaceFenneTorViewModel
import app.mobile.client.screens.fennetor.add.size.CatchSizeViewModel
import app.fennetor.add.species.SpeciesFenneTorViewModel
import app.activity.fennetor.summary.SummaryFenneTorViewModel
import app.fennetor.viewmodel.FenneTorSelectionViewModel
import app.home.HomeViewModel
import app.home.drawer.DrawerViewModel
import app.home.drawer.licenses.LicensesViewModel
import app.account.settings.UserSettingsViewModel
import app.license.FishingViewModel
import app.license.catches.LicenseViewModel
import app.license.info.LicenseInfoViewModel
import app.license.catches2.CatchesViewModel
import app.licenses.fragment.AvailableLicensesViewModel
import app.licenses.fragment.mylicenses.MyLicensesViewModel
import app.map.BathymetryMapViewModel
import app.bathymetry.ui.BathymetryViewModel
import app.bathymetry.add.AddBathymetryViewModel
import app.bathymetry.details.BathymetryDetailsViewModel
import app.activity.map.bathymetry.list.BathymetryListViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.nortalor.app.WodyInfoApp

/**
 * Koin module with the app's view model definitions.
 */
val appModule = module {
    viewModel { BathymetryViewModel() }
    // The list screen reads bathymetry data through the injected repository. If no
    // `BathymetryRepository` definition is loaded, the failure shows up only when this view model
    // is first requested, not at startup.
    viewModel {
        BathymetryListViewModel(get<BathymetryRepository>())
    }
    viewModel { AddBathymetryViewModel() }
    viewModel { DrawerViewModel() }
    viewModel { HomeViewModel() }
    viewModel { UserSettingsViewModel(get<UserRepository>()) }
    viewModel {
        // `androidApplication()` is cast to `WodyInfoApp`. The `as` cast throws
        // `ClassCastException` at creation time if Koin was started with a different Application
        // class. The same cast recurs in the catches, selection and licence definitions below.
        LicensesViewModel(
            get<LicensesRepository>(),
            androidApplication() as WodyInfoApp
        )
    }
    viewModel { BathymetryDetailsViewModel(get<BathymetryRepository>()) }
    viewModel { LicenseInfoViewModel(get<LicensesRepository>()) }
    viewModel { LicenseViewModel() }
    // The application is passed by the parameter name `app`, so the positional order of the
    // constructor's parameters does not matter for it.
    viewModel {
        CatchesViewModel(
            get<FishCatchesRepository>(),
            app = androidApplication() as WodyInfoApp
        )
    }
    viewModel {
        AddFenneTorViewModel(
            get<FishCatchesRepository>(),
            app = androidApplication() as WodyInfoApp
        )
    }
    viewModel { CatchResultViewModel() }
    viewModel { PlaceFenneTorViewModel(get<FisheriesRepository>()) }
    viewModel { SpeciesFenneTorViewModel(get<FishRepository>()) }
    viewModel { CatchSizeViewModel() }
    viewModel { SummaryFenneTorViewModel(get<FishRepository>()) }
    viewModel {
        FenneTorSelectionViewModel(
            get<FishCatchesRepository>(),
            androidApplication() as WodyInfoApp
        )
    }
    viewModel {
        MyLicensesViewModel(
            get<LicensesRepository>(),
            app = androidApplication() as WodyInfoApp
        )
    }
    // Only the context's `Resources` is handed over, not the application or the context itself.
    viewModel { RegisterViewModel(androidContext().resources) }
    viewModel {
        AvailableLicensesViewModel(
            get<FisheriesRepository>(),
            app = androidApplication() as WodyInfoApp
        )
    }
    viewModel { FishingViewModel() }
    // Receives the app's private internal files directory rather than any repository.
    viewModel { BathymetryMapViewModel(androidApplication().filesDir) }
}
