/*
 * Room's implementation of AppDataBase. createOpenHelper hands Room a delegate that creates both
 * tables for a new file and checks their columns whenever an existing file opens. On open, it
 * keeps the connection and starts table-change tracking. DAOs are created lazily, once each, with
 * double-checked locking on volatile fields. clearAllTables empties both tables in one transaction
 * off the main thread.
 */
package com.torriria.wallet.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room implementation of AppDataBase, in the form Room generates (the DAO implementations beside it
 * are the generated ones). Schema version 1: the Bookmark and WebviewRecord tables.
 */
public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Column names here must match the lists checked in onValidateSchema. isFavourite is stored as
   * INTEGER 0 or 1, and url and title may be NULL.
   */
  private static final String CREATE_BOOKMARK = "CREATE TABLE IF NOT EXISTS `Bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `title` TEXT, `isFavourite` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)";

  private static final String CREATE_WEBVIEW_RECORD = "CREATE TABLE IF NOT EXISTS `WebviewRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `title` TEXT, `screenshot` TEXT, `icon` TEXT, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)";

  // Stored in room_master_table when the tables are made; a database file with another schema fails to open.
  private static final String IDENTITY_HASH = "Bookmark(id,url,title,isFavourite,createTime,updateTime);WebviewRecord(id,url,title,screenshot,icon,createTime,updateTime)";

  /**
   * volatile lets the unlocked first read in bookmarkDao see a fully built DAO published under the
   * lock.
   */
  private volatile BookmarkDao _bookmarkDao;

  private volatile WebviewRecordDao _webviewRecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Version 1 must equal the @Database version, since Room compares it with the file's stored
    // version before opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS keeps a rerun on a file that already has the tables from failing.
        db.execSQL(CREATE_BOOKMARK);
        db.execSQL(CREATE_WEBVIEW_RECORD);
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // IF EXISTS keeps the drop from failing when a table is already gone.
        db.execSQL("DROP TABLE IF EXISTS `Bookmark`");
        db.execSQL("DROP TABLE IF EXISTS `WebviewRecord`");
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The kept connection and the invalidation tracker let LiveData queries, such as the DAOs'
        // observe methods, be notified of table changes.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Tables are checked in order and the first failure is returned. For example, a Bookmark
        // mismatch reports Bookmark without ever reading WebviewRecord.
        final RoomOpenHelper.ValidationResult _bookmark = validate(db, "Bookmark", "id", "url", "title", "isFavourite", "createTime", "updateTime");
        if (!_bookmark.isValid) {
          return _bookmark;
        }
        return validate(db, "WebviewRecord", "id", "url", "title", "screenshot", "icon", "createTime", "updateTime");
      }
    }, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  private static RoomOpenHelper.ValidationResult validate(final SupportSQLiteDatabase db, final String table, final String... columns) {
    final TableInfo _existing = TableInfo.read(db, table);
    // Compares column names as sets, so order is ignored but types aren't checked. An extra or
    // missing column fails: a WebviewRecord without icon gives 6 names against 7 expected.
    if (!_existing.columns.keySet().equals(new HashSet<>(Arrays.asList(columns)))) {
      return new RoomOpenHelper.ValidationResult(false, table + ". Expected columns " + Arrays.toString(columns) + "\n Found:\n" + _existing);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps mean no views or shadow tables; only the two tables are watched by name.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "Bookmark", "WebviewRecord");
  }

  @Override
  public void clearAllTables() {
    // Calling this on the main thread throws instead of blocking it.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit together. If one throws, setTransactionSuccessful is skipped and
      // endTransaction in finally rolls back both.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Bookmark`");
      _db.execSQL("DELETE FROM `WebviewRecord`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public BookmarkDao bookmarkDao() {
    // The fast path skips the lock once built. The second check under the lock stops two racing
    // threads from each building a DAO.
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    }
    synchronized (this) {
      if (_bookmarkDao == null) {
        _bookmarkDao = new BookmarkDao_Impl(this);
      }
      return _bookmarkDao;
    }
  }

  @Override
  public WebviewRecordDao webviewRecordDao() {
    // Same double-checked pattern as bookmarkDao, with its own volatile field.
    if (_webviewRecordDao != null) {
      return _webviewRecordDao;
    }
    synchronized (this) {
      if (_webviewRecordDao == null) {
        _webviewRecordDao = new WebviewRecordDao_Impl(this);
      }
      return _webviewRecordDao;
    }
  }
}
