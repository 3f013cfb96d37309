/*
 * Loads post drafts together with their vote results, using two reads inside one transaction. Both
 * public queries bind their single argument and pass the statement to __queryDrafts. It first
 * walks the draft cursor to collect each distinct draft key into a map of empty lists and has the
 * relation fetcher fill them from vote_result. It then rewinds and builds one PostDraftAndEmbedded
 * per draft row with that row's list. The CommunityConverters instance turns stored values into
 * picture lists, vote options, choice modes and Calendar values.
 */
package com.dalsalor.common.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.dalsalor.common.db.db.CommunityConverters;
import com.dalsalor.common.db.entity.PostDraftEntity;
import com.dalsalor.common.db.entity.VoteResultEntity;
import com.dalsalor.common.db.relation.PostDraftAndEmbedded;
import java.lang.Class;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Room 的注解处理器为 PostDraftAndEmbeddedDao 生成的实现（本构建不跑注解处理器，按生成器的写法写出）：
 * 先读草稿，再按草稿 key 一次取出所有投票。
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostDraftAndEmbeddedDao_Impl implements PostDraftAndEmbeddedDao {
  private final RoomDatabase __db;

  // Shared by both reads: picPathList text becomes a List<String>, and vote columns become
  // options, choice mode and Calendar.
  private final CommunityConverters __communityConverters = new CommunityConverters();

  public PostDraftAndEmbeddedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns the drafts with this key, each with its votes, or an empty list when none match.
  @Override
  public List<PostDraftAndEmbedded> getPostDraftAndEmbeddedByKey(final long key) {
    final String _sql = "SELECT * FROM post_draft WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    return __queryDrafts(_statement);
  }

  @Override
  public List<PostDraftAndEmbedded> getPostDraftAndEmbeddedByCommunityId(final String communityId) {
    final String _sql = "SELECT * FROM post_draft WHERE communityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null communityId binds NULL, which communityId = NULL never matches, so the result is an
    // empty list.
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    return __queryDrafts(_statement);
  }

  // Runs both reads in one transaction so draft rows and vote rows come from the same database
  // state. Success is marked only after both finish, and the statement is released in the inner
  // finally.
  private List<PostDraftAndEmbedded> __queryDrafts(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "postType");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
        final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
        final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
        final int _cursorIndexOfSyncIm = CursorUtil.getColumnIndexOrThrow(_cursor, "syncIm");
        final int _cursorIndexOfPicPathList = CursorUtil.getColumnIndexOrThrow(_cursor, "picPathList");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        // Keyed by draft key; containsKey keeps one list per key, so two rows with the same key
        // would share one list object.
        final HashMap<Long, ArrayList<VoteResultEntity>> _collectionVoteResults = new HashMap<Long, ArrayList<VoteResultEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfKey);
          if (!_collectionVoteResults.containsKey(_tmpKey)) {
            _collectionVoteResults.put(_tmpKey, new ArrayList<VoteResultEntity>());
          }
        }
        // Rewinds to before the first row so the second loop starts again at row 0.
        _cursor.moveToPosition(-1);
        // Fills the lists in place; a draft with no votes keeps its empty list.
        __fetchRelationshipvoteResultAscomDalsalorCommonDbEntityVoteResultEntity(_collectionVoteResults);
        final List<PostDraftAndEmbedded> _result = new ArrayList<PostDraftAndEmbedded>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PostDraftAndEmbedded _item;
          final PostDraftEntity _tmpPostDraft;
          final int _tmpPostType = _cursor.getInt(_cursorIndexOfPostType);
          final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
          final String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
          final String _tmpCommunityId = _cursor.isNull(_cursorIndexOfCommunityId) ? null : _cursor.getString(_cursorIndexOfCommunityId);
          final Long _tmpModuleId = _cursor.isNull(_cursorIndexOfModuleId) ? null : _cursor.getLong(_cursorIndexOfModuleId);
          final Integer _tmp = _cursor.isNull(_cursorIndexOfSyncIm) ? null : _cursor.getInt(_cursorIndexOfSyncIm);
          // syncIm keeps three states: NULL stays null, 0 gives false and any other value gives
          // true.
          final Boolean _tmpSyncIm = _tmp == null ? null : _tmp != 0;
          final String _tmp_1 = _cursor.isNull(_cursorIndexOfPicPathList) ? null : _cursor.getString(_cursorIndexOfPicPathList);
          // picPathList is stored as one text value, possibly NULL, and the converter turns it
          // into the list.
          final List<String> _tmpPicPathList = __communityConverters.toStringList(_tmp_1);
          _tmpPostDraft = new PostDraftEntity(_tmpPostType, _tmpTitle, _tmpContent, _tmpCommunityId, _tmpModuleId, _tmpSyncIm, _tmpPicPathList);
          // key is set after construction because the constructor call does not pass it.
          _tmpPostDraft.setKey(_cursor.getLong(_cursorIndexOfKey));
          ArrayList<VoteResultEntity> _tmpVoteResultsCollection = _collectionVoteResults.get(_cursor.getLong(_cursorIndexOfKey));
          // Only a fallback; every key read in the first loop already has a list.
          if (_tmpVoteResultsCollection == null) {
            _tmpVoteResultsCollection = new ArrayList<VoteResultEntity>();
          }
          _item = new PostDraftAndEmbedded(_tmpPostDraft, _tmpVoteResultsCollection);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Fetches every vote_result row whose postDraftId is among the map's keys with one IN query and
  // appends each row to that key's list. For drafts with keys 5, 8 and 9, the SQL ends in IN
  // (?,?,?) with those keys bound at 1 to 3.
  private void __fetchRelationshipvoteResultAscomDalsalorCommonDbEntityVoteResultEntity(
      final HashMap<Long, ArrayList<VoteResultEntity>> _map) {
    // No drafts means there is no IN list to build, so no query runs.
    if (_map.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`title`,`voteOptions`,`choiceMode`,`date`,`postDraftId` FROM `vote_result` WHERE `postDraftId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per map entry; the loop below binds them in key-set order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (Long _item : _map.keySet()) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "postDraftId");
      // Without a postDraftId column no row can be matched, so every list stays as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the column order in the SELECT above, from id at 0 to postDraftId
      // at 5.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfVoteOptions = 2;
      final int _cursorIndexOfChoiceMode = 3;
      final int _cursorIndexOfDate = 4;
      final int _cursorIndexOfPostDraftId = 5;
      while (_cursor.moveToNext()) {
        // Vote rows with a NULL postDraftId, or with a key not in the map, are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<VoteResultEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            final String _tmp = _cursor.isNull(_cursorIndexOfVoteOptions) ? null : _cursor.getString(_cursorIndexOfVoteOptions);
            final String _tmp_1 = _cursor.isNull(_cursorIndexOfChoiceMode) ? null : _cursor.getString(_cursorIndexOfChoiceMode);
            final Long _tmp_2 = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate);
            final VoteResultEntity _item_1 = new VoteResultEntity(_tmpId, _tmpTitle,
                __communityConverters.toVoteOptions(_tmp), __communityConverters.toChoiceMode(_tmp_1),
                __communityConverters.toCalendar(_tmp_2));
            // postDraftId goes through the setter because the constructor call above does not take
            // it.
            _item_1.setPostDraftId(_cursor.isNull(_cursorIndexOfPostDraftId) ? null : _cursor.getLong(_cursorIndexOfPostDraftId));
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list of required converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
