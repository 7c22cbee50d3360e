/*
 * Defines the Room database that stores fish, bathymetry maps, waypoints, fishing licences and
 * catch registry entries, and keeps one shared instance per process. Callers get it through
 * AppDatabase(context), which builds it on first use under a lock. Table access goes through the
 * generated DAO getters. On open, Room moves an older schema to version 25 through the registered
 * migrations. Any version with no migration path is dropped and rebuilt empty.
 */
package pl.nortalor.app.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import pl.nortalor.app.App
import pl.nortalor.app.database.bathymetry.BathymetryMap
import pl.nortalor.app.database.bathymetry.BathymetryMapsDao
import pl.nortalor.app.database.catchregistry.CatchRegistryDao
import pl.nortalor.app.database.catchregistry.CatchRegistryEntry as CatchRegistryEntryDto
import pl.nortalor.app.database.fish.Fish
import pl.nortalor.app.database.fish.FishesDao
import pl.nortalor.app.database.fishinglicense.FishingLicense as FishingLicenseDto
import pl.nortalor.app.database.fishinglicense.FishingLicensesDao
import pl.nortalor.app.database.waypoint.Waypoint as WaypointDto
import pl.nortalor.app.database.waypoint.WaypointsDao
import java.io.File

/**
 * The version must equal the end of the newest migration. Raising it without adding a Migration
 * from 25 sends existing installs into the destructive fallback and loses their data.
 */
@Database(entities = [Fish::class, BathymetryMap::class, WaypointDto::class, FishingLicenseDto::class, CatchRegistryEntryDto::class], version = 25, exportSchema = false)
@TypeConverters(value = [Converters::class])
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates the implementation behind each abstract DAO getter.
     */
    abstract fun getFishDao(): FishesDao
    abstract fun getUserBathymetryMapsDao(): BathymetryMapsDao
    abstract fun getWaypointDao(): WaypointsDao
    abstract fun getFisheryLicensesDao(): FishingLicensesDao
    abstract fun getCatchRegistryDao(): CatchRegistryDao

    /**
     * Clears waypoints, catch entries and licences as three separate calls, in that order. Fish
     * and bathymetry map rows are kept.
     */
    suspend fun deleteUserData() {
        getWaypointDao().deleteAll()
        getCatchRegistryDao().deleteAll()
        getFisheryLicensesDao().deleteAll()
    }

    companion object {
        @Volatile
        private var instance: AppDatabase? = null
        /**
         * Monitor object used only for the double-checked creation in invoke.
         */
        private val lock = Any()
        /**
         * Changing the file name would open a new, empty database instead of the existing one.
         */
        private const val DB_NAME = "db-nortalor.db"

        /**
         * Takes a version 0 database straight to 23 by dropping each known table. DROP TABLE IF
         * EXISTS lets this run whether or not a table is present.
         */
        private val MIGRATION_0_23 = object : Migration(0, 23) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS user_bathymetry_maps")
                db.execSQL("DROP TABLE IF EXISTS fish_species")
                db.execSQL("DROP TABLE IF EXISTS fishery_licences")
                db.execSQL("DROP TABLE IF EXISTS waypoints")
                db.execSQL("DROP TABLE IF EXISTS catch_registry")

                // Also removes downloaded bathymetry files under the app files directory. The
                // Boolean result of deleteRecursively is ignored.
                File(App.filesDir.path + "/bathymetry").deleteRecursively()
            }
        }

        private val MIGRATION_23_24 = object : Migration(23, 24) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite requires a default when adding a NOT NULL column. '[]' fills existing
                // rows with an empty JSON list, which userMapFisheriesFromString reads as an empty
                // list.
                db.execSQL("ALTER TABLE user_bathymetry_maps ADD COLUMN fisheries TEXT DEFAULT '[]' NOT NULL")
            }
        }

        private val MIGRATION_24_25 = object : Migration(24, 25) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Dropping first means existing licence rows are discarded, and the CREATE below
                // cannot fail on an existing table.
                db.execSQL("DROP TABLE IF EXISTS fishery_licenses")

                // Room checks the migrated schema against the FishingLicense entity. Names, types,
                // nullability and the local_id autoincrement key must stay in step with that
                // class.
                db.execSQL("CREATE TABLE `fishery_licenses` (\n" +
                        "    `id` INTEGER NOT NULL, \n" +
                        "    `number` TEXT NOT NULL, \n" +
                        "    `qrcode_contents` TEXT NOT NULL, \n" +
                        "    `regulation_file_url` TEXT, \n" +
                        "    `regulation_summary` TEXT, \n" +
                        "    `gdpr_file_url` TEXT, \n" +
                        "    `fisheries` TEXT NOT NULL, \n" +
                        "    `owner_id` INTEGER, \n" +
                        "    `owner_name` TEXT NOT NULL, \n" +
                        "    `fishing_type_name` TEXT NOT NULL, \n" +
                        "    `duration_name` TEXT NOT NULL, \n" +
                        "    `holder` TEXT NOT NULL, \n" +
                        "    `price` INTEGER NOT NULL, \n" +
                        "    `total_price` INTEGER NOT NULL, \n" +
                        "    `discount_name` TEXT, \n" +
                        "    `discount_description` TEXT, \n" +
                        "    `addons` TEXT, \n" +
                        "    `transaction_status` INTEGER NOT NULL, \n" +
                        "    `purchase_date` TEXT NOT NULL, \n" +
                        "    `start_date` TEXT NOT NULL, \n" +
                        "    `end_date` TEXT NOT NULL, \n" +
                        "    `is_catch_registry_required` INTEGER NOT NULL, \n" +
                        "    `local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL\n)")
            }
        }

        /**
         * App internal database instance builder. Builds the database on first use.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(lock) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from building two databases.
            instance ?: buildDatabase(context).also { instance = it }
        }

        /**
         * applicationContext keeps the singleton from holding an Activity.
         * fallbackToDestructiveMigration recreates all tables, empty, when no migration path
         * exists from the installed version.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java, DB_NAME)
                .addMigrations(MIGRATION_0_23, MIGRATION_23_24, MIGRATION_24_25)
                .fallbackToDestructiveMigration()
                .build()
    }

}
