/*
 * Implements the Room database over five tables: bathymetry maps, fishery licenses, catch
 * registry, fishes and waypoints. Room gets an open delegate from createOpenDelegate. That
 * delegate creates the tables and their unique indexes, starts invalidation tracking on open, and
 * after any migration checks each table against a column-by-column description of what it expects.
 * The same five table names also feed the invalidation tracker and clearAllTables, so a table
 * added here must be added in each of those places. The DAO implementations are built on first
 * request and cached in volatile fields behind double-checked locking on the database instance.
 */
package pl.nortalor.app.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.nortalor.app.database.bathymetry.BathymetryMapsDao;
import pl.nortalor.app.database.bathymetry.BathymetryMapsDao_Impl;
import pl.nortalor.app.database.catchregistry.CatchRegistryDao;
import pl.nortalor.app.database.catchregistry.CatchRegistryDao_Impl;
import pl.nortalor.app.database.fish.FishesDao;
import pl.nortalor.app.database.fish.FishesDao_Impl;
import pl.nortalor.app.database.fishinglicense.FishingLicensesDao;
import pl.nortalor.app.database.fishinglicense.FishingLicensesDao_Impl;
import pl.nortalor.app.database.waypoint.WaypointsDao;
import pl.nortalor.app.database.waypoint.WaypointsDao_Impl;

