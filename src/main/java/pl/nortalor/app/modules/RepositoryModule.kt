/*
 * Registers twelve repositories with Koin as singletons, each built by one of the top-level
 * provide functions below. Every repository receives the Api that Koin resolves, and five also
 * receive a DAO. Koin builds each singleton on its first request and reuses it afterwards. The Api
 * and DAO types must be declared in a module loaded alongside this one, or Koin throws when a
 * repository needing them is first requested.
 */
package pl.nortalor.app.modules

import org.koin.dsl.module
import pl.nortalor.app.api.Api
import pl.nortalor.app.database.bathymetry.BathymetryMapsDao
import pl.nortalor.app.database.catchregistry.CatchRegistryDao
import pl.nortalor.app.database.fish.FishesDao
import pl.nortalor.app.database.fishinglicense.FishingLicensesDao
import pl.nortalor.app.database.waypoint.WaypointsDao
import pl.nortalor.app.repository.CatchRegistryRepository
import pl.nortalor.app.repository.FisheriesRepository
import pl.nortalor.app.repository.FishesRepository
import pl.nortalor.app.repository.FishingLicensesRepository
import pl.nortalor.app.repository.OthersRepository
import pl.nortalor.app.repository.PsrRepository
import pl.nortalor.app.repository.PushMessagesRepository
import pl.nortalor.app.repository.SearchRepository
import pl.nortalor.app.repository.ShopsRepository
import pl.nortalor.app.repository.WaypointsRepository
import pl.nortalor.app.repository.bathymetry.BathymetryMapLicensesRepository
import pl.nortalor.app.repository.bathymetry.BathymetryMapsRepository

/**
 * Koin module that provides all repositories as singletons.
 */
val repositoryModule = module {
    // Each get() is typed by the provider's parameter, here Api then FishingLicensesDao, so
    // argument order follows the function signature.
    single { provideLicensesRepository(get(), get()) }
    single { provideFishCatchesRepository(get(), get()) }
    single { provideFishRepository(get(), get()) }
    // Only Api is needed, since FisheriesRepository takes no DAO.
    single { provideFisheriesRepository(get()) }
    // The second get() resolves WaypointsDao.
    single { provideWaypointRepository(get(), get()) }
    single { provideBathymetryMapsRepository(get()) }
    // BathymetryMapsDao goes to the licenses repository, while the maps repository on the line
    // above uses Api alone.
    single { provideBathymetryMapLicencesRepository(get(), get()) }
    // Koin binds by return type, so consumers request ShopsRepository, not anything named after
    // stores.
    single { provideStoresRepository(get()) }
    single { providePsrRepository(get()) }
    single { provideSearchRepository(get()) }
    single { provideOthersRepository(get()) }
    // Bound as PushMessagesRepository, the provider's return type, despite the provider's name.
    single { providePushTrackingRepository(get()) }
}

/**
 * @see [FishingLicensesRepository]
 */
fun provideLicensesRepository(api: Api,
                              licenseDao: FishingLicensesDao) =
    FishingLicensesRepository(api, licenseDao)

/**
 * @see [PushMessagesRepository]
 */
fun providePushTrackingRepository(api: Api) = PushMessagesRepository(api)

/**
 * @see [CatchRegistryRepository]
 */
fun provideFishCatchesRepository(api: Api,
                                 catchRegistryDao: CatchRegistryDao) =
    CatchRegistryRepository(api, catchRegistryDao)

/**
 * @see [FishesRepository]
 */
fun provideFishRepository(api: Api,
                          fishDao: FishesDao) = FishesRepository(api, fishDao)

/**
 * @see [FisheriesRepository]
 */
fun provideFisheriesRepository(api: Api) = FisheriesRepository(api)

/**
 * @see [WaypointsRepository]
 */
fun provideWaypointRepository(api: Api,
                              waypointsDao: WaypointsDao) =
    WaypointsRepository(api, waypointsDao)

/**
 * @see [BathymetryMapsRepository]
 */
fun provideBathymetryMapsRepository(api: Api) =
    BathymetryMapsRepository(api)

/**
 * @see [BathymetryMapLicensesRepository]
 */
fun provideBathymetryMapLicencesRepository(api: Api, userBmapsDao: BathymetryMapsDao) =
    BathymetryMapLicensesRepository(api, userBmapsDao)

/**
 * @see [ShopsRepository]
 */
fun provideStoresRepository(api: Api) = ShopsRepository(api)

/**
 * @see [PsrRepository]
 */
fun providePsrRepository(api: Api) = PsrRepository(api)

/**
 * @see [SearchRepository]
 */
fun provideSearchRepository(api: Api) = SearchRepository(api)

/**
 * @see [OthersRepository]
 */
fun provideOthersRepository(api: Api) = OthersRepository(api)
