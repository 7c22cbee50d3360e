package pl.nortalor.app.service.room;

import g.u.b0;
import g.u.i0;
import g.u.q0;
import g.u.t0;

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
  public volatile BathymetryItemDao _bathymetryItemDao;

  public volatile LicenseDao _licenseDao;

  public volatile FenneTorDao _fenneTorDao;

  public volatile FishDao _fishDao;

  @Override
  public g.w.a.c f(b0 configuration) {
    // The anonymous callback creates, drops, opens and validates the four tables. Every method
    // must stay in step with the same column lists.
    final t0 _openCallback = new t0(configuration, new t0.a(4) {
      @Override
      public void a(final g.w.a.b db) {
        // The column types, NOT NULL flags and primary keys here must match the expectations built
        // in g below. Any difference makes validation of an existing file fail.
        db.z("CREATE TABLE IF NOT EXISTS `bathymetry_items` (`id` INTEGER, `name` TEXT NOT NULL, `depthCsvFile` TEXT, `latitude` REAL, `longitude` REAL, `zoom` INTEGER, PRIMARY KEY(`id`))");
        db.z("CREATE TABLE IF NOT EXISTS `licenses` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `period` TEXT, `permitId` TEXT, `permitDurationId` TEXT, `purchase` TEXT NOT NULL, `start` TEXT NOT NULL, `end` TEXT NOT NULL, `price` TEXT, `curPrice` TEXT, `curPricePzw` TEXT, `qrcode` TEXT, `logoUrl` TEXT, `number` TEXT, `userName` TEXT, `userSurname` TEXT, `userCard` TEXT, `userCity` TEXT, `discount` TEXT, `discount_description` TEXT, `pzw` TEXT, `userZip` TEXT, `userAddress` TEXT, `description` TEXT, `regulations` TEXT, `ownerName` TEXT NOT NULL, `isRegistryRequired` INTEGER, PRIMARY KEY(`id`))");
        db.z("CREATE TABLE IF NOT EXISTS `fish_catches` (`id` INTEGER, `catchDateTime` INTEGER, `fishId` INTEGER, `fishName` TEXT, `weight` REAL, `length` REAL, `amount` INTEGER, `fisheryId` INTEGER, `fisheryName` TEXT, `licenseId` INTEGER, `latitude` REAL, `longitude` REAL, `taken` INTEGER, PRIMARY KEY(`id`))");
        db.z("CREATE TABLE IF NOT EXISTS `fish_species` (`id` INTEGER, `name` TEXT, `fileName` TEXT, PRIMARY KEY(`id`))");
        db.z("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here is the same string passed as the first argument at the end of this
        // constructor. Changing the schema without changing both leaves stored and expected hashes
        // out of step.
        db.z("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b1fbc012a617c96d82e1043e1cf89f6')");
      }

      @Override
      public void b(final g.w.a.b db) {
        // All four tables are dropped before the listeners in h are told. Any data in them is
        // lost.
        db.z("DROP TABLE IF EXISTS `bathymetry_items`");
        db.z("DROP TABLE IF EXISTS `licenses`");
        db.z("DROP TABLE IF EXISTS `fish_catches`");
        db.z("DROP TABLE IF EXISTS `fish_species`");
        // h may be null, so every loop over the listeners checks it first.
        if (NortalorDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = NortalorDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((q0.b) NortalorDatabase_Impl.this.h.get(_i)).b(db);
          }
        }
      }

      @Override
      public void c(final g.w.a.b db) {
        if (NortalorDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = NortalorDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((q0.b) NortalorDatabase_Impl.this.h.get(_i)).a(db);
          }
        }
      }

      @Override
      public void d(final g.w.a.b db) {
        // The open database is stored before s runs and before the listeners in h run. Code they
        // trigger can therefore already reach it.
        NortalorDatabase_Impl.this.a_4 = db;
        NortalorDatabase_Impl.this.s(db);
        if (NortalorDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = NortalorDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((q0.b) NortalorDatabase_Impl.this.h.get(_i)).c(db);
          }
        }
      }

      @Override
      public void e(final g.w.a.b db) {
      }

      @Override
      public void f(final g.w.a.b db) {
        // This runs before the tables are created or validated.
        g.u.b1.c.b(db);
      }

      @Override
      public t0.b g(final g.w.a.b db) {
        // Each table's expected columns, with no foreign keys or indices, are compared with what
        // is read from the file. The first mismatch returns false with both descriptions. The
        // order is bathymetry_items, licenses, fish_catches, fish_species, so a later table is not
        // checked once an earlier one fails.
        final HashMap<String, g.u.b1.f_2.a> _columnsBathymetryItems = new HashMap<String, g.u.b1.f_2.a>(6);
        // Only id carries 1 in the fourth argument, matching PRIMARY KEY(`id`). Every other column
        // carries 0.
        _columnsBathymetryItems.put("id", new g.u.b1.f_2.a("id", "INTEGER", false, 1, null, 1));
        // true here corresponds to NOT NULL in the CREATE statement. Only name is required in this
        // table.
        _columnsBathymetryItems.put("name", new g.u.b1.f_2.a("name", "TEXT", true, 0, null, 1));
        _columnsBathymetryItems.put("depthCsvFile", new g.u.b1.f_2.a("depthCsvFile", "TEXT", false, 0, null, 1));
        _columnsBathymetryItems.put("latitude", new g.u.b1.f_2.a("latitude", "REAL", false, 0, null, 1));
        _columnsBathymetryItems.put("longitude", new g.u.b1.f_2.a("longitude", "REAL", false, 0, null, 1));
        _columnsBathymetryItems.put("zoom", new g.u.b1.f_2.a("zoom", "INTEGER", false, 0, null, 1));
        final HashSet<g.u.b1.f_2.b> _foreignKeysBathymetryItems = new HashSet<g.u.b1.f_2.b>(0);
        final HashSet<g.u.b1.f_2.d> _indicesBathymetryItems = new HashSet<g.u.b1.f_2.d>(0);
        final g.u.b1.f_2 _infoBathymetryItems = new g.u.b1.f_2("bathymetry_items", _columnsBathymetryItems, _foreignKeysBathymetryItems, _indicesBathymetryItems);
        final g.u.b1.f_2 _existingBathymetryItems = g.u.b1.f_2.a(db, "bathymetry_items");
        if (! _infoBathymetryItems.equals(_existingBathymetryItems)) {
          return new t0.b(false, "bathymetry_items(pl.nortalor.app.service.room.entity.BathymetryItem).\n"
                  + " Expected:\n" + _infoBathymetryItems + "\n"
                  + " Found:\n" + _existingBathymetryItems);
        }
        // The capacity 27 equals the number of license columns. Of these, id, name, purchase,
        // start, end and ownerName are NOT NULL.
        final HashMap<String, g.u.b1.f_2.a> _columnsLicenses = new HashMap<String, g.u.b1.f_2.a>(27);
        // In this table id is TEXT and required, unlike the INTEGER ids of the other three tables.
        _columnsLicenses.put("id", new g.u.b1.f_2.a("id", "TEXT", true, 1, null, 1));
        _columnsLicenses.put("name", new g.u.b1.f_2.a("name", "TEXT", true, 0, null, 1));
        _columnsLicenses.put("period", new g.u.b1.f_2.a("period", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("permitId", new g.u.b1.f_2.a("permitId", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("permitDurationId", new g.u.b1.f_2.a("permitDurationId", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("purchase", new g.u.b1.f_2.a("purchase", "TEXT", true, 0, null, 1));
        _columnsLicenses.put("start", new g.u.b1.f_2.a("start", "TEXT", true, 0, null, 1));
        _columnsLicenses.put("end", new g.u.b1.f_2.a("end", "TEXT", true, 0, null, 1));
        _columnsLicenses.put("price", new g.u.b1.f_2.a("price", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("curPrice", new g.u.b1.f_2.a("curPrice", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("curPricePzw", new g.u.b1.f_2.a("curPricePzw", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("qrcode", new g.u.b1.f_2.a("qrcode", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("logoUrl", new g.u.b1.f_2.a("logoUrl", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("number", new g.u.b1.f_2.a("number", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("userName", new g.u.b1.f_2.a("userName", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("userSurname", new g.u.b1.f_2.a("userSurname", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("userCard", new g.u.b1.f_2.a("userCard", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("userCity", new g.u.b1.f_2.a("userCity", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("discount", new g.u.b1.f_2.a("discount", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("discount_description", new g.u.b1.f_2.a("discount_description", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("pzw", new g.u.b1.f_2.a("pzw", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("userZip", new g.u.b1.f_2.a("userZip", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("userAddress", new g.u.b1.f_2.a("userAddress", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("description", new g.u.b1.f_2.a("description", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("regulations", new g.u.b1.f_2.a("regulations", "TEXT", false, 0, null, 1));
        _columnsLicenses.put("ownerName", new g.u.b1.f_2.a("ownerName", "TEXT", true, 0, null, 1));
        _columnsLicenses.put("isRegistryRequired", new g.u.b1.f_2.a("isRegistryRequired", "INTEGER", false, 0, null, 1));
        final HashSet<g.u.b1.f_2.b> _foreignKeysLicenses = new HashSet<g.u.b1.f_2.b>(0);
        final HashSet<g.u.b1.f_2.d> _indicesLicenses = new HashSet<g.u.b1.f_2.d>(0);
        final g.u.b1.f_2 _infoLicenses = new g.u.b1.f_2("licenses", _columnsLicenses, _foreignKeysLicenses, _indicesLicenses);
        final g.u.b1.f_2 _existingLicenses = g.u.b1.f_2.a(db, "licenses");
        if (! _infoLicenses.equals(_existingLicenses)) {
          return new t0.b(false, "licenses(pl.nortalor.app.service.room.entity.LicenseDetailsModel).\n"
                  + " Expected:\n" + _infoLicenses + "\n"
                  + " Found:\n" + _existingLicenses);
        }
        // There are 13 columns, all nullable, including id.
        final HashMap<String, g.u.b1.f_2.a> _columnsFishCatches = new HashMap<String, g.u.b1.f_2.a>(13);
        _columnsFishCatches.put("id", new g.u.b1.f_2.a("id", "INTEGER", false, 1, null, 1));
        _columnsFishCatches.put("catchDateTime", new g.u.b1.f_2.a("catchDateTime", "INTEGER", false, 0, null, 1));
        _columnsFishCatches.put("fishId", new g.u.b1.f_2.a("fishId", "INTEGER", false, 0, null, 1));
        _columnsFishCatches.put("fishName", new g.u.b1.f_2.a("fishName", "TEXT", false, 0, null, 1));
        _columnsFishCatches.put("weight", new g.u.b1.f_2.a("weight", "REAL", false, 0, null, 1));
        _columnsFishCatches.put("length", new g.u.b1.f_2.a("length", "REAL", false, 0, null, 1));
        _columnsFishCatches.put("amount", new g.u.b1.f_2.a("amount", "INTEGER", false, 0, null, 1));
        _columnsFishCatches.put("fisheryId", new g.u.b1.f_2.a("fisheryId", "INTEGER", false, 0, null, 1));
        _columnsFishCatches.put("fisheryName", new g.u.b1.f_2.a("fisheryName", "TEXT", false, 0, null, 1));
        _columnsFishCatches.put("licenseId", new g.u.b1.f_2.a("licenseId", "INTEGER", false, 0, null, 1));
        _columnsFishCatches.put("latitude", new g.u.b1.f_2.a("latitude", "REAL", false, 0, null, 1));
        _columnsFishCatches.put("longitude", new g.u.b1.f_2.a("longitude", "REAL", false, 0, null, 1));
        _columnsFishCatches.put("taken", new g.u.b1.f_2.a("taken", "INTEGER", false, 0, null, 1));
        final HashSet<g.u.b1.f_2.b> _foreignKeysFishCatches = new HashSet<g.u.b1.f_2.b>(0);
        final HashSet<g.u.b1.f_2.d> _indicesFishCatches = new HashSet<g.u.b1.f_2.d>(0);
        final g.u.b1.f_2 _infoFishCatches = new g.u.b1.f_2("fish_catches", _columnsFishCatches, _foreignKeysFishCatches, _indicesFishCatches);
        final g.u.b1.f_2 _existingFishCatches = g.u.b1.f_2.a(db, "fish_catches");
        if (! _infoFishCatches.equals(_existingFishCatches)) {
          return new t0.b(false, "fish_catches(pl.nortalor.app.service.room.entity.FenneTor).\n"
                  + " Expected:\n" + _infoFishCatches + "\n"
                  + " Found:\n" + _existingFishCatches);
        }
        // There are 3 columns, all nullable.
        final HashMap<String, g.u.b1.f_2.a> _columnsFishSpecies = new HashMap<String, g.u.b1.f_2.a>(3);
        _columnsFishSpecies.put("id", new g.u.b1.f_2.a("id", "INTEGER", false, 1, null, 1));
        _columnsFishSpecies.put("name", new g.u.b1.f_2.a("name", "TEXT", false, 0, null, 1));
        _columnsFishSpecies.put("fileName", new g.u.b1.f_2.a("fileName", "TEXT", false, 0, null, 1));
        final HashSet<g.u.b1.f_2.b> _foreignKeysFishSpecies = new HashSet<g.u.b1.f_2.b>(0);
        final HashSet<g.u.b1.f_2.d> _indicesFishSpecies = new HashSet<g.u.b1.f_2.d>(0);
        final g.u.b1.f_2 _infoFishSpecies = new g.u.b1.f_2("fish_species", _columnsFishSpecies, _foreignKeysFishSpecies, _indicesFishSpecies);
        final g.u.b1.f_2 _existingFishSpecies = g.u.b1.f_2.a(db, "fish_species");
        if (! _infoFishSpecies.equals(_existingFishSpecies)) {
          return new t0.b(false, "fish_species(pl.nortalor.app.service.room.entity.Fish).\n"
                  + " Expected:\n" + _infoFishSpecies + "\n"
                  + " Found:\n" + _existingFishSpecies);
        }
        // The result is reported valid only when all four tables matched.
        return new t0.b(true, null);
      }
    }, "8b1fbc012a617c96d82e1043e1cf89f6", "86ee0879469f618fc3a5eb52f1acf955");
    // The file name, the callback and the factory all come from the given configuration.
    final g.w.a.c.b.a _sqliteConfigBuilder = g.w.a.c.b.a(configuration.b);
    _sqliteConfigBuilder.c(configuration.c);
    _sqliteConfigBuilder.b(_openCallback);
    final g.w.a.c.b _sqliteConfig = _sqliteConfigBuilder.a();
    final g.w.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public i0 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names listed here must match the four tables created and dropped above. With no
    // shadow tables or views, both maps are empty.
    return new i0(this, _shadowTablesMap, _viewTables, "bathymetry_items","licenses","fish_catches","fish_species");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> l() {
    // Each DAO maps to the converters it requires. These lists come from the DAO implementations.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BathymetryItemDao.class, BathymetryItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LicenseDao.class, LicenseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FenneTorDao.class, FenneTorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FishDao.class, FishDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public BathymetryItemDao bathymetryItemDao() {
    // DAOs are created lazily and at most once per database, using double-checked locking on this.
    // The fields are volatile so an unlocked read sees a fully constructed DAO.
    if (_bathymetryItemDao != null) {
      return _bathymetryItemDao;
    } else {
      synchronized(this) {
        // The field is re-checked under the lock so two threads entering together do not create
        // two DAOs.
        if(_bathymetryItemDao == null) {
          _bathymetryItemDao = new BathymetryItemDao_Impl(this);
        }
        return _bathymetryItemDao;
      }
    }
  }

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
