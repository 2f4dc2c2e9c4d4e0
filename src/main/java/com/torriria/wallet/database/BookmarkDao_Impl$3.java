/*
 * Supplies the full-row update that BookmarkDao_Impl.update runs: every column is overwritten from
 * the passed Bookmark, and the row is found by its id.
 */
package com.torriria.wallet.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class BookmarkDao_Impl$3 extends EntityDeletionOrUpdateAdapter<Bookmark> {

    public BookmarkDao_Impl$3(AppDataBase appDataBase) {
        super(appDataBase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `Bookmark` SET `id` = ?,`url` = ?,`title` = ?,`isFavourite` = ?,`createTime` = ?,`updateTime` = ? WHERE `id` = ?";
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
        stmt.bindLong(4, (long) (value.isFavourite ? 1 : 0));
        stmt.bindLong(5, value.createTime);
        stmt.bindLong(6, value.updateTime);
        // The same id fills both the SET and the WHERE, so the key never changes: a bookmark with
        // id 7 rewrites row 7 and keeps id 7, and if no row has id 7 nothing is updated.
        stmt.bindLong(7, value.id);
    }
}