/**
 * Concrete AppDatabase: every abstract hook Room needs to open, validate, observe and clear the
 * schema is filled in here, together with the DAO getters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field stays null until its getter first runs and is then set once. Volatile lets a
  // thread reading it outside the lock see a fully built instance.
  private volatile BathymetryMapsDao _bathymetryMapsDao;

  private volatile FishingLicensesDao _fishingLicensesDao;

  private volatile CatchRegistryDao _catchRegistryDao;

  private volatile FishesDao _fishesDao;

  private volatile WaypointsDao _waypointsDao;

  @Override
  @NonNull
  public RoomOpenDelegate createOpenDelegate() {
    // Schema version 25 and its identity hash. The second argument must equal the hash that
    // createAllTables writes into room_master_table, so the two strings have to change together.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(25, "1b6711e1b40a0f46f7a4b191983258fc", "081b8510be8989d37de1139a380d3b37") {
      // Every statement uses IF NOT EXISTS, so running this on a database that already has some of
      // the tables creates only the missing ones.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection db) {
        // local_id is the row key and grows by AUTOINCREMENT. map_id is a plain column, so the
        // same map can appear in several rows.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `user_bathymetry_maps` (`map_id` INTEGER NOT NULL, `fishery_id` INTEGER NOT NULL, `fishery_name` TEXT NOT NULL, `fisheries` TEXT NOT NULL, `direct_access` INTEGER NOT NULL, `licence_id` INTEGER NOT NULL, `map_key` TEXT, `downloaded_at` INTEGER, `file_checksum` TEXT, `download_log_id` INTEGER, `licence` TEXT, `user_data` TEXT, `local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Limits that repetition: at most one row per (map_id, licence_id) pair. For example, map
        // 3 may be stored for licence 1 and for licence 2, but not twice for licence 1.
        SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `user_bmaps_idx` ON `user_bathymetry_maps` (`map_id`, `licence_id`)");
        // No index is created on id here, so the table itself does not stop two rows from sharing
        // the same id.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `fishery_licenses` (`id` INTEGER NOT NULL, `number` TEXT NOT NULL, `qrcode_contents` TEXT NOT NULL, `regulation_file_url` TEXT, `regulation_summary` TEXT, `gdpr_file_url` TEXT, `fisheries` TEXT NOT NULL, `owner_id` INTEGER, `owner_name` TEXT NOT NULL, `fishing_type_name` TEXT NOT NULL, `duration_name` TEXT NOT NULL, `holder` TEXT NOT NULL, `price` INTEGER NOT NULL, `total_price` INTEGER NOT NULL, `discount_name` TEXT, `discount_description` TEXT, `addons` TEXT, `transaction_status` INTEGER NOT NULL, `purchase_date` TEXT NOT NULL, `start_date` TEXT NOT NULL, `end_date` TEXT NOT NULL, `is_catch_registry_required` INTEGER NOT NULL, `local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // id is nullable, unlike most columns. The is_created, is_modified and is_deleted flags
        // are stored as INTEGER next to the data.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `catch_registry` (`id` INTEGER, `licence_id` INTEGER, `fish_id` INTEGER NOT NULL, `fish_name` TEXT NOT NULL, `count` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `length` INTEGER NOT NULL, `catch_location` TEXT NOT NULL, `catch_date` INTEGER NOT NULL, `is_created` INTEGER NOT NULL, `is_modified` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // SQLite treats NULLs in a unique index as distinct, so any number of rows with id NULL
        // can exist, while two rows both with id 7 are rejected.
        SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_catch_registry_id` ON `catch_registry` (`id`)");
        // Unlike the other four tables, fishes is keyed directly by id, with no separate local_id.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `fishes` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `latin_name` TEXT, `description` TEXT, `website_url` TEXT, PRIMARY KEY(`id`))");
        // Same layout as catch_registry: a nullable id beside an autoincrementing local_id, with
        // lat, lng and accuracy stored as REAL.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `waypoints` (`id` INTEGER, `user_id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `name` TEXT NOT NULL, `accuracy` REAL NOT NULL, `created_at` INTEGER NOT NULL, `is_highlighted` INTEGER NOT NULL, `is_created` INTEGER NOT NULL, `is_modified` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // As with catch_registry, this allows any number of rows whose id is NULL, but each
        // non-null id only once.
        SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_waypoints_id` ON `waypoints` (`id`)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under key 42, so rerunning this overwrites the
        // stored hash instead of adding a second row.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1b6711e1b40a0f46f7a4b191983258fc')");
      }

      // Drops only the five data tables. room_master_table stays, and a later INSERT OR REPLACE
      // from createAllTables would overwrite its row.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection db) {
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `user_bathymetry_maps`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `fishery_licenses`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `catch_registry`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `fishes`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `waypoints`");
      }

      // No extra work on first creation beyond what createAllTables already did.
      @Override
      public void onCreate(@NonNull final SQLiteConnection db) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection db) {
        // Attaches the invalidation tracker to this connection so observers of the five tables can
        // be told when their rows change.
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection db) {
        // Runs before any migration step.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection db) {
      }

      // Builds the expected TableInfo for each table in turn, reads the actual one from the
      // connection and compares them with equals. It returns at the first mismatch, so at most one
      // table is reported per failure, in the order bathymetry maps, licenses, catch registry,
      // fishes, waypoints. Success needs all five to match.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection db) {
        // The initial capacity equals the column count: 13 columns, matching the CREATE statement
        // for user_bathymetry_maps.
        final Map<String, TableInfo.Column> _columnsUserBathymetryMaps = new HashMap<String, TableInfo.Column>(13);
        // Column arguments are name, SQLite type, not-null flag, primary-key position (0 when not
        // part of the key), default value (none here) and origin. Each must agree with the CREATE
        // statement above, or equals fails.
        _columnsUserBathymetryMaps.put("map_id", new TableInfo.Column("map_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBathymetryMaps.put("fishery_id", new TableInfo.Column("fishery_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBathymetryMaps.put("fishery_name", new TableInfo.Column("fishery_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBathymetryMaps.put("fisheries", new TableInfo.Column("fisheries", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBathymetryMaps.put("direct_access", new TableInfo.Column("direct_access", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBathymetryMaps.put("licence_id", new TableInfo.Column("licence_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBathymetryMaps.put("map_key", new TableInfo.Column("map_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBathymetryMaps.put("downloaded_at", new TableInfo.Column("downloaded_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBathymetryMaps.put("file_checksum", new TableInfo.Column("file_checksum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBathymetryMaps.put("download_log_id", new TableInfo.Column("download_log_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBathymetryMaps.put("licence", new TableInfo.Column("licence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBathymetryMaps.put("user_data", new TableInfo.Column("user_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks local_id as the first and only primary-key column of this table.
        _columnsUserBathymetryMaps.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected for any of the five tables, and each such set stays empty.
        final Set<TableInfo.ForeignKey> _foreignKeysUserBathymetryMaps = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUserBathymetryMaps = new HashSet<TableInfo.Index>(1);
        // Expects the unique index over map_id then licence_id, both ascending. A non-unique index
        // or a different column order counts as a mismatch.
        _indicesUserBathymetryMaps.add(new TableInfo.Index("user_bmaps_idx", true, Arrays.asList("map_id", "licence_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoUserBathymetryMaps = new TableInfo("user_bathymetry_maps", _columnsUserBathymetryMaps, _foreignKeysUserBathymetryMaps, _indicesUserBathymetryMaps);
        // Reads the live table's columns, foreign keys and indexes from the open connection for
        // comparison.
        final TableInfo _existingUserBathymetryMaps = TableInfo.read(db, "user_bathymetry_maps");
        if (!_infoUserBathymetryMaps.equals(_existingUserBathymetryMaps)) {
          // The failure message names the table and the entity class, then prints the expected and
          // found descriptions so the differing column or index can be spotted.
          return new RoomOpenDelegate.ValidationResult(false, "user_bathymetry_maps(pl.nortalor.app.database.bathymetry.BathymetryMap).\n"
                  + " Expected:\n" + _infoUserBathymetryMaps + "\n"
                  + " Found:\n" + _existingUserBathymetryMaps);
        }
        // 23 columns and an empty index set, matching fishery_licenses, which declares no index.
        final Map<String, TableInfo.Column> _columnsFisheryLicenses = new HashMap<String, TableInfo.Column>(23);
        _columnsFisheryLicenses.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFisheryLicenses.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFisheryLicenses.put("qrcode_contents", new TableInfo.Column("qrcode_contents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFisheryLicenses.put("regulation_file_url", new TableInfo.Column("regulation_file_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFisheryLicenses.put("regulation_summary", new TableInfo.Column("regulation_summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFisheryLicenses.put("gdpr_file_url", new TableInfo.Column("gdpr_file_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFisheryLicenses.put("fisheries", new TableInfo.Column("fisheries", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFisheryLicenses.put("owner_id", new TableInfo.Column("owner_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFisheryLicenses.put("owner_name", new TableInfo.Column("owner_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFisheryLicenses.put("fishing_type_name", new TableInfo.Column("fishing_type_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFisheryLicenses.put("duration_name", new TableInfo.Column("duration_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFisheryLicenses.put("holder", new TableInfo.Column("holder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFisheryLicenses.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFisheryLicenses.put("total_price", new TableInfo.Column("total_price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFisheryLicenses.put("discount_name", new TableInfo.Column("discount_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFisheryLicenses.put("discount_description", new TableInfo.Column("discount_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFisheryLicenses.put("addons", new TableInfo.Column("addons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFisheryLicenses.put("transaction_status", new TableInfo.Column("transaction_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFisheryLicenses.put("purchase_date", new TableInfo.Column("purchase_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFisheryLicenses.put("start_date", new TableInfo.Column("start_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFisheryLicenses.put("end_date", new TableInfo.Column("end_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFisheryLicenses.put("is_catch_registry_required", new TableInfo.Column("is_catch_registry_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFisheryLicenses.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFisheryLicenses = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesFisheryLicenses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFisheryLicenses = new TableInfo("fishery_licenses", _columnsFisheryLicenses, _foreignKeysFisheryLicenses, _indicesFisheryLicenses);
        final TableInfo _existingFisheryLicenses = TableInfo.read(db, "fishery_licenses");
        if (!_infoFisheryLicenses.equals(_existingFisheryLicenses)) {
          return new RoomOpenDelegate.ValidationResult(false, "fishery_licenses(pl.nortalor.app.database.fishinglicense.FishingLicense).\n"
                  + " Expected:\n" + _infoFisheryLicenses + "\n"
                  + " Found:\n" + _existingFisheryLicenses);
        }
        final Map<String, TableInfo.Column> _columnsCatchRegistry = new HashMap<String, TableInfo.Column>(13);
        // Not-null false mirrors the nullable id column. Expecting true here would fail against a
        // table built by createAllTables.
        _columnsCatchRegistry.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchRegistry.put("licence_id", new TableInfo.Column("licence_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchRegistry.put("fish_id", new TableInfo.Column("fish_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchRegistry.put("fish_name", new TableInfo.Column("fish_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchRegistry.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchRegistry.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchRegistry.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchRegistry.put("catch_location", new TableInfo.Column("catch_location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchRegistry.put("catch_date", new TableInfo.Column("catch_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchRegistry.put("is_created", new TableInfo.Column("is_created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchRegistry.put("is_modified", new TableInfo.Column("is_modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchRegistry.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatchRegistry.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCatchRegistry = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCatchRegistry = new HashSet<TableInfo.Index>(1);
        // Mirrors the unique index on id. Its name must match the CREATE INDEX statement exactly.
        _indicesCatchRegistry.add(new TableInfo.Index("index_catch_registry_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoCatchRegistry = new TableInfo("catch_registry", _columnsCatchRegistry, _foreignKeysCatchRegistry, _indicesCatchRegistry);
        final TableInfo _existingCatchRegistry = TableInfo.read(db, "catch_registry");
        if (!_infoCatchRegistry.equals(_existingCatchRegistry)) {
          return new RoomOpenDelegate.ValidationResult(false, "catch_registry(pl.nortalor.app.database.catchregistry.CatchRegistryEntry).\n"
                  + " Expected:\n" + _infoCatchRegistry + "\n"
                  + " Found:\n" + _existingCatchRegistry);
        }
        final Map<String, TableInfo.Column> _columnsFishes = new HashMap<String, TableInfo.Column>(5);
        // Here id itself carries primary-key position 1, matching the PRIMARY KEY(`id`) clause of
        // fishes.
        _columnsFishes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFishes.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFishes.put("latin_name", new TableInfo.Column("latin_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFishes.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFishes.put("website_url", new TableInfo.Column("website_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFishes = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesFishes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFishes = new TableInfo("fishes", _columnsFishes, _foreignKeysFishes, _indicesFishes);
        final TableInfo _existingFishes = TableInfo.read(db, "fishes");
        if (!_infoFishes.equals(_existingFishes)) {
          return new RoomOpenDelegate.ValidationResult(false, "fishes(pl.nortalor.app.database.fish.Fish).\n"
                  + " Expected:\n" + _infoFishes + "\n"
                  + " Found:\n" + _existingFishes);
        }
        // 12 columns. lat, lng and accuracy are expected as REAL, and any other affinity on the
        // live table is a mismatch.
        final Map<String, TableInfo.Column> _columnsWaypoints = new HashMap<String, TableInfo.Column>(12);
        _columnsWaypoints.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaypoints.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaypoints.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaypoints.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaypoints.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaypoints.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaypoints.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaypoints.put("is_highlighted", new TableInfo.Column("is_highlighted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaypoints.put("is_created", new TableInfo.Column("is_created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaypoints.put("is_modified", new TableInfo.Column("is_modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaypoints.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaypoints.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysWaypoints = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesWaypoints = new HashSet<TableInfo.Index>(1);
        _indicesWaypoints.add(new TableInfo.Index("index_waypoints_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoWaypoints = new TableInfo("waypoints", _columnsWaypoints, _foreignKeysWaypoints, _indicesWaypoints);
        final TableInfo _existingWaypoints = TableInfo.read(db, "waypoints");
        if (!_infoWaypoints.equals(_existingWaypoints)) {
          return new RoomOpenDelegate.ValidationResult(false, "waypoints(pl.nortalor.app.database.waypoint.Waypoint).\n"
                  + " Expected:\n" + _infoWaypoints + "\n"
                  + " Found:\n" + _existingWaypoints);
        }
        // Reached only when all five tables matched. A null message means no error.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: the tracker is given no shadow tables and no views, only the five plain
    // tables listed below.
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables named here are observed, so a table left out would change without notifying
    // observers.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "user_bathymetry_maps","fishery_licenses","catch_registry","fishes","waypoints");
  }

  @Override
  public void clearAllTables() {
    // Passes false for foreign keys, in line with the empty foreign-key sets expected in
    // onValidateSchema. The five names match those given to the tracker.
    super.performClear(false, "user_bathymetry_maps", "fishery_licenses", "catch_registry", "fishes", "waypoints");
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface; each value is the converter list that the matching implementation
    // reports for itself.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BathymetryMapsDao.class, BathymetryMapsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FishingLicensesDao.class, FishingLicensesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CatchRegistryDao.class, CatchRegistryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FishesDao.class, FishesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaypointsDao.class, WaypointsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns a new empty set: no auto-migration spec classes are required.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list whatever specs are passed in, so this class contributes no automatic
    // migration steps.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public BathymetryMapsDao getUserBathymetryMapsDao() {
    // Fast path: once set, the cached DAO is returned without taking the lock.
    if (_bathymetryMapsDao != null) {
      return _bathymetryMapsDao;
    } else {
      // All five getters lock on this same instance, so building one DAO briefly blocks building
      // another.
      synchronized(this) {
        // Checks again inside the lock because another thread may have created the DAO between the
        // first check and acquiring the lock. Without it, two instances could be built.
        if(_bathymetryMapsDao == null) {
          _bathymetryMapsDao = new BathymetryMapsDao_Impl(this);
        }
        return _bathymetryMapsDao;
      }
    }
  }

  // Same lazy, locked creation as the bathymetry getter, caching into _fishingLicensesDao.
  @Override
  public FishingLicensesDao getFisheryLicensesDao() {
    if (_fishingLicensesDao != null) {
      return _fishingLicensesDao;
    } else {
      synchronized(this) {
        if(_fishingLicensesDao == null) {
          _fishingLicensesDao = new FishingLicensesDao_Impl(this);
        }
        return _fishingLicensesDao;
      }
    }
  }

  // Same pattern, caching a CatchRegistryDao_Impl bound to this database in _catchRegistryDao.
  @Override
  public CatchRegistryDao getCatchRegistryDao() {
    if (_catchRegistryDao != null) {
      return _catchRegistryDao;
    } else {
      synchronized(this) {
        if(_catchRegistryDao == null) {
          _catchRegistryDao = new CatchRegistryDao_Impl(this);
        }
        return _catchRegistryDao;
      }
    }
  }

  // Same pattern: the first caller builds FishesDao_Impl, and later callers get the cached
  // instance.
  @Override
  public FishesDao getFishDao() {
    if (_fishesDao != null) {
      return _fishesDao;
    } else {
      synchronized(this) {
        if(_fishesDao == null) {
          _fishesDao = new FishesDao_Impl(this);
        }
        return _fishesDao;
      }
    }
  }

  // Same pattern for waypoints: at most one WaypointsDao_Impl is created per database instance.
  @Override
  public WaypointsDao getWaypointDao() {
    if (_waypointsDao != null) {
      return _waypointsDao;
    } else {
      synchronized(this) {
        if(_waypointsDao == null) {
          _waypointsDao = new WaypointsDao_Impl(this);
        }
        return _waypointsDao;
      }
    }
  }
}
