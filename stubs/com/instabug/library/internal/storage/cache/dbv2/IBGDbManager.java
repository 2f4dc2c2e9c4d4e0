// Stands in for the Instabug SDK's second database API: the same database as DatabaseManager's, with
// selection arguments given as IBGWhereArg lists.
package com.instabug.library.internal.storage.cache.dbv2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteQueryBuilder;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import java.util.List;

public final class IBGDbManager {

    private static final IBGDbManager INSTANCE = new IBGDbManager();

    private IBGDbManager() {
    }

    public static IBGDbManager getInstance() {
        return INSTANCE;
    }

    private static SQLiteDatabaseWrapper database() {
        return DatabaseManager.a().openDatabase();
    }

    private static String[] args(List<IBGWhereArg> whereArgs) {
        if (whereArgs == null) return null;
        String[] args = new String[whereArgs.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = whereArgs.get(i).value;
        }
        return args;
    }

    public long insert(String table, ContentValues values) {
        return database().insert(table, values);
    }

    public int delete(String table, String whereClause, List<IBGWhereArg> whereArgs) {
        return database().delete(table, whereClause, args(whereArgs));
    }

    public IBGCursor query(String table, String[] columns, String selection, List<IBGWhereArg> selectionArgs,
                           String groupBy, String having, String orderBy, String limit) {
        String sql = SQLiteQueryBuilder.buildQueryString(false, table, columns, selection, groupBy, having, orderBy, limit);
        return new IBGCursor(database().rawQuery(sql, args(selectionArgs)));
    }
}
