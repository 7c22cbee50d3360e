/*
 * Stores and reads rows of the user_bathymetry_maps table for UserBathymetryMap objects. The
 * constructor builds four statement holders on the shared database handle (insert, delete by
 * local_id, update by local_id, delete all), and each write method wraps one of them in a
 * beginTransaction / setTransactionSuccessful / endTransaction sequence inside a Callable given to
 * f_2.b. Reads go through getAllRawQuery, which runs a caller-supplied query and turns each cursor
 * row into an entity via the private cursor converter. getAll and both upsert overloads hand a
 * lambda calling the superclass implementation to x_2.d instead of using these statements
 * directly. One Converters instance is shared by the binding and reading code, so a value written
 * through it is read back through its matching method.
 */
package pl.nortalor.app.database.bathymetry;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.f_2;
import androidx.room.g0_2;
import androidx.room.j_2;
import androidx.room.k_2;
import androidx.room.w_2;
import androidx.room.x_2;

import d2.a_2;
import d2.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import of.h0_2;

import pl.nortalor.app.api.bathymetry.AssociatedFisheryDto;
import pl.nortalor.app.database.Converters;
import pl.nortalor.app.model.bathymetry.mapfile.MapKey;

import tf.d_2;

@SuppressWarnings({"deprecation", "removal"})
public final class UserBathymetryMapsDao_Impl extends UserBathymetryMapsDao {
  // Database handle given to every statement holder in the constructor and used by every method
  // for its transaction calls.
  private final w_2 __db;

  // Binds all thirteen columns of an entity for the INSERT OR IGNORE statement; used by both
  // insert overloads.
  private final k_2<UserBathymetryMap> __insertionAdapterOfUserBathymetryMap;

  // Shared by insert binding, update binding and the cursor converter, so fisheries, map key,
  // date, licence and user data are encoded and decoded by paired methods of one instance.
  private final Converters __converters = new Converters();

  // Deletes by local_id only, so an entity needs just its local id to be removed; used by both
  // delete overloads.
  private final j_2<UserBathymetryMap> __deletionAdapterOfUserBathymetryMap;

  // Rewrites every column of the row whose local_id matches the entity; used by both update
  // overloads.
  private final j_2<UserBathymetryMap> __updateAdapterOfUserBathymetryMap;

  // Holds the unconditional delete statement used by deleteAll, acquired and released per call.
  private final g0_2 __preparedStmtOfDeleteAll;

