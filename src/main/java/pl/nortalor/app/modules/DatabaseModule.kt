/*
 * Registers one AppDatabase singleton built from the application context. Each DAO is exposed as
 * its own singleton taken from that database, so every DAO consumer shares the same database
 * instance.
 */
package pl.nortalor.app.modules

import android.app.Application
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import pl.nortalor.app.database.AppDatabase
import pl.nortalor.app.database.bathymetry.BathymetryMapsDao
import pl.nortalor.app.database.catchregistry.CatchRegistryDao
import pl.nortalor.app.database.fish.FishesDao
import pl.nortalor.app.database.fishinglicense.FishingLicensesDao
import pl.nortalor.app.database.waypoint.WaypointsDao

val databaseModule = module {

    // Every get() in the DAO definitions below resolves to this single database.
    single { provideDatabase(androidApplication()) }
    single { provideUserBathymetryMapsDao(get()) }
    single { provideLicenseDao(get()) }
    single { provideFenneTorDao(get()) }
    single { provideFishDao(get()) }
    single { provideWaypointDao(get()) }
}


/**
 * Public and callable outside Koin. Each direct call constructs a new AppDatabase rather than
 * returning the registered singleton.
 */
fun provideDatabase(app: Application): AppDatabase {
    // Passes the application context rather than the Application itself, so the database is tied
    // to the process-wide context.
    return AppDatabase(app.applicationContext)
}

fun provideUserBathymetryMapsDao(db: AppDatabase): BathymetryMapsDao {
    return db.getUserBathymetryMapsDao()
}

fun provideLicenseDao(db: AppDatabase): FishingLicensesDao {
    return db.getFisheryLicensesDao()
}

fun provideFenneTorDao(db: AppDatabase): CatchRegistryDao {
    return db.getCatchRegistryDao()
}

fun provideFishDao(db: AppDatabase): FishesDao {
    return db.getFishDao()
}

fun provideWaypointDao(db: AppDatabase): WaypointsDao {
    return db.getWaypointDao()
}
