package com.instabug.library

import android.app.Application
import android.content.ContentValues
import android.content.Context
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.settings.SettingsCache
import com.instabug.library.settings.SettingsManager
import com.torriria.wallet.awaitTheStartsWork
import com.torriria.wallet.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

// When a host app builds Instabug, the SDK applies its data disposal policies (and its plugins'):
// the data of users it no longer keeps goes, the current user's and the one awaiting migration stay.
@RunWith(RobolectricTestRunner::class)
class DataRetentionTest {

    private fun uuids(table: String) = DatabaseManager.a().openDatabase().rawQuery("SELECT uuid FROM $table", null)
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet() }

    @Test
    fun atItsStartTheSdkDropsTheDataOfUsersItNoLongerKeeps() {
        // The app's own start applies the same policies on the core pool: that run is over before the rows go in.
        awaitTheStartsWork()
        val current = SettingsManager.getUuid()
        SettingsCache.getInstance()!!.preferences.edit().putString("ib_md5_uuid", "waiting").commit()
        val db = DatabaseManager.a().openDatabase()
        listOf(current, "waiting", "gone").forEach { uuid ->
            db.insert("user", ContentValues().apply { put("uuid", uuid) })
            db.insert("user_attributes_table", ContentValues().apply { put("key", "plan"); put("value", "pro"); put("uuid", uuid) })
        }

        // The host app starts again and builds Instabug.
        val app = Application()
        ReflectionHelpers.callInstanceMethod<Any>(app, "attach", ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication().baseContext))
        Instabug.Builder(app, "local-wallet-token").build()

        waitFor { uuids("user") == setOf(current, "waiting") }
        waitFor { uuids("user_attributes_table") == setOf(current, "waiting") }
    }
}
