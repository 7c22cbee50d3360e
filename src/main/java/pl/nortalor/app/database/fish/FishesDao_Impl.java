/*
 * Implements FishesDao on Room's connection API. Each suspend method hands a block to DBUtil,
 * which runs it on a database connection and resumes the caller with the result. The constructor
 * builds three statement adapters, one each for insert, delete and update, and every write goes
 * through them; reads map rows back to Fish by column name. Latin name, description and website
 * URL may be null in both directions, while id and name are always bound as values. The two
 * upserts delegate to the base class inside one transaction.
 */
package pl.nortalor.app.database.fish;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FishesDao_Impl extends FishesDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Fish> __insertAdapterOfFish;

  private final EntityDeleteOrUpdateAdapter<Fish> __deleteAdapterOfFish;

  private final EntityDeleteOrUpdateAdapter<Fish> __updateAdapterOfFish;

  public FishesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE makes a row whose id already exists a silent no-op rather than an error or
    // a replacement.
    this.__insertAdapterOfFish = new EntityInsertAdapter<Fish>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `fishes` (`id`,`name`,`latin_name`,`description`,`website_url`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Fish entity) {
        __bindFish(statement, entity);
      }
    };
    this.__deleteAdapterOfFish = new EntityDeleteOrUpdateAdapter<Fish>() {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes match on id only; the other fields of the passed Fish play no part.
        return "DELETE FROM `fishes` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Fish entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfFish = new EntityDeleteOrUpdateAdapter<Fish>() {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT raises on a constraint failure. The WHERE id is parameter 6, bound after
        // the five shared values, so the row keeps the id it is matched by.
        return "UPDATE OR ABORT `fishes` SET `id` = ?,`name` = ?,`latin_name` = ?,`description` = ?,`website_url` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Fish entity) {
        __bindFish(statement, entity);
        statement.bindLong(6, entity.getId());
      }
    };
  }

  // Binds parameters 1 to 5 in the column order of the insert and update queries; nullable fields
  // get bindNull because bindText takes a non-null String.
  private static void __bindFish(final SQLiteStatement statement, final Fish entity) {
    statement.bindLong(1, entity.getId());
    statement.bindText(2, entity.getName());
    if (entity.getLatinName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindText(3, entity.getLatinName());
    }
    if (entity.getDescription() == null) {
      statement.bindNull(4);
    } else {
      statement.bindText(4, entity.getDescription());
    }
    if (entity.getWebsiteUrl() == null) {
      statement.bindNull(5);
    } else {
      statement.bindText(5, entity.getWebsiteUrl());
    }
  }

  @Override
  public Object getAll(@NonNull final Continuation<? super List<Fish>> $completion) {
    final String _sql = "SELECT * FROM fishes";
    // These flags mark a read-only block with no transaction; the write methods pass the opposite,
    // a write inside a transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indexes are looked up by name once per query, so the table's column order does not
        // matter; a missing column throws.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfLatinName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latin_name");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfWebsiteUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "website_url");
        final List<Fish> _result = new ArrayList<Fish>();
        // step() is false after the last row, so an empty table yields an empty list.
        while (_stmt.step()) {
          // SQLite integers come back as 64-bit values and are narrowed to Fish's Int id.
          final int _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpName = _stmt.getText(_columnIndexOfName);
          final String _tmpLatinName = _stmt.isNull(_columnIndexOfLatinName) ? null : _stmt.getText(_columnIndexOfLatinName);
          final String _tmpDescription = _stmt.isNull(_columnIndexOfDescription) ? null : _stmt.getText(_columnIndexOfDescription);
          final String _tmpWebsiteUrl = _stmt.isNull(_columnIndexOfWebsiteUrl) ? null : _stmt.getText(_columnIndexOfWebsiteUrl);
          _result.add(new Fish(_tmpId,_tmpName,_tmpLatinName,_tmpDescription,_tmpWebsiteUrl));
        }
        return _result;
      } finally {
        // Runs even when mapping throws, so the statement is always closed.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object insert(@NonNull final Fish fish, @NonNull final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Returns the row id of the inserted fish.
      return __insertAdapterOfFish.insertAndReturnId(_connection, fish);
    }, $completion);
  }

  @Override
  public Object insert(@NonNull final List<? extends Fish> fishes,
      @NonNull final Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Returns one id per input fish, in input order, all within one transaction.
      return __insertAdapterOfFish.insertAndReturnIdsList(_connection, fishes);
    }, $completion);
  }

  @Override
  public Object update(@NonNull final Fish fish, @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfFish.handle(_connection, fish);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object update(@NonNull final List<? extends Fish> fishes,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Every fish in the list is updated within the same transaction, so a failure rolls back the
      // whole batch.
      __updateAdapterOfFish.handleMultiple(_connection, fishes);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(@NonNull final Fish fish, @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfFish.handle(_connection, fish);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(@NonNull final List<? extends Fish> fishes,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfFish.handleMultiple(_connection, fishes);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object upsert(@NonNull final Fish fish, @NonNull final Continuation<? super Long> $completion) {
    // The base class's upsert runs inside a transaction, so its steps commit or roll back
    // together.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> FishesDao_Impl.super.upsert(fish, __cont), $completion);
  }

  @Override
  public Object upsert(@NonNull final List<? extends Fish> fishes,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> FishesDao_Impl.super.upsert(fishes, __cont), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column is an integer or text.
    return Collections.emptyList();
  }
}
