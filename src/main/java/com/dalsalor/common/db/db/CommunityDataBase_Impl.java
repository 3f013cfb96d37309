/*
 * Concrete CommunityDataBase that Room instantiates. Its open helper delegate creates, drops,
 * opens and validates the post_draft and vote_result tables, change tracking covers both tables,
 * and each accessor hands out one lazily made DAO. On open, Room compares the stored identity hash
 * with the one given here and checks each table's actual schema against the expected columns,
 * failing when they differ. clearAllTables empties both tables and then compacts the file.
 */
package com.dalsalor.common.db.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.dalsalor.common.db.dao.PostDraftAndEmbeddedDao;
import com.dalsalor.common.db.dao.PostDraftAndEmbeddedDao_Impl;
import com.dalsalor.common.db.dao.PostDraftDao;
import com.dalsalor.common.db.dao.PostDraftDao_Impl;
import com.dalsalor.common.db.dao.VoteResultDao;
import com.dalsalor.common.db.dao.VoteResultDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room 的注解处理器为 CommunityDataBase 生成的实现（本构建不跑注解处理器，按生成器的写法写出）。
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommunityDataBase_Impl extends CommunityDataBase {
  // Volatile, so the unsynchronized read in the accessor sees a DAO that was fully built under the
  // lock.
  private volatile PostDraftDao _postDraftDao;

  private volatile VoteResultDao _voteResultDao;

  private volatile PostDraftAndEmbeddedDao _postDraftAndEmbeddedDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version that RoomOpenHelper uses to choose between creating,
    // migrating or opening the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // key is INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, which is why PostDraftDao_Impl can
        // map a key of 0 to NULL and get a new key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `post_draft` (`postType` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `communityId` TEXT, `moduleId` INTEGER, `syncIm` INTEGER, `picPathList` TEXT, `key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // id has no NOT NULL, so a vote's id may be null, and a null id gets a new value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vote_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `voteOptions` TEXT NOT NULL, `choiceMode` TEXT, `date` INTEGER, `postDraftId` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity string that is also passed as the first hash argument below.
        // Room reads it back on later opens to detect a schema that no longer matches.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f55d75e8a0abc7a754d57decfab832f1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room discards the data instead of migrating. Each registered callback then
        // receives onDestructiveMigration with the emptied database.
        _db.execSQL("DROP TABLE IF EXISTS `post_draft`");
        _db.execSQL("DROP TABLE IF EXISTS `vote_result`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Called once the tables exist on a newly created file, so registered callbacks can seed
        // or inspect it.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the callbacks run, so a callback
        // that queries already works against tracked tables.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears FTS sync triggers before a migration. This schema defines no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 8 matches the eight columns of post_draft. A column's fourth argument is its
        // primary-key position, so only key has 1.
        final HashMap<String, TableInfo.Column> _columnsPostDraft = new HashMap<String, TableInfo.Column>(8);
        _columnsPostDraft.put("postType", new TableInfo.Column("postType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDraft.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDraft.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDraft.put("communityId", new TableInfo.Column("communityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDraft.put("moduleId", new TableInfo.Column("moduleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDraft.put("syncIm", new TableInfo.Column("syncIm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDraft.put("picPathList", new TableInfo.Column("picPathList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDraft.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostDraft = new TableInfo("post_draft", _columnsPostDraft, _foreignKeysPostDraft, _indicesPostDraft);
        final TableInfo _existingPostDraft = TableInfo.read(_db, "post_draft");
        // TableInfo equality compares columns, foreign keys and indices. Any extra, missing or
        // retyped column makes validation fail with the expected and found layouts in the message,
        // and Room then refuses to open the database.
        if (!_infoPostDraft.equals(_existingPostDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "post_draft(com.dalsalor.common.db.entity.PostDraftEntity).\n"
                  + " Expected:\n" + _infoPostDraft + "\n"
                  + " Found:\n" + _existingPostDraft);
        }
        final HashMap<String, TableInfo.Column> _columnsVoteResult = new HashMap<String, TableInfo.Column>(6);
        // id is marked not-null false with primary-key position 1, matching the nullable
        // AUTOINCREMENT column in createAllTables.
        _columnsVoteResult.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoteResult.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // voteOptions is the only NOT NULL column of vote_result, matching the non-null vote
        // options converter.
        _columnsVoteResult.put("voteOptions", new TableInfo.Column("voteOptions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoteResult.put("choiceMode", new TableInfo.Column("choiceMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoteResult.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoteResult.put("postDraftId", new TableInfo.Column("postDraftId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoteResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoteResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoteResult = new TableInfo("vote_result", _columnsVoteResult, _foreignKeysVoteResult, _indicesVoteResult);
        final TableInfo _existingVoteResult = TableInfo.read(_db, "vote_result");
        if (!_infoVoteResult.equals(_existingVoteResult)) {
          return new RoomOpenHelper.ValidationResult(false, "vote_result(com.dalsalor.common.db.entity.VoteResultEntity).\n"
                  + " Expected:\n" + _infoVoteResult + "\n"
                  + " Found:\n" + _existingVoteResult);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f55d75e8a0abc7a754d57decfab832f1", "291cf8af050bdeed8a0e28446f93d232");
    // The helper uses the configured file name and factory, with RoomOpenHelper as the callback
    // that drives the steps above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to either named table notify the observers registered for it. There are no shadow
    // tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "post_draft","vote_result");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `post_draft`");
      _db.execSQL("DELETE FROM `vote_result`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full checkpoint moves WAL content into the main file and
      // VACUUM reclaims the space. VACUUM is skipped while an outer transaction is still open,
      // because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes that must be supplied to the builder.
    // PostDraftDao_Impl and VoteResultDao_Impl both report none.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PostDraftDao.class, PostDraftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VoteResultDao.class, VoteResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PostDraftAndEmbeddedDao.class, PostDraftAndEmbeddedDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The schema has no auto-migrations, so no specs are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public PostDraftDao postDraftDao() {
    // Double-checked creation: once the DAO exists, the fast path skips the lock, and the second
    // check under the lock stops two threads from building two instances.
    if (_postDraftDao != null) {
      return _postDraftDao;
    } else {
      synchronized(this) {
        if(_postDraftDao == null) {
          _postDraftDao = new PostDraftDao_Impl(this);
        }
        return _postDraftDao;
      }
    }
  }

  @Override
  public VoteResultDao voteResultDao() {
    // Same double-checked pattern, giving one VoteResultDao_Impl per database instance.
    if (_voteResultDao != null) {
      return _voteResultDao;
    } else {
      synchronized(this) {
        if(_voteResultDao == null) {
          _voteResultDao = new VoteResultDao_Impl(this);
        }
        return _voteResultDao;
      }
    }
  }

  @Override
  public PostDraftAndEmbeddedDao postDraftAndEmbeddedDao() {
    // Same double-checked pattern for PostDraftAndEmbeddedDao.
    if (_postDraftAndEmbeddedDao != null) {
      return _postDraftAndEmbeddedDao;
    } else {
      synchronized(this) {
        if(_postDraftAndEmbeddedDao == null) {
          _postDraftAndEmbeddedDao = new PostDraftAndEmbeddedDao_Impl(this);
        }
        return _postDraftAndEmbeddedDao;
      }
    }
  }
}