  public UserBathymetryMapsDao_Impl(@NonNull final w_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserBathymetryMap = new k_2<UserBathymetryMap>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR IGNORE, a row that breaks a table constraint is skipped instead of raising an
        // error. nullif(?, 0) turns a local id of 0 into NULL, so an entity built with local id 0
        // is written with a NULL local_id rather than the value 0.
        return "INSERT OR IGNORE INTO `user_bathymetry_maps` (`map_id`,`fishery_id`,`fishery_name`,`fisheries`,`direct_access`,`licence_id`,`map_key`,`downloaded_at`,`file_checksum`,`download_log_id`,`licence`,`user_data`,`local_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final f2.k_2 statement,
          @NonNull final UserBathymetryMap entity) {
        // Parameter positions 1 to 13 follow the column order in the query above; adding or moving
        // a column means changing both the query and these positions together.
        statement.y0(1, entity.getMapId());
        statement.y0(2, entity.getFisheryId());
        if (entity.getFisheryName() == null) {
          statement.X(3);
        } else {
          statement.E(3, entity.getFisheryName());
        }
        // Fisheries are stored as a single string column; a null string from the converter goes to
        // the separate branch for slot 4, as with the other nullable slots.
        final String _tmp = __converters.userMapFisheriesToString(entity.getFisheries());
        if (_tmp == null) {
          statement.X(4);
        } else {
          statement.E(4, _tmp);
        }
        // The boolean is stored as the integer 1 for true and 0 for false; the cursor converter
        // reads any non-zero value back as true.
        final int _tmp_1 = entity.getDirectAccess() ? 1 : 0;
        statement.y0(5, _tmp_1);
        statement.y0(6, entity.getLicenceId());
        final String _tmp_2 = __converters.mapKeyToString(entity.getMapKey());
        if (_tmp_2 == null) {
          statement.X(7);
        } else {
          statement.E(7, _tmp_2);
        }
        // The date is stored as a Long produced by the converter, so the downloaded_at column
        // holds a number rather than text.
        final Long _tmp_3 = __converters.dateToLong(entity.getDownloadedAt());
        if (_tmp_3 == null) {
          statement.X(8);
        } else {
          statement.y0(8, _tmp_3);
        }
        if (entity.getFileChecksum() == null) {
          statement.X(9);
        } else {
          statement.E(9, entity.getFileChecksum());
        }
        if (entity.getDownloadLogId() == null) {
          statement.X(10);
        } else {
          statement.y0(10, entity.getDownloadLogId());
        }
        final String _tmp_4 = __converters.bathymetryMapLicenceToString(entity.getLicence());
        if (_tmp_4 == null) {
          statement.X(11);
        } else {
          statement.E(11, _tmp_4);
        }
        final String _tmp_5 = __converters.userDataToString(entity.getUserData());
        if (_tmp_5 == null) {
          statement.X(12);
        } else {
          statement.E(12, _tmp_5);
        }
        // The local id is bound last, into the nullif(?, 0) slot, so a value of 0 here becomes
        // NULL in the row.
        statement.y0(13, entity.getLocalId());
      }
    };
    this.__deletionAdapterOfUserBathymetryMap = new j_2<UserBathymetryMap>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only local_id decides which row goes; every other field of the entity passed to delete
        // is ignored.
        return "DELETE FROM `user_bathymetry_maps` WHERE `local_id` = ?";
      }

      @Override
      public void bind(@NonNull final f2.k_2 statement,
          @NonNull final UserBathymetryMap entity) {
        statement.y0(1, entity.getLocalId());
      }
    };
    this.__updateAdapterOfUserBathymetryMap = new j_2<UserBathymetryMap>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an error instead of
        // skipping it, unlike the insert above.
        return "UPDATE OR ABORT `user_bathymetry_maps` SET `map_id` = ?,`fishery_id` = ?,`fishery_name` = ?,`fisheries` = ?,`direct_access` = ?,`licence_id` = ?,`map_key` = ?,`downloaded_at` = ?,`file_checksum` = ?,`download_log_id` = ?,`licence` = ?,`user_data` = ?,`local_id` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(@NonNull final f2.k_2 statement,
          @NonNull final UserBathymetryMap entity) {
        statement.y0(1, entity.getMapId());
        statement.y0(2, entity.getFisheryId());
        if (entity.getFisheryName() == null) {
          statement.X(3);
        } else {
          statement.E(3, entity.getFisheryName());
        }
        final String _tmp = __converters.userMapFisheriesToString(entity.getFisheries());
        if (_tmp == null) {
          statement.X(4);
        } else {
          statement.E(4, _tmp);
        }
        final int _tmp_1 = entity.getDirectAccess() ? 1 : 0;
        statement.y0(5, _tmp_1);
        statement.y0(6, entity.getLicenceId());
        final String _tmp_2 = __converters.mapKeyToString(entity.getMapKey());
        if (_tmp_2 == null) {
          statement.X(7);
        } else {
          statement.E(7, _tmp_2);
        }
        final Long _tmp_3 = __converters.dateToLong(entity.getDownloadedAt());
        if (_tmp_3 == null) {
          statement.X(8);
        } else {
          statement.y0(8, _tmp_3);
        }
        if (entity.getFileChecksum() == null) {
          statement.X(9);
        } else {
          statement.E(9, entity.getFileChecksum());
        }
        if (entity.getDownloadLogId() == null) {
          statement.X(10);
        } else {
          statement.y0(10, entity.getDownloadLogId());
        }
        final String _tmp_4 = __converters.bathymetryMapLicenceToString(entity.getLicence());
        if (_tmp_4 == null) {
          statement.X(11);
        } else {
          statement.E(11, _tmp_4);
        }
        final String _tmp_5 = __converters.userDataToString(entity.getUserData());
        if (_tmp_5 == null) {
          statement.X(12);
        } else {
          statement.E(12, _tmp_5);
        }
        // Slot 13 sets the local_id column and slot 14 is the WHERE key; both get the same value,
        // so for an entity with local id 7 the row with local_id 7 is rewritten and keeps 7 as its
        // key.
        statement.y0(13, entity.getLocalId());
        statement.y0(14, entity.getLocalId());
      }
    };
    this.__preparedStmtOfDeleteAll = new g0_2(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM user_bathymetry_maps";
        return _query;
      }
    };
  }

  @SuppressWarnings("unchecked")
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list, so this class declares no extra converter classes beyond the
    // Converters field it creates itself.
    return Collections.emptyList();
  }

  @Override
  public Object deleteAll(final d_2<? super h0_2> $completion) {
    // The true argument and the Callable are passed to f_2.b together with the continuation; the
    // same pattern is used by every write method below.
    return f_2.b(__db, true, new Callable<h0_2>() {
      @Override
      @NonNull
      public h0_2 call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it is returned even when execution or the transaction calls throw; endTransaction runs
        // in the inner finally, before the release.
        final f2.k_2 _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.Q();
            __db.setTransactionSuccessful();
            return h0_2.a;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Boolean pending, final Boolean downloaded, final List<Integer> licences,
      final List<Integer> fisheries, final d_2<? super List<UserBathymetryMap>> $completion) {
    // Filtering by pending, downloaded, licences and fisheries is done in the superclass
    // implementation; this override only wraps that call in x_2.d.
    return x_2.d(__db, (__cont) -> super.getAll(pending, downloaded, licences, fisheries, __cont), $completion);
  }

  @Override
  public Object getAllRawQuery(final f2.j_2 sqlQuery,
      final d_2<? super List<UserBathymetryMap>> $completion) {
    // The CancellationSignal from b_2.a is handed to f_2.a along with the query Callable.
    final CancellationSignal _cancellationSignal = b_2.a();
    return f_2.a(__db, false, _cancellationSignal, new Callable<List<UserBathymetryMap>>() {
      @Override
      @NonNull
      public List<UserBathymetryMap> call() throws Exception {
        final Cursor _cursor = b_2.c(__db, sqlQuery, false, null);
        try {
          // The list is presized to the cursor's row count, and an empty result yields an empty
          // list rather than null.
          final List<UserBathymetryMap> _result = new ArrayList<UserBathymetryMap>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Each row is mapped by column name, so the raw query may select any subset of
            // columns; missing ones take defaults in the converter.
            final UserBathymetryMap _item = __entityCursorConverter_plNortalorAppDatabaseBathymetryUserBathymetryMap(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when mapping a row throws.
          _cursor.close();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final UserBathymetryMap item, final d_2<? super h0_2> $completion) {
    return f_2.b(__db, true, new Callable<h0_2>() {
      @Override
      @NonNull
      public h0_2 call() throws Exception {
        __db.beginTransaction();
        try {
          // If handle throws, setTransactionSuccessful is skipped and endTransaction runs with the
          // transaction not marked successful.
          __deletionAdapterOfUserBathymetryMap.handle(item);
          __db.setTransactionSuccessful();
          return h0_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final UserBathymetryMap item, final d_2<? super Long> $completion) {
    return f_2.b(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned id comes from insertAndReturnId for the single OR IGNORE insert and is
          // returned only after setTransactionSuccessful.
          final Long _result = __insertionAdapterOfUserBathymetryMap.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final UserBathymetryMap item, final d_2<? super h0_2> $completion) {
    return f_2.b(__db, true, new Callable<h0_2>() {
      @Override
      @NonNull
      public h0_2 call() throws Exception {
        __db.beginTransaction();
        try {
          // The row to change is found by the entity's local id; a local id with no matching row
          // changes nothing.
          __updateAdapterOfUserBathymetryMap.handle(item);
          __db.setTransactionSuccessful();
          return h0_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final UserBathymetryMap item, final d_2<? super Long> $completion) {
    // Upsert logic lives in the superclass method; the lambda passes x_2.d's continuation through
    // to it.
    return x_2.d(__db, (__cont) -> super.upsert(item, __cont), $completion);
  }

  @Override
  public Object delete(final List<? extends UserBathymetryMap> items,
      final d_2<? super h0_2> $completion) {
    return f_2.b(__db, true, new Callable<h0_2>() {
      @Override
      @NonNull
      public h0_2 call() throws Exception {
        __db.beginTransaction();
        try {
          // All items are deleted by handleMultiple between one beginTransaction and one
          // endTransaction, so a throw partway leaves the whole batch not marked successful.
          __deletionAdapterOfUserBathymetryMap.handleMultiple(items);
          __db.setTransactionSuccessful();
          return h0_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends UserBathymetryMap> items,
      final d_2<? super List<Long>> $completion) {
    return f_2.b(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned list comes from insertAndReturnIdsList for the whole batch, run inside a
          // single transaction.
          final List<Long> _result = __insertionAdapterOfUserBathymetryMap.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends UserBathymetryMap> items,
      final d_2<? super h0_2> $completion) {
    return f_2.b(__db, true, new Callable<h0_2>() {
      @Override
      @NonNull
      public h0_2 call() throws Exception {
        __db.beginTransaction();
        try {
          // Each item is matched by its own local id, and the batch shares one transaction like
          // the batch delete.
          __updateAdapterOfUserBathymetryMap.handleMultiple(items);
          __db.setTransactionSuccessful();
          return h0_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final List<? extends UserBathymetryMap> items,
      final d_2<? super h0_2> $completion) {
    // Same delegation as the single-item upsert, passing the whole list to the superclass method.
    return x_2.d(__db, (__cont) -> super.upsert(items, __cont), $completion);
  }

  private UserBathymetryMap __entityCursorConverter_plNortalorAppDatabaseBathymetryUserBathymetryMap(
      @NonNull final Cursor cursor) {
    // Columns are looked up by name on each call, so the mapping does not depend on the order in
    // which the query selects them.
    final int _cursorIndexOfMapId = a_2.d(cursor, "map_id");
    final int _cursorIndexOfFisheryId = a_2.d(cursor, "fishery_id");
    final int _cursorIndexOfFisheryName = a_2.d(cursor, "fishery_name");
    final int _cursorIndexOfFisheries = a_2.d(cursor, "fisheries");
    final int _cursorIndexOfDirectAccess = a_2.d(cursor, "direct_access");
    final int _cursorIndexOfLicenceId = a_2.d(cursor, "licence_id");
    final int _cursorIndexOfMapKey = a_2.d(cursor, "map_key");
    final int _cursorIndexOfDownloadedAt = a_2.d(cursor, "downloaded_at");
    final int _cursorIndexOfFileChecksum = a_2.d(cursor, "file_checksum");
    final int _cursorIndexOfDownloadLogId = a_2.d(cursor, "download_log_id");
    final int _cursorIndexOfLicence = a_2.d(cursor, "licence");
    final int _cursorIndexOfUserData = a_2.d(cursor, "user_data");
    final int _cursorIndexOfLocalId = a_2.d(cursor, "local_id");
    final int _tmpMapId;
    // An index of -1 gives a default instead of a read: 0 for the int fields, null for object
    // fields, false for direct access. If only map_id and local_id have indexes, the entity gets
    // those two values, fisheryId and licenceId 0, and null for the rest.
    if (_cursorIndexOfMapId == -1) {
      _tmpMapId = 0;
    } else {
      _tmpMapId = cursor.getInt(_cursorIndexOfMapId);
    }
    final int _tmpFisheryId;
    if (_cursorIndexOfFisheryId == -1) {
      _tmpFisheryId = 0;
    } else {
      _tmpFisheryId = cursor.getInt(_cursorIndexOfFisheryId);
    }
    final String _tmpFisheryName;
    if (_cursorIndexOfFisheryName == -1) {
      _tmpFisheryName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfFisheryName)) {
        _tmpFisheryName = null;
      } else {
        _tmpFisheryName = cursor.getString(_cursorIndexOfFisheryName);
      }
    }
    final List<AssociatedFisheryDto> _tmpFisheries;
    if (_cursorIndexOfFisheries == -1) {
      _tmpFisheries = null;
    } else {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfFisheries)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfFisheries);
      }
      // When the column is present, the converter is called even with a null string, so a NULL
      // fisheries value yields whatever the converter returns for null; when the column is absent
      // the converter is not called at all.
      _tmpFisheries = __converters.userMapFisheriesFromString(_tmp);
    }
    final boolean _tmpDirectAccess;
    if (_cursorIndexOfDirectAccess == -1) {
      _tmpDirectAccess = false;
    } else {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfDirectAccess);
      // Any non-zero stored value counts as true, for example 2 reads as true and only 0 reads as
      // false.
      _tmpDirectAccess = _tmp_1 != 0;
    }
    final int _tmpLicenceId;
    if (_cursorIndexOfLicenceId == -1) {
      _tmpLicenceId = 0;
    } else {
      _tmpLicenceId = cursor.getInt(_cursorIndexOfLicenceId);
    }
    final MapKey _tmpMapKey;
    if (_cursorIndexOfMapKey == -1) {
      _tmpMapKey = null;
    } else {
      final String _tmp_2;
      if (cursor.isNull(_cursorIndexOfMapKey)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getString(_cursorIndexOfMapKey);
      }
      _tmpMapKey = __converters.mapKeyFromString(_tmp_2);
    }
    final Date _tmpDownloadedAt;
    if (_cursorIndexOfDownloadedAt == -1) {
      _tmpDownloadedAt = null;
    } else {
      final Long _tmp_3;
      if (cursor.isNull(_cursorIndexOfDownloadedAt)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getLong(_cursorIndexOfDownloadedAt);
      }
      // A NULL downloaded_at reaches dateFromLong as a null Long, matching how dateToLong's null
      // result was written on insert.
      _tmpDownloadedAt = __converters.dateFromLong(_tmp_3);
    }
    final String _tmpFileChecksum;
    if (_cursorIndexOfFileChecksum == -1) {
      _tmpFileChecksum = null;
    } else {
      if (cursor.isNull(_cursorIndexOfFileChecksum)) {
        _tmpFileChecksum = null;
      } else {
        _tmpFileChecksum = cursor.getString(_cursorIndexOfFileChecksum);
      }
    }
    final Integer _tmpDownloadLogId;
    if (_cursorIndexOfDownloadLogId == -1) {
      _tmpDownloadLogId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDownloadLogId)) {
        _tmpDownloadLogId = null;
      } else {
        // Download log id is a nullable Integer, so a NULL column stays null here instead of
        // becoming 0 as the plain int fields would.
        _tmpDownloadLogId = cursor.getInt(_cursorIndexOfDownloadLogId);
      }
    }
    final BathymetryMapLicence _tmpLicence;
    if (_cursorIndexOfLicence == -1) {
      _tmpLicence = null;
    } else {
      final String _tmp_4;
      if (cursor.isNull(_cursorIndexOfLicence)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getString(_cursorIndexOfLicence);
      }
      // Licence, like user data below, is decoded from its stored string by the paired converter
      // method used when binding slot 11.
      _tmpLicence = __converters.bathymetryMapLicenceFromString(_tmp_4);
    }
    final BathymetryMapUserData _tmpUserData;
    if (_cursorIndexOfUserData == -1) {
      _tmpUserData = null;
    } else {
      final String _tmp_5;
      if (cursor.isNull(_cursorIndexOfUserData)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getString(_cursorIndexOfUserData);
      }
      _tmpUserData = __converters.userDataFromString(_tmp_5);
    }
    final int _tmpLocalId;
    if (_cursorIndexOfLocalId == -1) {
      _tmpLocalId = 0;
    } else {
      _tmpLocalId = cursor.getInt(_cursorIndexOfLocalId);
    }
    // Arguments follow the same order as the insert column list, ending with the local id.
    return new UserBathymetryMap(_tmpMapId,_tmpFisheryId,_tmpFisheryName,_tmpFisheries,_tmpDirectAccess,_tmpLicenceId,_tmpMapKey,_tmpDownloadedAt,_tmpFileChecksum,_tmpDownloadLogId,_tmpLicence,_tmpUserData,_tmpLocalId);
  }
}
