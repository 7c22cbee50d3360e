/*
 * Maps FenneTor objects to and from rows of the fish_catches table through Room. The constructor
 * builds three statement adapters (insert, delete and update), each holding its SQL and binding an
 * object's getters to that SQL's placeholders. The write methods hand these adapters to
 * CoroutinesRoom.execute inside a transaction. The three read methods build a query and run it off
 * the caller's thread with a cancellation signal. They then rebuild objects from the cursor column
 * by column, turning SQL NULL into Java null. The boolean taken lives in an integer column: true
 * and false are written as 1 and 0, and read back as null, false for 0, or true for anything else.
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

import pl.nortalor.app.service.room.entity.FenneTor;

/**
 * Data access for the fish_catches table. Every write below runs inside a transaction begun with
 * beginTransaction, marked successful with setTransactionSuccessful and always ended with endTransaction, so a failure partway through leaves no
 * partial change.
 */
public final class FenneTorDao_Impl implements FenneTorDao {
  /**
   * Shared by the three adapters and every query below, so all reads and writes in this class go
   * through this one database.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement; insert(...) reuses it for each element of the array it is given.
   */
  private final EntityInsertionAdapter<FenneTor> __insertionAdapterOfFenneTor;

  /**
   * Matches rows by id only, so every other field of the object passed to delete is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<FenneTor> __deletionAdapterOfFenneTor;

  /**
   * Rewrites all thirteen columns of the row whose id equals the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<FenneTor> __updateAdapterOfFenneTor;

  public FenneTorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFenneTor = new EntityInsertionAdapter<FenneTor>(__db) {
      @Override
      public String createQuery() {
        // The column list and the thirteen placeholders must stay in the same order as the indices
        // bound in bind below: position 1 is id and 13 is taken. OR ABORT makes a constraint
        // violation fail the statement with an exception instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `fish_catches` (`id`,`catchDateTime`,`fishId`,`fishName`,`weight`,`length`,`amount`,`fisheryId`,`fisheryName`,`licenseId`,`latitude`,`longitude`,`taken`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FenneTor value) {
        // Each nullable getter is checked first because passing a boxed null straight to bindLong,
        // bindDouble or bindString would fail (unboxing throws for the numeric ones). A null value
        // is bound as SQL NULL instead.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getCatchDateTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getCatchDateTime());
        }
        if (value.getFishId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getFishId());
        }
        if (value.getFishName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFishName());
        }
        if (value.getWeight() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, value.getWeight());
        }
        if (value.getLength() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, value.getLength());
        }
        if (value.getAmount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getAmount());
        }
        if (value.getFisheryId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getFisheryId());
        }
        if (value.getFisheryName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getFisheryName());
        }
        if (value.getLicenseId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getLicenseId());
        }
        if (value.getLatitude() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, value.getLongitude());
        }
        // Boolean goes to an integer column: true binds 1, false binds 0, and null stays NULL
        // instead of collapsing to false, so the three states survive a round trip.
        final Integer _tmp;
        if (value.getTaken() == null) {
          _tmp = null;
        } else {
          _tmp = value.getTaken() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp);
        }
      }
    };
    this.__deletionAdapterOfFenneTor = new EntityDeletionOrUpdateAdapter<FenneTor>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row. A null id binds NULL, and since id = NULL is never true
        // in SQL, such a delete removes no row.
        return "DELETE FROM `fish_catches` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FenneTor value) {
        // Placeholder 1 is the only slot, so this bind must stay in step with the single ? in the
        // query above.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfFenneTor = new EntityDeletionOrUpdateAdapter<FenneTor>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 13 feed the SET list in the same order as the insert, and placeholder
        // 14 is the WHERE id. The row's id is therefore set to the value it already has.
        return "UPDATE OR ABORT `fish_catches` SET `id` = ?,`catchDateTime` = ?,`fishId` = ?,`fishName` = ?,`weight` = ?,`length` = ?,`amount` = ?,`fisheryId` = ?,`fisheryName` = ?,`licenseId` = ?,`latitude` = ?,`longitude` = ?,`taken` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FenneTor value) {
        // Binding for positions 1 to 13 repeats the insert adapter's binding exactly; a change to
        // the column list must be made in both adapters and in the read code.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getCatchDateTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getCatchDateTime());
        }
        if (value.getFishId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getFishId());
        }
        if (value.getFishName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFishName());
        }
        if (value.getWeight() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, value.getWeight());
        }
        if (value.getLength() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, value.getLength());
        }
        if (value.getAmount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getAmount());
        }
        if (value.getFisheryId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getFisheryId());
        }
        if (value.getFisheryName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getFisheryName());
        }
        if (value.getLicenseId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getLicenseId());
        }
        if (value.getLatitude() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, value.getLongitude());
        }
        final Integer _tmp;
        if (value.getTaken() == null) {
          _tmp = null;
        } else {
          _tmp = value.getTaken() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp);
        }
        // The WHERE id comes from the same getter as placeholder 1, e.g. an object with id 7
        // yields SET id = 7, … WHERE id = 7. A null id matches no row, so that update changes
        // nothing.
        if (value.getId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, value.getId());
        }
      }
    };
  }

  /**
   * Empty because no column here needs a type converter: the one non-SQL type, the Boolean taken,
   * is converted inline in the bind and read code.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts every element of the array. The Object return is the compiled form of a suspend
   * function: either the Unit result or a suspension marker, with the continuation resumed later.
   * The true argument tells Room to run the callable in its transaction context.
   */
  @Override
  public Object insert(final FenneTor[] catch_, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An empty array inserts nothing and the transaction still commits.
          __insertionAdapterOfFenneTor.insert(catch_);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Deletes the single row whose id equals the object's id, in the same transactional style as
   * insert; a missing row is not treated as an error.
   */
  @Override
  public Object delete(final FenneTor catch_, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of affected rows, but it is discarded here, so callers can't
          // tell whether anything was removed.
          __deletionAdapterOfFenneTor.handle(catch_);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Updates the row of each element by its id, all within one transaction.
   */
  @Override
  public Object update(final FenneTor[] catch_, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update statement once per element; an element whose id matches
          // no row changes nothing and raises no error.
          __updateAdapterOfFenneTor.handleMultiple(catch_);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Loads every row of the table; the query has no ORDER BY, so the list's order is not defined.
   */
  @Override
  public Object getAll(final Continuation<? super List<FenneTor>> arg0) {
    final String _sql = "SELECT * FROM fish_catches";
    // Statements come from Room's shared pool and must be released exactly once, which the finally
    // block does after closing the cursor. The 0 is the number of bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Handed to execute so that cancelling the calling coroutine can also cancel the work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FenneTor>>() {
      @Override
      public List<FenneTor> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name, so the order of columns returned by
          // SELECT * doesn't matter. A missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCatchDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "catchDateTime");
          final int _cursorIndexOfFishId = CursorUtil.getColumnIndexOrThrow(_cursor, "fishId");
          final int _cursorIndexOfFishName = CursorUtil.getColumnIndexOrThrow(_cursor, "fishName");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfFisheryId = CursorUtil.getColumnIndexOrThrow(_cursor, "fisheryId");
          final int _cursorIndexOfFisheryName = CursorUtil.getColumnIndexOrThrow(_cursor, "fisheryName");
          final int _cursorIndexOfLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "taken");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<FenneTor> _result = new ArrayList<FenneTor>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FenneTor _item;
            final Long _tmpId;
            // Every column is tested with isNull first because getLong, getInt and getDouble do
            // not report NULL and would return a number in its place.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpCatchDateTime;
            if (_cursor.isNull(_cursorIndexOfCatchDateTime)) {
              _tmpCatchDateTime = null;
            } else {
              _tmpCatchDateTime = _cursor.getLong(_cursorIndexOfCatchDateTime);
            }
            final Integer _tmpFishId;
            if (_cursor.isNull(_cursorIndexOfFishId)) {
              _tmpFishId = null;
            } else {
              // fishId and the other integer fields are read with getInt into Integer, while id
              // and catchDateTime use getLong into Long, matching the types the constructor takes.
              _tmpFishId = _cursor.getInt(_cursorIndexOfFishId);
            }
            final String _tmpFishName;
            if (_cursor.isNull(_cursorIndexOfFishName)) {
              _tmpFishName = null;
            } else {
              _tmpFishName = _cursor.getString(_cursorIndexOfFishName);
            }
            final Double _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
            }
            final Double _tmpLength;
            if (_cursor.isNull(_cursorIndexOfLength)) {
              _tmpLength = null;
            } else {
              _tmpLength = _cursor.getDouble(_cursorIndexOfLength);
            }
            final Integer _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            }
            final Integer _tmpFisheryId;
            if (_cursor.isNull(_cursorIndexOfFisheryId)) {
              _tmpFisheryId = null;
            } else {
              _tmpFisheryId = _cursor.getInt(_cursorIndexOfFisheryId);
            }
            final String _tmpFisheryName;
            if (_cursor.isNull(_cursorIndexOfFisheryName)) {
              _tmpFisheryName = null;
            } else {
              _tmpFisheryName = _cursor.getString(_cursorIndexOfFisheryName);
            }
            final Integer _tmpLicenseId;
            if (_cursor.isNull(_cursorIndexOfLicenseId)) {
              _tmpLicenseId = null;
            } else {
              _tmpLicenseId = _cursor.getInt(_cursorIndexOfLicenseId);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            // taken is read as an integer and then turned into a Boolean: NULL gives null, 0 gives
            // false, and any other value, for example 1 or 2, gives true.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfTaken)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfTaken);
            }
            final Boolean _tmpTaken;
            if (_tmp == null) {
              _tmpTaken = null;
            } else {
              _tmpTaken = _tmp != 0;
            }
            // Constructor arguments follow the same column order as the insert statement.
            _item = new FenneTor(_tmpId,_tmpCatchDateTime,_tmpFishId,_tmpFishName,_tmpWeight,_tmpLength,_tmpAmount,_tmpFisheryId,_tmpFisheryName,_tmpLicenseId,_tmpLatitude,_tmpLongitude,_tmpTaken);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs on both the normal and the exception path, closing the cursor before the pooled
          // statement is released.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Returns the row with the given id, or null when there is none.
   */
  @Override
  public Object getById(final int id, final Continuation<? super FenneTor> arg1) {
    final String _sql = "SELECT * FROM fish_catches WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding; placeholder indices start at 1.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FenneTor>() {
      @Override
      public FenneTor call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCatchDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "catchDateTime");
          final int _cursorIndexOfFishId = CursorUtil.getColumnIndexOrThrow(_cursor, "fishId");
          final int _cursorIndexOfFishName = CursorUtil.getColumnIndexOrThrow(_cursor, "fishName");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfFisheryId = CursorUtil.getColumnIndexOrThrow(_cursor, "fisheryId");
          final int _cursorIndexOfFisheryName = CursorUtil.getColumnIndexOrThrow(_cursor, "fisheryName");
          final int _cursorIndexOfLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "taken");
          final FenneTor _result;
          // Only the first row is read; any further rows in the cursor are ignored.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpCatchDateTime;
            if (_cursor.isNull(_cursorIndexOfCatchDateTime)) {
              _tmpCatchDateTime = null;
            } else {
              _tmpCatchDateTime = _cursor.getLong(_cursorIndexOfCatchDateTime);
            }
            final Integer _tmpFishId;
            if (_cursor.isNull(_cursorIndexOfFishId)) {
              _tmpFishId = null;
            } else {
              _tmpFishId = _cursor.getInt(_cursorIndexOfFishId);
            }
            final String _tmpFishName;
            if (_cursor.isNull(_cursorIndexOfFishName)) {
              _tmpFishName = null;
            } else {
              _tmpFishName = _cursor.getString(_cursorIndexOfFishName);
            }
            final Double _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
            }
            final Double _tmpLength;
            if (_cursor.isNull(_cursorIndexOfLength)) {
              _tmpLength = null;
            } else {
              _tmpLength = _cursor.getDouble(_cursorIndexOfLength);
            }
            final Integer _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            }
            final Integer _tmpFisheryId;
            if (_cursor.isNull(_cursorIndexOfFisheryId)) {
              _tmpFisheryId = null;
            } else {
              _tmpFisheryId = _cursor.getInt(_cursorIndexOfFisheryId);
            }
            final String _tmpFisheryName;
            if (_cursor.isNull(_cursorIndexOfFisheryName)) {
              _tmpFisheryName = null;
            } else {
              _tmpFisheryName = _cursor.getString(_cursorIndexOfFisheryName);
            }
            final Integer _tmpLicenseId;
            if (_cursor.isNull(_cursorIndexOfLicenseId)) {
              _tmpLicenseId = null;
            } else {
              _tmpLicenseId = _cursor.getInt(_cursorIndexOfLicenseId);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfTaken)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfTaken);
            }
            final Boolean _tmpTaken;
            if (_tmp == null) {
              _tmpTaken = null;
            } else {
              _tmpTaken = _tmp != 0;
            }
            _result = new FenneTor(_tmpId,_tmpCatchDateTime,_tmpFishId,_tmpFishName,_tmpWeight,_tmpLength,_tmpAmount,_tmpFisheryId,_tmpFisheryName,_tmpLicenseId,_tmpLatitude,_tmpLongitude,_tmpTaken);
          } else {
            // When no row matches, the result is null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Returns, as a list, every row matching the one bound argument; the list is empty when nothing
   * matches. Reading and cleanup follow getAll.
   */
  @Override
  public Object getByLicenseId(final int licenseId, final Continuation<? super List<FenneTor>> arg1) {
    final String _sql = "SELECT * FROM fish_catches WHERE fisheryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Same pattern as getById: one argument slot, filled with the int parameter widened to long.
    _statement.bindLong(_argIndex, licenseId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FenneTor>>() {
      @Override
      public List<FenneTor> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCatchDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "catchDateTime");
          final int _cursorIndexOfFishId = CursorUtil.getColumnIndexOrThrow(_cursor, "fishId");
          final int _cursorIndexOfFishName = CursorUtil.getColumnIndexOrThrow(_cursor, "fishName");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfFisheryId = CursorUtil.getColumnIndexOrThrow(_cursor, "fisheryId");
          final int _cursorIndexOfFisheryName = CursorUtil.getColumnIndexOrThrow(_cursor, "fisheryName");
          final int _cursorIndexOfLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "taken");
          // Presized to the matched row count, so no matches gives an empty list.
          final List<FenneTor> _result = new ArrayList<FenneTor>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FenneTor _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpCatchDateTime;
            if (_cursor.isNull(_cursorIndexOfCatchDateTime)) {
              _tmpCatchDateTime = null;
            } else {
              _tmpCatchDateTime = _cursor.getLong(_cursorIndexOfCatchDateTime);
            }
            final Integer _tmpFishId;
            if (_cursor.isNull(_cursorIndexOfFishId)) {
              _tmpFishId = null;
            } else {
              _tmpFishId = _cursor.getInt(_cursorIndexOfFishId);
            }
            final String _tmpFishName;
            if (_cursor.isNull(_cursorIndexOfFishName)) {
              _tmpFishName = null;
            } else {
              _tmpFishName = _cursor.getString(_cursorIndexOfFishName);
            }
            final Double _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
            }
            final Double _tmpLength;
            if (_cursor.isNull(_cursorIndexOfLength)) {
              _tmpLength = null;
            } else {
              _tmpLength = _cursor.getDouble(_cursorIndexOfLength);
            }
            final Integer _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            }
            final Integer _tmpFisheryId;
            if (_cursor.isNull(_cursorIndexOfFisheryId)) {
              _tmpFisheryId = null;
            } else {
              _tmpFisheryId = _cursor.getInt(_cursorIndexOfFisheryId);
            }
            final String _tmpFisheryName;
            if (_cursor.isNull(_cursorIndexOfFisheryName)) {
              _tmpFisheryName = null;
            } else {
              _tmpFisheryName = _cursor.getString(_cursorIndexOfFisheryName);
            }
            final Integer _tmpLicenseId;
            if (_cursor.isNull(_cursorIndexOfLicenseId)) {
              _tmpLicenseId = null;
            } else {
              _tmpLicenseId = _cursor.getInt(_cursorIndexOfLicenseId);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfTaken)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfTaken);
            }
            final Boolean _tmpTaken;
            if (_tmp == null) {
              _tmpTaken = null;
            } else {
              _tmpTaken = _tmp != 0;
            }
            _item = new FenneTor(_tmpId,_tmpCatchDateTime,_tmpFishId,_tmpFishName,_tmpWeight,_tmpLength,_tmpAmount,_tmpFisheryId,_tmpFisheryName,_tmpLicenseId,_tmpLatitude,_tmpLongitude,_tmpTaken);
            // Rows are appended in cursor order; there is no ORDER BY, so that order is not
            // defined.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }
}
