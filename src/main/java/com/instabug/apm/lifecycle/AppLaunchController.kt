/*
 * Keeps one process-wide DataRepository in ApmServiceLocator, creating it on first use while
 * holding a lock on the locator class so every controller shares the same instance. At
 * construction it also records whether the app started in the foreground.
 */
package com.instabug.apm.lifecycle

import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.di.AppStateProvider

class AppLaunchController(
    appStartedInBackground: AppStateProvider,
    private val isTrackingEnabled: Boolean,
    appLaunchModelFactory: DefaultAppLaunchModelFactory
) : AppLaunchObserver {

    private val appLaunchModelFactory: AppLaunchModelFactory = appLaunchModelFactory

    // Shared repository instance, created on first access
    val appLaunchDataRepository: DataRepository =
        synchronized(ApmServiceLocator::class.java) {
            if (ApmServiceLocator.appLaunchDataRepository == null) {
                ApmServiceLocator.appLaunchDataRepository = DataRepository()
            }
            ApmServiceLocator.appLaunchDataRepository!!
        }
    private val lazyModelFactory = lazy { ApmServiceLocator.getModelFactory() }
    private val lazyDataRepository = lazy { ApmServiceLocator.getDataRepository() }

    init {
        // The provider reports a background start, so its negation is stored: invoke() returning
        // false marks a foreground start.
        appLaunchDataRepository.setAppStartedInForeground(appStartedInBackground.invoke().not())
    }

    class Defaults
}
