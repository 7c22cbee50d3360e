/*
 * Registers the app's repositories in a Koin module as singletons, each built by a small factory
 * function that only passes its arguments to the repository constructor. Koin fills those
 * arguments by type through get() when a repository is first requested, so the module decides how
 * the parts are wired together and how long each instance lives.
 */
package app.di

import pl.nortalor.app.repository.bathymetry.BathymetryRepository
import app.repository.FishCatchesRepository
import app.repository.FishRepository
import app.repository.FisheriesRepository
import app.repository.LicensesRepository
import app.repository.UserRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module
import pl.nortalor.app.WodyInfoApp
import pl.nortalor.app.api.Api
import pl.nortalor.app.retrofit.RestApi
import pl.nortalor.app.service.room.dao.BathymetryItemDao
import pl.nortalor.app.service.room.dao.FenneTorDao
import pl.nortalor.app.service.room.dao.FishDao
import pl.nortalor.app.service.room.dao.LicenseDao

fun provideBathymetryRepository(
    bathymetryItemDao: BathymetryItemDao
) = BathymetryRepository(bathymetryItemDao)

fun provideFenneTorRepository(
        restApi: RestApi,
        fenneTorDao: FenneTorDao,
        api: Api
) = FishCatchesRepository(restApi, fenneTorDao, api)

fun provideFishRepository(
    restApi: RestApi,
    fishDao: FishDao
) = FishRepository(restApi, fishDao)

fun provideSpeciesRepository(
    restApi: RestApi
) = FisheriesRepository(restApi)

fun provideLicenseRepository(
    restApi: RestApi,
    licenseDao: LicenseDao
) = LicensesRepository(restApi, licenseDao)

fun provideAppRepository(
    restApi: RestApi,
    app: WodyInfoApp
) = UserRepository(restApi, app)

/**
 * Each single keeps one shared instance per Koin container, and every get() must find a definition
 * of the matching type when that instance is built.
 */
val module: Module = module {
    single { provideBathymetryRepository(get()) }
    single { provideLicenseRepository(get(), get()) }
    single { provideFenneTorRepository(get(), get(), get()) }
    single { provideFishRepository(get(), get()) }
    single { provideSpeciesRepository(get()) }
    // The application is cast to WodyInfoApp, so this definition throws ClassCastException if the
    // running Application is of another class.
    single { provideAppRepository(get(), androidApplication() as WodyInfoApp) }
}
