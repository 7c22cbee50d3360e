/*
 * A Koin module whose singles are each built on first request and then shared. Every DAO is taken
 * from the one database single, and the license DAO goes through provideLicenseDao so Java can
 * reach the same path.
 */
package app.di

import android.app.Application
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module
import pl.nortalor.app.service.room.NortalorDatabase
import pl.nortalor.app.service.room.dao.LicenseDao

/** The older screens' Room database and its DAOs. */
object DatabaseModule {
    private val databaseModule = module {
        // androidApplication() needs the Application to have been registered with Koin at
        // start-up.
        single { provideDatabase(androidApplication()) }
        single { get<NortalorDatabase>().bathymetryItemDao() }
        single { provideLicenseDao(get()) }
        single { get<NortalorDatabase>().fenneTorDao() }
        single { get<NortalorDatabase>().fishDao() }
    }

    @JvmStatic
    fun getModule(): Module = databaseModule

    @JvmStatic
    fun provideDatabase(application: Application): NortalorDatabase =
        NortalorDatabase.companion.getDatabase(application)

    @JvmStatic
    fun provideLicenseDao(db: NortalorDatabase): LicenseDao = db.licenseDao()
}
