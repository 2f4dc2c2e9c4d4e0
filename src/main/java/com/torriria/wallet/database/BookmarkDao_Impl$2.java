/*
 * Supplies the delete-by-id statement for BookmarkDao_Impl.delete; only the id is bound, so the
 * other fields of the passed Bookmark are ignored, and an unknown id deletes no row.
 */
package com.torriria.wallet.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class BookmarkDao_Impl$2 extends EntityDeletionOrUpdateAdapter<Bookmark> {

    public BookmarkDao_Impl$2(AppDataBase appDataBase) {
        super(appDataBase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Bookmark` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Bookmark value) {
        stmt.bindLong(1, value.id);
    }
}
