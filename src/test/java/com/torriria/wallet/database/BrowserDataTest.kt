/*
 * Exercises the app's Room database through its bookmark and browsing-history DAOs: rows are
 * inserted, updated and deleted, then read back both by direct query and through LiveData. Queries
 * and writes go through io on a worker thread, while awaitValue idles the main looper so that
 * LiveData updates reach the test.
 */
package com.torriria.wallet.database

import android.os.Looper
import androidx.lifecycle.LiveData
import com.torriria.wallet.WalletApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class BrowserDataTest {

    /**
     * A getter, not a stored value, so each use asks the running application for its database; the
     * cast needs that application to be a WalletApplication.
     */
    private val db get() = (RuntimeEnvironment.getApplication() as WalletApplication).database

    // Room refuses queries on the main thread, as the app's screens run them
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * Polls for up to five seconds for a value that passes check, idling the main looper each
     * round so posted updates arrive. The empty observer keeps the LiveData active, since an
     * inactive one computes no value. On timeout the error shows the last value seen.
     */
    private fun <T> LiveData<T>.awaitValue(check: (T) -> Boolean): T {
        observeForever {}
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { if (check(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value, last $value")
    }

    /**
     * Id 0 leaves the id to the database (the first test checks it comes back above zero), and the
     * one time fills both of the last two fields.
     */
    private fun bookmark(url: String, title: String, time: Long) = Bookmark(0, url, title, true, time, time)

    private fun record(url: String, time: Long) = WebviewRecord(0, url, "t", null, "icon", time, time)

    @Test
    fun bookmarksAreStoredUpdatedAndObservedInTheAppDatabase() {
        val dao = db.bookmarkDao()
        val live = dao.observeBookmarks(10)
        assertEquals(emptyList<Bookmark>(), live.awaitValue { true })

        val id = io { dao.insert(bookmark("https://flowscan.io", "Flowscan", 1000)) }
        assertTrue(id > 0)
        assertEquals(listOf(Bookmark(id, "https://flowscan.io", "Flowscan", true, 1000, 1000)), io { dao.getBookmarks(10) })
        assertEquals("Flowscan", live.awaitValue { it.size == 1 }[0].title)

        io { dao.update(Bookmark(id, "https://flowscan.io", "Scan", false, 1000, 2000)) }
        assertEquals("Scan", io { dao.getBookmarks(10) }.single().title)
        assertEquals(false, live.awaitValue { it.single().title == "Scan" }.single().isFavourite)
    }

    @Test
    fun bookmarkListsAreNewestFirstAndCappedAndDeletesMatchIdOrUrl() {
        val dao = db.bookmarkDao()
        io {
            dao.insert(bookmark("https://a.io", "a", 1))
            dao.insert(bookmark("https://c.io", "c", 3))
            dao.insert(bookmark("https://b.io", "b", 2))
            // A second row for c.io with a later time: both rows are kept, so the lists below hold
            // four.
            dao.insert(bookmark("https://c.io", "c2", 4))
        }
        // Lists are newest first and capped: 2 gives c2 (time 4) then c (time 3), and -1 gives all
        // four.
        assertEquals(listOf("c2", "c"), io { dao.getBookmarks(2) }.map { it.title })
        assertEquals(listOf("c2", "c", "b", "a"), io { dao.getBookmarks(-1) }.map { it.title })

        // Id 9999 matches no row though the URL does, so nothing is removed: delete goes by id.
        io { dao.delete(Bookmark(9999, "https://a.io", "a", true, 1, 1)) }
        assertEquals(4, io { dao.getBookmarks(-1) }.size)
        val b = io { dao.getBookmarks(-1) }.first { it.title == "b" }
        io { dao.delete(b) }
        // Removes both c.io rows; the null URL then removes none, leaving only a.
        io { dao.deleteByUrl("https://c.io") }
        io { dao.deleteByUrl(null) }
        assertEquals(listOf("a"), io { dao.getBookmarks(-1) }.map { it.title })
    }

    @Test
    fun historyIsRecordedObservedAndDeletedByUrlInTheAppDatabase() {
        val dao = db.webviewRecordDao()
        val live = dao.observeWebviewRecords(10)
        io { dao.insert(record("https://port.onflow.org", 1)) }
        assertEquals("https://port.onflow.org", live.awaitValue { it.size == 1 }[0].url)

        io { dao.deleteByUrl("https://port.onflow.org") }
        assertEquals(emptyList<WebviewRecord>(), live.awaitValue { it.isEmpty() })
    }

    @Test
    fun historyListsAreNewestFirstAndCappedAndDeletesMatchUrlIdOrNothing() {
        val dao = db.webviewRecordDao()
        // The ids follow insert order, so ids[1] is the time-3 row and ids[2] the time-2 row; the
        // time-5 row shares x.io with the one added next at time 4.
        val ids = io { listOf(1L, 3L, 2L, 5L).map { dao.insert(record(if (it == 5L) "https://x.io" else "https://$it.io", it)) } }
        io { dao.insert(record("https://x.io", 4)) }
        assertEquals(listOf(5L, 4L, 3L), io { dao.getWebviewRecords(3) }.map { it.updateTime })

        io { dao.deleteByUrl(null) }
        io { dao.deleteByUrl("https://x.io") }
        assertEquals(listOf(3L, 2L, 1L), io { dao.getWebviewRecords(-1) }.map { it.updateTime })

        // This record is built afresh with only the stored id, so the delete matches by id; the
        // update moves the time-2 row to time 9, which puts it first.
        io { dao.delete(record("https://3.io", 3).copy(id = ids[1])) }
        io { dao.update(record("https://2.io", 9).copy(id = ids[2], title = "new")) }
        assertEquals(listOf("new" to 9L, "t" to 1L), io { dao.getWebviewRecords(-1) }.map { it.title to it.updateTime })
    }
}
