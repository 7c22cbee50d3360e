/*
 * Declares a Koin module that tells the dependency container how to build each screen's ViewModel.
 * Each viewModel block is a factory that Koin runs when a screen first asks for that ViewModel,
 * and Android's ViewModel store then keeps that instance across configuration changes. Every get()
 * inside a constructor call asks Koin for one dependency, picked by the type of the matching
 * constructor parameter, so those types must be registered in another module loaded together with
 * this one. The module has no effect until it is passed to Koin at startup, and the order of the
 * entries does not change how anything resolves.
 */
package pl.nortalor.app.modules

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.nortalor.app.activity.about.contact.ContactViewModel
import pl.nortalor.app.activity.account.license.UserLicensesViewModel
import pl.nortalor.app.activity.account.settings.UserSettingsViewModel
import pl.nortalor.app.activity.auth.LoginViewModel
import pl.nortalor.app.activity.auth.RegisterViewModel
import pl.nortalor.app.activity.base.LocationViewModel
import pl.nortalor.app.activity.bathymetry.list.added.AddedBathymetryMapsViewModel
import pl.nortalor.app.activity.bathymetry.list.available.AvailableBathymetryMapsViewModel
import pl.nortalor.app.activity.bathymetry.list.bought.BoughtBathymetryMapsViewModel
import pl.nortalor.app.activity.catchregistry.CatchRegistryViewModel
import pl.nortalor.app.activity.favourites.fisheries.FavouriteFisheriesViewModel
import pl.nortalor.app.activity.favourites.shops.FavouriteShopsViewModel
import pl.nortalor.app.activity.favourites.waypoints.WaypointsViewModel
import pl.nortalor.app.activity.fishery.details.FisheryDetailsViewModel
import pl.nortalor.app.activity.fishery.details.bathymetry.FisheryBathymetryMapsViewModel
import pl.nortalor.app.activity.fishery.details.details.FisheryDetailsFragmentViewModel
import pl.nortalor.app.activity.fishery.details.permits.FisheryPermitsViewModel
import pl.nortalor.app.activity.fishery.list.FisheryListViewModel
import pl.nortalor.app.activity.fishinglicense.list.available.AvailableLicencesViewModel
import pl.nortalor.app.activity.fishinglicense.list.bought.BoughtLicencesViewModel
import pl.nortalor.app.activity.fishinglicense.purchase.PurchaseFishingLicenseViewModel
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapViewModel
import pl.nortalor.app.activity.map.bathymetry.dialogs.RateMapViewModel
import pl.nortalor.app.activity.map.fishery.FisheryMapViewModel
import pl.nortalor.app.activity.notifications.NotificationDetailsViewModel
import pl.nortalor.app.activity.notifications.NotificationsListViewModel
import pl.nortalor.app.activity.psr.details.PsrDetailsViewModel
import pl.nortalor.app.activity.psr.list.PsrListViewModel
import pl.nortalor.app.activity.search.SearchViewModel
import pl.nortalor.app.activity.shop.add.AddShopViewModel
import pl.nortalor.app.activity.shop.details.ShopDetailsViewModel
import pl.nortalor.app.activity.shop.list.ShopListViewModel

//ViewModel
val viewModelModule = module {
    // Constructors with no arguments need no other definitions from the graph to be built.
    viewModel { ContactViewModel() }
    viewModel { LocationViewModel() }
    // A missing definition for the type that get() asks for does not fail when the module loads;
    // Koin throws only when this ViewModel is first requested.
    viewModel { UserSettingsViewModel(get()) }
    viewModel { ShopListViewModel(get()) }
    viewModel { UserLicensesViewModel(get()) }
    viewModel { CatchRegistryViewModel(get()) }
    viewModel { BoughtLicencesViewModel(get()) }
    viewModel { RegisterViewModel() }
    viewModel { AvailableLicencesViewModel(get()) }
    // The four get() calls fill four constructor parameters in order, each resolved by its own
    // type, so two parameters of the same type would receive the same definition unless qualifiers
    // are added.
    viewModel { BathymetryMapViewModel(get(), get(), get(), get()) }
    viewModel { FisheryDetailsViewModel(get()) }
    viewModel { FisheryDetailsFragmentViewModel(get()) }
    viewModel { FisheryPermitsViewModel(get()) }
    // Each get() here fills a constructor parameter by its type.
    viewModel { FisheryBathymetryMapsViewModel(get(), get()) }
    viewModel { AvailableBathymetryMapsViewModel(get()) }
    viewModel { BoughtBathymetryMapsViewModel(get()) }
    viewModel { AddedBathymetryMapsViewModel(get()) }
    viewModel { RateMapViewModel(get()) }
    viewModel { WaypointsViewModel(get()) }
    viewModel { FavouriteShopsViewModel(get()) }
    viewModel { FavouriteFisheriesViewModel(get()) }
    viewModel { AddShopViewModel(get()) }
    viewModel { PsrListViewModel(get()) }
    viewModel { PsrDetailsViewModel(get()) }
    viewModel { FisheryListViewModel(get()) }
    viewModel { ShopDetailsViewModel(get()) }
    viewModel { LoginViewModel() }
    viewModel { SearchViewModel(get()) }
    viewModel { FisheryMapViewModel(get(), get()) }
    viewModel { NotificationsListViewModel(get()) }
    viewModel { NotificationDetailsViewModel(get()) }
    // A new ViewModel needs its own entry with one get() per constructor parameter, or a screen
    // that injects it gets a Koin error at runtime.
    viewModel { PurchaseFishingLicenseViewModel() }
}
