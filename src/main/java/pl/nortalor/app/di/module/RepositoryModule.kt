/*
 * Registers the bathymetry and licenses repositories as Koin singletons, each built by a factory
 * function below from a dependency that get() resolves from the container.
 */
package pl.nortalor.app.di.module

import org.koin.dsl.module
import pl.nortalor.app.repository.LicensesRepository
import pl.nortalor.app.repository.bathymetry.BathymetryRepository
import pl.nortalor.app.retrofit.RestApi
import pl.nortalor.app.service.room.dao.BathymetryItemDao

/**
 * With createdAtStart false, each repository is created on first injection rather than at startup.
 */
val repositoryModule = module(createdAtStart = false) {
    single<BathymetryRepository> {
        provideBathymetryRepository(
            bathymetryItemDao =  get()
        )
    }
    single<LicensesRepository> {
        provideLicensesRepository(
            restApi = get()
        )
    }
}

fun provideBathymetryRepository(
    bathymetryItemDao: BathymetryItemDao
) = BathymetryRepository(
    bathymetryItemDao,
)

fun provideLicensesRepository(
    restApi: RestApi
) = LicensesRepository(
    restApi,
)
