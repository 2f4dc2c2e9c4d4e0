/*
 * Implements data access for the Bookmark table on top of Room. Writes go through adapter and
 * shared-statement objects that the constructor builds once, and each write runs in its own
 * transaction. Reads run a newest-first limited query either once or as LiveData through
 * BookmarkDao_Impl$5. Every method first asserts that it is not inside a suspending transaction.
 */
package com.torriria.wallet.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class BookmarkDao_Impl implements BookmarkDao {
  /**
   * The database every adapter and statement below was built with; BookmarkDao_Impl$5 also reads
   * it to run the observed query.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Bookmark> __insertionAdapterOfBookmark;

  public final EntityDeletionOrUpdateAdapter<Bookmark> __deletionAdapterOfBookmark;

  public final EntityDeletionOrUpdateAdapter<Bookmark> __updateAdapterOfBookmark;

  /**
   * One compiled statement reused across deleteByUrl calls; each use must acquire it and later
   * release it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByUrl;

  public BookmarkDao_Impl(AppDataBase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmark = new BookmarkDao_Impl$1(__db);
    this.__deletionAdapterOfBookmark = new BookmarkDao_Impl$2(__db);
    this.__updateAdapterOfBookmark = new BookmarkDao_Impl$3(__db);
    this.__preparedStmtOfDeleteByUrl = new BookmarkDao_Impl$4(__db);
  }

  @Override
  public long insert(final Bookmark bookmark) {
    // The row is committed only if setTransactionSuccessful is reached; if the adapter throws,
    // endTransaction rolls it back. The method returns the new row's id.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfBookmark.insertAndReturnId(bookmark);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Bookmark bookmark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBookmark.handle(bookmark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUrl(final String url) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts and released only after endTransaction,
    // so it is given back on both success and failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUrl.acquire();
    int _argIndex = 1;
    // A null url binds SQL NULL, and url = NULL is never true, so deleteByUrl(null) removes
    // nothing.
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUrl.release(_stmt);
    }
  }

  @Override
  public void update(final Bookmark bookmark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites every column of the row that has the bookmark's id; if no row has that id,
      // nothing changes and no error is raised.
      __updateAdapterOfBookmark.handle(bookmark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ArrayList<Bookmark> getBookmarks(final int limit) {
    // where 1=1 filters nothing. Rows come newest updateTime first, up to limit of them: limit 20
    // over 50 rows returns the 20 latest, and limit 0 returns an empty list.
    final String _sql = "select * from Bookmark where 1=1 order by updateTime desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // Columns are found by name once, then each row is copied into a new Bookmark.
      final ArrayList<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Bookmark _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final boolean _tmpIsFavourite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
        _tmpIsFavourite = _tmp != 0;
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item = new Bookmark(_tmpId,_tmpUrl,_tmpTitle,_tmpIsFavourite,_tmpCreateTime,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both are freed in finally, so a failed column lookup still closes the cursor and returns
      // the query to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Bookmark>> observeBookmarks(final int limit) {
    final String _sql = "select * from Bookmark where 1=1 order by updateTime desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // The bound query is not released here; it passes to the callable, which reruns it on each
    // invalidation of the Bookmark table. false means the query does not run in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Bookmark"}, false, new BookmarkDao_Impl$5(this, _statement));
  }
}
