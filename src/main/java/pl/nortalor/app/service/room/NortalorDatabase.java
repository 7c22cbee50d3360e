/*
 * Declares the Room database with four DAOs. Companion.getDatabase hands out one lazily built
 * instance per process, using double-checked locking on lock.
 */
package pl.nortalor.app.service.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import pl.nortalor.app.service.room.dao.BathymetryItemDao;
import pl.nortalor.app.service.room.dao.FenneTorDao;
import pl.nortalor.app.service.room.dao.FishDao;
import pl.nortalor.app.service.room.dao.LicenseDao;

public abstract class NortalorDatabase extends RoomDatabase {

    /**
     * volatile lets the unlocked read in getDatabase see a fully built instance that another
     * thread published.
     */
    public static volatile NortalorDatabase instance;

    public static final Object lock = new Object();

    public static final class Companion {

        /**
         * Each call builds a new database; getDatabase is the path that caches it. The application
         * context keeps the instance from holding a shorter-lived context. Destructive fallback
         * drops and recreates all tables, losing their data, when the stored version has no
         * migration.
         */
        public final NortalorDatabase buildDatabase(Context context) {
            RoomDatabase.Builder<NortalorDatabase> builder = Room.databaseBuilder(
                    context.getApplicationContext(),
                    NortalorDatabase.class, "db-nortalor-old.db"
            );

            builder.fallbackToDestructiveMigration();

            return (NortalorDatabase) builder.build();
        }

        /**
         * The first check avoids locking once the instance is built. The second check, under the
         * lock, stops two threads that both saw null from building it twice. Only the first
         * caller's context is ever used.
         */
        public final NortalorDatabase getDatabase(Context context) {
            NortalorDatabase tempInstance = instance;
            if (tempInstance != null) {
                return tempInstance;
            }

            synchronized (lock) {
                tempInstance = instance;
                if (tempInstance != null) {
                    return tempInstance;
                } else {
                    tempInstance = this.buildDatabase(context);
                    instance = tempInstance;
                    return tempInstance;
                }
            }
        }
    }

    public static final Companion companion = new Companion();

    public abstract BathymetryItemDao bathymetryItemDao();

    public abstract LicenseDao licenseDao();

    public abstract FenneTorDao fenneTorDao();

    public abstract FishDao fishDao();
}
