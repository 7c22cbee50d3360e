/*
 * Implements NortalorDatabase for Room. createOpenHelper wraps a RoomOpenHelper delegate for
 * schema version 4 that creates, drops and validates the four tables bathymetry_items, licenses,
 * fish_catches and fish_species, and passes lifecycle events on to registered callbacks. The same
 * four table names feed the invalidation tracker and clearAllTables. Each DAO getter builds its
 * DAO once per database instance under the instance lock. A table added in one of these places has
 * to be added in all of them.
 */
package pl.nortalor.app.service.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.nortalor.app.service.room.dao.BathymetryItemDao;
import pl.nortalor.app.service.room.dao.BathymetryItemDao_Impl;
import pl.nortalor.app.service.room.dao.FenneTorDao;
import pl.nortalor.app.service.room.dao.FenneTorDao_Impl;
import pl.nortalor.app.service.room.dao.FishDao;
import pl.nortalor.app.service.room.dao.FishDao_Impl;
import pl.nortalor.app.service.room.dao.LicenseDao;
import pl.nortalor.app.service.room.dao.LicenseDao_Impl;

public final class NortalorDatabase_Impl extends NortalorDatabase {
  /**
   * The cached DAOs start null; volatile makes the unlocked read in the getters safe after another
   * thread has assigned one under the lock.
   */
  public volatile BathymetryItemDao _bathymetryItemDao;

  public volatile LicenseDao _licenseDao;

  public volatile FenneTorDao _fenneTorDao;

  public volatile FishDao _fishDao;

