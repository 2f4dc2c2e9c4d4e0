// Stands in for the Instabug SDK's surveys cache (b is its only name here; not served by any
// registry): h keeps a survey in surveys_table, replacing the row of the same id.
package com.instabug.survey.cache;

import android.content.ContentValues;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.survey.models.Survey;

public class b {
    public static void h(SQLiteDatabaseWrapper db, Survey survey) {
        ContentValues values = new ContentValues();
        values.put("survey_id", survey.id);
        values.put("survey_type", survey.c_3);
        values.put("isDismissible", survey.k);
        if (db.update("surveys_table", values, "survey_id = ?", new String[]{String.valueOf(survey.id)}) == 0) {
            db.insert("surveys_table", values);
        }
    }
}
