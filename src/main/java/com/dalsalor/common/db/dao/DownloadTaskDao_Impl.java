/*
 * Implements DownloadTaskDao over a RoomDatabase by mapping each DownloadEntity to the 26 columns
 * of download_task and back. The constructor builds three statement adapters once. Insert, update
 * and delete each open a transaction, pass the entity to one adapter, mark success and end the
 * transaction in finally, so a statement that throws is rolled back. The two queries take a pooled
 * statement and resolve every column index by name before reading rows. They copy each row field
 * by field into a new DownloadEntity through its setters, then close the cursor and release the
 * statement in finally.
 */
package com.dalsalor.common.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dalsalor.common.db.entity.DownloadEntity;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room 的注解处理器为 DownloadTaskDao 生成的实现（本构建不跑注解处理器，按生成器的写法写出）。
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadTaskDao_Impl implements DownloadTaskDao {
  // Database every method runs against; writes use its transaction calls and the adapters compile
  // their statements against it.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and its binder, used only by insert.
  private final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntity;

  // Binds only the key, so delete removes the row stored under the entity's key whatever its other
  // fields hold.
  private final EntityDeletionOrUpdateAdapter<DownloadEntity> __deletionAdapterOfDownloadEntity;

  // Rewrites every column of the row stored under the entity's key; used only by update.
  private final EntityDeletionOrUpdateAdapter<DownloadEntity> __updateAdapterOfDownloadEntity;

  // Only builds the three adapters; no SQL runs until a DAO method is called.
  public DownloadTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery and bind together define the insert: every index used in bind must match the
    // position of its column in the SQL list.
    this.__insertionAdapterOfDownloadEntity = new EntityInsertionAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any existing row that clashes with the new one on a primary-key or
        // unique constraint before inserting, so the call overwrites instead of failing. The
        // column list fixes the parameter positions bind uses: key is 1, gameId 6, status 12,
        // showInstalled 22, gioTrack 26.
        return "INSERT OR REPLACE INTO `download_task` (`key`,`url`,`path`,`md5`,`packageName`,`gameId`,`platformId`,`gameName`,`gameNamePrefix`,`gameNameSuffix`,`icon`,`status`,`offset`,`total`,`progress`,`createTime`,`downTotalTime`,`subpackTimes`,`isGame`,`packageType`,`subType`,`showInstalled`,`eventId`,`eventName`,`pagerName`,`gioTrack`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        // Each nullable String column follows this pattern: a null getter result is bound as SQL
        // NULL, anything else as text.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMd5());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPackageName());
        }
        // Numeric fields are bound with no null check; the read side treats gameId and platformId
        // as int and widens nothing else, so values are stored as SQLite integers.
        stmt.bindLong(6, value.getGameId());
        stmt.bindLong(7, value.getPlatformId());
        if (value.getGameName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGameName());
        }
        if (value.getGameNamePrefix() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGameNamePrefix());
        }
        if (value.getGameNameSuffix() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGameNameSuffix());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIcon());
        }
        // Positions 12 to 21 hold the numeric task fields in column-list order; inserting a column
        // in the SQL shifts every index after it.
        stmt.bindLong(12, value.getStatus());
        stmt.bindLong(13, value.getOffset());
        stmt.bindLong(14, value.getTotal());
        stmt.bindLong(15, value.getProgress());
        stmt.bindLong(16, value.getCreateTime());
        stmt.bindLong(17, value.getDownTotalTime());
        stmt.bindLong(18, value.getSubpackTimes());
        stmt.bindLong(19, value.getIsGame());
        stmt.bindLong(20, value.getPackageType());
        stmt.bindLong(21, value.getSubType());
        // SQLite has no boolean type, so the flag is stored as 1 or 0 and the queries turn it back
        // with != 0.
        final int _tmpShowInstalled = value.isShowInstalled() ? 1 : 0;
        stmt.bindLong(22, _tmpShowInstalled);
        stmt.bindLong(23, value.getEventId());
        if (value.getEventName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getEventName());
        }
        if (value.getPagerName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPagerName());
        }
        if (value.getGioTrack() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getGioTrack());
        }
      }
    };
    // handle on this adapter returns the number of rows deleted, so 0 means no row had that key.
    this.__deletionAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `download_task` WHERE `key` = ?";
      }

      // A null key binds NULL, and key = NULL matches no row in SQL, so deleting such an entity
      // changes nothing and returns 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    // Uses the same 26 columns in the same order as the insert adapter, plus a 27th parameter for
    // the WHERE clause.
    this.__updateAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw instead of
        // replacing rows; update then never marks its transaction successful, so nothing is
        // committed.
        return "UPDATE OR ABORT `download_task` SET `key` = ?,`url` = ?,`path` = ?,`md5` = ?,`packageName` = ?,`gameId` = ?,`platformId` = ?,`gameName` = ?,`gameNamePrefix` = ?,`gameNameSuffix` = ?,`icon` = ?,`status` = ?,`offset` = ?,`total` = ?,`progress` = ?,`createTime` = ?,`downTotalTime` = ?,`subpackTimes` = ?,`isGame` = ?,`packageType` = ?,`subType` = ?,`showInstalled` = ?,`eventId` = ?,`eventName` = ?,`pagerName` = ?,`gioTrack` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        // Positions 1 to 26 repeat the insert binder exactly; only position 27 is added.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMd5());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPackageName());
        }
        stmt.bindLong(6, value.getGameId());
        stmt.bindLong(7, value.getPlatformId());
        if (value.getGameName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGameName());
        }
        if (value.getGameNamePrefix() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGameNamePrefix());
        }
        if (value.getGameNameSuffix() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGameNameSuffix());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIcon());
        }
        stmt.bindLong(12, value.getStatus());
        stmt.bindLong(13, value.getOffset());
        stmt.bindLong(14, value.getTotal());
        stmt.bindLong(15, value.getProgress());
        // createTime is written back as well, so an update can move the row within the order
        // getAllDownloadTask returns.
        stmt.bindLong(16, value.getCreateTime());
        stmt.bindLong(17, value.getDownTotalTime());
        stmt.bindLong(18, value.getSubpackTimes());
        stmt.bindLong(19, value.getIsGame());
        stmt.bindLong(20, value.getPackageType());
        stmt.bindLong(21, value.getSubType());
        final int _tmpShowInstalled = value.isShowInstalled() ? 1 : 0;
        stmt.bindLong(22, _tmpShowInstalled);
        stmt.bindLong(23, value.getEventId());
        if (value.getEventName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getEventName());
        }
        if (value.getPagerName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPagerName());
        }
        if (value.getGioTrack() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getGioTrack());
        }
        // Parameter 27 repeats the entity's current key for the WHERE clause, so the row changed
        // is the one stored under that key. If the entity's key was altered before the call, a
        // different row is targeted, and if none has the new key, 0 rows change.
        if (value.getKey() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getKey());
        }
      }
    };
  }

  // Returns the SQLite row id of the inserted row; with REPLACE this is the id of the new row that
  // replaced any clashing one.
  @Override
  public long insert(final DownloadEntity entity) {
    // Room check run before each blocking call in this class; it rejects use from inside a
    // suspending transaction of this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId takes the adapter's statement, calls bind with this entity, executes it
      // and returns the new row id.
      long _result = __insertionAdapterOfDownloadEntity.insertAndReturnId(entity);
      // Reached only after the insert returns; if insertAndReturnId throws, this line is skipped
      // and endTransaction in finally rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows were deleted, 0 or more, with the same commit-or-rollback handling as
  // insert.
  @Override
  public int delete(final DownloadEntity entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the entity through the deletion adapter, executes it and returns the affected
      // row count, which is added to _total.
      _total += __deletionAdapterOfDownloadEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed, 0 when no stored row has the entity's key.
  @Override
  public int update(final DownloadEntity entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfDownloadEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every task ordered by createTime ascending, one DownloadEntity per row; an empty table
  // gives an empty list rather than null.
  @Override
  public List<DownloadEntity> getAllDownloadTask() {
    final String _sql = "SELECT * FROM download_task ORDER BY createTime";
    // Takes a statement from Room's pool with 0 bind arguments; the release in finally hands it
    // back, so it runs even when reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor and null passes no cancellation signal; this read runs
    // outside any transaction opened here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved by name once before the loop; a missing column throws here
      // instead of reading a wrong position.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platformId");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameName");
      final int _cursorIndexOfGameNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "gameNamePrefix");
      final int _cursorIndexOfGameNameSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "gameNameSuffix");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDownTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downTotalTime");
      final int _cursorIndexOfSubpackTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "subpackTimes");
      final int _cursorIndexOfIsGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isGame");
      final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "subType");
      final int _cursorIndexOfShowInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "showInstalled");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfPagerName = CursorUtil.getColumnIndexOrThrow(_cursor, "pagerName");
      final int _cursorIndexOfGioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "gioTrack");
      // getCount only sizes the list; rows are added in cursor order, which the SQL sets to
      // createTime.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      // Each pass builds a fresh entity with the no-argument constructor and fills it through
      // setters, so the entity must keep both.
      while (_cursor.moveToNext()) {
        final DownloadEntity _item;
        _item = new DownloadEntity();
        final String _tmpKey;
        // String columns are checked for NULL so a stored NULL comes back as null rather than
        // being read as text.
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _item.setKey(_tmpKey);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _item.setMd5(_tmpMd5);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.setPackageName(_tmpPackageName);
        final int _tmpGameId;
        // Numeric columns are read with no NULL check. gameId, status and the other int fields use
        // getInt. offset, total, createTime and downTotalTime use getLong to keep their 64-bit
        // range.
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        _item.setGameId(_tmpGameId);
        final int _tmpPlatformId;
        _tmpPlatformId = _cursor.getInt(_cursorIndexOfPlatformId);
        _item.setPlatformId(_tmpPlatformId);
        final String _tmpGameName;
        if (_cursor.isNull(_cursorIndexOfGameName)) {
          _tmpGameName = null;
        } else {
          _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
        }
        _item.setGameName(_tmpGameName);
        final String _tmpGameNamePrefix;
        if (_cursor.isNull(_cursorIndexOfGameNamePrefix)) {
          _tmpGameNamePrefix = null;
        } else {
          _tmpGameNamePrefix = _cursor.getString(_cursorIndexOfGameNamePrefix);
        }
        _item.setGameNamePrefix(_tmpGameNamePrefix);
        final String _tmpGameNameSuffix;
        if (_cursor.isNull(_cursorIndexOfGameNameSuffix)) {
          _tmpGameNameSuffix = null;
        } else {
          _tmpGameNameSuffix = _cursor.getString(_cursorIndexOfGameNameSuffix);
        }
        _item.setGameNameSuffix(_tmpGameNameSuffix);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _item.setIcon(_tmpIcon);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final long _tmpOffset;
        _tmpOffset = _cursor.getLong(_cursorIndexOfOffset);
        _item.setOffset(_tmpOffset);
        final long _tmpTotal;
        _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpDownTotalTime;
        _tmpDownTotalTime = _cursor.getLong(_cursorIndexOfDownTotalTime);
        _item.setDownTotalTime(_tmpDownTotalTime);
        final int _tmpSubpackTimes;
        _tmpSubpackTimes = _cursor.getInt(_cursorIndexOfSubpackTimes);
        _item.setSubpackTimes(_tmpSubpackTimes);
        final int _tmpIsGame;
        _tmpIsGame = _cursor.getInt(_cursorIndexOfIsGame);
        _item.setIsGame(_tmpIsGame);
        final int _tmpPackageType;
        _tmpPackageType = _cursor.getInt(_cursorIndexOfPackageType);
        _item.setPackageType(_tmpPackageType);
        final int _tmpSubType;
        _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
        _item.setSubType(_tmpSubType);
        final boolean _tmpShowInstalled;
        final int _tmp_1ShowInstalled;
        _tmp_1ShowInstalled = _cursor.getInt(_cursorIndexOfShowInstalled);
        // Reverses the 1/0 encoding from bind: any nonzero stored value, for example 1, gives
        // true, and 0 gives false.
        _tmpShowInstalled = _tmp_1ShowInstalled != 0;
        _item.setShowInstalled(_tmpShowInstalled);
        final int _tmpEventId;
        _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
        _item.setEventId(_tmpEventId);
        final String _tmpEventName;
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        }
        _item.setEventName(_tmpEventName);
        final String _tmpPagerName;
        if (_cursor.isNull(_cursorIndexOfPagerName)) {
          _tmpPagerName = null;
        } else {
          _tmpPagerName = _cursor.getString(_cursorIndexOfPagerName);
        }
        _item.setPagerName(_tmpPagerName);
        final String _tmpGioTrack;
        if (_cursor.isNull(_cursorIndexOfGioTrack)) {
          _tmpGioTrack = null;
        } else {
          _tmpGioTrack = _cursor.getString(_cursorIndexOfGioTrack);
        }
        _item.setGioTrack(_tmpGioTrack);
        // Added only after all 26 fields are set.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and statement are released on every path, including when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose path equals the argument, or null when none does.
  @Override
  public DownloadEntity getUserTaskByPath(final String path) {
    final String _sql = "SELECT * FROM download_task WHERE path = ? LIMIT 1";
    // One bind argument, the path, at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path is bound as NULL; path = NULL never holds in SQL, so such a call finds no row
    // and returns null.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These lookups and the field reads below mirror getAllDownloadTask; both read paths change
      // together when a column is added.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platformId");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameName");
      final int _cursorIndexOfGameNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "gameNamePrefix");
      final int _cursorIndexOfGameNameSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "gameNameSuffix");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDownTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downTotalTime");
      final int _cursorIndexOfSubpackTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "subpackTimes");
      final int _cursorIndexOfIsGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isGame");
      final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "subType");
      final int _cursorIndexOfShowInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "showInstalled");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfPagerName = CursorUtil.getColumnIndexOrThrow(_cursor, "pagerName");
      final int _cursorIndexOfGioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "gioTrack");
      final DownloadEntity _result;
      // LIMIT 1 leaves at most one row; moveToFirst returns false on an empty result, which leads
      // to the null branch.
      if (_cursor.moveToFirst()) {
        _result = new DownloadEntity();
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _result.setKey(_tmpKey);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _result.setPath(_tmpPath);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _result.setMd5(_tmpMd5);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _result.setPackageName(_tmpPackageName);
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        _result.setGameId(_tmpGameId);
        final int _tmpPlatformId;
        _tmpPlatformId = _cursor.getInt(_cursorIndexOfPlatformId);
        _result.setPlatformId(_tmpPlatformId);
        final String _tmpGameName;
        if (_cursor.isNull(_cursorIndexOfGameName)) {
          _tmpGameName = null;
        } else {
          _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
        }
        _result.setGameName(_tmpGameName);
        final String _tmpGameNamePrefix;
        if (_cursor.isNull(_cursorIndexOfGameNamePrefix)) {
          _tmpGameNamePrefix = null;
        } else {
          _tmpGameNamePrefix = _cursor.getString(_cursorIndexOfGameNamePrefix);
        }
        _result.setGameNamePrefix(_tmpGameNamePrefix);
        final String _tmpGameNameSuffix;
        if (_cursor.isNull(_cursorIndexOfGameNameSuffix)) {
          _tmpGameNameSuffix = null;
        } else {
          _tmpGameNameSuffix = _cursor.getString(_cursorIndexOfGameNameSuffix);
        }
        _result.setGameNameSuffix(_tmpGameNameSuffix);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _result.setIcon(_tmpIcon);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final long _tmpOffset;
        _tmpOffset = _cursor.getLong(_cursorIndexOfOffset);
        _result.setOffset(_tmpOffset);
        final long _tmpTotal;
        _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        _result.setTotal(_tmpTotal);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _result.setProgress(_tmpProgress);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final long _tmpDownTotalTime;
        _tmpDownTotalTime = _cursor.getLong(_cursorIndexOfDownTotalTime);
        _result.setDownTotalTime(_tmpDownTotalTime);
        final int _tmpSubpackTimes;
        _tmpSubpackTimes = _cursor.getInt(_cursorIndexOfSubpackTimes);
        _result.setSubpackTimes(_tmpSubpackTimes);
        final int _tmpIsGame;
        _tmpIsGame = _cursor.getInt(_cursorIndexOfIsGame);
        _result.setIsGame(_tmpIsGame);
        final int _tmpPackageType;
        _tmpPackageType = _cursor.getInt(_cursorIndexOfPackageType);
        _result.setPackageType(_tmpPackageType);
        final int _tmpSubType;
        _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
        _result.setSubType(_tmpSubType);
        final boolean _tmpShowInstalled;
        final int _tmp_1ShowInstalled;
        _tmp_1ShowInstalled = _cursor.getInt(_cursorIndexOfShowInstalled);
        _tmpShowInstalled = _tmp_1ShowInstalled != 0;
        _result.setShowInstalled(_tmpShowInstalled);
        final int _tmpEventId;
        _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
        _result.setEventId(_tmpEventId);
        final String _tmpEventName;
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        }
        _result.setEventName(_tmpEventName);
        final String _tmpPagerName;
        if (_cursor.isNull(_cursorIndexOfPagerName)) {
          _tmpPagerName = null;
        } else {
          _tmpPagerName = _cursor.getString(_cursorIndexOfPagerName);
        }
        _result.setPagerName(_tmpPagerName);
        final String _tmpGioTrack;
        if (_cursor.isNull(_cursorIndexOfGioTrack)) {
          _tmpGioTrack = null;
        } else {
          _tmpGioTrack = _cursor.getString(_cursorIndexOfGioTrack);
        }
        _result.setGioTrack(_tmpGioTrack);
      } else {
        // No matching row: the caller receives null rather than an entity with default fields.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: every column here maps straight to a String, number or boolean, so no
  // converter classes are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
