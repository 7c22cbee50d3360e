/*
 * Backs FishDao with SQL over fish_species on the given RoomDatabase. The constructor builds
 * adapters for insert, delete and update, plus one shared DELETE-all statement. Insert and update
 * both bind through bindFish. Every suspend method passes a Callable to CoroutinesRoom.execute,
 * and each write opens its own transaction, so a batch lands whole or not at all. getAll and
 * getById share one query helper that maps rows to Fish and returns either the list or its first
 * element.
 */
package pl.nortalor.app.service.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import pl.nortalor.app.service.room.entity.Fish;

/**
 * Covers the unchecked cast of the result to T in query.
 */
@SuppressWarnings("unchecked")
public final class FishDao_Impl extends FishDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Fish> __insertionAdapterOfFish;

  private final EntityDeletionOrUpdateAdapter<Fish> __deletionAdapterOfFish;

  private final EntityDeletionOrUpdateAdapter<Fish> __updateAdapterOfFish;

  /**
   * One compiled DELETE statement, reused across removeAll calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public FishDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFish = new EntityInsertionAdapter<Fish>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: a row that breaks a constraint, such as an existing id, is skipped silently,
        // and the insert call then reports -1 for it.
        return "INSERT OR IGNORE INTO `fish_species` (`id`,`name`,`fileName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fish value) {
        bindFish(stmt, value);
      }
    };
    this.__deletionAdapterOfFish = new EntityDeletionOrUpdateAdapter<Fish>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, which matches no row, so nothing is deleted.
        return "DELETE FROM `fish_species` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fish value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfFish = new EntityDeletionOrUpdateAdapter<Fish>(__db) {
      @Override
      public String createQuery() {
        // Position 4 repeats the id for WHERE, after bindFish fills 1 to 3, so the id column is
        // set to its own value.
        return "UPDATE OR ABORT `fish_species` SET `id` = ?,`name` = ?,`fileName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fish value) {
        bindFish(stmt, value);
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
    // The statement has no parameters; an empty table simply deletes zero rows.
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM fish_species";
      }
    };
  }

  /**
   * Binds all three columns at positions 1 to 3, writing NULL for any absent field.
   */
  private static void bindFish(SupportSQLiteStatement stmt, Fish value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    if (value.getFileName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getFileName());
    }
  }

  /**
   * No type converters are needed because the columns hold only numbers, strings or null.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final List<? extends Fish> items, Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfFish.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final Fish item, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // -1 here means the row was ignored by OR IGNORE rather than inserted.
          final long _result = __insertionAdapterOfFish.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final List<? extends Fish> items, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each item is updated by its own id; if any update throws, the transaction is never
          // marked successful and the earlier ones roll back.
          __updateAdapterOfFish.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Fish item, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfFish.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Fish item, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfFish.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object removeAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and handed back after
        // endTransaction in the finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(Continuation<? super List<Fish>> continuation) {
    final String _sql = "SELECT * FROM fish_species";
    // No arguments; query releases the statement when it is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return query(_statement, false, continuation);
  }

  @Override
  public Object getById(final int id, Continuation<? super Fish> continuation) {
    final String _sql = "SELECT * FROM fish_species WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id fills the single ? at position 1.
    _statement.bindLong(1, id);
    // true makes query return one Fish or null instead of a list.
    return query(_statement, true, continuation);
  }

  /**
   * Runs the statement through CoroutinesRoom without a transaction and maps every row to Fish.
   * With single set it returns only the first element, or null when there are none; otherwise it
   * returns the whole list. T is fixed by the caller's continuation, so the single flag must match
   * what the caller expects or the cast fails later.
   */
  private <T> Object query(final RoomSQLiteQuery _statement, final boolean single, Continuation<? super T> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<T>() {
      @Override
      public T call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by column name, and a missing column throws before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final List<Fish> _result = new ArrayList<Fish>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Every field is nullable, so each column is checked for NULL before reading.
            final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final String _tmpFileName = _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName);
            _result.add(new Fish(_tmpId,_tmpName,_tmpFileName));
          }
          // Example: getById(7) with no row 7 gives an empty list and so null, while getAll on an
          // empty table gives an empty list.
          return (T) (single ? (_result.isEmpty() ? null : _result.get(0)) : _result);
        } finally {
          // Runs even if mapping throws, so neither the cursor nor the pooled statement is leaked.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
