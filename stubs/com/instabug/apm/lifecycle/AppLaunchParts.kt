// Stands in for Instabug APM's app-launch lifecycle types: the observer and model-factory interfaces
// and the DataRepository that holds the stages of the launch under way.
package com.instabug.apm.lifecycle

import com.instabug.apm.cache.model.AppLaunchCacheModel
import com.instabug.apm.model.LaunchStage
import com.instabug.apm.model.LaunchStageTime
import java.util.concurrent.ConcurrentHashMap

interface AppLaunchObserver

interface AppLaunchModelFactory {
    fun createAppLaunchModel(screenName: String, type: String, appLaunchDataRepository: DataRepository): AppLaunchCacheModel?
}

class DataRepository {
    @Volatile
    var isAppStartedInForeground: Boolean = true
        private set
    @Volatile
    var isSubsequentLaunch: Boolean = false
        private set
    @Volatile
    var isColdLaunch: Boolean = true
    @Volatile
    var isAppLaunchPending: Boolean = true
    @Volatile
    var isEarlyAppLaunch: Boolean = false

    val appLaunchStages: MutableMap<LaunchStage, LaunchStageTime> = ConcurrentHashMap()

    fun setAppStartedInForeground(foreground: Boolean) {
        isAppStartedInForeground = foreground
    }

    fun setSubsequentLaunch(subsequent: Boolean) {
        isSubsequentLaunch = subsequent
    }
}