  /**
   * RoomOpenHelper compares the version and identity hash stored in the file with version 4 and
   * the hashes passed here. A new file goes through createAllTables and onCreate. An outdated file
   * without a migration is rebuilt through dropAllTables and createAllTables, because the builder
   * allows destructive fallback.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The column types, NOT NULL flags and primary keys here must match the expectations built
        // in onValidateSchema below. Any difference makes validation of an existing file fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bathymetry_items` (`id` INTEGER, `name` TEXT NOT NULL, `depthCsvFile` TEXT, `latitude` REAL, `longitude` REAL, `zoom` INTEGER, PRIMARY KEY(`id`))");
        // licenses is the only table keyed by TEXT, and its id is NOT NULL. The other three tables
        // use nullable INTEGER keys, which SQLite treats as rowid aliases, so a null id gets a new
        // value on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `licenses` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `period` TEXT, `permitId` TEXT, `permitDurationId` TEXT, `purchase` TEXT NOT NULL, `start` TEXT NOT NULL, `end` TEXT NOT NULL, `price` TEXT, `curPrice` TEXT, `curPricePzw` TEXT, `qrcode` TEXT, `logoUrl` TEXT, `number` TEXT, `userName` TEXT, `userSurname` TEXT, `userCard` TEXT, `userCity` TEXT, `discount` TEXT, `discount_description` TEXT, `pzw` TEXT, `userZip` TEXT, `userAddress` TEXT, `description` TEXT, `regulations` TEXT, `ownerName` TEXT NOT NULL, `isRegistryRequired` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `fish_catches` (`id` INTEGER, `catchDateTime` INTEGER, `fishId` INTEGER, `fishName` TEXT, `weight` REAL, `length` REAL, `amount` INTEGER, `fisheryId` INTEGER, `fisheryName` TEXT, `licenseId` INTEGER, `latitude` REAL, `longitude` REAL, `taken` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `fish_species` (`id` INTEGER, `name` TEXT, `fileName` TEXT, PRIMARY KEY(`id`))");
        // The master table holds one row with id 42, which INSERT OR REPLACE overwrites. Its
        // identity_hash must equal the first hash passed to RoomOpenHelper, or opening the file
        // fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b1fbc012a617c96d82e1043e1cf89f6')");
      }

      // Reached on destructive fallback. room_master_table is left in place, and its row is
      // rewritten by the createAllTables call that follows.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // All four tables are dropped before the listeners in mCallbacks are told. Any data in them is
        // lost.
        db.execSQL("DROP TABLE IF EXISTS `bathymetry_items`");
        db.execSQL("DROP TABLE IF EXISTS `licenses`");
        db.execSQL("DROP TABLE IF EXISTS `fish_catches`");
        db.execSQL("DROP TABLE IF EXISTS `fish_species`");
        // mCallbacks may be null, so every loop over the listeners checks it first.
        if (NortalorDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = NortalorDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) NortalorDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      // Runs once for a newly created file, after createAllTables, and only notifies listeners.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (NortalorDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = NortalorDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) NortalorDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The open database is stored before internalInitInvalidationTracker runs and before the listeners in mCallbacks run. Code they
        // trigger can therefore already reach it.
        NortalorDatabase_Impl.this.mDatabase = db;
        NortalorDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (NortalorDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = NortalorDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) NortalorDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      // No work is needed after migrations.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Removes full-text-search sync triggers before migrations run. createAllTables makes no
      // such tables, so this only clears any that are left in the file.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Builds the expected TableInfo for each table, reads the actual one from the open file and
      // returns a failure at the first difference. Tables are checked in the order
      // bathymetry_items, licenses, fish_catches, fish_species, and later tables are not checked
      // once one fails.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsBathymetryItems = new HashMap<String, TableInfo.Column>(6);
        // The Column arguments are name, type affinity, NOT NULL flag, primary-key position (1 for
        // the sole key column, 0 otherwise) and default value. id is nullable here because the key
        // is declared without NOT NULL.
        _columnsBathymetryItems.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsBathymetryItems.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsBathymetryItems.put("depthCsvFile", new TableInfo.Column("depthCsvFile", "TEXT", false, 0, null, 1));
        _columnsBathymetryItems.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsBathymetryItems.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsBathymetryItems.put("zoom", new TableInfo.Column("zoom", "INTEGER", false, 0, null, 1));
        // Neither foreign keys nor indices are declared, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBathymetryItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBathymetryItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBathymetryItems = new TableInfo("bathymetry_items", _columnsBathymetryItems, _foreignKeysBathymetryItems, _indicesBathymetryItems);
        // TableInfo.read queries the file's own schema. A table missing from the file yields no
        // columns, which never equals the expected map.
        final TableInfo _existingBathymetryItems = TableInfo.read(db, "bathymetry_items");
        // RoomOpenHelper turns a false result into an error carrying this text. The Expected and
        // Found dumps are what a maintainer sees when an existing file disagrees with the schema.
        if (! _infoBathymetryItems.equals(_existingBathymetryItems)) {
          return new RoomOpenHelper.ValidationResult(false, "bathymetry_items(pl.nortalor.app.service.room.entity.BathymetryItem).\n"
                  + " Expected:\n" + _infoBathymetryItems + "\n"
                  + " Found:\n" + _existingBathymetryItems);
        }
        // The capacity 27 equals the column count. Six columns (id, name, purchase, start, end,
        // ownerName) are NOT NULL and must stay so in createAllTables as well.
        final HashMap<String, TableInfo.Column> _columnsLicenses = new HashMap<String, TableInfo.Column>(27);
        _columnsLicenses.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLicenses.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsLicenses.put("period", new TableInfo.Column("period", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("permitId", new TableInfo.Column("permitId", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("permitDurationId", new TableInfo.Column("permitDurationId", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("purchase", new TableInfo.Column("purchase", "TEXT", true, 0, null, 1));
        _columnsLicenses.put("start", new TableInfo.Column("start", "TEXT", true, 0, null, 1));
        _columnsLicenses.put("end", new TableInfo.Column("end", "TEXT", true, 0, null, 1));
        _columnsLicenses.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("curPrice", new TableInfo.Column("curPrice", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("curPricePzw", new TableInfo.Column("curPricePzw", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("qrcode", new TableInfo.Column("qrcode", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("userSurname", new TableInfo.Column("userSurname", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("userCard", new TableInfo.Column("userCard", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("userCity", new TableInfo.Column("userCity", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("discount", new TableInfo.Column("discount", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("discount_description", new TableInfo.Column("discount_description", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("pzw", new TableInfo.Column("pzw", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("userZip", new TableInfo.Column("userZip", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("userAddress", new TableInfo.Column("userAddress", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("regulations", new TableInfo.Column("regulations", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("ownerName", new TableInfo.Column("ownerName", "TEXT", true, 0, null, 1));
        _columnsLicenses.put("isRegistryRequired", new TableInfo.Column("isRegistryRequired", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLicenses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLicenses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLicenses = new TableInfo("licenses", _columnsLicenses, _foreignKeysLicenses, _indicesLicenses);
        final TableInfo _existingLicenses = TableInfo.read(db, "licenses");
        if (! _infoLicenses.equals(_existingLicenses)) {
          return new RoomOpenHelper.ValidationResult(false, "licenses(pl.nortalor.app.service.room.entity.LicenseDetailsModel).\n"
                  + " Expected:\n" + _infoLicenses + "\n"
                  + " Found:\n" + _existingLicenses);
        }
        // All 13 columns, the INTEGER key included, are expected without NOT NULL; adding that
        // flag to any of them in createAllTables would fail this check.
        final HashMap<String, TableInfo.Column> _columnsFishCatches = new HashMap<String, TableInfo.Column>(13);
        _columnsFishCatches.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsFishCatches.put("catchDateTime", new TableInfo.Column("catchDateTime", "INTEGER", false, 0, null, 1));
        _columnsFishCatches.put("fishId", new TableInfo.Column("fishId", "INTEGER", false, 0, null, 1));
        _columnsFishCatches.put("fishName", new TableInfo.Column("fishName", "TEXT", false, 0, null, 1));
        _columnsFishCatches.put("weight", new TableInfo.Column("weight", "REAL", false, 0, null, 1));
        _columnsFishCatches.put("length", new TableInfo.Column("length", "REAL", false, 0, null, 1));
        _columnsFishCatches.put("amount", new TableInfo.Column("amount", "INTEGER", false, 0, null, 1));
        _columnsFishCatches.put("fisheryId", new TableInfo.Column("fisheryId", "INTEGER", false, 0, null, 1));
        _columnsFishCatches.put("fisheryName", new TableInfo.Column("fisheryName", "TEXT", false, 0, null, 1));
        _columnsFishCatches.put("licenseId", new TableInfo.Column("licenseId", "INTEGER", false, 0, null, 1));
        _columnsFishCatches.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsFishCatches.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsFishCatches.put("taken", new TableInfo.Column("taken", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFishCatches = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFishCatches = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFishCatches = new TableInfo("fish_catches", _columnsFishCatches, _foreignKeysFishCatches, _indicesFishCatches);
        final TableInfo _existingFishCatches = TableInfo.read(db, "fish_catches");
        if (! _infoFishCatches.equals(_existingFishCatches)) {
          return new RoomOpenHelper.ValidationResult(false, "fish_catches(pl.nortalor.app.service.room.entity.FenneTor).\n"
                  + " Expected:\n" + _infoFishCatches + "\n"
                  + " Found:\n" + _existingFishCatches);
        }
        // fish_species is the smallest table: three columns, none NOT NULL, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsFishSpecies = new HashMap<String, TableInfo.Column>(3);
        _columnsFishSpecies.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsFishSpecies.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsFishSpecies.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFishSpecies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFishSpecies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFishSpecies = new TableInfo("fish_species", _columnsFishSpecies, _foreignKeysFishSpecies, _indicesFishSpecies);
        final TableInfo _existingFishSpecies = TableInfo.read(db, "fish_species");
        if (! _infoFishSpecies.equals(_existingFishSpecies)) {
          return new RoomOpenHelper.ValidationResult(false, "fish_species(pl.nortalor.app.service.room.entity.Fish).\n"
                  + " Expected:\n" + _infoFishSpecies + "\n"
                  + " Found:\n" + _existingFishSpecies);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8b1fbc012a617c96d82e1043e1cf89f6", "86ee0879469f618fc3a5eb52f1acf955");
    // configuration.name carries the file name given to Room.databaseBuilder. The RoomOpenHelper
    // built above becomes the callback through which the SQLite helper reports create, upgrade and
    // open.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The helper itself comes from the factory held in the configuration, so the SQLite backend is
    // chosen by the builder, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Observers are notified of writes to these four tables. The empty maps mean there are no shadow
   * tables for full-text search and no views.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bathymetry_items","licenses","fish_catches","fish_species");
  }

  /**
   * Passing false says the tables have no foreign keys to defer. Rows are deleted, but the tables
   * stay.
   */
  @Override
  public void clearAllTables() {
    super.performClear(false, "bathymetry_items", "licenses", "fish_catches", "fish_species");
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, so Room can check
   * them against the converters supplied to the builder.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BathymetryItemDao.class, BathymetryItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LicenseDao.class, LicenseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FenneTorDao.class, FenneTorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FishDao.class, FishDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked creation: the unlocked read serves the common case, and the second check under
   * the lock on this database keeps two threads from each building a DAO.
   */
  @Override
  public BathymetryItemDao bathymetryItemDao() {
    if (_bathymetryItemDao != null) {
      return _bathymetryItemDao;
    } else {
      synchronized(this) {
        if(_bathymetryItemDao == null) {
          _bathymetryItemDao = new BathymetryItemDao_Impl(this);
        }
        return _bathymetryItemDao;
      }
    }
  }

  /**
   * Same pattern as bathymetryItemDao, giving one LicenseDao_Impl per database instance.
   */
  @Override
  public LicenseDao licenseDao() {
    if (_licenseDao != null) {
      return _licenseDao;
    } else {
      synchronized(this) {
        if(_licenseDao == null) {
          _licenseDao = new LicenseDao_Impl(this);
        }
        return _licenseDao;
      }
    }
  }

  /**
   * Same pattern, giving one FenneTorDao_Impl per database instance.
   */
  @Override
  public FenneTorDao fenneTorDao() {
    if (_fenneTorDao != null) {
      return _fenneTorDao;
    } else {
      synchronized(this) {
        if(_fenneTorDao == null) {
          _fenneTorDao = new FenneTorDao_Impl(this);
        }
        return _fenneTorDao;
      }
    }
  }

  /**
   * Same pattern. The lock is the same object for all four getters, so creating one DAO briefly
   * blocks creating another.
   */
  @Override
  public FishDao fishDao() {
    if (_fishDao != null) {
      return _fishDao;
    } else {
      synchronized(this) {
        if(_fishDao == null) {
          _fishDao = new FishDao_Impl(this);
        }
        return _fishDao;
      }
    }
  }
}
