package com.torriria.wallet.utils.debug

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.instabug.library.internal.storage.AttachmentManager
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.networkv2.BackendStandIn
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.sessionV3.di.SessionsServiceLocator
import com.instabug.library.sessionV3.manager.SessionV3Manager
import com.instabug.library.sessionV3.sync.noMigratedAnrsFilter
import com.instabug.library.settings.SettingsCache
import com.instabug.library.user.handlepushtoken.PushTokenCallbacks
import com.instabug.library.util.threading.PoolProvider
import com.torriria.wallet.page.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/** W15: the SDK's housekeeping tasks run on the core's executors against the started app's SDK. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceTaskTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val db get() = DatabaseManager.a().openDatabase()

    @After
    fun forget() = BackendStandIn.get().reset()

    private fun runOnIo(taskId: Int) =
        PoolProvider.submitIOTask(Callable { MaintenanceTask(taskId).run() }).get(20, TimeUnit.SECONDS)

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(condition())
    }

    private fun count(table: String, where: String, vararg args: String) =
        db.rawQuery("SELECT COUNT(*) FROM $table WHERE $where", arrayOf(*args)).use { it.moveToFirst(); it.getInt(0) }

    // A push token that reached the backend runs the task its callbacks hold: 13 marks it sent.
    @Test
    fun pushTokenSentRunsItsTask() {
        PushTokenCallbacks(MaintenanceTask(13)).onSucceeded(RequestResponse(200, "{}", emptyMap()))
        assertTrue(SettingsCache.getInstance()!!.preferences.getBoolean("ib_push_token_sent", false))
    }

    // 6 deletes the crash state files no cached crash names, then sends the crashes and drops them
    // with their state; 8 deletes every crash with its attachments and state.
    @Test
    fun crashTasksCleanSendAndDelete() {
        val dir = AttachmentManager.getAttachmentInternalDirectory(context)!!
        val stale = File(dir, "files:crash_state:old.txt").apply { writeText("{}") }
        fun store(id: String): File {
            val state = File(dir, "files:crash_state:$id.txt").apply { writeText("{\"device\":\"x\"}") }
            db.insert("crashes_table", ContentValues().apply {
                put("id", id)
                put("crash_message", "boom $id")
                put("crash_state", Uri.fromFile(state).toString())
            })
            return state
        }
        val sentState = store("c1")
        runOnIo(6)
        assertFalse(stale.exists())
        waitFor { count("crashes_table", "id = ?", "c1") == 0 }
        assertEquals("boom c1", BackendStandIn.get().items("/crashes").single().getString("title"))
        assertFalse(sentState.exists())

        val keptState = store("c2")
        val file = File(dir, "shot.png").apply { writeText("png") }
        db.insert("attachments_table", ContentValues().apply {
            put("name", "shot.png")
            put("local_path", file.path)
            put("report_id", "c2")
        })
        runOnIo(8)
        assertEquals(0, count("crashes_table", "id = ?", "c2"))
        assertEquals(0, count("attachments_table", "report_id = ?", "c2"))
        assertFalse(file.exists())
        assertFalse(keptState.exists())
    }

    // 19 drops the synced sessions and sends those the batching filter lets through.
    @Test
    fun sessionSyncDropsSyncedAndSendsWaiting() {
        // the background-ANR plugin's start has synced the sessions it found
        PoolProvider.getInstance().orderedExecutor.submitKeyed("bg-anr-op", Callable { }).get(20, TimeUnit.SECONDS)
        SessionsServiceLocator.syncManager.setBatchingFilter(noMigratedAnrsFilter)
        db.delete("session_table", null, null)
        listOf("s1" to 2, "s2" to 0, "s3" to 0).forEachIndexed { i, (id, status) ->
            db.insert("session_table", ContentValues().apply {
                put("session_id", id)
                put("started_at", i * 1000L)
                put("duration", 500L)
                put("sync_status", status)
            })
        }
        runOnIo(19)
        assertEquals(0, count("session_table", "session_id = ?", "s1"))
        assertEquals(1, count("session_table", "session_id = ? AND sync_status = 2", "s2"))
        assertEquals(1, count("session_table", "session_id = ? AND sync_status = 0", "s3"))
        val sent = BackendStandIn.get().items("/sessions/v3").single().getJSONArray("ses")
        assertEquals("s2", sent.getJSONObject(0).getString("id"))
    }

    // 17 has the running session's duration so far kept under its id, from the session executor.
    @Test
    fun sessionDurationIsKeptForTheRunningSession() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { SessionV3Manager.currentSession != null }
        val session = SessionV3Manager.currentSession!!
        val durations = context.getSharedPreferences("ibg_session_duration", Context.MODE_PRIVATE)
        runOnIo(17)
        waitFor { durations.getLong(session.id, -1) >= 0 }
    }

    // 20 without any recorded activity sends no migration and forgets the old id.
    @Test
    fun uuidMigrationWithoutActivityDropsTheOldId() {
        val preferences = SettingsCache.getInstance()!!.preferences
        preferences.edit().putString("ib_md5_uuid", "old").commit()
        runOnIo(20)
        assertFalse(preferences.contains("ib_md5_uuid"))
        assertTrue(BackendStandIn.get().items("/migrate/uuid").isEmpty())
    }
}
