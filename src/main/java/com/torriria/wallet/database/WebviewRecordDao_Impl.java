/*
 * Implements data access for WebviewRecord on Room. The constructor builds the adapter and
 * shared-statement objects once, and the writes run their SQL through them. Reads run a
 * newest-first limited query, once or as LiveData through WebviewRecordDao_Impl$5. Every method
 * asserts first that it is not inside a suspending transaction.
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

/**
 * Room data access for WebviewRecord. Its writes are insert, delete, update and delete by url, each
 * in its own transaction, so a failure rolls back.
 */
public final class WebviewRecordDao_Impl implements WebviewRecordDao {
  /**
   * The database the adapters and statement were built with; WebviewRecordDao_Impl$5 also reads it
   * to rerun the observed query.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<WebviewRecord> __insertionAdapterOfWebviewRecord;

  public final EntityDeletionOrUpdateAdapter<WebviewRecord> __deletionAdapterOfWebviewRecord;

  public final EntityDeletionOrUpdateAdapter<WebviewRecord> __updateAdapterOfWebviewRecord;

  /**
   * A compiled statement shared across deleteByUrl calls; each use acquires it and must release it
   * afterwards.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByUrl;

  public WebviewRecordDao_Impl(AppDataBase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebviewRecord = new WebviewRecordDao_Impl$1(__db);
    this.__deletionAdapterOfWebviewRecord = new WebviewRecordDao_Impl$2(__db);
    this.__updateAdapterOfWebviewRecord = new WebviewRecordDao_Impl$3(__db);
    this.__preparedStmtOfDeleteByUrl = new WebviewRecordDao_Impl$4(__db);
  }

  @Override
  public long insert(final WebviewRecord webviewRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // insert back; on success the new row's id is returned.
      final long _result = __insertionAdapterOfWebviewRecord.insertAndReturnId(webviewRecord);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WebviewRecord webviewRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes only the row whose id matches; the number of rows deleted is not passed back.
      __deletionAdapterOfWebviewRecord.handle(webviewRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WebviewRecord webviewRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Overwrites the row that has the record's id; an id that matches no row changes nothing and
      // raises no error.
      __updateAdapterOfWebviewRecord.handle(webviewRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUrl(final String url) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound outside the transaction and released in finally after endTransaction,
    // so it goes back to the shared holder even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUrl.acquire();
    int _argIndex = 1;
    // A null url binds SQL NULL, and url = NULL never matches, so deleteByUrl(null) deletes no
    // rows.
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
  public ArrayList<WebviewRecord> getWebviewRecords(final int limit) {
    // where 1=1 is always true, so every row is a candidate. Rows are ordered newest updateTime
    // first and cut to limit: limit 10 over 30 rows gives the 10 latest, and limit 0 gives an
    // empty list.
    final String _sql = "select * from WebviewRecord where 1=1 order by updateTime desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfScreenshot = CursorUtil.getColumnIndexOrThrow(_cursor, "screenshot");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // Columns are found by name once before the loop, then each row becomes a new WebviewRecord.
      final ArrayList<WebviewRecord> _result = new ArrayList<WebviewRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WebviewRecord _item;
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
        final String _tmpScreenshot;
        if (_cursor.isNull(_cursorIndexOfScreenshot)) {
          _tmpScreenshot = null;
        } else {
          _tmpScreenshot = _cursor.getString(_cursorIndexOfScreenshot);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item = new WebviewRecord(_tmpId,_tmpUrl,_tmpTitle,_tmpScreenshot,_tmpIcon,_tmpCreateTime,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so a failed lookup frees
      // both.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<WebviewRecord>> observeWebviewRecords(final int limit) {
    final String _sql = "select * from WebviewRecord where 1=1 order by updateTime desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // The bound query is not released here, because the callable reruns it on each invalidation of
    // the WebviewRecord table; false means it is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WebviewRecord"}, false, new WebviewRecordDao_Impl$5(this, _statement));
  }
}
