/*
 * Reads the screen-capture callbacks registered on a Robolectric activity through reflection on
 * Activity's private fields. handlerOf finds the handler, and registrations reads its map, which
 * is empty while no handler exists. One test grants DETECT_SCREEN_CAPTURE and enables the
 * SCREENSHOT event, then expects one listener bound to InvocationManager that is removed on stop.
 * The other test expects nothing to be registered when either condition is missing. The events
 * live on BugInvocationHandler's shared instance, so @After resets them to SHAKE alone.
 */
package com.instabug.library.invocation

import android.Manifest
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.instabug.bug.invocation.BugInvocationHandler
import com.instabug.library.invocation.invoker.screenshotcaptorregistery.ScreenCaptureListener
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// A screenshot the user takes of a started activity invokes the SDK (API 34+).
@RunWith(RobolectricTestRunner::class)
class ScreenCaptureDetectionTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The platform's handler of the activity's screen-capture callbacks (null before the first). */
    private fun handlerOf(activity: Activity): Any? =
        Activity::class.java.getDeclaredField("mScreenCaptureCallbackHandler").apply { isAccessible = true }.get(activity)

    /**
     * The listener objects are the map's keys; its values are not used here.
     */
    private fun registrations(activity: Activity): Map<*, *> = handlerOf(activity)?.let { handler ->
        handler.javaClass.getDeclaredField("mScreenCaptureRegistrations").apply { isAccessible = true }.get(handler) as Map<*, *>
    } ?: emptyMap<Any, Any>()

    @After
    fun defaultEvents() {
        BugInvocationHandler.getInstance().events = listOf(InstabugInvocationEvent.SHAKE)
    }

    @Test
    fun aStartedActivityTellsTheInvocationManagerOfScreenshotsUntilItStops() {
        shadowOf(app).grantPermissions(Manifest.permission.DETECT_SCREEN_CAPTURE)
        BugInvocationHandler.getInstance().events = listOf(InstabugInvocationEvent.SHAKE, InstabugInvocationEvent.SCREENSHOT)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()

        // What the system tells of a screenshot reaches the core's invocation manager.
        val listener = registrations(controller.get()).keys.single() as ScreenCaptureListener
        assertSame(InvocationManager, listener.manager)

        // Stopping the activity has to unregister the listener, which leaves the map empty.
        controller.stop()
        assertTrue(registrations(controller.get()).isEmpty())
    }

    @Test
    fun withoutThePermissionOrTheScreenshotEventNothingIsRegistered() {
        BugInvocationHandler.getInstance().events = listOf(InstabugInvocationEvent.SCREENSHOT)
        // The permission is not granted yet, so enabling SCREENSHOT alone registers nothing.
        assertTrue(registrations(Robolectric.buildActivity(FragmentActivity::class.java).setup().get()).isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.DETECT_SCREEN_CAPTURE)
        BugInvocationHandler.getInstance().events = listOf(InstabugInvocationEvent.SHAKE)
        // With the permission granted but without the SCREENSHOT event, nothing is registered
        // either.
        assertTrue(registrations(Robolectric.buildActivity(FragmentActivity::class.java).setup().get()).isEmpty())
    }
}
