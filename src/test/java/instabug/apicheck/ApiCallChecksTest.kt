package instabug.apicheck

import android.os.Looper
import com.instabug.library.apichecker.VoidRunnable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/** A public API call guarded by the SDK's checks (the app has built Instabug, so they pass). */
@RunWith(RobolectricTestRunner::class)
class ApiCallChecksTest {

    // Mode 1 calls at once, mode 0 later on the main thread (MultiTaskRunnable 22); a failing call
    // is logged under its API name, never thrown at the caller.
    @Test
    fun apiCallRunsAfterTheChecksAndItsFailureStaysInside() {
        val calls = CopyOnWriteArrayList<String>()
        ApiCheckRunnable(VoidRunnable { calls.add("posted") }, "setUserAttribute", 0).run()
        ApiCheckRunnable(VoidRunnable { calls.add("inline") }, "setUserAttribute", 1).run()
        assertEquals(listOf("inline"), calls)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("inline", "posted"), calls)
        for (mode in 0..2) ApiCheckRunnable(VoidRunnable { error("wallet locked") }, "identifyUser", mode).run()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
