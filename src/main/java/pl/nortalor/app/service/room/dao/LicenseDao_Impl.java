/*
 * Stores and reads license records in the SQLite table `licenses` through Room, mapping the 26
 * text fields and one nullable Boolean of each LicenseDetailsModel to 27 columns. The constructor
 * builds three entity adapters and one shared DELETE statement, all tied to a single RoomDatabase.
 * Each public method hands a Callable to CoroutinesRoom.execute, which runs it and resumes the
 * caller's Continuation with the result. Write methods (insert, delete, update, deleteAll) each
 * open their own transaction, so a failure partway through rolls back the whole call. Read methods
 * (getAll, getById) run a pooled RoomSQLiteQuery with a cancellation signal, copy cursor rows into
 * new models, and close the cursor and release the query in a finally block.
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

import pl.nortalor.app.service.room.entity.LicenseDetailsModel;

public final class LicenseDao_Impl implements LicenseDao {
  /**
   * Database that every adapter and shared statement below is bound to; it also supplies
   * beginTransaction, setTransactionSuccessful and endTransaction for the write methods and is the
   * target of both read queries.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR ABORT; used only by insert.
   */
  private final EntityInsertionAdapter<LicenseDetailsModel> __insertionAdapterOfLicenseDetailsModel;

  /**
   * Deletes a single row matched on the id column; used only by delete.
   */
  private final EntityDeletionOrUpdateAdapter<LicenseDetailsModel> __deletionAdapterOfLicenseDetailsModel;

  /**
   * Overwrites all 27 columns of the row whose id matches the model; used only by update.
   */
  private final EntityDeletionOrUpdateAdapter<LicenseDetailsModel> __updateAdapterOfLicenseDetailsModel;

  /**
   * Reusable statement that empties the table; deleteAll borrows it with acquire and must return
   * it with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds each adapter and the shared statement once, supplying its SQL text through createQuery;
   * the adapters compile that SQL when a DAO method first uses them.
   */
  public LicenseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter: calls bind once per model, so one compiled statement serves every element
    // of an inserted array.
    this.__insertionAdapterOfLicenseDetailsModel = new EntityInsertionAdapter<LicenseDetailsModel>(__db) {
      @Override
      public String createQuery() {
        // The column list order fixes the placeholder numbers used in bind below: position 1 is
        // id, 26 is ownerName, 27 is isRegistryRequired. OR ABORT makes a constraint violation
        // fail the statement with an exception instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `licenses` (`id`,`name`,`period`,`permitId`,`permitDurationId`,`purchase`,`start`,`end`,`price`,`curPrice`,`curPricePzw`,`qrcode`,`logoUrl`,`number`,`userName`,`userSurname`,`userCard`,`userCity`,`discount`,`discount_description`,`pzw`,`userZip`,`userAddress`,`description`,`regulations`,`ownerName`,`isRegistryRequired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 27 placeholders for one model. Each field is checked for null first, so a null
      // getter result is written with bindNull and becomes SQL NULL; otherwise bindString places
      // the text at its fixed position.
      @Override
      public void bind(SupportSQLiteStatement stmt, LicenseDetailsModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPeriod() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPeriod());
        }
        if (value.getPermitId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPermitId());
        }
        if (value.getPermitDurationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPermitDurationId());
        }
        if (value.getPurchase() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPurchase());
        }
        if (value.getStart() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStart());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEnd());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPrice());
        }
        if (value.getCurPrice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurPrice());
        }
        if (value.getCurPricePzw() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurPricePzw());
        }
        if (value.getQrcode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getQrcode());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLogoUrl());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNumber());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUserName());
        }
        if (value.getUserSurname() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserSurname());
        }
        if (value.getUserCard() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUserCard());
        }
        if (value.getUserCity() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserCity());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDiscount());
        }
        if (value.getDiscount_description() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDiscount_description());
        }
        if (value.getPzw() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPzw());
        }
        if (value.getUserZip() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUserZip());
        }
        if (value.getUserAddress() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUserAddress());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDescription());
        }
        if (value.getRegulations() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRegulations());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOwnerName());
        }
        // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays SQL
        // NULL, so all three states survive the round trip. getAll and getById reverse this and
        // read any non-zero value as true.
        final Integer _tmp;
        if (value.isRegistryRequired() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRegistryRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp);
        }
      }
    };
    // Deletion matches only on id, so the model's other fields are ignored; a model whose name or
    // price differs from the stored row still deletes that row.
    this.__deletionAdapterOfLicenseDetailsModel = new EntityDeletionOrUpdateAdapter<LicenseDetailsModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `licenses` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LicenseDetailsModel value) {
        // With a null id the clause becomes `id = NULL`, which is never true in SQL, so no row is
        // deleted and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Update adapter: every column is overwritten from the model, so a field left null on the
    // model erases the stored value for that column.
    this.__updateAdapterOfLicenseDetailsModel = new EntityDeletionOrUpdateAdapter<LicenseDetailsModel>(__db) {
      @Override
      public String createQuery() {
        // Twenty-seven SET placeholders in the same order as the insert, plus a 28th in the WHERE
        // clause. The row is found by the model's own id and id is then set to that same value, so
        // a row's id cannot change this way. A model whose id matches no row updates nothing and
        // raises no error.
        return "UPDATE OR ABORT `licenses` SET `id` = ?,`name` = ?,`period` = ?,`permitId` = ?,`permitDurationId` = ?,`purchase` = ?,`start` = ?,`end` = ?,`price` = ?,`curPrice` = ?,`curPricePzw` = ?,`qrcode` = ?,`logoUrl` = ?,`number` = ?,`userName` = ?,`userSurname` = ?,`userCard` = ?,`userCity` = ?,`discount` = ?,`discount_description` = ?,`pzw` = ?,`userZip` = ?,`userAddress` = ?,`description` = ?,`regulations` = ?,`ownerName` = ?,`isRegistryRequired` = ? WHERE `id` = ?";
      }

      // Binds the same 27 values in the same positions as the insert adapter, then the WHERE key;
      // both bind methods must stay in step with their SQL whenever a column is added or moved.
      @Override
      public void bind(SupportSQLiteStatement stmt, LicenseDetailsModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPeriod() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPeriod());
        }
        if (value.getPermitId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPermitId());
        }
        if (value.getPermitDurationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPermitDurationId());
        }
        if (value.getPurchase() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPurchase());
        }
        if (value.getStart() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStart());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEnd());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPrice());
        }
        if (value.getCurPrice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurPrice());
        }
        if (value.getCurPricePzw() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurPricePzw());
        }
        if (value.getQrcode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getQrcode());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLogoUrl());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNumber());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUserName());
        }
        if (value.getUserSurname() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserSurname());
        }
        if (value.getUserCard() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUserCard());
        }
        if (value.getUserCity() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserCity());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDiscount());
        }
        if (value.getDiscount_description() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDiscount_description());
        }
        if (value.getPzw() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPzw());
        }
        if (value.getUserZip() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUserZip());
        }
        if (value.getUserAddress() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUserAddress());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDescription());
        }
        if (value.getRegulations() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRegulations());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOwnerName());
        }
        final Integer _tmp;
        if (value.isRegistryRequired() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRegistryRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp);
        }
        // Placeholder 28 is the WHERE key and repeats the id bound at position 1; a null id again
        // matches no row.
        if (value.getId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getId());
        }
      }
    };
    // One statement object is reused across deleteAll calls instead of being recompiled each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed; on an empty table it changes nothing.
        final String _query = "DELETE from licenses";
        return _query;
      }
    };
  }

  /**
   * No TypeConverter classes are needed because the only non-text field, the Boolean, is converted
   * inline to and from an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts every model in the array as one unit of work. The Object return follows the Kotlin
   * suspend convention: either the result or a marker meaning the call suspended and will resume
   * through the continuation. An empty array inserts nothing but still opens and commits a
   * transaction.
   */
  @Override
  public Object insert(final LicenseDetailsModel[] item,
      Continuation<? super Unit> continuation) {
    // The true argument asks CoroutinesRoom to run the Callable in a transaction context; the
    // continuation resumes with Unit, or with the exception thrown inside call.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction wraps all rows. If the third of five models violates a
        // constraint, insert throws, setTransactionSuccessful is skipped, and endTransaction rolls
        // back the first two as well.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLicenseDetailsModel.insert(item);
          // Marks the work for commit. It must come after the last write and before
          // endTransaction; without it, endTransaction rolls everything back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and exception, so the transaction is closed before the exception
          // travels on to the continuation.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes a single model by its id inside its own transaction. Unlike insert and update, it
   * takes one item rather than an array.
   */
  @Override
  public Object delete(final LicenseDetailsModel item,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the model's id and runs the DELETE; the returned count of affected rows
          // is not passed on, so the caller cannot tell whether a row existed.
          __deletionAdapterOfLicenseDetailsModel.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Updates each model in the array by its id, all within one transaction.
   */
  @Override
  public Object update(final LicenseDetailsModel[] item,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the UPDATE once per element. Models that match no row
          // are skipped without error, while a constraint violation aborts and rolls back the
          // updates already made in this call.
          __updateAdapterOfLicenseDetailsModel.handleMultiple(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Empties the licenses table inside a transaction and resumes the continuation with Unit.
   */
  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction begins. The matching release in finally returns it even
        // if the delete throws, so a later deleteAll can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, and that count is not passed
          // on.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released last, after the transaction ends, and inside finally so it also happens on
          // failure; otherwise the shared statement stays marked as in use.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Reads every row of licenses and delivers them as a list through the continuation. Because the
   * query has no ORDER BY, the order is whatever SQLite returns. An empty table gives an empty
   * list, not null.
   */
  @Override
  public Object getAll(Continuation<? super List<LicenseDetailsModel>> continuation) {
    final String _sql = "SELECT * FROM licenses";
    // Takes a query object from Room's pool, sized for zero bind arguments. It goes back to the
    // pool in the Callable's finally block, so it must not be used after the read completes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Allows cancelling the calling coroutine to cancel the SQLite query while it is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LicenseDetailsModel>>() {
      @Override
      public List<LicenseDetailsModel> call() throws Exception {
        // The false argument skips copying the cursor into memory first, so rows are read straight
        // from the database cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the row loop.
          // getColumnIndexOrThrow throws if the result lacks a column, so a schema that drops or
          // renames one fails here instead of producing partial models.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfPermitId = CursorUtil.getColumnIndexOrThrow(_cursor, "permitId");
          final int _cursorIndexOfPermitDurationId = CursorUtil.getColumnIndexOrThrow(_cursor, "permitDurationId");
          final int _cursorIndexOfPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCurPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "curPrice");
          final int _cursorIndexOfCurPricePzw = CursorUtil.getColumnIndexOrThrow(_cursor, "curPricePzw");
          final int _cursorIndexOfQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfUserSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "userSurname");
          final int _cursorIndexOfUserCard = CursorUtil.getColumnIndexOrThrow(_cursor, "userCard");
          final int _cursorIndexOfUserCity = CursorUtil.getColumnIndexOrThrow(_cursor, "userCity");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfDiscountDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_description");
          final int _cursorIndexOfPzw = CursorUtil.getColumnIndexOrThrow(_cursor, "pzw");
          final int _cursorIndexOfUserZip = CursorUtil.getColumnIndexOrThrow(_cursor, "userZip");
          final int _cursorIndexOfUserAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddress");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRegulations = CursorUtil.getColumnIndexOrThrow(_cursor, "regulations");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
          final int _cursorIndexOfIsRegistryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegistryRequired");
          // Sized to the row count up front, so the list does not need to grow while rows are
          // added.
          final List<LicenseDetailsModel> _result = new ArrayList<LicenseDetailsModel>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and returns
          // false after the last.
          while(_cursor.moveToNext()) {
            final LicenseDetailsModel _item;
            final String _tmpId;
            // Each text column is checked with isNull before getString, so a stored NULL stays
            // null in the model; the same pattern repeats for all 26 text columns.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPeriod;
            if (_cursor.isNull(_cursorIndexOfPeriod)) {
              _tmpPeriod = null;
            } else {
              _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
            }
            final String _tmpPermitId;
            if (_cursor.isNull(_cursorIndexOfPermitId)) {
              _tmpPermitId = null;
            } else {
              _tmpPermitId = _cursor.getString(_cursorIndexOfPermitId);
            }
            final String _tmpPermitDurationId;
            if (_cursor.isNull(_cursorIndexOfPermitDurationId)) {
              _tmpPermitDurationId = null;
            } else {
              _tmpPermitDurationId = _cursor.getString(_cursorIndexOfPermitDurationId);
            }
            final String _tmpPurchase;
            if (_cursor.isNull(_cursorIndexOfPurchase)) {
              _tmpPurchase = null;
            } else {
              _tmpPurchase = _cursor.getString(_cursorIndexOfPurchase);
            }
            final String _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getString(_cursorIndexOfStart);
            }
            final String _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            }
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            final String _tmpCurPrice;
            if (_cursor.isNull(_cursorIndexOfCurPrice)) {
              _tmpCurPrice = null;
            } else {
              _tmpCurPrice = _cursor.getString(_cursorIndexOfCurPrice);
            }
            final String _tmpCurPricePzw;
            if (_cursor.isNull(_cursorIndexOfCurPricePzw)) {
              _tmpCurPricePzw = null;
            } else {
              _tmpCurPricePzw = _cursor.getString(_cursorIndexOfCurPricePzw);
            }
            final String _tmpQrcode;
            if (_cursor.isNull(_cursorIndexOfQrcode)) {
              _tmpQrcode = null;
            } else {
              _tmpQrcode = _cursor.getString(_cursorIndexOfQrcode);
            }
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpUserSurname;
            if (_cursor.isNull(_cursorIndexOfUserSurname)) {
              _tmpUserSurname = null;
            } else {
              _tmpUserSurname = _cursor.getString(_cursorIndexOfUserSurname);
            }
            final String _tmpUserCard;
            if (_cursor.isNull(_cursorIndexOfUserCard)) {
              _tmpUserCard = null;
            } else {
              _tmpUserCard = _cursor.getString(_cursorIndexOfUserCard);
            }
            final String _tmpUserCity;
            if (_cursor.isNull(_cursorIndexOfUserCity)) {
              _tmpUserCity = null;
            } else {
              _tmpUserCity = _cursor.getString(_cursorIndexOfUserCity);
            }
            final String _tmpDiscount;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmpDiscount = null;
            } else {
              _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
            }
            final String _tmpDiscount_description;
            if (_cursor.isNull(_cursorIndexOfDiscountDescription)) {
              _tmpDiscount_description = null;
            } else {
              _tmpDiscount_description = _cursor.getString(_cursorIndexOfDiscountDescription);
            }
            final String _tmpPzw;
            if (_cursor.isNull(_cursorIndexOfPzw)) {
              _tmpPzw = null;
            } else {
              _tmpPzw = _cursor.getString(_cursorIndexOfPzw);
            }
            final String _tmpUserZip;
            if (_cursor.isNull(_cursorIndexOfUserZip)) {
              _tmpUserZip = null;
            } else {
              _tmpUserZip = _cursor.getString(_cursorIndexOfUserZip);
            }
            final String _tmpUserAddress;
            if (_cursor.isNull(_cursorIndexOfUserAddress)) {
              _tmpUserAddress = null;
            } else {
              _tmpUserAddress = _cursor.getString(_cursorIndexOfUserAddress);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpRegulations;
            if (_cursor.isNull(_cursorIndexOfRegulations)) {
              _tmpRegulations = null;
            } else {
              _tmpRegulations = _cursor.getString(_cursorIndexOfRegulations);
            }
            final String _tmpOwnerName;
            if (_cursor.isNull(_cursorIndexOfOwnerName)) {
              _tmpOwnerName = null;
            } else {
              _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
            }
            // isRegistryRequired is read as an integer and mapped back: NULL gives null, 0 gives
            // false, and any other value gives true, so 1 and 2 both read as true.
            final Boolean _tmpIsRegistryRequired;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsRegistryRequired)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsRegistryRequired);
            }
            if (_tmp == null) {
              _tmpIsRegistryRequired = null;
            } else {
              _tmpIsRegistryRequired = _tmp != 0;
            }
            // Arguments must follow the model constructor's parameter order. Cursor indexes come
            // from column names, so this argument order is the only thing tying each value to its
            // field.
            _item = new LicenseDetailsModel(_tmpId,_tmpName,_tmpPeriod,_tmpPermitId,_tmpPermitDurationId,_tmpPurchase,_tmpStart,_tmpEnd,_tmpPrice,_tmpCurPrice,_tmpCurPricePzw,_tmpQrcode,_tmpLogoUrl,_tmpNumber,_tmpUserName,_tmpUserSurname,_tmpUserCard,_tmpUserCity,_tmpDiscount,_tmpDiscount_description,_tmpPzw,_tmpUserZip,_tmpUserAddress,_tmpDescription,_tmpRegulations,_tmpOwnerName,_tmpIsRegistryRequired);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both cleanups run even if mapping throws: close frees the cursor, and release returns
          // the pooled query, which is why _statement cannot be used again after this call.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Looks up the license whose id column equals the given number and delivers it through the
   * continuation, or null when no row matches.
   */
  @Override
  public Object getById(final int id, Continuation<? super LicenseDetailsModel> continuation) {
    final String _sql = "SELECT * FROM licenses WHERE id = ?";
    // Pooled query sized for exactly one bind argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is bound as a long to placeholder 1, the only placeholder in the query.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs as a read outside a transaction, using the same cancellation arrangement as getAll.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LicenseDetailsModel>() {
      @Override
      public LicenseDetailsModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same name-based index lookup as getAll; it throws if any of the 27 columns is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfPermitId = CursorUtil.getColumnIndexOrThrow(_cursor, "permitId");
          final int _cursorIndexOfPermitDurationId = CursorUtil.getColumnIndexOrThrow(_cursor, "permitDurationId");
          final int _cursorIndexOfPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCurPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "curPrice");
          final int _cursorIndexOfCurPricePzw = CursorUtil.getColumnIndexOrThrow(_cursor, "curPricePzw");
          final int _cursorIndexOfQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfUserSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "userSurname");
          final int _cursorIndexOfUserCard = CursorUtil.getColumnIndexOrThrow(_cursor, "userCard");
          final int _cursorIndexOfUserCity = CursorUtil.getColumnIndexOrThrow(_cursor, "userCity");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfDiscountDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_description");
          final int _cursorIndexOfPzw = CursorUtil.getColumnIndexOrThrow(_cursor, "pzw");
          final int _cursorIndexOfUserZip = CursorUtil.getColumnIndexOrThrow(_cursor, "userZip");
          final int _cursorIndexOfUserAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddress");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRegulations = CursorUtil.getColumnIndexOrThrow(_cursor, "regulations");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
          final int _cursorIndexOfIsRegistryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegistryRequired");
          final LicenseDetailsModel _result;
          // moveToFirst reads at most one row. If several rows share the id, only the first one
          // returned is mapped and the rest are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPeriod;
            if (_cursor.isNull(_cursorIndexOfPeriod)) {
              _tmpPeriod = null;
            } else {
              _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
            }
            final String _tmpPermitId;
            if (_cursor.isNull(_cursorIndexOfPermitId)) {
              _tmpPermitId = null;
            } else {
              _tmpPermitId = _cursor.getString(_cursorIndexOfPermitId);
            }
            final String _tmpPermitDurationId;
            if (_cursor.isNull(_cursorIndexOfPermitDurationId)) {
              _tmpPermitDurationId = null;
            } else {
              _tmpPermitDurationId = _cursor.getString(_cursorIndexOfPermitDurationId);
            }
            final String _tmpPurchase;
            if (_cursor.isNull(_cursorIndexOfPurchase)) {
              _tmpPurchase = null;
            } else {
              _tmpPurchase = _cursor.getString(_cursorIndexOfPurchase);
            }
            final String _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getString(_cursorIndexOfStart);
            }
            final String _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            }
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            final String _tmpCurPrice;
            if (_cursor.isNull(_cursorIndexOfCurPrice)) {
              _tmpCurPrice = null;
            } else {
              _tmpCurPrice = _cursor.getString(_cursorIndexOfCurPrice);
            }
            final String _tmpCurPricePzw;
            if (_cursor.isNull(_cursorIndexOfCurPricePzw)) {
              _tmpCurPricePzw = null;
            } else {
              _tmpCurPricePzw = _cursor.getString(_cursorIndexOfCurPricePzw);
            }
            final String _tmpQrcode;
            if (_cursor.isNull(_cursorIndexOfQrcode)) {
              _tmpQrcode = null;
            } else {
              _tmpQrcode = _cursor.getString(_cursorIndexOfQrcode);
            }
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpUserSurname;
            if (_cursor.isNull(_cursorIndexOfUserSurname)) {
              _tmpUserSurname = null;
            } else {
              _tmpUserSurname = _cursor.getString(_cursorIndexOfUserSurname);
            }
            final String _tmpUserCard;
            if (_cursor.isNull(_cursorIndexOfUserCard)) {
              _tmpUserCard = null;
            } else {
              _tmpUserCard = _cursor.getString(_cursorIndexOfUserCard);
            }
            final String _tmpUserCity;
            if (_cursor.isNull(_cursorIndexOfUserCity)) {
              _tmpUserCity = null;
            } else {
              _tmpUserCity = _cursor.getString(_cursorIndexOfUserCity);
            }
            final String _tmpDiscount;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmpDiscount = null;
            } else {
              _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
            }
            final String _tmpDiscount_description;
            if (_cursor.isNull(_cursorIndexOfDiscountDescription)) {
              _tmpDiscount_description = null;
            } else {
              _tmpDiscount_description = _cursor.getString(_cursorIndexOfDiscountDescription);
            }
            final String _tmpPzw;
            if (_cursor.isNull(_cursorIndexOfPzw)) {
              _tmpPzw = null;
            } else {
              _tmpPzw = _cursor.getString(_cursorIndexOfPzw);
            }
            final String _tmpUserZip;
            if (_cursor.isNull(_cursorIndexOfUserZip)) {
              _tmpUserZip = null;
            } else {
              _tmpUserZip = _cursor.getString(_cursorIndexOfUserZip);
            }
            final String _tmpUserAddress;
            if (_cursor.isNull(_cursorIndexOfUserAddress)) {
              _tmpUserAddress = null;
            } else {
              _tmpUserAddress = _cursor.getString(_cursorIndexOfUserAddress);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpRegulations;
            if (_cursor.isNull(_cursorIndexOfRegulations)) {
              _tmpRegulations = null;
            } else {
              _tmpRegulations = _cursor.getString(_cursorIndexOfRegulations);
            }
            final String _tmpOwnerName;
            if (_cursor.isNull(_cursorIndexOfOwnerName)) {
              _tmpOwnerName = null;
            } else {
              _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
            }
            // Same integer-to-Boolean decoding as getAll: NULL gives null, 0 gives false, and
            // anything else gives true.
            final Boolean _tmpIsRegistryRequired;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsRegistryRequired)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsRegistryRequired);
            }
            if (_tmp == null) {
              _tmpIsRegistryRequired = null;
            } else {
              _tmpIsRegistryRequired = _tmp != 0;
            }
            _result = new LicenseDetailsModel(_tmpId,_tmpName,_tmpPeriod,_tmpPermitId,_tmpPermitDurationId,_tmpPurchase,_tmpStart,_tmpEnd,_tmpPrice,_tmpCurPrice,_tmpCurPricePzw,_tmpQrcode,_tmpLogoUrl,_tmpNumber,_tmpUserName,_tmpUserSurname,_tmpUserCard,_tmpUserCity,_tmpDiscount,_tmpDiscount_description,_tmpPzw,_tmpUserZip,_tmpUserAddress,_tmpDescription,_tmpRegulations,_tmpOwnerName,_tmpIsRegistryRequired);
          } else {
            // When no row matches, the continuation receives null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query returned on every path, including when a
          // column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
