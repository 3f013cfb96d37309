/*
 * Implements VoteResultDao with an insertion adapter and a deletion adapter, both built once per
 * instance over the given database. Inserts use INSERT OR ABORT, so a vote whose id already exists
 * raises a constraint error, and deletes match on id. Vote options, choice mode and date pass
 * through CommunityConverters before binding. Each public method wraps its statements in one
 * transaction.
 */
package com.dalsalor.common.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dalsalor.common.db.db.CommunityConverters;
import com.dalsalor.common.db.entity.VoteResultEntity;
import java.lang.Class;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

/**
 * Room 的注解处理器为 VoteResultDao 生成的实现（本构建不跑注解处理器，按生成器的写法写出）。
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VoteResultDao_Impl implements VoteResultDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VoteResultEntity> __insertionAdapterOfVoteResultEntity;

  private final CommunityConverters __communityConverters = new CommunityConverters();

  private final EntityDeletionOrUpdateAdapter<VoteResultEntity> __deletionAdapterOfVoteResultEntity;

  public VoteResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVoteResultEntity = new EntityInsertionAdapter<VoteResultEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `vote_result` (`id`,`title`,`voteOptions`,`choiceMode`,`date`,`postDraftId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoteResultEntity value) {
        // A null id binds NULL, so SQLite assigns the next autoincrement id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // The options become a JSON array string for a column declared NOT NULL.
        final String _tmp = __communityConverters.fromVoteOptions(value.getVoteOptions());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The choice mode is stored by its enum constant name, or NULL when absent.
        final String _tmp_1 = __communityConverters.fromChoiceMode(value.getChoiceMode());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // The date is stored as epoch milliseconds, so a Calendar set 1000 ms after the epoch
        // binds 1000.
        final Long _tmp_2 = __communityConverters.fromCalendar(value.getDate());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        if (value.getPostDraftId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPostDraftId());
        }
      }
    };
    this.__deletionAdapterOfVoteResultEntity = new EntityDeletionOrUpdateAdapter<VoteResultEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `vote_result` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoteResultEntity value) {
        // A null id binds NULL, and `id = NULL` matches no row, so deleting a vote that was never
        // saved changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insertAll(final VoteResultEntity... votes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All the votes share one transaction. If any insert aborts, the exception skips
      // setTransactionSuccessful and endTransaction rolls back the rows already inserted. An empty
      // array commits nothing.
      __insertionAdapterOfVoteResultEntity.insert(votes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VoteResultEntity vote) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVoteResultEntity.handle(vote);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<VoteResultEntity> votes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once for each list element inside this transaction. An element with no
      // matching row affects nothing and raises no error.
      __deletionAdapterOfVoteResultEntity.handleMultiple(votes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The list is empty, so the database needs no supplied converter instance for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
