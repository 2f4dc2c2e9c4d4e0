// Stands in for the Instabug SDK's cursor of its second database API.
package com.instabug.library.internal.storage.cache.dbv2;

import android.database.Cursor;
import android.database.CursorWrapper;

public final class IBGCursor extends CursorWrapper {
    public IBGCursor(Cursor cursor) {
        super(cursor);
    }
}
