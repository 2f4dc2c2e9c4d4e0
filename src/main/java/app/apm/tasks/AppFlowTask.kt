package app.apm.tasks

import com.instabug.apm.appflow.manager.AppFlowManager
import com.instabug.apm.di.ApmServiceLocator

internal class AppFlowTask(
    @JvmField val appFlowManager: AppFlowManager,
    @JvmField val type: Int
) : Runnable {

    override fun run() {
        // Types 0 and 1 share the check on the configuration, but only 1 has a fallback; any other
        // type only runs the app-launch use case.
        when (type) {
            0 -> {
                with(appFlowManager) {
                    if (appFlowConfigurationProvider.isEnabled) {
                        registerAppStateListener()
                    }
                }
            }
            1 -> {
                if (appFlowManager.appFlowConfigurationProvider.isEnabled) {
                    appFlowManager.registerAppStateListener()
                } else {
                    ApmServiceLocator.registry().unregisterSessionStartListener(appFlowManager.sessionObserver)
                    // The listeners are removed before being set to null, so a repeated run skips both
                    // removals.
                    appFlowManager.appStateListener?.let {
                        appFlowManager.appStateEventDispatcher.observers.remove(it)
                    }
                    appFlowManager.appStateListener = null

                    appFlowManager.sessionReadinessHandler?.let {
                        appFlowManager.apmSessionLazyDataProvider.listeners.remove(it)
                    }
                    appFlowManager.sessionReadinessHandler = null
                    appFlowManager.appFlowDisabledUseCaseProvider.invoke()?.invoke(Unit)
                }
            }
            else -> {
                appFlowManager.appFlowAppLaunchUseCaseProvider.invoke()?.invoke(Unit)
            }
        }
    }
}
