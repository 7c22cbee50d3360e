package pl.nortalor.app.database.waypoint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import javax.annotation.processing.Generated;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import pl.nortalor.app.database.Converters;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class WaypointsDao_Impl extends WaypointsDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Waypoint> __insertAdapterOfWaypoint;

  private final EntityDeleteOrUpdateAdapter<Waypoint> __deleteAdapterOfWaypoint;

  private final EntityDeleteOrUpdateAdapter<Waypoint> __updateAdapterOfWaypoint;

  private final Converters __converters = new Converters();

  public WaypointsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfWaypoint = new EntityInsertAdapter<Waypoint>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `waypoints` (`id`,`user_id`,`lat`,`lng`,`name`,`accuracy`,`created_at`,`is_highlighted`,`is_created`,`is_modified`,`is_deleted`,`local_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Waypoint entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getUserId());
        statement.bindDouble(3, entity.getLat());
        statement.bindDouble(4, entity.getLng());
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getName());
        }
        statement.bindDouble(6, entity.getAccuracy());
        final Long _tmp = __converters.dateToLong(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        final int _tmp_1 = entity.isHighlighted() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final int _tmp_2 = entity.isCreated() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        final int _tmp_3 = entity.isModified() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        final int _tmp_4 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(11, _tmp_4);
        statement.bindLong(12, entity.getLocalId());
      }
    };
    this.__deleteAdapterOfWaypoint = new EntityDeleteOrUpdateAdapter<Waypoint>() {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `waypoints` WHERE `local_id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Waypoint entity) {
        statement.bindLong(1, entity.getLocalId());
      }
    };
    this.__updateAdapterOfWaypoint = new EntityDeleteOrUpdateAdapter<Waypoint>() {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `waypoints` SET `id` = ?,`user_id` = ?,`lat` = ?,`lng` = ?,`name` = ?,`accuracy` = ?,`created_at` = ?,`is_highlighted` = ?,`is_created` = ?,`is_modified` = ?,`is_deleted` = ?,`local_id` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Waypoint entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getUserId());
        statement.bindDouble(3, entity.getLat());
        statement.bindDouble(4, entity.getLng());
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getName());
        }
        statement.bindDouble(6, entity.getAccuracy());
        final Long _tmp = __converters.dateToLong(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        final int _tmp_1 = entity.isHighlighted() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final int _tmp_2 = entity.isCreated() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        final int _tmp_3 = entity.isModified() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        final int _tmp_4 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(11, _tmp_4);
        statement.bindLong(12, entity.getLocalId());
        statement.bindLong(13, entity.getLocalId());
      }
    };
  }

  @Override
  @NonNull
  public Object deleteAll(@NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE from waypoints";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object getAll(@NonNull final List<Integer> ids, final boolean highlighted,
      final boolean created, final boolean modified, final boolean deleted,
      @NonNull final Continuation<? super List<Waypoint>> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (_cont) -> WaypointsDao_Impl.super.getAll(ids, highlighted, created, modified, deleted, _cont), $completion);
  }

  @Override
  @NonNull
  public Object getAllRawQuery(@NonNull final SupportSQLiteQuery query,
      @NonNull final Continuation<? super List<Waypoint>> $completion) {
    final RoomRawQuery _rawStatement = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawStatement.getSql();
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawStatement.getBindingFunction().invoke(_stmt);
        final List<Waypoint> _result = new ArrayList<Waypoint>();
        while (_stmt.step()) {
          final Waypoint _item;
          _item = __entityStatementConverter_plNortalorAppDatabaseWaypointWaypoint(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object getById(final int id, @NonNull final Continuation<? super Waypoint> $completion) {
    final String _sql = "SELECT * FROM waypoints WHERE id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
        final int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
        final int _columnIndexOfLng = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lng");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAccuracy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accuracy");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfIsHighlighted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_highlighted");
        final int _columnIndexOfIsCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_created");
        final int _columnIndexOfIsModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_modified");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_deleted");
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_id");
        final Waypoint _result;
        if (_stmt.step()) {
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final int _tmpUserId;
          _tmpUserId = (int) (_stmt.getLong(_columnIndexOfUserId));
          final double _tmpLat;
          _tmpLat = _stmt.getDouble(_columnIndexOfLat);
          final double _tmpLng;
          _tmpLng = _stmt.getDouble(_columnIndexOfLng);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final float _tmpAccuracy;
          _tmpAccuracy = (float) (_stmt.getDouble(_columnIndexOfAccuracy));
          final Date _tmpCreatedAt;
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __converters.dateFromLong(_tmp);
          final boolean _tmpIsHighlighted;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsHighlighted));
          _tmpIsHighlighted = _tmp_1 != 0;
          final boolean _tmpIsCreated;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsCreated));
          _tmpIsCreated = _tmp_2 != 0;
          final boolean _tmpIsModified;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsModified));
          _tmpIsModified = _tmp_3 != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_4 != 0;
          final int _tmpLocalId;
          _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
          _result = new Waypoint(_tmpId,_tmpUserId,_tmpLat,_tmpLng,_tmpName,_tmpAccuracy,_tmpCreatedAt,_tmpIsHighlighted,_tmpIsCreated,_tmpIsModified,_tmpIsDeleted,_tmpLocalId);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object getDirtyCount(@NonNull final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM waypoints WHERE (is_created = 1 OR is_modified = 1 OR is_deleted = 1)";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object delete(@NonNull final Waypoint point,
      @NonNull final Continuation<? super Unit> $completion) {
    if (point == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfWaypoint.handle(_connection, point);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @Nullable
  public Object insert(@NonNull final Waypoint point,
      @NonNull final Continuation<? super Long> $completion) {
    if (point == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfWaypoint.insertAndReturnId(_connection, point);
    }, $completion);
  }

  @Override
  @Nullable
  public Object update(@NonNull final Waypoint point,
      @NonNull final Continuation<? super Unit> $completion) {
    if (point == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfWaypoint.handle(_connection, point);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @Nullable
  public Object upsert(@NonNull final Waypoint point,
      @NonNull final Continuation<? super Long> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (_cont) -> WaypointsDao_Impl.super.upsert(point, _cont), $completion);
  }

  @Override
  @Nullable
  public Object upsert(@NonNull final List<? extends Waypoint> points,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (_cont) -> WaypointsDao_Impl.super.upsert(points, _cont), $completion);
  }

  @Override
  @Nullable
  public Object delete(@NonNull final List<? extends Waypoint> points,
      @NonNull final Continuation<? super Unit> $completion) {
    if (points == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfWaypoint.handleMultiple(_connection, points);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @Nullable
  public Object insert(@NonNull final List<? extends Waypoint> points,
      @NonNull final Continuation<? super List<Long>> $completion) {
    if (points == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfWaypoint.insertAndReturnIdsList(_connection, points);
    }, $completion);
  }

  @Override
  @Nullable
  public Object update(@NonNull final List<? extends Waypoint> points,
      @NonNull final Continuation<? super Unit> $completion) {
    if (points == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfWaypoint.handleMultiple(_connection, points);
      return Unit.INSTANCE;
    }, $completion);
  }

  private Waypoint __entityStatementConverter_plNortalorAppDatabaseWaypointWaypoint(
      final SQLiteStatement _stmt) {
    final Waypoint _entity;
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "user_id");
    final int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndex(_stmt, "lat");
    final int _columnIndexOfLng = SQLiteStatementUtil.getColumnIndex(_stmt, "lng");
    final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndex(_stmt, "name");
    final int _columnIndexOfAccuracy = SQLiteStatementUtil.getColumnIndex(_stmt, "accuracy");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "created_at");
    final int _columnIndexOfIsHighlighted = SQLiteStatementUtil.getColumnIndex(_stmt, "is_highlighted");
    final int _columnIndexOfIsCreated = SQLiteStatementUtil.getColumnIndex(_stmt, "is_created");
    final int _columnIndexOfIsModified = SQLiteStatementUtil.getColumnIndex(_stmt, "is_modified");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "is_deleted");
    final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndex(_stmt, "local_id");
    final Integer _tmpId;
    if (_columnIndexOfId == -1 || _stmt.isNull(_columnIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
    }
    final int _tmpUserId;
    if (_columnIndexOfUserId == -1) {
      _tmpUserId = 0;
    } else {
      _tmpUserId = (int) (_stmt.getLong(_columnIndexOfUserId));
    }
    final double _tmpLat;
    if (_columnIndexOfLat == -1) {
      _tmpLat = 0.0f;
    } else {
      _tmpLat = _stmt.getDouble(_columnIndexOfLat);
    }
    final double _tmpLng;
    if (_columnIndexOfLng == -1) {
      _tmpLng = 0.0f;
    } else {
      _tmpLng = _stmt.getDouble(_columnIndexOfLng);
    }
    final String _tmpName;
    if (_columnIndexOfName == -1 || _stmt.isNull(_columnIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = _stmt.getText(_columnIndexOfName);
    }
    final float _tmpAccuracy;
    if (_columnIndexOfAccuracy == -1) {
      _tmpAccuracy = 0.0f;
    } else {
      _tmpAccuracy = (float) (_stmt.getDouble(_columnIndexOfAccuracy));
    }
    final Date _tmpCreatedAt;
    if (_columnIndexOfCreatedAt == -1) {
      _tmpCreatedAt = null;
    } else {
      final Long _tmp;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getLong(_columnIndexOfCreatedAt);
      }
      _tmpCreatedAt = __converters.dateFromLong(_tmp);
    }
    final boolean _tmpIsHighlighted;
    if (_columnIndexOfIsHighlighted == -1) {
      _tmpIsHighlighted = false;
    } else {
      final int _tmp_1;
      _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsHighlighted));
      _tmpIsHighlighted = _tmp_1 != 0;
    }
    final boolean _tmpIsCreated;
    if (_columnIndexOfIsCreated == -1) {
      _tmpIsCreated = false;
    } else {
      final int _tmp_2;
      _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsCreated));
      _tmpIsCreated = _tmp_2 != 0;
    }
    final boolean _tmpIsModified;
    if (_columnIndexOfIsModified == -1) {
      _tmpIsModified = false;
    } else {
      final int _tmp_3;
      _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsModified));
      _tmpIsModified = _tmp_3 != 0;
    }
    final boolean _tmpIsDeleted;
    if (_columnIndexOfIsDeleted == -1) {
      _tmpIsDeleted = false;
    } else {
      final int _tmp_4;
      _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
      _tmpIsDeleted = _tmp_4 != 0;
    }
    final int _tmpLocalId;
    if (_columnIndexOfLocalId == -1) {
      _tmpLocalId = 0;
    } else {
      _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
    }
    _entity = new Waypoint(_tmpId,_tmpUserId,_tmpLat,_tmpLng,_tmpName,_tmpAccuracy,_tmpCreatedAt,_tmpIsHighlighted,_tmpIsCreated,_tmpIsModified,_tmpIsDeleted,_tmpLocalId);
    return _entity;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
