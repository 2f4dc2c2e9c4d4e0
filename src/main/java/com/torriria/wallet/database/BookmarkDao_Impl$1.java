/*
 * Binds a Bookmark's fields to a one-row insert, which BookmarkDao_Impl.insert runs through
 * insertAndReturnId; the bind positions follow the column order in the SQL.
 */
package com.torriria.wallet.database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class BookmarkDao_Impl$1 extends EntityInsertionAdapter<Bookmark> {

    public BookmarkDao_Impl$1(AppDataBase appDataBase) {
        super(appDataBase);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an unsaved bookmark gets a key chosen by the
        // database; OR ABORT makes an id that already exists fail rather than replace the row.
        return "INSERT OR ABORT INTO `Bookmark` (`id`,`url`,`title`,`isFavourite`,`createTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Bookmark value) {
        stmt.bindLong(1, value.id);
        String str = value.url;
        if (str == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, str);
        }
        String str2 = value.title;
        if (str2 == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, str2);
        }
        // Booleans are stored as 1 or 0, and the readers treat any nonzero value as true.
        stmt.bindLong(4, (long) (value.isFavourite ? 1 : 0));
        stmt.bindLong(5, value.createTime);
        stmt.bindLong(6, value.updateTime);
    }
}
