/*
 * Backs BathymetryItemDao with SQL on the given RoomDatabase. The constructor prepares one adapter
 * per write. Insert and update share bindItem, which fills the six columns in table order, and
 * update binds the id once more for its WHERE clause. Each suspend method hands a Callable to
 * CoroutinesRoom.execute, which runs it off the caller and resumes the continuation with the
 * result. Each write opens its own transaction, and the read maps every cursor row back to a
 * BathymetryItem.
 */
package pl.nortalor.app.service.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import pl.nortalor.app.service.room.entity.BathymetryItem;

public final class BathymetryItemDao_Impl implements BathymetryItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BathymetryItem> __insertionAdapterOfBathymetryItem;

  private final EntityDeletionOrUpdateAdapter<BathymetryItem> __deletionAdapterOfBathymetryItem;

  private final EntityDeletionOrUpdateAdapter<BathymetryItem> __updateAdapterOfBathymetryItem;

  public BathymetryItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBathymetryItem = new EntityInsertionAdapter<BathymetryItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: an insert that breaks a constraint, such as an id already taken, throws and
        // leaves the table unchanged.
        return "INSERT OR ABORT INTO `bathymetry_items` (`id`,`name`,`depthCsvFile`,`latitude`,`longitude`,`zoom`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BathymetryItem value) {
        bindItem(stmt, value);
      }
    };
    this.__deletionAdapterOfBathymetryItem = new EntityDeletionOrUpdateAdapter<BathymetryItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `bathymetry_items` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BathymetryItem value) {
        // Delete matches on id alone; a null id binds NULL, and since id = NULL is never true,
        // nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfBathymetryItem = new EntityDeletionOrUpdateAdapter<BathymetryItem>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 6 come from bindItem and 7 repeats the id for WHERE, so an update never
        // moves a row to another id.
        return "UPDATE OR ABORT `bathymetry_items` SET `id` = ?,`name` = ?,`depthCsvFile` = ?,`latitude` = ?,`longitude` = ?,`zoom` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BathymetryItem value) {
        bindItem(stmt, value);
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
  }

  /**
   * Binds positions 1 to 6 in the order of the insert and update column lists; every nullable
   * field becomes SQL NULL when absent.
   */
  private static void bindItem(SupportSQLiteStatement stmt, BathymetryItem value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    // Name is bound without a null check, so it must be non-null: bindString rejects null.
    stmt.bindString(2, value.getName());
    if (value.getDepthCsvFile() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getDepthCsvFile());
    }
    if (value.getLatitude() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindDouble(4, value.getLatitude());
    }
    if (value.getLongitude() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindDouble(5, value.getLongitude());
    }
    if (value.getZoom() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, value.getZoom());
    }
  }

  /**
   * No type converters are needed because every column is a plain string, number or null.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getAll(Continuation<? super List<BathymetryItem>> continuation) {
    final String _sql = "SELECT * FROM bathymetry_items";
    // The query takes zero bind arguments; the pooled statement goes back in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: the read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BathymetryItem>>() {
      @Override
      public List<BathymetryItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop, and throw if a column is
          // missing, so the order of SELECT * columns doesn't matter.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDepthCsvFile = CursorUtil.getColumnIndexOrThrow(_cursor, "depthCsvFile");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
          // An empty table yields an empty list, never null.
          final List<BathymetryItem> _result = new ArrayList<BathymetryItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // The isNull checks keep SQL NULL as null, which getInt and getDouble cannot return.
            final Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId);
            // Read without a null check, matching bindItem, which always writes a name.
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDepthCsvFile = _cursor.isNull(_cursorIndexOfDepthCsvFile) ? null : _cursor.getString(_cursorIndexOfDepthCsvFile);
            final Double _tmpLatitude = _cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getDouble(_cursorIndexOfLatitude);
            final Double _tmpLongitude = _cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getDouble(_cursorIndexOfLongitude);
            final Integer _tmpZoom = _cursor.isNull(_cursorIndexOfZoom) ? null : _cursor.getInt(_cursorIndexOfZoom);
            _result.add(new BathymetryItem(_tmpId,_tmpName,_tmpDepthCsvFile,_tmpLatitude,_tmpLongitude,_tmpZoom));
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final BathymetryItem item, Continuation<? super Unit> continuation) {
    // true makes CoroutinesRoom run the block on the database's transaction dispatcher; the
    // explicit begin and end below mark the transaction itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBathymetryItem.insert(item);
          // This is reached only if the insert didn't throw; otherwise endTransaction rolls the
          // write back and the exception reaches the caller.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final BathymetryItem item, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle's affected-row count is dropped, so an item whose id matches no row changes
          // nothing and raises no error.
          __updateAdapterOfBathymetryItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final BathymetryItem item, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with update, deleting an item whose id is absent or null passes silently.
          __deletionAdapterOfBathymetryItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
