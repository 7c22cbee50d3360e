/*
 * Implements the catch-registry DAO over a Room database. The constructor builds three statement
 * adapters once, and they turn a CatchRegistryEntry into bound parameters for insert, delete and
 * update on the catch_registry table. The private row mapper at the end does the reverse, turning
 * result rows back into entries for getAllRawQuery. Each write method runs its adapter through
 * DBUtil.performSuspending on a writable connection inside a transaction and finishes through the
 * caller's coroutine continuation. Location and date values pass through one shared Converters
 * instance in both directions, and local_id is the key that delete and update match on.
 */
package pl.nortalor.app.database.catchregistry;

import geo.GeoPoint;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import pl.nortalor.app.database.Converters;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CatchRegistryDao_Impl extends CatchRegistryDao {
  // Shared by the insert and update binders and by the row mapper, so stored text for a location
  // and the stored number for a date always come from the same conversion in both directions.
  private final Converters __converters = new Converters();

  private final RoomDatabase __db;

  // Built once per DAO and reused for every insert call; its SQL and binding must list the same
  // thirteen columns in the same order.
  private final EntityInsertAdapter<CatchRegistryEntry> __insertAdapterOfCatchRegistryEntry;

  // Matches rows on local_id only, so the entity passed in must carry its key.
  private final EntityDeleteOrUpdateAdapter<CatchRegistryEntry> __deleteAdapterOfCatchRegistryEntry;

  // Rewrites every column of the row whose local_id equals the entity's localId.
  private final EntityDeleteOrUpdateAdapter<CatchRegistryEntry> __updateAdapterOfCatchRegistryEntry;

  public CatchRegistryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCatchRegistryEntry = new EntityInsertAdapter<CatchRegistryEntry>() {
      @Override
      @NonNull
      public String createQuery() {
        // With OR IGNORE, a row that breaks a table constraint is skipped without raising an
        // error, and Room then reports -1 as its id. nullif(?, 0) stores NULL instead of 0 in
        // local_id, so an entity whose localId is 0 gets its key from the table definition.
        return "INSERT OR IGNORE INTO `catch_registry` (`id`,`licence_id`,`fish_id`,`fish_name`,`count`,`weight`,`length`,`catch_location`,`catch_date`,`is_created`,`is_modified`,`is_deleted`,`local_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CatchRegistryEntry entity) {
        // id and licenceId are nullable Integers and are bound as SQL NULL when absent. fishId,
        // count, weight and length are primitives and are always bound as numbers.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getLicenceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getLicenceId());
        }
        statement.bindLong(3, entity.getFishId());
        if (entity.getFishName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFishName());
        }
        statement.bindLong(5, entity.getCount());
        statement.bindLong(6, entity.getWeight());
        statement.bindLong(7, entity.getLength());
        // The converter decides the text form of the location; a null result is stored as SQL NULL
        // in column 8.
        final String _tmp = __converters.pointToString(entity.getCatchLocation());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp);
        }
        final Long _tmp_1 = __converters.dateToLong(entity.getCatchDate());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        // Booleans are stored as 1 or 0; the mapper reads any nonzero value back as true.
        final int _tmp_2 = entity.isCreated() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        final int _tmp_3 = entity.isModified() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        final int _tmp_4 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(12, _tmp_4);
        // This parameter goes through nullif in the SQL, so a localId of 0 means the entry has no
        // key yet.
        statement.bindLong(13, entity.getLocalId());
      }
    };
    this.__deleteAdapterOfCatchRegistryEntry = new EntityDeleteOrUpdateAdapter<CatchRegistryEntry>() {
      @Override
      @NonNull
      public String createQuery() {
        // Only the key is bound. A localId with no matching row deletes nothing and raises no
        // error.
        return "DELETE FROM `catch_registry` WHERE `local_id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CatchRegistryEntry entity) {
        statement.bindLong(1, entity.getLocalId());
      }
    };
    this.__updateAdapterOfCatchRegistryEntry = new EntityDeleteOrUpdateAdapter<CatchRegistryEntry>() {
      @Override
      @NonNull
      public String createQuery() {
        // With OR ABORT, a constraint violation stops the statement and throws, and the
        // surrounding transaction is rolled back. local_id is also in the SET list, but it
        // receives the same value as the WHERE clause.
        return "UPDATE OR ABORT `catch_registry` SET `id` = ?,`licence_id` = ?,`fish_id` = ?,`fish_name` = ?,`count` = ?,`weight` = ?,`length` = ?,`catch_location` = ?,`catch_date` = ?,`is_created` = ?,`is_modified` = ?,`is_deleted` = ?,`local_id` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CatchRegistryEntry entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getLicenceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getLicenceId());
        }
        statement.bindLong(3, entity.getFishId());
        if (entity.getFishName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFishName());
        }
        statement.bindLong(5, entity.getCount());
        statement.bindLong(6, entity.getWeight());
        statement.bindLong(7, entity.getLength());
        final String _tmp = __converters.pointToString(entity.getCatchLocation());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp);
        }
        final Long _tmp_1 = __converters.dateToLong(entity.getCatchDate());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        final int _tmp_2 = entity.isCreated() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        final int _tmp_3 = entity.isModified() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        final int _tmp_4 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(12, _tmp_4);
        statement.bindLong(13, entity.getLocalId());
        // Parameter 14 feeds the WHERE clause. Because it gets the same localId as parameter 13,
        // this update can never move a row to a different key.
        statement.bindLong(14, entity.getLocalId());
      }
    };
  }

  @Override
  public Object insert(@NonNull final CatchRegistryEntry entry,
      @NonNull final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Returns the new row id, or -1 when OR IGNORE skipped the row.
      return __insertAdapterOfCatchRegistryEntry.insertAndReturnId(_connection, entry);
    }, $completion);
  }

  @Override
  public Object insert(@NonNull final List<? extends CatchRegistryEntry> entries,
      @NonNull final Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // All entries are inserted in one transaction, and the ids come back in the same order as
      // the input list.
      return __insertAdapterOfCatchRegistryEntry.insertAndReturnIdsList(_connection, entries);
    }, $completion);
  }

  @Override
  public Object delete(@NonNull final CatchRegistryEntry entry,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Completes with Unit because the DAO signature carries no result for delete.
      __deleteAdapterOfCatchRegistryEntry.handle(_connection, entry);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(@NonNull final List<? extends CatchRegistryEntry> entries,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Every entry is deleted inside the same transaction, so an exception partway through rolls
      // back the earlier deletes too.
      __deleteAdapterOfCatchRegistryEntry.handleMultiple(_connection, entries);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object update(@NonNull final CatchRegistryEntry entry,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // A missing row is not an error: the UPDATE simply changes nothing.
      __updateAdapterOfCatchRegistryEntry.handle(_connection, entry);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object update(@NonNull final List<? extends CatchRegistryEntry> entries,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Entries are updated one by one inside one transaction. An aborting constraint violation on
      // any entry undoes all of them.
      __updateAdapterOfCatchRegistryEntry.handleMultiple(_connection, entries);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object upsert(@NonNull final CatchRegistryEntry entry,
      @NonNull final Continuation<? super Long> $completion) {
    // Runs the superclass's upsert body inside a single transaction and hands it the transaction's
    // own continuation (__cont), so every DAO call it makes commits or rolls back together.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> CatchRegistryDao_Impl.super.upsert(entry, __cont), $completion);
  }

  @Override
  public Object upsert(@NonNull final List<? extends CatchRegistryEntry> entries,
      @NonNull final Continuation<? super Unit> $completion) {
    // The list form gets the same single-transaction wrapper, so a failure on any entry undoes the
    // whole batch.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> CatchRegistryDao_Impl.super.upsert(entries, __cont), $completion);
  }

  @Override
  public Object deleteAll(@NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Has no WHERE clause, so it empties the whole table in one step, including rows flagged as
      // deleted.
      final String _sql = "DELETE FROM catch_registry";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closing in finally releases the prepared statement even when step() throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getAllRawQuery(@NonNull final SupportSQLiteQuery query,
      @NonNull final Continuation<? super List<CatchRegistryEntry>> $completion) {
    // The caller's query is copied before the suspending work starts, so its SQL and bound
    // arguments are fixed even if the caller reuses the query object. The true/false flags below
    // request a read-only connection without a transaction.
    final RoomRawQuery _internalQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = _internalQuery.getSql();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Replays the caller's argument bindings onto the freshly prepared statement before the
        // first step.
        _internalQuery.getBindingFunction().invoke(_stmt);
        final List<CatchRegistryEntry> _result = new ArrayList<CatchRegistryEntry>();
        // step() returns false once rows are exhausted, so an empty result yields an empty list,
        // not null.
        while (_stmt.step()) {
          final CatchRegistryEntry _item;
          _item = __entityStatementConverter_plNortalorAppDatabaseCatchregistryCatchRegistryEntry(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  private CatchRegistryEntry __entityStatementConverter_plNortalorAppDatabaseCatchregistryCatchRegistryEntry(
      final SQLiteStatement statement) {
    final CatchRegistryEntry _entity;
    // Columns are looked up by name, so a raw query may select them in any order or leave some
    // out. A missing column gives -1, and its field then falls back to null, 0 or false.
    final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(statement, "id");
    final int _cursorIndexOfLicenceId = SQLiteStatementUtil.getColumnIndex(statement, "licence_id");
    final int _cursorIndexOfFishId = SQLiteStatementUtil.getColumnIndex(statement, "fish_id");
    final int _cursorIndexOfFishName = SQLiteStatementUtil.getColumnIndex(statement, "fish_name");
    final int _cursorIndexOfCount = SQLiteStatementUtil.getColumnIndex(statement, "count");
    final int _cursorIndexOfWeight = SQLiteStatementUtil.getColumnIndex(statement, "weight");
    final int _cursorIndexOfLength = SQLiteStatementUtil.getColumnIndex(statement, "length");
    final int _cursorIndexOfCatchLocation = SQLiteStatementUtil.getColumnIndex(statement, "catch_location");
    final int _cursorIndexOfCatchDate = SQLiteStatementUtil.getColumnIndex(statement, "catch_date");
    final int _cursorIndexOfIsCreated = SQLiteStatementUtil.getColumnIndex(statement, "is_created");
    final int _cursorIndexOfIsModified = SQLiteStatementUtil.getColumnIndex(statement, "is_modified");
    final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(statement, "is_deleted");
    final int _cursorIndexOfLocalId = SQLiteStatementUtil.getColumnIndex(statement, "local_id");
    final Integer _tmpId;
    if (_cursorIndexOfId != -1) {
      if (statement.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        // getLong is narrowed to int, so a stored value outside the int range wraps instead of
        // failing.
        _tmpId = (int) (statement.getLong(_cursorIndexOfId));
      }
    } else {
      _tmpId = null;
    }
    final Integer _tmpLicenceId;
    if (_cursorIndexOfLicenceId != -1) {
      if (statement.isNull(_cursorIndexOfLicenceId)) {
        _tmpLicenceId = null;
      } else {
        _tmpLicenceId = (int) (statement.getLong(_cursorIndexOfLicenceId));
      }
    } else {
      _tmpLicenceId = null;
    }
    final int _tmpFishId;
    if (_cursorIndexOfFishId != -1) {
      // fishId has no isNull check, so a NULL in this column reads back as 0.
      _tmpFishId = (int) (statement.getLong(_cursorIndexOfFishId));
    } else {
      _tmpFishId = 0;
    }
    final String _tmpFishName;
    if (_cursorIndexOfFishName != -1) {
      if (statement.isNull(_cursorIndexOfFishName)) {
        _tmpFishName = null;
      } else {
        _tmpFishName = statement.getText(_cursorIndexOfFishName);
      }
    } else {
      _tmpFishName = null;
    }
    final int _tmpCount;
    if (_cursorIndexOfCount != -1) {
      _tmpCount = (int) (statement.getLong(_cursorIndexOfCount));
    } else {
      _tmpCount = 0;
    }
    final int _tmpWeight;
    if (_cursorIndexOfWeight != -1) {
      _tmpWeight = (int) (statement.getLong(_cursorIndexOfWeight));
    } else {
      _tmpWeight = 0;
    }
    final int _tmpLength;
    if (_cursorIndexOfLength != -1) {
      _tmpLength = (int) (statement.getLong(_cursorIndexOfLength));
    } else {
      _tmpLength = 0;
    }
    final GeoPoint _tmpCatchLocation;
    if (_cursorIndexOfCatchLocation != -1) {
      final String _tmp;
      if (statement.isNull(_cursorIndexOfCatchLocation)) {
        _tmp = null;
      } else {
        _tmp = statement.getText(_cursorIndexOfCatchLocation);
      }
      // pointFromString receives null when the column is NULL; what it returns in that case
      // depends on Converters.
      _tmpCatchLocation = __converters.pointFromString(_tmp);
    } else {
      _tmpCatchLocation = null;
    }
    final Date _tmpCatchDate;
    if (_cursorIndexOfCatchDate != -1) {
      final Long _tmp_1;
      if (statement.isNull(_cursorIndexOfCatchDate)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = statement.getLong(_cursorIndexOfCatchDate);
      }
      // dateFromLong likewise receives null for a NULL column, so a missing date and an absent
      // column can both end up as null.
      _tmpCatchDate = __converters.dateFromLong(_tmp_1);
    } else {
      _tmpCatchDate = null;
    }
    final boolean _tmpIsCreated;
    if (_cursorIndexOfIsCreated != -1) {
      final int _tmp_2;
      _tmp_2 = (int) (statement.getLong(_cursorIndexOfIsCreated));
      // Example: a stored 1 or 2 becomes true, and a stored 0 becomes false; a NULL also reads as
      // 0 and becomes false.
      _tmpIsCreated = _tmp_2 != 0;
    } else {
      _tmpIsCreated = false;
    }
    final boolean _tmpIsModified;
    if (_cursorIndexOfIsModified != -1) {
      final int _tmp_3;
      _tmp_3 = (int) (statement.getLong(_cursorIndexOfIsModified));
      _tmpIsModified = _tmp_3 != 0;
    } else {
      _tmpIsModified = false;
    }
    final boolean _tmpIsDeleted;
    if (_cursorIndexOfIsDeleted != -1) {
      final int _tmp_4;
      _tmp_4 = (int) (statement.getLong(_cursorIndexOfIsDeleted));
      _tmpIsDeleted = _tmp_4 != 0;
    } else {
      _tmpIsDeleted = false;
    }
    final int _tmpLocalId;
    if (_cursorIndexOfLocalId != -1) {
      // A missing local_id column yields 0, the same value the insert path treats as "no key yet".
      _tmpLocalId = (int) (statement.getLong(_cursorIndexOfLocalId));
    } else {
      _tmpLocalId = 0;
    }
    // Constructor arguments follow the column order of the insert statement: id, licenceId,
    // fishId, fishName, count, weight, length, location, date, then the three flags and localId.
    _entity = new CatchRegistryEntry(_tmpId,_tmpLicenceId,_tmpFishId,_tmpFishName,_tmpCount,_tmpWeight,_tmpLength,_tmpCatchLocation,_tmpCatchDate,_tmpIsCreated,_tmpIsModified,_tmpIsDeleted,_tmpLocalId);
    return _entity;
  }

  // The empty list means no type converter has to be supplied from outside, because this class
  // creates its own Converters instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
