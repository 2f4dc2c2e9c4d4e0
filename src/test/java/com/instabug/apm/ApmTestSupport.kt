package com.instabug.apm

import android.content.ComponentCallbacks2
import com.instabug.apm.appflow.di.AppFlowServiceLocator
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.networkv2.BackendStandIn
import com.instabug.library.sessionV3.di.SessionV3Dependencies
import com.instabug.library.sessionV3.manager.SessionV3Manager
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.waitFor
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

// Rows of a query on the app's Instabug database, each as column name to text.
fun query(sql: String, vararg args: String): List<Map<String, String?>> =
    DatabaseManager.a().openDatabase().rawQuery(sql, arrayOf(*args)).use { cursor ->
        val rows = ArrayList<Map<String, String?>>()
        while (cursor.moveToNext()) {
            rows.add(cursor.columnNames.associateWith { cursor.getString(cursor.getColumnIndexOrThrow(it)) })
        }
        rows
    }

// Waits until the app-flow calls made so far have run.
fun awaitAppFlows() {
    AppFlowServiceLocator.executor.submit(Callable { }).get(20, TimeUnit.SECONDS)
}

fun waitUntil(condition: () -> Boolean) = waitFor(condition)

// The app's first screen comes up: the app is in the foreground and its APM session starts.
fun openTheApp() {
    Robolectric.buildActivity(MainActivity::class.java).setup()
}

// The app comes to the front and goes: a session ends and the sessions sync its end runs is done; its id.
fun endASession(): String {
    Robolectric.buildActivity(MainActivity::class.java).setup()
    waitUntil { SessionV3Manager.currentSession != null }
    val id = SessionV3Manager.currentSession!!.id
    RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
    awaitTheSessionsSync()
    return id
}

// The session executor ran the end of the session that the UI's hiding ended, then the sessions sync
// (MaintenanceTask 19) that the end queued behind itself.
fun awaitTheSessionsSync() = repeat(2) {
    val ran = CountDownLatch(1)
    SessionV3Dependencies.sessionExecutor.execute { ran.countDown() }
    check(ran.await(20, TimeUnit.SECONDS))
}

// The sessions the sessions sync sent to the backend stand-in.
fun sentSessions(): List<JSONObject> = BackendStandIn.get().items("/sessions/v3").flatMap { sent ->
    sent.getJSONArray("ses").let { ses -> (0 until ses.length()).map { ses.getJSONObject(it) } }
}
