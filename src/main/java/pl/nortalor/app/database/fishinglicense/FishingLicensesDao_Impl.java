/*
 * Stores and reads fishing licence rows in the SQLite table fishery_licenses through Room, mapping
 * a FishingLicense to 23 columns. The constructor builds three statement adapters once (insert,
 * delete, update); their bind methods turn an entity into positional parameters, and the shared
 * converters instance flattens lists, the holder, the transaction status and dates into text or
 * integers. Each public method hands a block to DBUtil so it runs on a connection from the
 * database: reads run read-only outside a transaction, writes run inside one. Reads rebuild
 * entities column by column through the same converters, so writes and reads depend on matching
 * conversions. Delete and update find rows by local_id, while getById searches the separate id
 * column.
 */
package pl.nortalor.app.database.fishinglicense;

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
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import pl.nortalor.app.api.fishery.FishingLicenceHolderDto;
import pl.nortalor.app.api.fishery.FishingLicenseAddonDto;
import pl.nortalor.app.api.other.TransactionStatus;
import pl.nortalor.app.database.Converters;

import org.threeten.bp.LocalDateTime;

/**
 * The unchecked and deprecation warnings are silenced for the whole class, so new code added here
 * will not warn about either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FishingLicensesDao_Impl extends FishingLicensesDao {
  // Database whose connections every method borrows through DBUtil; it is held for the life of the
  // DAO and never replaced.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for single and list inserts, so its SQL and binding
  // order are shared by both.
  private final EntityInsertAdapter<FishingLicense> __insertAdapterOfFishingLicense;

  // Deletes by local_id only. The entity's other fields are not read, so an entity with the right
  // local_id but stale data still deletes the row.
  private final EntityDeleteOrUpdateAdapter<FishingLicense> __deleteAdapterOfFishingLicense;

  // Rewrites every column of the row whose local_id matches the entity, including local_id itself,
  // which is bound to the same value it is matched on.
  private final EntityDeleteOrUpdateAdapter<FishingLicense> __updateAdapterOfFishingLicense;

  // One converter instance shared by the three adapters and both queries. Writes and reads must
  // call paired methods on it, such as licenceFisheriesToString and licenceFisheriesFromString, or
  // stored text will not round-trip.
  private final Converters converters = new Converters();

  // Only stores the database and builds the adapters; no SQL runs until a DAO method is called.
  public FishingLicensesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Parameter positions in bind must follow the column order in createQuery exactly: position 1
    // is id, position 23 is local_id, and a shift would silently store values in the wrong
    // columns.
    this.__insertAdapterOfFishingLicense = new EntityInsertAdapter<FishingLicense>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE skips a row that breaks a constraint instead of raising, and Room reports such
        // a skipped single insert as -1. The last value goes through nullif, so a local id of 0 is
        // stored as NULL rather than as 0, for example a new entity built with localId 0.
        return "INSERT OR IGNORE INTO `fishery_licenses` (`id`,`number`,`qrcode_contents`,`regulation_file_url`,`regulation_summary`,`gdpr_file_url`,`fisheries`,`owner_id`,`owner_name`,`fishing_type_name`,`duration_name`,`holder`,`price`,`total_price`,`discount_name`,`discount_description`,`addons`,`transaction_status`,`purchase_date`,`start_date`,`end_date`,`is_catch_registry_required`,`local_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Binds one entity into the prepared insert statement; the adapter calls this once per item,
      // including for each element of a list insert.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FishingLicense entity) {
        // id, price, totalPrice and localId are primitive fields bound directly as long with no
        // null check; the nullable fields below bind SQL NULL when absent.
        statement.bindLong(1, entity.getId());
        // Each nullable text field follows the same pattern: a null getter result binds SQL NULL,
        // and anything else binds as text.
        if (entity.getNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getNumber());
        }
        if (entity.getQrcodeContents() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getQrcodeContents());
        }
        if (entity.getRegulationsFileUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getRegulationsFileUrl());
        }
        if (entity.getRegulationsSummary() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getRegulationsSummary());
        }
        if (entity.getGdprFileUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getGdprFileUrl());
        }
        // The fisheries list is stored as one text column. A null from the converter is bound as
        // NULL, so an absent list and a list the converter cannot encode look the same in the
        // table.
        final String _tmp = converters.licenceFisheriesToString(entity.getFisheries());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp);
        }
        // ownerId is a boxed Integer, so it is checked for null before unboxing into bindLong;
        // skipping the check would throw on a licence without an owner.
        if (entity.getOwnerId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getOwnerId());
        }
        if (entity.getOwnerName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getOwnerName());
        }
        if (entity.getFishingTypeName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getFishingTypeName());
        }
        if (entity.getDurationName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getDurationName());
        }
        // The holder object is flattened into a single text column by the converter and rebuilt by
        // licenseHolderFromString on read.
        final String _tmp_1 = converters.licenseHolderToString(entity.getHolder());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_1);
        }
        // Prices are ints widened to long for binding; on read they are cast back to int, so
        // values that fit in an int round-trip unchanged.
        statement.bindLong(13, entity.getPrice());
        statement.bindLong(14, entity.getTotalPrice());
        if (entity.getDiscountName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getDiscountName());
        }
        if (entity.getDiscountDescription() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getDiscountDescription());
        }
        // Addons are stored as one text column, with a null converter result bound as NULL.
        final String _tmp_2 = converters.licenseAddonsToString(entity.getAddons());
        if (_tmp_2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_2);
        }
        // The transaction status is always bound as an integer with no null branch, so whatever
        // transactionStatusToInt returns, including for a null status, becomes the stored value.
        statement.bindLong(18, converters.transactionStatusToInt(entity.getTransactionStatus()));
        // The three dates go through localDateTimeToString; a null result binds NULL, and reads
        // pass NULL back into localDateTimeFromString.
        final String _tmp_3 = converters.localDateTimeToString(entity.getPurchaseDate());
        if (_tmp_3 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_3);
        }
        final String _tmp_4 = converters.localDateTimeToString(entity.getStartDate());
        if (_tmp_4 == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, _tmp_4);
        }
        final String _tmp_5 = converters.localDateTimeToString(entity.getEndDate());
        if (_tmp_5 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_5);
        }
        // The boolean is stored as 1 for true and 0 for false; reads treat any non-zero value as
        // true.
        final int _tmp_6 = entity.isCatchRegistryRequired() ? 1 : 0;
        statement.bindLong(22, _tmp_6);
        // localId lands in the nullif(?, 0) slot, so 0 here is what turns into NULL in the stored
        // row.
        statement.bindLong(23, entity.getLocalId());
      }
    };
    // A single-parameter statement; handle and handleMultiple run it once per entity.
    this.__deleteAdapterOfFishingLicense = new EntityDeleteOrUpdateAdapter<FishingLicense>() {
      @Override
      @NonNull
      public String createQuery() {
        // If no row has the given local_id, nothing is deleted and no error is raised.
        return "DELETE FROM `fishery_licenses` WHERE `local_id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FishingLicense entity) {
        // Only the local id is bound; it is the sole key this DAO uses to find a row for delete
        // and update.
        statement.bindLong(1, entity.getLocalId());
      }
    };
    // Positions 1 to 23 match the SET list in order and position 24 feeds the WHERE clause; the
    // bind code must keep both in step with the SQL text.
    this.__updateAdapterOfFishingLicense = new EntityDeleteOrUpdateAdapter<FishingLicense>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation end the statement with an error, and since update
        // runs inside a transaction, that error unwinds the whole call. A local_id with no
        // matching row updates nothing and raises nothing.
        return "UPDATE OR ABORT `fishery_licenses` SET `id` = ?,`number` = ?,`qrcode_contents` = ?,`regulation_file_url` = ?,`regulation_summary` = ?,`gdpr_file_url` = ?,`fisheries` = ?,`owner_id` = ?,`owner_name` = ?,`fishing_type_name` = ?,`duration_name` = ?,`holder` = ?,`price` = ?,`total_price` = ?,`discount_name` = ?,`discount_description` = ?,`addons` = ?,`transaction_status` = ?,`purchase_date` = ?,`start_date` = ?,`end_date` = ?,`is_catch_registry_required` = ?,`local_id` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FishingLicense entity) {
        // Same value conversions as the insert adapter, so an updated row is stored in the same
        // shape as an inserted one.
        statement.bindLong(1, entity.getId());
        if (entity.getNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getNumber());
        }
        if (entity.getQrcodeContents() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getQrcodeContents());
        }
        if (entity.getRegulationsFileUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getRegulationsFileUrl());
        }
        if (entity.getRegulationsSummary() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getRegulationsSummary());
        }
        if (entity.getGdprFileUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getGdprFileUrl());
        }
        final String _tmp = converters.licenceFisheriesToString(entity.getFisheries());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp);
        }
        if (entity.getOwnerId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getOwnerId());
        }
        if (entity.getOwnerName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getOwnerName());
        }
        if (entity.getFishingTypeName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getFishingTypeName());
        }
        if (entity.getDurationName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getDurationName());
        }
        final String _tmp_1 = converters.licenseHolderToString(entity.getHolder());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_1);
        }
        statement.bindLong(13, entity.getPrice());
        statement.bindLong(14, entity.getTotalPrice());
        if (entity.getDiscountName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getDiscountName());
        }
        if (entity.getDiscountDescription() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getDiscountDescription());
        }
        final String _tmp_2 = converters.licenseAddonsToString(entity.getAddons());
        if (_tmp_2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_2);
        }
        // As in insert, the status integer is bound unconditionally.
        statement.bindLong(18, converters.transactionStatusToInt(entity.getTransactionStatus()));
        final String _tmp_3 = converters.localDateTimeToString(entity.getPurchaseDate());
        if (_tmp_3 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_3);
        }
        final String _tmp_4 = converters.localDateTimeToString(entity.getStartDate());
        if (_tmp_4 == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, _tmp_4);
        }
        final String _tmp_5 = converters.localDateTimeToString(entity.getEndDate());
        if (_tmp_5 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_5);
        }
        final int _tmp_6 = entity.isCatchRegistryRequired() ? 1 : 0;
        statement.bindLong(22, _tmp_6);
        // The new local_id value is the entity's own local id, so an update never moves a row to a
        // different key.
        statement.bindLong(23, entity.getLocalId());
        // The WHERE key, the same local id again; changing an entity's localId before update makes
        // it target a different row, not rename this one.
        statement.bindLong(24, entity.getLocalId());
      }
    };
  }

  // Removes every row of the table in one write transaction and completes with Unit.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // The flags are read-only false and in-transaction true, so the delete commits as a whole or
    // not at all.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // There is no WHERE clause, so this clears the whole table regardless of local_id or id.
      final String _sql = "DELETE from fishery_licenses";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step executes the delete; the statement returns no rows, and the finally block
        // closes it even if the step throws.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Runs caller-supplied SQL and maps each result row to a FishingLicense, tolerating result sets
  // that lack some of the table's columns.
  @Override
  public Object getAllRawQuery(final SupportSQLiteQuery query,
      final Continuation<? super List<FishingLicense>> $completion) {
    // The caller's query is copied into a Room raw query before the block is scheduled, so its SQL
    // and bind function are captured when this method is called.
    final RoomRawQuery _rawStatement = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    // Read-only and outside a transaction, so this should be used with SELECT statements rather
    // than statements that change data.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // The SQL is prepared on the borrowed connection and closed in the finally block whatever
      // the outcome.
      final SQLiteStatement _stmt = _connection.prepare(_rawStatement.getSql());
      try {
        // The caller's bind function fills the statement's parameters before any step; without it
        // placeholders in the query would stay unbound.
        _rawStatement.getBindingFunction().invoke(_stmt);
        // getColumnIndex returns -1 for a column not in the result, unlike getById which throws.
        // Each missing column then gets a default below: 0 for int fields, false for the boolean,
        // null for the rest.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndex(_stmt, "number");
        final int _columnIndexOfQrcodeContents = SQLiteStatementUtil.getColumnIndex(_stmt, "qrcode_contents");
        final int _columnIndexOfRegulationsFileUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "regulation_file_url");
        final int _columnIndexOfRegulationsSummary = SQLiteStatementUtil.getColumnIndex(_stmt, "regulation_summary");
        final int _columnIndexOfGdprFileUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "gdpr_file_url");
        final int _columnIndexOfFisheries = SQLiteStatementUtil.getColumnIndex(_stmt, "fisheries");
        final int _columnIndexOfOwnerId = SQLiteStatementUtil.getColumnIndex(_stmt, "owner_id");
        final int _columnIndexOfOwnerName = SQLiteStatementUtil.getColumnIndex(_stmt, "owner_name");
        final int _columnIndexOfFishingTypeName = SQLiteStatementUtil.getColumnIndex(_stmt, "fishing_type_name");
        final int _columnIndexOfDurationName = SQLiteStatementUtil.getColumnIndex(_stmt, "duration_name");
        final int _columnIndexOfHolder = SQLiteStatementUtil.getColumnIndex(_stmt, "holder");
        final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndex(_stmt, "price");
        final int _columnIndexOfTotalPrice = SQLiteStatementUtil.getColumnIndex(_stmt, "total_price");
        final int _columnIndexOfDiscountName = SQLiteStatementUtil.getColumnIndex(_stmt, "discount_name");
        final int _columnIndexOfDiscountDescription = SQLiteStatementUtil.getColumnIndex(_stmt, "discount_description");
        final int _columnIndexOfAddons = SQLiteStatementUtil.getColumnIndex(_stmt, "addons");
        final int _columnIndexOfTransactionStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "transaction_status");
        final int _columnIndexOfPurchaseDate = SQLiteStatementUtil.getColumnIndex(_stmt, "purchase_date");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndex(_stmt, "start_date");
        final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndex(_stmt, "end_date");
        final int _columnIndexOfIsCatchRegistryRequired = SQLiteStatementUtil.getColumnIndex(_stmt, "is_catch_registry_required");
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndex(_stmt, "local_id");
        // An empty result set returns an empty list, not null.
        final List<FishingLicense> _result = new ArrayList<FishingLicense>();
        // Each step moves to the next row; the loop ends when step returns false, so every
        // returned row becomes one entity in result order.
        while (_stmt.step()) {
          final FishingLicense _item;
          final int _tmpId;
          // For example, a query selecting only number and local_id yields entities with id 0,
          // price 0, no fisheries and a null transaction status.
          if (_columnIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final String _tmpNumber;
          if (_columnIndexOfNumber == -1) {
            _tmpNumber = null;
          } else {
            // A present column holding NULL also gives null, so callers cannot tell a missing
            // column from a NULL value.
            if (_stmt.isNull(_columnIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _stmt.getText(_columnIndexOfNumber);
            }
          }
          final String _tmpQrcodeContents;
          if (_columnIndexOfQrcodeContents == -1) {
            _tmpQrcodeContents = null;
          } else {
            if (_stmt.isNull(_columnIndexOfQrcodeContents)) {
              _tmpQrcodeContents = null;
            } else {
              _tmpQrcodeContents = _stmt.getText(_columnIndexOfQrcodeContents);
            }
          }
          final String _tmpRegulationsFileUrl;
          if (_columnIndexOfRegulationsFileUrl == -1) {
            _tmpRegulationsFileUrl = null;
          } else {
            if (_stmt.isNull(_columnIndexOfRegulationsFileUrl)) {
              _tmpRegulationsFileUrl = null;
            } else {
              _tmpRegulationsFileUrl = _stmt.getText(_columnIndexOfRegulationsFileUrl);
            }
          }
          final String _tmpRegulationsSummary;
          if (_columnIndexOfRegulationsSummary == -1) {
            _tmpRegulationsSummary = null;
          } else {
            if (_stmt.isNull(_columnIndexOfRegulationsSummary)) {
              _tmpRegulationsSummary = null;
            } else {
              _tmpRegulationsSummary = _stmt.getText(_columnIndexOfRegulationsSummary);
            }
          }
          final String _tmpGdprFileUrl;
          if (_columnIndexOfGdprFileUrl == -1) {
            _tmpGdprFileUrl = null;
          } else {
            if (_stmt.isNull(_columnIndexOfGdprFileUrl)) {
              _tmpGdprFileUrl = null;
            } else {
              _tmpGdprFileUrl = _stmt.getText(_columnIndexOfGdprFileUrl);
            }
          }
          // When the fisheries column is present, even a NULL value is passed to the converter, so
          // licenceFisheriesFromString decides what a NULL cell becomes; only an absent column
          // forces null here.
          final List<LicenceFishery> _tmpFisheries;
          if (_columnIndexOfFisheries == -1) {
            _tmpFisheries = null;
          } else {
            final String _tmp;
            if (_stmt.isNull(_columnIndexOfFisheries)) {
              _tmp = null;
            } else {
              _tmp = _stmt.getText(_columnIndexOfFisheries);
            }
            // The same converter used on write decodes the stored text back into the list.
            _tmpFisheries = converters.licenceFisheriesFromString(_tmp);
          }
          // ownerId is boxed, so NULL stays null here instead of collapsing to 0 as the primitive
          // int columns do.
          final Integer _tmpOwnerId;
          if (_columnIndexOfOwnerId == -1) {
            _tmpOwnerId = null;
          } else {
            if (_stmt.isNull(_columnIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = (int) (_stmt.getLong(_columnIndexOfOwnerId));
            }
          }
          final String _tmpOwnerName;
          if (_columnIndexOfOwnerName == -1) {
            _tmpOwnerName = null;
          } else {
            if (_stmt.isNull(_columnIndexOfOwnerName)) {
              _tmpOwnerName = null;
            } else {
              _tmpOwnerName = _stmt.getText(_columnIndexOfOwnerName);
            }
          }
          final String _tmpFishingTypeName;
          if (_columnIndexOfFishingTypeName == -1) {
            _tmpFishingTypeName = null;
          } else {
            if (_stmt.isNull(_columnIndexOfFishingTypeName)) {
              _tmpFishingTypeName = null;
            } else {
              _tmpFishingTypeName = _stmt.getText(_columnIndexOfFishingTypeName);
            }
          }
          final String _tmpDurationName;
          if (_columnIndexOfDurationName == -1) {
            _tmpDurationName = null;
          } else {
            if (_stmt.isNull(_columnIndexOfDurationName)) {
              _tmpDurationName = null;
            } else {
              _tmpDurationName = _stmt.getText(_columnIndexOfDurationName);
            }
          }
          final FishingLicenceHolderDto _tmpHolder;
          if (_columnIndexOfHolder == -1) {
            _tmpHolder = null;
          } else {
            final String _tmp_1;
            if (_stmt.isNull(_columnIndexOfHolder)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getText(_columnIndexOfHolder);
            }
            _tmpHolder = converters.licenseHolderFromString(_tmp_1);
          }
          // Primitive int columns read with getLong and cast to int; a NULL cell reads as 0 under
          // SQLite's integer read.
          final int _tmpPrice;
          if (_columnIndexOfPrice == -1) {
            _tmpPrice = 0;
          } else {
            _tmpPrice = (int) (_stmt.getLong(_columnIndexOfPrice));
          }
          final int _tmpTotalPrice;
          if (_columnIndexOfTotalPrice == -1) {
            _tmpTotalPrice = 0;
          } else {
            _tmpTotalPrice = (int) (_stmt.getLong(_columnIndexOfTotalPrice));
          }
          final String _tmpDiscountName;
          if (_columnIndexOfDiscountName == -1) {
            _tmpDiscountName = null;
          } else {
            if (_stmt.isNull(_columnIndexOfDiscountName)) {
              _tmpDiscountName = null;
            } else {
              _tmpDiscountName = _stmt.getText(_columnIndexOfDiscountName);
            }
          }
          final String _tmpDiscountDescription;
          if (_columnIndexOfDiscountDescription == -1) {
            _tmpDiscountDescription = null;
          } else {
            if (_stmt.isNull(_columnIndexOfDiscountDescription)) {
              _tmpDiscountDescription = null;
            } else {
              _tmpDiscountDescription = _stmt.getText(_columnIndexOfDiscountDescription);
            }
          }
          final List<FishingLicenseAddonDto> _tmpAddons;
          if (_columnIndexOfAddons == -1) {
            _tmpAddons = null;
          } else {
            final String _tmp_2;
            if (_stmt.isNull(_columnIndexOfAddons)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfAddons);
            }
            _tmpAddons = converters.licenseAddonsFromString(_tmp_2);
          }
          // A missing status column yields null, but a present one is always run through
          // intToTransactionStatus with no NULL check, so a NULL cell reaches the converter as 0.
          final TransactionStatus _tmpTransactionStatus;
          if (_columnIndexOfTransactionStatus == -1) {
            _tmpTransactionStatus = null;
          } else {
            final int _tmp_3;
            // Read as a long and narrowed to int before conversion.
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfTransactionStatus));
            _tmpTransactionStatus = converters.intToTransactionStatus(_tmp_3);
          }
          final LocalDateTime _tmpPurchaseDate;
          if (_columnIndexOfPurchaseDate == -1) {
            _tmpPurchaseDate = null;
          } else {
            final String _tmp_4;
            if (_stmt.isNull(_columnIndexOfPurchaseDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _stmt.getText(_columnIndexOfPurchaseDate);
            }
            _tmpPurchaseDate = converters.localDateTimeFromString(_tmp_4);
          }
          final LocalDateTime _tmpStartDate;
          if (_columnIndexOfStartDate == -1) {
            _tmpStartDate = null;
          } else {
            final String _tmp_5;
            if (_stmt.isNull(_columnIndexOfStartDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _stmt.getText(_columnIndexOfStartDate);
            }
            _tmpStartDate = converters.localDateTimeFromString(_tmp_5);
          }
          final LocalDateTime _tmpEndDate;
          if (_columnIndexOfEndDate == -1) {
            _tmpEndDate = null;
          } else {
            final String _tmp_6;
            if (_stmt.isNull(_columnIndexOfEndDate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _stmt.getText(_columnIndexOfEndDate);
            }
            _tmpEndDate = converters.localDateTimeFromString(_tmp_6);
          }
          // A missing flag column defaults to false.
          final boolean _tmpIsCatchRegistryRequired;
          if (_columnIndexOfIsCatchRegistryRequired == -1) {
            _tmpIsCatchRegistryRequired = false;
          } else {
            final int _tmp_7;
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsCatchRegistryRequired));
            // Any non-zero stored value counts as true, matching the 1 written on insert.
            _tmpIsCatchRegistryRequired = _tmp_7 != 0;
          }
          final int _tmpLocalId;
          if (_columnIndexOfLocalId == -1) {
            _tmpLocalId = 0;
          } else {
            _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
          }
          // Constructor argument order must match FishingLicense's constructor exactly; the 23
          // values are passed positionally.
          _item = new FishingLicense(_tmpId,_tmpNumber,_tmpQrcodeContents,_tmpRegulationsFileUrl,_tmpRegulationsSummary,_tmpGdprFileUrl,_tmpFisheries,_tmpOwnerId,_tmpOwnerName,_tmpFishingTypeName,_tmpDurationName,_tmpHolder,_tmpPrice,_tmpTotalPrice,_tmpDiscountName,_tmpDiscountDescription,_tmpAddons,_tmpTransactionStatus,_tmpPurchaseDate,_tmpStartDate,_tmpEndDate,_tmpIsCatchRegistryRequired,_tmpLocalId);
          _result.add(_item);
        }
        // The list is returned before the finally block closes the statement, so every row has
        // been copied into entities by then.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Looks up a licence by its id column, not by local_id, and resolves to null when no row
  // matches.
  @Override
  public Object getById(final int id,
      final Continuation<? super FishingLicense> $completion) {
    // No LIMIT or ORDER BY is used; if several rows share an id, only the first row the query
    // yields is read and the rest are ignored.
    final String _sql = "SELECT * FROM fishery_licenses WHERE id = ?";
    // Read-only and outside a transaction, like the raw query.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Binds the single placeholder; parameter indexes start at 1.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // getColumnIndexOrThrow fails if the SELECT * result lacks a column, so a table that does
        // not match the entity fails here before reading rows.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfQrcodeContents = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrcode_contents");
        final int _columnIndexOfRegulationsFileUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "regulation_file_url");
        final int _columnIndexOfRegulationsSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "regulation_summary");
        final int _columnIndexOfGdprFileUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gdpr_file_url");
        final int _columnIndexOfFisheries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fisheries");
        final int _columnIndexOfOwnerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "owner_id");
        final int _columnIndexOfOwnerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "owner_name");
        final int _columnIndexOfFishingTypeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fishing_type_name");
        final int _columnIndexOfDurationName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration_name");
        final int _columnIndexOfHolder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "holder");
        final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "price");
        final int _columnIndexOfTotalPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_price");
        final int _columnIndexOfDiscountName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discount_name");
        final int _columnIndexOfDiscountDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discount_description");
        final int _columnIndexOfAddons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addons");
        final int _columnIndexOfTransactionStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transaction_status");
        final int _columnIndexOfPurchaseDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "purchase_date");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_date");
        final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_date");
        final int _columnIndexOfIsCatchRegistryRequired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_catch_registry_required");
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_id");
        // Assigned exactly once on either branch below; it stays null only when the query yields
        // no row.
        final FishingLicense _result;
        // Only one step is taken, which reads at most the first matching row.
        if (_stmt.step()) {
          final int _tmpId;
          // Every column is known to exist here, so values are read directly without the -1
          // defaults used in the raw query.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber);
          }
          final String _tmpQrcodeContents;
          if (_stmt.isNull(_columnIndexOfQrcodeContents)) {
            _tmpQrcodeContents = null;
          } else {
            _tmpQrcodeContents = _stmt.getText(_columnIndexOfQrcodeContents);
          }
          final String _tmpRegulationsFileUrl;
          if (_stmt.isNull(_columnIndexOfRegulationsFileUrl)) {
            _tmpRegulationsFileUrl = null;
          } else {
            _tmpRegulationsFileUrl = _stmt.getText(_columnIndexOfRegulationsFileUrl);
          }
          final String _tmpRegulationsSummary;
          if (_stmt.isNull(_columnIndexOfRegulationsSummary)) {
            _tmpRegulationsSummary = null;
          } else {
            _tmpRegulationsSummary = _stmt.getText(_columnIndexOfRegulationsSummary);
          }
          final String _tmpGdprFileUrl;
          if (_stmt.isNull(_columnIndexOfGdprFileUrl)) {
            _tmpGdprFileUrl = null;
          } else {
            _tmpGdprFileUrl = _stmt.getText(_columnIndexOfGdprFileUrl);
          }
          // A NULL fisheries cell is passed to the converter as null, which decides the resulting
          // list.
          final List<LicenceFishery> _tmpFisheries;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfFisheries)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfFisheries);
          }
          // Decoded with the same converter as the raw query, so both read paths give the same
          // list for the same text.
          _tmpFisheries = converters.licenceFisheriesFromString(_tmp);
          final Integer _tmpOwnerId;
          if (_stmt.isNull(_columnIndexOfOwnerId)) {
            _tmpOwnerId = null;
          } else {
            _tmpOwnerId = (int) (_stmt.getLong(_columnIndexOfOwnerId));
          }
          final String _tmpOwnerName;
          if (_stmt.isNull(_columnIndexOfOwnerName)) {
            _tmpOwnerName = null;
          } else {
            _tmpOwnerName = _stmt.getText(_columnIndexOfOwnerName);
          }
          final String _tmpFishingTypeName;
          if (_stmt.isNull(_columnIndexOfFishingTypeName)) {
            _tmpFishingTypeName = null;
          } else {
            _tmpFishingTypeName = _stmt.getText(_columnIndexOfFishingTypeName);
          }
          final String _tmpDurationName;
          if (_stmt.isNull(_columnIndexOfDurationName)) {
            _tmpDurationName = null;
          } else {
            _tmpDurationName = _stmt.getText(_columnIndexOfDurationName);
          }
          final FishingLicenceHolderDto _tmpHolder;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfHolder)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfHolder);
          }
          _tmpHolder = converters.licenseHolderFromString(_tmp_1);
          final int _tmpPrice;
          // Prices are cast from long to int; a NULL cell would read as 0.
          _tmpPrice = (int) (_stmt.getLong(_columnIndexOfPrice));
          final int _tmpTotalPrice;
          _tmpTotalPrice = (int) (_stmt.getLong(_columnIndexOfTotalPrice));
          final String _tmpDiscountName;
          if (_stmt.isNull(_columnIndexOfDiscountName)) {
            _tmpDiscountName = null;
          } else {
            _tmpDiscountName = _stmt.getText(_columnIndexOfDiscountName);
          }
          final String _tmpDiscountDescription;
          if (_stmt.isNull(_columnIndexOfDiscountDescription)) {
            _tmpDiscountDescription = null;
          } else {
            _tmpDiscountDescription = _stmt.getText(_columnIndexOfDiscountDescription);
          }
          final List<FishingLicenseAddonDto> _tmpAddons;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfAddons)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAddons);
          }
          _tmpAddons = converters.licenseAddonsFromString(_tmp_2);
          // The status is read with getLong and no NULL check, then mapped by
          // intToTransactionStatus.
          final TransactionStatus _tmpTransactionStatus;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfTransactionStatus));
          _tmpTransactionStatus = converters.intToTransactionStatus(_tmp_3);
          final LocalDateTime _tmpPurchaseDate;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfPurchaseDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPurchaseDate);
          }
          _tmpPurchaseDate = converters.localDateTimeFromString(_tmp_4);
          final LocalDateTime _tmpStartDate;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfStartDate);
          }
          _tmpStartDate = converters.localDateTimeFromString(_tmp_5);
          final LocalDateTime _tmpEndDate;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfEndDate);
          }
          _tmpEndDate = converters.localDateTimeFromString(_tmp_6);
          final boolean _tmpIsCatchRegistryRequired;
          final int _tmp_7;
          // Stored 1 or 0 becomes a boolean by comparing with zero.
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsCatchRegistryRequired));
          _tmpIsCatchRegistryRequired = _tmp_7 != 0;
          final int _tmpLocalId;
          _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
          // Built with the same positional argument order as in the raw query.
          _result = new FishingLicense(_tmpId,_tmpNumber,_tmpQrcodeContents,_tmpRegulationsFileUrl,_tmpRegulationsSummary,_tmpGdprFileUrl,_tmpFisheries,_tmpOwnerId,_tmpOwnerName,_tmpFishingTypeName,_tmpDurationName,_tmpHolder,_tmpPrice,_tmpTotalPrice,_tmpDiscountName,_tmpDiscountDescription,_tmpAddons,_tmpTransactionStatus,_tmpPurchaseDate,_tmpStartDate,_tmpEndDate,_tmpIsCatchRegistryRequired,_tmpLocalId);
        } else {
          // No matching row gives null rather than an exception.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes the row whose local_id matches the item, inside a write transaction.
  @Override
  public Object delete(final FishingLicense item,
      final Continuation<? super Unit> $completion) {
    // The adapter prepares the DELETE, binds the local id and runs it on this connection.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfFishingLicense.handle(_connection, item);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Inserts one licence and resolves to the stored row id, or -1 when OR IGNORE skipped the row.
  @Override
  public Object insert(final FishingLicense item,
      final Continuation<? super Long> $completion) {
    // Runs as a write transaction; the id comes from the adapter after its single statement runs.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfFishingLicense.insertAndReturnId(_connection, item);
    }, $completion);
  }

  // Rewrites the row matching the item's local_id; no matching row means no change and no error.
  @Override
  public Object update(final FishingLicense item,
      final Continuation<? super Unit> $completion) {
    // An OR ABORT failure propagates out of the block, so the transaction does not commit.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfFishingLicense.handle(_connection, item);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Runs the base class's upsert for one item inside a single transaction, so any database calls
  // it makes commit or roll back together.
  @Override
  public Object upsert(final FishingLicense item,
      final Continuation<? super Long> $completion) {
    // The continuation is passed through so the base class's suspending upsert resumes within the
    // same transaction block.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> FishingLicensesDao_Impl.super.upsert(item, __cont), $completion);
  }

  // Upserts a list by delegating to the base class inside one transaction, so the whole list
  // applies together or not at all.
  @Override
  public Object upsert(final List<? extends FishingLicense> items,
      final Continuation<? super Unit> $completion) {
    // All items share one transaction, not one per item.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> FishingLicensesDao_Impl.super.upsert(items, __cont), $completion);
  }

  // Deletes each item's row by local_id, all in one write transaction.
  @Override
  public Object delete(final List<? extends FishingLicense> items,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handleMultiple runs the single-row delete once per item; an empty list deletes nothing.
      __deleteAdapterOfFishingLicense.handleMultiple(_connection, items);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Inserts a list and resolves to one id per item in the order given, with -1 for items skipped
  // by OR IGNORE.
  @Override
  public Object insert(final List<? extends FishingLicense> items,
      final Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // All inserts run inside one transaction, so an exception partway through rolls back the
      // earlier items too.
      return __insertAdapterOfFishingLicense.insertAndReturnIdsList(_connection, items);
    }, $completion);
  }

  // Updates each item's row by local_id within one transaction.
  @Override
  public Object update(final List<? extends FishingLicense> items,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // One UPDATE per item; an OR ABORT failure on any item stops the loop and undoes the earlier
      // updates with the transaction.
      __updateAdapterOfFishingLicense.handleMultiple(_connection, items);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Reports which type converters the database must supply to this DAO; an empty list means none.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Converters is created directly in the field above rather than supplied by the database,
    // which is why nothing is listed here.
    return Collections.emptyList();
  }
}
