/*
 * Implements PostDraftDao with two adapters that the constructor builds once, each binding a
 * PostDraftEntity into fixed SQL. insert writes every column with INSERT OR REPLACE and returns
 * the row id, and delete removes the row by key. Each public method runs in its own transaction on
 * the database passed in. If a bind or a statement throws, setTransactionSuccessful is skipped and
 * endTransaction rolls the change back.
 */
package com.dalsalor.common.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dalsalor.common.db.db.CommunityConverters;
import com.dalsalor.common.db.entity.PostDraftEntity;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

/**
 * Room 的注解处理器为 PostDraftDao 生成的实现（本构建不跑注解处理器，按生成器的写法写出）。
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostDraftDao_Impl implements PostDraftDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PostDraftEntity> __insertionAdapterOfPostDraftEntity;

  // Turns picPathList into JSON text for column 7. The converter is constructed here, so no
  // converter instance has to be supplied to the builder for this DAO.
  private final CommunityConverters __communityConverters = new CommunityConverters();

  private final EntityDeletionOrUpdateAdapter<PostDraftEntity> __deletionAdapterOfPostDraftEntity;

  public PostDraftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostDraftEntity = new EntityInsertionAdapter<PostDraftEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a key of 0 as NULL, which makes SQLite assign the next autoincrement
        // key, while any other key replaces the row with that key. For example, key 0 on a table
        // whose highest key is 4 yields key 5, but key 4 overwrites row 4.
        return "INSERT OR REPLACE INTO `post_draft` (`postType`,`title`,`content`,`communityId`,`moduleId`,`syncIm`,`picPathList`,`key`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostDraftEntity value) {
        stmt.bindLong(1, value.getPostType());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getCommunityId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCommunityId());
        }
        if (value.getModuleId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getModuleId());
        }
        // A null syncIm stays NULL, and true and false are stored as 1 and 0.
        final Integer _tmp = value.getSyncIm() == null ? null : (value.getSyncIm() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final String _tmp_1 = __communityConverters.fromStringList(value.getPicPathList());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // key is a primitive, so a value is bound on every insert, and the SQL above maps 0 to
        // NULL.
        stmt.bindLong(8, value.getKey());
      }
    };
    this.__deletionAdapterOfPostDraftEntity = new EntityDeletionOrUpdateAdapter<PostDraftEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `post_draft` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostDraftEntity value) {
        stmt.bindLong(1, value.getKey());
      }
    };
  }

  @Override
  public long insert(final PostDraftEntity draft) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // key is the INTEGER PRIMARY KEY, so the row id returned here equals the stored key,
      // including a key that SQLite has just assigned.
      long _result = __insertionAdapterOfPostDraftEntity.insertAndReturnId(draft);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PostDraftEntity draft) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPostDraftEntity.handle(draft);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
