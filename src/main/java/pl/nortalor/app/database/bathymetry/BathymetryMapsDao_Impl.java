/*
 * Saves, reads, changes and removes BathymetryMap rows in the user_bathymetry_maps table of a Room
 * database, each DAO operation suspending on a coroutine Continuation. The constructor builds
 * three statement adapters once, for insert, delete and update. Each adapter binds the thirteen
 * entity fields to SQL parameters, passing the fisheries list, map key, date, licence and user
 * data through one shared Converters instance; reads pass them back through the matching
 * from-methods. Rows are turned into entities by a reader that finds columns by name, so a raw
 * query may select any subset of columns. getAll and both upsert overloads wrap the inherited
 * superclass logic in one transaction, while the other operations each run in a single connection
 * block.
 */
package pl.nortalor.app.database.bathymetry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;

import pl.nortalor.app.api.bathymetry.AssociatedFisheryDto;
import pl.nortalor.app.database.Converters;
import pl.nortalor.app.model.bathymetry.mapfile.MapKey;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteQuery;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BathymetryMapsDao_Impl extends BathymetryMapsDao {
  // Database that every operation hands to DBUtil; it supplies the connection and the transaction
  // for each block.
  private final RoomDatabase __db;

  // One Converters instance shared by all three adapters and the row reader, so values are written
  // and read back through the same object; getConverters exposes it.
  private final Converters __converters = new Converters();

  private final EntityInsertAdapter<BathymetryMap> __insertAdapterOfBathymetryMap;

  private final EntityDeleteOrUpdateAdapter<BathymetryMap> __deleteAdapterOfBathymetryMap;

  private final EntityDeleteOrUpdateAdapter<BathymetryMap> __updateAdapterOfBathymetryMap;

  public BathymetryMapsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBathymetryMap = new EntityInsertAdapter<BathymetryMap>() {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR IGNORE skips a row that breaks a table constraint instead of raising an error.
        // nullif(?, 0) turns a localId of 0 into NULL, so an entity that was never stored does not
        // write the literal id 0; the column's own definition then decides what a NULL becomes.
        return "INSERT OR IGNORE INTO `user_bathymetry_maps` (`map_id`,`fishery_id`,`fishery_name`,`fisheries`,`direct_access`,`licence_id`,`map_key`,`downloaded_at`,`file_checksum`,`download_log_id`,`licence`,`user_data`,`local_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BathymetryMap entity) {
        // Parameter numbers follow the column list above: 1 to 12 map in order, and 13 is the
        // local_id inside nullif.
        statement.bindLong(1, entity.getMapId());
        statement.bindLong(2, entity.getFisheryId());
        // Nullable text is bound with bindNull when absent, because bindText takes only a non-null
        // value.
        if (entity.getFisheryName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFisheryName());
        }
        // A null result from a converter is stored as SQL NULL, so the reader later hands null
        // back to the matching from-converter.
        final String _tmp = __converters.userMapFisheriesToString(entity.getFisheries());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        // The boolean is stored as 1 or 0; the reader treats any non-zero value as true.
        final int _tmp_1 = entity.getDirectAccess() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        statement.bindLong(6, entity.getLicenceId());
        final String _tmp_2 = __converters.mapKeyToString(entity.getMapKey());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        // The date goes through dateToLong and is read back through dateFromLong; a null date
        // stays NULL.
        final Long _tmp_3 = __converters.dateToLong(entity.getDownloadedAt());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_3);
        }
        if (entity.getFileChecksum() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getFileChecksum());
        }
        if (entity.getDownloadLogId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getDownloadLogId());
        }
        final String _tmp_4 = __converters.bathymetryMapLicenceToString(entity.getLicence());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_4);
        }
        final String _tmp_5 = __converters.userDataToString(entity.getUserData());
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_5);
        }
        // localId is bound without a null check; a value of 0 becomes NULL through the nullif in
        // the insert SQL.
        statement.bindLong(13, entity.getLocalId());
      }
    };
    // Deletes match on local_id only, so no other field of the passed entity affects which row is
    // removed.
    this.__deleteAdapterOfBathymetryMap = new EntityDeleteOrUpdateAdapter<BathymetryMap>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `user_bathymetry_maps` WHERE `local_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BathymetryMap entity) {
        statement.bindLong(1, entity.getLocalId());
      }
    };
    this.__updateAdapterOfBathymetryMap = new EntityDeleteOrUpdateAdapter<BathymetryMap>() {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT raises an error and undoes the statement on a constraint violation,
        // unlike the insert, which ignores one. Every column is rewritten, and a localId that
        // matches no row changes nothing.
        return "UPDATE OR ABORT `user_bathymetry_maps` SET `map_id` = ?,`fishery_id` = ?,`fishery_name` = ?,`fisheries` = ?,`direct_access` = ?,`licence_id` = ?,`map_key` = ?,`downloaded_at` = ?,`file_checksum` = ?,`download_log_id` = ?,`licence` = ?,`user_data` = ?,`local_id` = ? WHERE `local_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BathymetryMap entity) {
        statement.bindLong(1, entity.getMapId());
        statement.bindLong(2, entity.getFisheryId());
        if (entity.getFisheryName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFisheryName());
        }
        final String _tmp = __converters.userMapFisheriesToString(entity.getFisheries());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        final int _tmp_1 = entity.getDirectAccess() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        statement.bindLong(6, entity.getLicenceId());
        final String _tmp_2 = __converters.mapKeyToString(entity.getMapKey());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        final Long _tmp_3 = __converters.dateToLong(entity.getDownloadedAt());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_3);
        }
        if (entity.getFileChecksum() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getFileChecksum());
        }
        if (entity.getDownloadLogId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getDownloadLogId());
        }
        final String _tmp_4 = __converters.bathymetryMapLicenceToString(entity.getLicence());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_4);
        }
        final String _tmp_5 = __converters.userDataToString(entity.getUserData());
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_5);
        }
        // Parameter 13 writes local_id and parameter 14 selects the row; both take the same value,
        // so an update never moves a row to another id.
        statement.bindLong(13, entity.getLocalId());
        statement.bindLong(14, entity.getLocalId());
      }
    };
  }

  // Builds one BathymetryMap from the row the statement is currently on, so it must be called only
  // after step() returns true. Column indexes are looked up by name on every call, and -1 marks a
  // column the query did not select.
  private BathymetryMap __entityStatementConverter_plNortalorAppDatabaseBathymetryBathymetryMap(
      @NonNull final SQLiteStatement statement) {
    final int _columnIndexOfMapId = SQLiteStatementUtil.getColumnIndex(statement, "map_id");
    final int _columnIndexOfFisheryId = SQLiteStatementUtil.getColumnIndex(statement, "fishery_id");
    final int _columnIndexOfFisheryName = SQLiteStatementUtil.getColumnIndex(statement, "fishery_name");
    final int _columnIndexOfFisheries = SQLiteStatementUtil.getColumnIndex(statement, "fisheries");
    final int _columnIndexOfDirectAccess = SQLiteStatementUtil.getColumnIndex(statement, "direct_access");
    final int _columnIndexOfLicenceId = SQLiteStatementUtil.getColumnIndex(statement, "licence_id");
    final int _columnIndexOfMapKey = SQLiteStatementUtil.getColumnIndex(statement, "map_key");
    final int _columnIndexOfDownloadedAt = SQLiteStatementUtil.getColumnIndex(statement, "downloaded_at");
    final int _columnIndexOfFileChecksum = SQLiteStatementUtil.getColumnIndex(statement, "file_checksum");
    final int _columnIndexOfDownloadLogId = SQLiteStatementUtil.getColumnIndex(statement, "download_log_id");
    final int _columnIndexOfLicence = SQLiteStatementUtil.getColumnIndex(statement, "licence");
    final int _columnIndexOfUserData = SQLiteStatementUtil.getColumnIndex(statement, "user_data");
    final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndex(statement, "local_id");
    final BathymetryMap _result;
    final int _tmpMapId;
    // A missing column gives a default: 0 for int fields, false for the flag, null for object
    // fields. For example, a raw query selecting only map_id and local_id yields fisheryId 0,
    // fisheryName null and directAccess false.
    if (_columnIndexOfMapId == -1) {
      _tmpMapId = 0;
    } else {
      // The stored integer is read as a long and narrowed to match the int field of the entity.
      _tmpMapId = (int) (statement.getLong(_columnIndexOfMapId));
    }
    final int _tmpFisheryId;
    if (_columnIndexOfFisheryId == -1) {
      _tmpFisheryId = 0;
    } else {
      _tmpFisheryId = (int) (statement.getLong(_columnIndexOfFisheryId));
    }
    final String _tmpFisheryName;
    if (_columnIndexOfFisheryName == -1) {
      _tmpFisheryName = null;
    } else {
      if (statement.isNull(_columnIndexOfFisheryName)) {
        _tmpFisheryName = null;
      } else {
        _tmpFisheryName = statement.getText(_columnIndexOfFisheryName);
      }
    }
    final List<AssociatedFisheryDto> _tmpFisheries;
    if (_columnIndexOfFisheries == -1) {
      _tmpFisheries = null;
    } else {
      final String _tmp;
      if (statement.isNull(_columnIndexOfFisheries)) {
        _tmp = null;
      } else {
        _tmp = statement.getText(_columnIndexOfFisheries);
      }
      // The converter is called even when the text is null, so its own null handling decides what
      // the list becomes.
      _tmpFisheries = __converters.userMapFisheriesFromString(_tmp);
    }
    final boolean _tmpDirectAccess;
    if (_columnIndexOfDirectAccess == -1) {
      _tmpDirectAccess = false;
    } else {
      final int _tmp_1;
      // No isNull check here: SQLite reads a NULL as 0 through getLong, which then gives false.
      _tmp_1 = (int) (statement.getLong(_columnIndexOfDirectAccess));
      _tmpDirectAccess = _tmp_1 != 0;
    }
    final int _tmpLicenceId;
    if (_columnIndexOfLicenceId == -1) {
      _tmpLicenceId = 0;
    } else {
      _tmpLicenceId = (int) (statement.getLong(_columnIndexOfLicenceId));
    }
    final MapKey _tmpMapKey;
    if (_columnIndexOfMapKey == -1) {
      _tmpMapKey = null;
    } else {
      final String _tmp_2;
      if (statement.isNull(_columnIndexOfMapKey)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = statement.getText(_columnIndexOfMapKey);
      }
      _tmpMapKey = __converters.mapKeyFromString(_tmp_2);
    }
    final Date _tmpDownloadedAt;
    if (_columnIndexOfDownloadedAt == -1) {
      _tmpDownloadedAt = null;
    } else {
      final Long _tmp_3;
      if (statement.isNull(_columnIndexOfDownloadedAt)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = statement.getLong(_columnIndexOfDownloadedAt);
      }
      // dateFromLong reverses the dateToLong used when binding, turning a stored number back into
      // a Date, with null passed through.
      _tmpDownloadedAt = __converters.dateFromLong(_tmp_3);
    }
    final String _tmpFileChecksum;
    if (_columnIndexOfFileChecksum == -1) {
      _tmpFileChecksum = null;
    } else {
      if (statement.isNull(_columnIndexOfFileChecksum)) {
        _tmpFileChecksum = null;
      } else {
        _tmpFileChecksum = statement.getText(_columnIndexOfFileChecksum);
      }
    }
    final Integer _tmpDownloadLogId;
    if (_columnIndexOfDownloadLogId == -1) {
      _tmpDownloadLogId = null;
    } else {
      if (statement.isNull(_columnIndexOfDownloadLogId)) {
        _tmpDownloadLogId = null;
      } else {
        // Nullable Integer keeps a stored NULL as null, unlike the plain int columns, which fall
        // back to 0.
        _tmpDownloadLogId = (int) (statement.getLong(_columnIndexOfDownloadLogId));
      }
    }
    final BathymetryMapLicence _tmpLicence;
    if (_columnIndexOfLicence == -1) {
      _tmpLicence = null;
    } else {
      final String _tmp_4;
      if (statement.isNull(_columnIndexOfLicence)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = statement.getText(_columnIndexOfLicence);
      }
      _tmpLicence = __converters.bathymetryMapLicenceFromString(_tmp_4);
    }
    final BathymetryMapUserData _tmpUserData;
    if (_columnIndexOfUserData == -1) {
      _tmpUserData = null;
    } else {
      final String _tmp_5;
      if (statement.isNull(_columnIndexOfUserData)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = statement.getText(_columnIndexOfUserData);
      }
      _tmpUserData = __converters.userDataFromString(_tmp_5);
    }
    final int _tmpLocalId;
    if (_columnIndexOfLocalId == -1) {
      _tmpLocalId = 0;
    } else {
      // A missing local_id gives 0, and such an entity written again through insert gets NULL for
      // local_id because of the nullif in the insert SQL.
      _tmpLocalId = (int) (statement.getLong(_columnIndexOfLocalId));
    }
    // Argument order must match the BathymetryMap constructor's parameters; the names alone do not
    // enforce it.
    _result = new BathymetryMap(_tmpMapId,_tmpFisheryId,_tmpFisheryName,_tmpFisheries,_tmpDirectAccess,_tmpLicenceId,_tmpMapKey,_tmpDownloadedAt,_tmpFileChecksum,_tmpDownloadLogId,_tmpLicence,_tmpUserData,_tmpLocalId);
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @NonNull
  public static Converters getConverters(
      @NonNull final BathymetryMapsDao_Impl _this) {
    return _this.__converters;
  }

  @Nullable
  @Override
  public Object deleteAll(@NonNull final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM user_bathymetry_maps";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  @Nullable
  @Override
  public Object getAll(@NonNull final Boolean accessibleOnly,
      @NonNull final Boolean allowCompressed, @NonNull final List<Integer> acceptedMapIds,
      @NonNull final List<Integer> blacklistedMapIds,
      @NonNull final Continuation<? super List<BathymetryMap>> continuation) {
    // Runs the inherited implementation inside a database transaction.
    return DBUtil.performInTransactionSuspending(__db, (_cont) -> {
      // The transaction's continuation, not the caller's, is passed on, so the inherited body
      // suspends inside the transaction.
      return BathymetryMapsDao_Impl.super.getAll(accessibleOnly, allowCompressed, acceptedMapIds, blacklistedMapIds, _cont);
    }, continuation);
  }

  @Nullable
  @Override
  public Object getAllRawQuery(@NonNull final SupportSQLiteQuery query,
      @NonNull final Continuation<? super List<BathymetryMap>> continuation) {
    // The caller's query is copied into a RoomRawQuery before the block runs, capturing its SQL
    // and argument binding. It then runs read-only without a transaction (true, false).
    final RoomRawQuery _internalQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = _internalQuery.getSql();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The binding function applies the caller's arguments to the prepared statement; this has
        // to happen before the first step().
        _internalQuery.getBindingFunction().invoke(_stmt);
        final List<BathymetryMap> _result = new ArrayList<BathymetryMap>();
        // Each step() moves to the next row until it returns false; a query with no rows returns
        // an empty list, not null.
        while (_stmt.step()) {
          final BathymetryMap _item;
          _item = __entityStatementConverter_plNortalorAppDatabaseBathymetryBathymetryMap(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  @Nullable
  @Override
  public Object delete(@NonNull final BathymetryMap map,
      @NonNull final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle binds the entity's localId and runs the delete; if no row matches, nothing is
      // removed and no error is raised.
      __deleteAdapterOfBathymetryMap.handle(_connection, map);
      return Unit.INSTANCE;
    }, continuation);
  }

  @Nullable
  @Override
  public Object insert(@NonNull final BathymetryMap map,
      @NonNull final Continuation<? super Long> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Returns the id from insertAndReturnId for the inserted row, inside a writable transaction.
      return __insertAdapterOfBathymetryMap.insertAndReturnId(_connection, map);
    }, continuation);
  }

  @Nullable
  @Override
  public Object update(@NonNull final BathymetryMap map,
      @NonNull final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Writes every column of the row whose local_id equals map's localId, with the abort
      // behaviour of the update SQL.
      __updateAdapterOfBathymetryMap.handle(_connection, map);
      return Unit.INSTANCE;
    }, continuation);
  }

  @Nullable
  @Override
  public Object upsert(@NonNull final BathymetryMap map,
      @NonNull final Continuation<? super Long> continuation) {
    return DBUtil.performInTransactionSuspending(__db, (_cont) -> {
      // The inherited single-entity upsert runs inside one transaction, so all the statements it
      // issues commit or roll back together.
      return BathymetryMapsDao_Impl.super.upsert(map, _cont);
    }, continuation);
  }

  @Nullable
  @Override
  public Object upsert(@NonNull final List<? extends BathymetryMap> maps,
      @NonNull final Continuation<? super Unit> continuation) {
    return DBUtil.performInTransactionSuspending(__db, (_cont) -> {
      // The list form of the inherited upsert also runs in one transaction, so a failure partway
      // through undoes the earlier entities as well.
      return BathymetryMapsDao_Impl.super.upsert(maps, _cont);
    }, continuation);
  }

  @Nullable
  @Override
  public Object delete(@NonNull final List<? extends BathymetryMap> maps,
      @NonNull final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handleMultiple runs the delete once per entity inside one writable transaction, so an
      // exception rolls back the deletes already done.
      __deleteAdapterOfBathymetryMap.handleMultiple(_connection, maps);
      return Unit.INSTANCE;
    }, continuation);
  }

  @Nullable
  @Override
  public Object insert(@NonNull final List<? extends BathymetryMap> maps,
      @NonNull final Continuation<? super List<Long>> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Inserts each entity in list order inside one transaction and returns their ids as a list
      // in the same order.
      return __insertAdapterOfBathymetryMap.insertAndReturnIdsList(_connection, maps);
    }, continuation);
  }

  @Nullable
  @Override
  public Object update(@NonNull final List<? extends BathymetryMap> maps,
      @NonNull final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Updates each entity by its localId inside one transaction; an abort on any of them rolls
      // back the earlier updates.
      __updateAdapterOfBathymetryMap.handleMultiple(_connection, maps);
      return Unit.INSTANCE;
    }, continuation);
  }
}
