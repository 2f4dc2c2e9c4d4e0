// Stands in for the Instabug SDK's invocation manager, as far as the screen-capture detection uses it:
// the core makes it the service locator's invocation manager and, per started activity, registers the
// screen-capture callback (API 34+, while SCREENSHOT is among the bug reporting's invocation events);
// a screenshot the user takes then shows the report prompt.
package com.instabug.library.invocation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.instabug.bug.invocation.BugInvocationHandler
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator

object InvocationManager : InvocationManagerContract, Application.ActivityLifecycleCallbacks {

    @JvmStatic
    fun start(application: Application) {
        CoreServiceLocator.invocationManager = this
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun handleScreenCapture() {
        if (isScreenshotInvocationEnabled()) Instabug.n()
    }

    override fun isScreenshotInvocationEnabled(): Boolean =
        BugInvocationHandler.getInstance().events?.contains(InstabugInvocationEvent.SCREENSHOT) == true

    override fun onActivityStarted(activity: Activity) {
        CoreServiceLocator.screenshotCaptorRegistry?.register(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        CoreServiceLocator.screenshotCaptorRegistry?.unregister(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
