// Stands in for Instabug's InstabugInternalTrackingDelegate: follows the application's activities (and
// their fragments, whose resumes and detaches it tells its subscribers) and knows the app's screen in
// front (the SDK's own screens, such as its prompt and report form, are not the app's); each app screen
// shown goes to the interactions tracker.
package com.instabug.library.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivexport.Observable
import io.reactivexport.ObservableEmitter
import io.reactivexport.internal.operators.observable.ObservableCreate
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object InstabugInternalTrackingDelegate : Application.ActivityLifecycleCallbacks {
    @Volatile
    private var current: WeakReference<Activity>? = null
    @Volatile
    private var registeredOn: Application? = null

    /** The names other callers reach the one instance by. */
    @JvmStatic
    val instance: InstabugInternalTrackingDelegate get() = this
    @JvmStatic
    val h: InstabugInternalTrackingDelegate get() = this

    /** Starts following the activities of [application]; a second call on the same one does nothing. */
    @JvmStatic
    @Synchronized
    fun init(application: Application) {
        if (registeredOn === application) return
        registeredOn?.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
        registeredOn = application
    }

    fun getCurrentActivity(): Activity? = current?.get()

    /** The last resumed fragment of the activities, until it detaches. */
    @Volatile
    var currentFragmentReference: WeakReference<Fragment?> = WeakReference(null)
        private set

    fun getCurrentFragment(): Fragment? = currentFragmentReference.get()

    private val fragmentSubscribers = CopyOnWriteArrayList<ObservableEmitter<FragmentLifeCycleEvent>>()

    /** The fragments' lifecycle events from now on: RESUMED and DETACHED, the fragment then current. */
    @JvmStatic
    fun fragmentEvents(): Observable<FragmentLifeCycleEvent> = ObservableCreate { fragmentSubscribers.add(it) }

    private fun tell(event: FragmentLifeCycleEvent) = fragmentSubscribers.forEach {
        if (it.isDisposed) fragmentSubscribers.remove(it) else it.onNext(event)
    }

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            currentFragmentReference = WeakReference(f)
            tell(FragmentLifeCycleEvent.RESUMED)
        }

        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            if (currentFragmentReference.get() === f) currentFragmentReference = WeakReference(null)
            tell(FragmentLifeCycleEvent.DETACHED)
        }
    }
    fun a(): Activity? = getCurrentActivity()
    fun c(): Activity? = getCurrentActivity()

    private fun follow(activity: Activity) {
        if (!activity.javaClass.name.startsWith("com.instabug.")) current = WeakReference(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        follow(activity)
        (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
    }
    override fun onActivityStarted(activity: Activity) = follow(activity)
    override fun onActivityResumed(activity: Activity) {
        follow(activity)
        // an app screen is a screen of the user's steps
        if (current?.get() === activity) com.instabug.library.internal.servicelocator.CoreServiceLocator.interactionsTracker.onScreenShown(activity)
    }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        if (current?.get() === activity) current = null
    }
}
