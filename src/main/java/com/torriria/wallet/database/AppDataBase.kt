package com.torriria.wallet.database

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The app's Room database (bookmarks and browser history). WalletApplication opens it; Room finds
 * AppDataBase_Impl by name.
 */
@Database(entities = [Bookmark::class, WebviewRecord::class], version = 1, exportSchema = false)
abstract class AppDataBase : RoomDatabase() {
    abstract fun bookmarkDao(): BookmarkDao

    abstract fun webviewRecordDao(): WebviewRecordDao
}
