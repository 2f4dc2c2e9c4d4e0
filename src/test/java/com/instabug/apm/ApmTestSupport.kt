package com.instabug.apm

import com.instabug.apm.appflow.di.AppFlowServiceLocator
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.waitFor
import org.robolectric.Robolectric
import java.util.concurrent.Callable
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
