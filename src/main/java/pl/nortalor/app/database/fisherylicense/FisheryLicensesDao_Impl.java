/*
 * Stores, loads and removes FisheryLicense rows in the fishery_licenses table through Room,
 * mapping each entity to 23 table columns and back. The constructor builds three entity adapters
 * and one shared DELETE statement on the given RoomDatabase. Each public method hands a Callable
 * to CoroutinesRoom.execute, or to withTransaction for upsert, and the caller gets its result
 * through the continuation. Writes are keyed by local_id, while getById looks rows up by the id
 * column. One Converters instance handles lists, the holder, status and dates in both directions,
 * so its write and read methods must stay mirror images.
 */
package pl.nortalor.app.database.fisherylicense;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import d2.CursorUtil;
import d2.DBUtil;

import f2.SupportSQLiteQuery;
import f2.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import of.Unit;

import pl.nortalor.app.api.fishery.FisheryLicenceHolderDto;
import pl.nortalor.app.api.fishery.FisheryLicenseAddonDto;
import pl.nortalor.app.api.other.TransactionStatus;
import pl.nortalor.app.database.Converters;

import tf.Continuation;

import zi.LocalDateTime;

/**
 * Implements every abstract query of FisheryLicensesDao; the fields below are set once in the
 * constructor and afterwards only read, and all per-call work happens inside Callables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FisheryLicensesDao_Impl extends FisheryLicensesDao {
  // Database that every adapter, shared statement and query runs against; its beginTransaction,
  // setTransactionSuccessful and endTransaction calls bracket each write below.
  private final RoomDatabase __db;

  // Runs the INSERT OR IGNORE statement built in the constructor; both insert overloads use it.
  private final EntityInsertionAdapter<FisheryLicense> __insertionAdapterOfFisheryLicense;

  // Runs DELETE ... WHERE local_id = ?; both delete overloads use it, so only the entity's localId
  // matters for deletion.
  private final EntityDeletionOrUpdateAdapter<FisheryLicense> __deletionAdapterOfFisheryLicense;

  // Runs the full-row UPDATE keyed on local_id; both update overloads use it.
  private final EntityDeletionOrUpdateAdapter<FisheryLicense> __updateAdapterOfFisheryLicense;

  // Reused by deleteAll; each use must acquire the statement and release it afterwards so it can
  // be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared by every bind and every cursor read, so text written by one of its ...ToString methods
  // is read back by the matching ...FromString method; changing one side alone breaks reading rows
  // already stored.
  private final Converters __converters = new Converters();

  // Only builds the adapters and the shared statement; no SQL runs here.
  public FisheryLicensesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFisheryLicense = new EntityInsertionAdapter<FisheryLicense>(__db) {
      @Override
      public String createQuery() {
        // The 23 placeholders follow the column list order, and bind below must fill them in that
        // same order. OR IGNORE skips a row that breaks a constraint without raising an error, and
        // SQLite then reports row id -1. nullif(?, 0) writes NULL instead of 0 for local_id, so an
        // entity still holding localId 0 never stores 0 there; what the key then becomes is up to
        // the table's definition.
        return "INSERT OR IGNORE INTO `fishery_licenses` (`id`,`number`,`qrcode_contents`,`regulation_file_url`,`regulation_summary`,`gdpr_file_url`,`fisheries`,`owner_id`,`owner_name`,`fishing_type_name`,`duration_name`,`holder`,`price`,`total_price`,`discount_name`,`discount_description`,`addons`,`transaction_status`,`purchase_date`,`start_date`,`end_date`,`is_catch_registry_required`,`local_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FisheryLicense value) {
        // Positions are 1-based SQLite parameter indexes; position 1 is the id column, bound with
        // no null check.
        stmt.bindLong(1, value.getId());
        // Each nullable text field follows this pattern: null binds SQL NULL, anything else binds
        // the string as is, and the readers restore null through isNull.
        if (value.getNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNumber());
        }
        if (value.getQrcodeContents() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQrcodeContents());
        }
        if (value.getRegulationsFileUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRegulationsFileUrl());
        }
        if (value.getRegulationsSummary() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRegulationsSummary());
        }
        if (value.getGdprFileUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGdprFileUrl());
        }
        // The fisheries list is stored as one text value made by the converter; a null result
        // becomes NULL, and on reading licenceFisheriesFromString receives that null.
        final String _tmp = __converters.licenceFisheriesToString(value.getFisheries());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // Owner id is bound as NULL when absent and read back into an Integer rather than an int,
        // so the null survives the round trip.
        if (value.getOwnerId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getOwnerId());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOwnerName());
        }
        if (value.getFishingTypeName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFishingTypeName());
        }
        if (value.getDurationName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDurationName());
        }
        final String _tmp_1 = __converters.licenseHolderToString(value.getHolder());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        // Price and total price are bound with no null branch and read back with getInt without an
        // isNull check.
        stmt.bindLong(13, value.getPrice());
        stmt.bindLong(14, value.getTotalPrice());
        if (value.getDiscountName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDiscountName());
        }
        if (value.getDiscountDescription() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDiscountDescription());
        }
        final String _tmp_2 = __converters.licenseAddonsToString(value.getAddons());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        // Status is stored as the int chosen by transactionStatusToInt, with no null branch;
        // intToTransactionStatus must map that same int back when reading.
        stmt.bindLong(18, __converters.transactionStatusToInt(value.getTransactionStatus()));
        // Each of the three dates is turned into text by localDateTimeToString; a null result
        // becomes NULL, and readers pass that null back into localDateTimeFromString.
        final String _tmp_3 = __converters.localDateTimeToString(value.getPurchaseDate());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_3);
        }
        final String _tmp_4 = __converters.localDateTimeToString(value.getStartDate());
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_4);
        }
        final String _tmp_5 = __converters.localDateTimeToString(value.getEndDate());
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_5);
        }
        // The flag is stored as 1 or 0; readers treat any non-zero value as true.
        final int _tmp_6 = value.isCatchRegistryRequired() ? 1 : 0;
        stmt.bindLong(22, _tmp_6);
        // Feeds nullif(?, 0) in the query, so a localId of 0 is written as NULL rather than 0.
        stmt.bindLong(23, value.getLocalId());
      }
    };
    this.__deletionAdapterOfFisheryLicense = new EntityDeletionOrUpdateAdapter<FisheryLicense>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by local_id; an entity with the right id but a different localId
        // removes nothing.
        return "DELETE FROM `fishery_licenses` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FisheryLicense value) {
        // Only the local key is bound; no other field of the entity is read.
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfFisheryLicense = new EntityDeletionOrUpdateAdapter<FisheryLicense>(__db) {
      @Override
      public String createQuery() {
        // Overwrites all 23 columns of the row whose local_id matches, including id, so a changed
        // server id is written too. OR ABORT turns a constraint conflict into an exception instead
        // of skipping the row, and update then ends its transaction without marking it successful,
        // rolling back.
        return "UPDATE OR ABORT `fishery_licenses` SET `id` = ?,`number` = ?,`qrcode_contents` = ?,`regulation_file_url` = ?,`regulation_summary` = ?,`gdpr_file_url` = ?,`fisheries` = ?,`owner_id` = ?,`owner_name` = ?,`fishing_type_name` = ?,`duration_name` = ?,`holder` = ?,`price` = ?,`total_price` = ?,`discount_name` = ?,`discount_description` = ?,`addons` = ?,`transaction_status` = ?,`purchase_date` = ?,`start_date` = ?,`end_date` = ?,`is_catch_registry_required` = ?,`local_id` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FisheryLicense value) {
        // Positions 1 to 23 repeat the insert binding slot for slot, so a column added to one
        // binder must be added to the other in the same place.
        stmt.bindLong(1, value.getId());
        if (value.getNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNumber());
        }
        if (value.getQrcodeContents() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQrcodeContents());
        }
        if (value.getRegulationsFileUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRegulationsFileUrl());
        }
        if (value.getRegulationsSummary() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRegulationsSummary());
        }
        if (value.getGdprFileUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGdprFileUrl());
        }
        final String _tmp = __converters.licenceFisheriesToString(value.getFisheries());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getOwnerId());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOwnerName());
        }
        if (value.getFishingTypeName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFishingTypeName());
        }
        if (value.getDurationName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDurationName());
        }
        final String _tmp_1 = __converters.licenseHolderToString(value.getHolder());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        stmt.bindLong(13, value.getPrice());
        stmt.bindLong(14, value.getTotalPrice());
        if (value.getDiscountName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDiscountName());
        }
        if (value.getDiscountDescription() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDiscountDescription());
        }
        final String _tmp_2 = __converters.licenseAddonsToString(value.getAddons());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        stmt.bindLong(18, __converters.transactionStatusToInt(value.getTransactionStatus()));
        final String _tmp_3 = __converters.localDateTimeToString(value.getPurchaseDate());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_3);
        }
        final String _tmp_4 = __converters.localDateTimeToString(value.getStartDate());
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_4);
        }
        final String _tmp_5 = __converters.localDateTimeToString(value.getEndDate());
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_5);
        }
        final int _tmp_6 = value.isCatchRegistryRequired() ? 1 : 0;
        stmt.bindLong(22, _tmp_6);
        // Position 23 is the SET local_id value and position 24 the WHERE key; both come from
        // getLocalId, so the row keeps its local key, and a localId with no matching row changes
        // nothing.
        stmt.bindLong(23, value.getLocalId());
        stmt.bindLong(24, value.getLocalId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of the table is removed.
        final String _query = "DELETE from fishery_licenses";
        return _query;
      }
    };
  }

  // Converters is constructed directly in a field above, so no converter has to be supplied from
  // outside and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // The true flag marks this as a transactional write; the shared statement is borrowed inside
    // the Callable, so it is held only while the delete runs.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          // Begin, mark successful, end: if executeUpdateDelete throws, setTransactionSuccessful
          // is skipped and endTransaction rolls the delete back. The same pattern wraps every
          // write method below.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally so the shared statement goes back even when the
          // transaction fails, letting later acquire calls reuse it.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllRawQuery(final SupportSQLiteQuery query,
      final Continuation<? super List<FisheryLicense>> $completion) {
    // Handed to CoroutinesRoom.execute so that cancelling the calling coroutine can cancel the
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs this read without wrapping it in a transaction. The query comes from the caller,
    // so its result may hold any subset of the table's columns.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FisheryLicense>>() {
      @Override
      public List<FisheryLicense> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // Sized to the row count up front; no matching rows gives an empty list, never null.
          final List<FisheryLicense> _result = new ArrayList<FisheryLicense>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FisheryLicense _item;
            // Uses the lenient converter because a caller-built query may leave columns out;
            // missing ones get defaults there instead of throwing.
            _item = __entityCursorConverter_plNortalorAppDatabaseFisherylicenseFisheryLicense(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even if a converter throws partway
          // through the loop.
          _cursor.close();
        }
      }
    }, $completion);
  }

  @Override
  public Object getById(final int id, final Continuation<? super FisheryLicense> $completion) {
    // Matches the id column, not the local_id key that update and delete use.
    final String _sql = "SELECT * FROM fishery_licenses WHERE id = ?";
    // Borrowed from Room's statement pool with room for one argument; the finally block inside the
    // Callable returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FisheryLicense>() {
      @Override
      public FisheryLicense call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These lookups throw if a column is absent; with SELECT * every table column is
          // present, unlike the caller-built queries of getAllRawQuery.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfQrcodeContents = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_contents");
          final int _cursorIndexOfRegulationsFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "regulation_file_url");
          final int _cursorIndexOfRegulationsSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "regulation_summary");
          final int _cursorIndexOfGdprFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gdpr_file_url");
          final int _cursorIndexOfFisheries = CursorUtil.getColumnIndexOrThrow(_cursor, "fisheries");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
          final int _cursorIndexOfFishingTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "fishing_type_name");
          final int _cursorIndexOfDurationName = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_name");
          final int _cursorIndexOfHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "holder");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "total_price");
          final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_name");
          final int _cursorIndexOfDiscountDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_description");
          final int _cursorIndexOfAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "addons");
          final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_status");
          final int _cursorIndexOfPurchaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_date");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfIsIsCatchRegistryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_catch_registry_required");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final FisheryLicense _result;
          // Only the first row is read: no match returns null, and if several rows share the id
          // the others are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            final String _tmpQrcodeContents;
            if (_cursor.isNull(_cursorIndexOfQrcodeContents)) {
              _tmpQrcodeContents = null;
            } else {
              _tmpQrcodeContents = _cursor.getString(_cursorIndexOfQrcodeContents);
            }
            final String _tmpRegulationsFileUrl;
            if (_cursor.isNull(_cursorIndexOfRegulationsFileUrl)) {
              _tmpRegulationsFileUrl = null;
            } else {
              _tmpRegulationsFileUrl = _cursor.getString(_cursorIndexOfRegulationsFileUrl);
            }
            final String _tmpRegulationsSummary;
            if (_cursor.isNull(_cursorIndexOfRegulationsSummary)) {
              _tmpRegulationsSummary = null;
            } else {
              _tmpRegulationsSummary = _cursor.getString(_cursorIndexOfRegulationsSummary);
            }
            final String _tmpGdprFileUrl;
            if (_cursor.isNull(_cursorIndexOfGdprFileUrl)) {
              _tmpGdprFileUrl = null;
            } else {
              _tmpGdprFileUrl = _cursor.getString(_cursorIndexOfGdprFileUrl);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFisheries)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFisheries);
            }
            // A NULL column reaches the converter as null, and whatever licenceFisheriesFromString
            // returns for it goes into the entity.
            final List<LicenceFishery> _tmpFisheries = __converters.licenceFisheriesFromString(_tmp);
            final Integer _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              // getInt runs only once isNull is false, so a NULL owner id stays null instead of
              // becoming 0.
              _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
            }
            final String _tmpOwnerName;
            if (_cursor.isNull(_cursorIndexOfOwnerName)) {
              _tmpOwnerName = null;
            } else {
              _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
            }
            final String _tmpFishingTypeName;
            if (_cursor.isNull(_cursorIndexOfFishingTypeName)) {
              _tmpFishingTypeName = null;
            } else {
              _tmpFishingTypeName = _cursor.getString(_cursorIndexOfFishingTypeName);
            }
            final String _tmpDurationName;
            if (_cursor.isNull(_cursorIndexOfDurationName)) {
              _tmpDurationName = null;
            } else {
              _tmpDurationName = _cursor.getString(_cursorIndexOfDurationName);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHolder)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfHolder);
            }
            final FisheryLicenceHolderDto _tmpHolder = __converters.licenseHolderFromString(_tmp_1);
            final int _tmpPrice;
            // Read straight with getInt and no isNull check, matching how price was bound.
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final int _tmpTotalPrice;
            _tmpTotalPrice = _cursor.getInt(_cursorIndexOfTotalPrice);
            final String _tmpDiscountName;
            if (_cursor.isNull(_cursorIndexOfDiscountName)) {
              _tmpDiscountName = null;
            } else {
              _tmpDiscountName = _cursor.getString(_cursorIndexOfDiscountName);
            }
            final String _tmpDiscountDescription;
            if (_cursor.isNull(_cursorIndexOfDiscountDescription)) {
              _tmpDiscountDescription = null;
            } else {
              _tmpDiscountDescription = _cursor.getString(_cursorIndexOfDiscountDescription);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAddons)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAddons);
            }
            final List<FisheryLicenseAddonDto> _tmpAddons = __converters.licenseAddonsFromString(_tmp_2);
            final TransactionStatus _tmpTransactionStatus;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTransactionStatus);
            // The stored int is turned back into a TransactionStatus by the converter paired with
            // transactionStatusToInt.
            _tmpTransactionStatus = __converters.intToTransactionStatus(_tmp_3);
            final LocalDateTime _tmpPurchaseDate;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPurchaseDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPurchaseDate);
            }
            _tmpPurchaseDate = __converters.localDateTimeFromString(_tmp_4);
            final LocalDateTime _tmpStartDate;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStartDate);
            }
            _tmpStartDate = __converters.localDateTimeFromString(_tmp_5);
            final LocalDateTime _tmpEndDate;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfEndDate);
            }
            _tmpEndDate = __converters.localDateTimeFromString(_tmp_6);
            final boolean _tmpIsCatchRegistryRequired;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsIsCatchRegistryRequired);
            // Any non-zero value counts as true, so both 1 and 2 read as required.
            _tmpIsCatchRegistryRequired = _tmp_7 != 0;
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            // Arguments follow the entity constructor's parameter order; the lenient converter at
            // the end of the class builds the same 23 values in the same order.
            _result = new FisheryLicense(_tmpId,_tmpNumber,_tmpQrcodeContents,_tmpRegulationsFileUrl,_tmpRegulationsSummary,_tmpGdprFileUrl,_tmpFisheries,_tmpOwnerId,_tmpOwnerName,_tmpFishingTypeName,_tmpDurationName,_tmpHolder,_tmpPrice,_tmpTotalPrice,_tmpDiscountName,_tmpDiscountDescription,_tmpAddons,_tmpTransactionStatus,_tmpPurchaseDate,_tmpStartDate,_tmpEndDate,_tmpIsCatchRegistryRequired,_tmpLocalId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both cleanups run whether or not a row was found and even if a conversion threw: the
          // cursor is closed and the pooled statement returned for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final FisheryLicense item, final Continuation<? super Unit> $completion) {
    // Removes the row with this item's local_id inside one transaction; the count of removed rows
    // is discarded, so a missing row is not reported.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfFisheryLicense.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final FisheryLicense item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new row id; when OR IGNORE skips the row the result is -1, so callers can
          // tell a skipped insert from a stored one.
          long _result = __insertionAdapterOfFisheryLicense.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final FisheryLicense item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The changed-row count from handle is dropped, so an item whose localId matches no row
          // passes silently.
          __updateAdapterOfFisheryLicense.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final FisheryLicense item,
      final Continuation<? super Long> $completion) {
    // Runs the inherited upsert body inside one database transaction, so whatever it does to the
    // table commits or rolls back as one unit; the lambda receives the continuation that
    // withTransaction supplies.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.upsert(item, __cont), $completion);
  }

  @Override
  public Object delete(final List<? extends FisheryLicense> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All items are deleted in one transaction: an exception on any item rolls back the
          // deletes already made for this list.
          __deletionAdapterOfFisheryLicense.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends FisheryLicense> items,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back one per item in the order of items, with -1 for each item OR IGNORE
          // skipped; the whole batch commits or rolls back together.
          List<Long> _result = __insertionAdapterOfFisheryLicense.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends FisheryLicense> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each item is updated by its own localId within the same transaction, so an OR ABORT
          // failure on any item also undoes the earlier updates.
          __updateAdapterOfFisheryLicense.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final List<? extends FisheryLicense> items,
      final Continuation<? super Unit> $completion) {
    // List form of upsert: the inherited body runs inside a single withTransaction, so the whole
    // list commits or rolls back as one unit.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.upsert(items, __cont), $completion);
  }

  // Builds one entity from the cursor's current row without moving the cursor, and tolerates
  // absent columns: getColumnIndex returns -1 for a name the result lacks, and that field then
  // takes 0, null or false. For example, a query selecting only id and number yields an entity
  // with those two values, price 0, localId 0, the flag false and every other reference null.
  private FisheryLicense __entityCursorConverter_plNortalorAppDatabaseFisherylicenseFisheryLicense(
      final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(cursor, "number");
    final int _cursorIndexOfQrcodeContents = CursorUtil.getColumnIndex(cursor, "qrcode_contents");
    final int _cursorIndexOfRegulationsFileUrl = CursorUtil.getColumnIndex(cursor, "regulation_file_url");
    final int _cursorIndexOfRegulationsSummary = CursorUtil.getColumnIndex(cursor, "regulation_summary");
    final int _cursorIndexOfGdprFileUrl = CursorUtil.getColumnIndex(cursor, "gdpr_file_url");
    final int _cursorIndexOfFisheries = CursorUtil.getColumnIndex(cursor, "fisheries");
    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndex(cursor, "owner_id");
    final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndex(cursor, "owner_name");
    final int _cursorIndexOfFishingTypeName = CursorUtil.getColumnIndex(cursor, "fishing_type_name");
    final int _cursorIndexOfDurationName = CursorUtil.getColumnIndex(cursor, "duration_name");
    final int _cursorIndexOfHolder = CursorUtil.getColumnIndex(cursor, "holder");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(cursor, "price");
    final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndex(cursor, "total_price");
    final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndex(cursor, "discount_name");
    final int _cursorIndexOfDiscountDescription = CursorUtil.getColumnIndex(cursor, "discount_description");
    final int _cursorIndexOfAddons = CursorUtil.getColumnIndex(cursor, "addons");
    final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndex(cursor, "transaction_status");
    final int _cursorIndexOfPurchaseDate = CursorUtil.getColumnIndex(cursor, "purchase_date");
    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(cursor, "start_date");
    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(cursor, "end_date");
    final int _cursorIndexOfIsIsCatchRegistryRequired = CursorUtil.getColumnIndex(cursor, "is_catch_registry_required");
    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(cursor, "local_id");
    final FisheryLicense _entity;
    final int _tmpId;
    // A missing id column gives 0.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final String _tmpNumber;
    if (_cursorIndexOfNumber == -1) {
      _tmpNumber = null;
    } else {
      if (cursor.isNull(_cursorIndexOfNumber)) {
        _tmpNumber = null;
      } else {
        _tmpNumber = cursor.getString(_cursorIndexOfNumber);
      }
    }
    final String _tmpQrcodeContents;
    if (_cursorIndexOfQrcodeContents == -1) {
      _tmpQrcodeContents = null;
    } else {
      if (cursor.isNull(_cursorIndexOfQrcodeContents)) {
        _tmpQrcodeContents = null;
      } else {
        _tmpQrcodeContents = cursor.getString(_cursorIndexOfQrcodeContents);
      }
    }
    final String _tmpRegulationsFileUrl;
    if (_cursorIndexOfRegulationsFileUrl == -1) {
      _tmpRegulationsFileUrl = null;
    } else {
      if (cursor.isNull(_cursorIndexOfRegulationsFileUrl)) {
        _tmpRegulationsFileUrl = null;
      } else {
        _tmpRegulationsFileUrl = cursor.getString(_cursorIndexOfRegulationsFileUrl);
      }
    }
    final String _tmpRegulationsSummary;
    if (_cursorIndexOfRegulationsSummary == -1) {
      _tmpRegulationsSummary = null;
    } else {
      if (cursor.isNull(_cursorIndexOfRegulationsSummary)) {
        _tmpRegulationsSummary = null;
      } else {
        _tmpRegulationsSummary = cursor.getString(_cursorIndexOfRegulationsSummary);
      }
    }
    final String _tmpGdprFileUrl;
    if (_cursorIndexOfGdprFileUrl == -1) {
      _tmpGdprFileUrl = null;
    } else {
      if (cursor.isNull(_cursorIndexOfGdprFileUrl)) {
        _tmpGdprFileUrl = null;
      } else {
        _tmpGdprFileUrl = cursor.getString(_cursorIndexOfGdprFileUrl);
      }
    }
    final List<LicenceFishery> _tmpFisheries;
    if (_cursorIndexOfFisheries == -1) {
      _tmpFisheries = null;
    } else {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfFisheries)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfFisheries);
      }
      // If the column exists but holds NULL, the converter still runs on null; only a missing
      // column skips the converter and leaves the list null.
      _tmpFisheries = __converters.licenceFisheriesFromString(_tmp);
    }
    final Integer _tmpOwnerId;
    if (_cursorIndexOfOwnerId == -1) {
      _tmpOwnerId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfOwnerId)) {
        _tmpOwnerId = null;
      } else {
        _tmpOwnerId = cursor.getInt(_cursorIndexOfOwnerId);
      }
    }
    final String _tmpOwnerName;
    if (_cursorIndexOfOwnerName == -1) {
      _tmpOwnerName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfOwnerName)) {
        _tmpOwnerName = null;
      } else {
        _tmpOwnerName = cursor.getString(_cursorIndexOfOwnerName);
      }
    }
    final String _tmpFishingTypeName;
    if (_cursorIndexOfFishingTypeName == -1) {
      _tmpFishingTypeName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfFishingTypeName)) {
        _tmpFishingTypeName = null;
      } else {
        _tmpFishingTypeName = cursor.getString(_cursorIndexOfFishingTypeName);
      }
    }
    final String _tmpDurationName;
    if (_cursorIndexOfDurationName == -1) {
      _tmpDurationName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDurationName)) {
        _tmpDurationName = null;
      } else {
        _tmpDurationName = cursor.getString(_cursorIndexOfDurationName);
      }
    }
    final FisheryLicenceHolderDto _tmpHolder;
    if (_cursorIndexOfHolder == -1) {
      _tmpHolder = null;
    } else {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfHolder)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfHolder);
      }
      _tmpHolder = __converters.licenseHolderFromString(_tmp_1);
    }
    final int _tmpPrice;
    if (_cursorIndexOfPrice == -1) {
      _tmpPrice = 0;
    } else {
      _tmpPrice = cursor.getInt(_cursorIndexOfPrice);
    }
    final int _tmpTotalPrice;
    if (_cursorIndexOfTotalPrice == -1) {
      _tmpTotalPrice = 0;
    } else {
      _tmpTotalPrice = cursor.getInt(_cursorIndexOfTotalPrice);
    }
    final String _tmpDiscountName;
    if (_cursorIndexOfDiscountName == -1) {
      _tmpDiscountName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDiscountName)) {
        _tmpDiscountName = null;
      } else {
        _tmpDiscountName = cursor.getString(_cursorIndexOfDiscountName);
      }
    }
    final String _tmpDiscountDescription;
    if (_cursorIndexOfDiscountDescription == -1) {
      _tmpDiscountDescription = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDiscountDescription)) {
        _tmpDiscountDescription = null;
      } else {
        _tmpDiscountDescription = cursor.getString(_cursorIndexOfDiscountDescription);
      }
    }
    final List<FisheryLicenseAddonDto> _tmpAddons;
    if (_cursorIndexOfAddons == -1) {
      _tmpAddons = null;
    } else {
      final String _tmp_2;
      if (cursor.isNull(_cursorIndexOfAddons)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getString(_cursorIndexOfAddons);
      }
      _tmpAddons = __converters.licenseAddonsFromString(_tmp_2);
    }
    final TransactionStatus _tmpTransactionStatus;
    if (_cursorIndexOfTransactionStatus == -1) {
      // Unlike getById, a missing status column gives a null TransactionStatus rather than a value
      // from intToTransactionStatus.
      _tmpTransactionStatus = null;
    } else {
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfTransactionStatus);
      _tmpTransactionStatus = __converters.intToTransactionStatus(_tmp_3);
    }
    final LocalDateTime _tmpPurchaseDate;
    if (_cursorIndexOfPurchaseDate == -1) {
      _tmpPurchaseDate = null;
    } else {
      final String _tmp_4;
      if (cursor.isNull(_cursorIndexOfPurchaseDate)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getString(_cursorIndexOfPurchaseDate);
      }
      _tmpPurchaseDate = __converters.localDateTimeFromString(_tmp_4);
    }
    final LocalDateTime _tmpStartDate;
    if (_cursorIndexOfStartDate == -1) {
      _tmpStartDate = null;
    } else {
      final String _tmp_5;
      if (cursor.isNull(_cursorIndexOfStartDate)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getString(_cursorIndexOfStartDate);
      }
      _tmpStartDate = __converters.localDateTimeFromString(_tmp_5);
    }
    final LocalDateTime _tmpEndDate;
    if (_cursorIndexOfEndDate == -1) {
      _tmpEndDate = null;
    } else {
      final String _tmp_6;
      if (cursor.isNull(_cursorIndexOfEndDate)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = cursor.getString(_cursorIndexOfEndDate);
      }
      _tmpEndDate = __converters.localDateTimeFromString(_tmp_6);
    }
    final boolean _tmpIsCatchRegistryRequired;
    // A missing flag column reads as false.
    if (_cursorIndexOfIsIsCatchRegistryRequired == -1) {
      _tmpIsCatchRegistryRequired = false;
    } else {
      final int _tmp_7;
      _tmp_7 = cursor.getInt(_cursorIndexOfIsIsCatchRegistryRequired);
      _tmpIsCatchRegistryRequired = _tmp_7 != 0;
    }
    final int _tmpLocalId;
    // A missing local_id gives 0, which insert would write as NULL through nullif and which update
    // and delete would use as their key.
    if (_cursorIndexOfLocalId == -1) {
      _tmpLocalId = 0;
    } else {
      _tmpLocalId = cursor.getInt(_cursorIndexOfLocalId);
    }
    // Same argument order as in getById; both places must change together if the entity gains or
    // loses a field.
    _entity = new FisheryLicense(_tmpId,_tmpNumber,_tmpQrcodeContents,_tmpRegulationsFileUrl,_tmpRegulationsSummary,_tmpGdprFileUrl,_tmpFisheries,_tmpOwnerId,_tmpOwnerName,_tmpFishingTypeName,_tmpDurationName,_tmpHolder,_tmpPrice,_tmpTotalPrice,_tmpDiscountName,_tmpDiscountDescription,_tmpAddons,_tmpTransactionStatus,_tmpPurchaseDate,_tmpStartDate,_tmpEndDate,_tmpIsCatchRegistryRequired,_tmpLocalId);
    return _entity;
  }
}
