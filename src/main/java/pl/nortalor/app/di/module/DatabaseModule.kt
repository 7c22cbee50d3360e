package pl.nortalor.app.di.module

import android.app.Application
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import pl.nortalor.app.service.room.NortalorDatabase
import pl.nortalor.app.service.room.dao.BathymetryItemDao

/**
 * Both are singletons, so the whole app shares one database instance and one DAO taken from it;
 * the DAO binding resolves the database through get().
 */
val databaseModule = module {
    // Create Room database
    single { provideDatabase(androidApplication()) }
    // Create BathymetryItemDao
    single { provideBathymetryItemDao(get()) }
}

/**
 * Provide Nortalor database.
 *
 * @param androidApplication Application
 */
fun provideDatabase(androidApplication: Application): NortalorDatabase =
    NortalorDatabase(androidApplication.applicationContext)

/**
 * Provide [BathymetryItemDao]
 *
 * @param db [NortalorDatabase]
 */
fun provideBathymetryItemDao(db: NortalorDatabase): BathymetryItemDao = db.bathymetryItemDao
