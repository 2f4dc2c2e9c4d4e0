/*
 * Builds an AppLaunchCacheModel from the stage timings held in a DataRepository. The type string
 * decides which stages bound the duration: hot uses ACTIVITY_START alone, warm spans
 * ACTIVITY_CREATION to ACTIVITY_START, and cold spans APP_CREATION to ACTIVITY_START. The metrics
 * maps are built in layers: the hot map is the base, warm adds the activity-creation entries, and
 * cold adds the app-creation entries on top of the warm map.
 */
package com.instabug.apm.lifecycle

import com.instabug.apm.cache.model.AppLaunchCacheModel
import com.instabug.apm.model.LaunchStage
import com.instabug.apm.model.LaunchStageTime

class DefaultAppLaunchModelFactory() : AppLaunchModelFactory {

    override fun createAppLaunchModel(
        screenName: String, type: String,
        appLaunchDataRepository: DataRepository
    ): AppLaunchCacheModel? {
        val launchStageSparseArray = appLaunchDataRepository.appLaunchStages
        // Every known type ends its duration at ACTIVITY_START, so when that stage is missing the
        // caller gets null instead of a partial model.
        if (launchStageSparseArray.toMap().get(LaunchStage.ACTIVITY_START) == null) return null

        val appLaunchCacheModel = AppLaunchCacheModel()
        appLaunchCacheModel.screenName = screenName
        appLaunchCacheModel.type = type

        // Any other type string reaches the else branch and returns a model with only screenName
        // and type set.
        when (type) {
            "hot" -> {
                val startActivityStageTime = launchStageSparseArray.toMap()[LaunchStage.ACTIVITY_START]
                val endActivityStageTime = launchStageSparseArray.toMap()[LaunchStage.ACTIVITY_START]

                // Timestamp and duration are set only when both stages exist; otherwise they keep
                // whatever values the model starts with.
                startActivityStageTime?.let {
                    endActivityStageTime?.let {
                        appLaunchCacheModel.timestamp = startActivityStageTime.timestamp
                        // Both variables read ACTIVITY_START, so the duration is that stage's own
                        // length: a start of 100 and an end of 208 give 108.
                        appLaunchCacheModel.duration =
                            endActivityStageTime.endTime - startActivityStageTime.startTime
                    }
                }
                appLaunchCacheModel.metrics =
                    getHotLaunchMetrics(launchStageSparseArray.toMap(), appLaunchDataRepository)
                return appLaunchCacheModel
            }
            "warm" -> {
                val startActivityCreationTime =
                    launchStageSparseArray.toMap()[LaunchStage.ACTIVITY_CREATION]
                val endActivityCreationTime =
                    launchStageSparseArray.toMap()[LaunchStage.ACTIVITY_START]

                startActivityCreationTime?.let {
                    endActivityCreationTime?.let {
                        appLaunchCacheModel.timestamp = startActivityCreationTime.timestamp
                        // For example, activity creation starting at 500 and activity start ending
                        // at 602 give a duration of 102.
                        appLaunchCacheModel.duration =
                            endActivityCreationTime.endTime - startActivityCreationTime.startTime
                    }
                }
                appLaunchCacheModel.metrics =
                    getWarmLaunchMetrics(launchStageSparseArray.toMap(), appLaunchDataRepository)
                return appLaunchCacheModel
            }
            "cold" -> {
                val startAppCreationTime = launchStageSparseArray.toMap()[LaunchStage.APP_CREATION]
                val endActivityCreationTime =
                    launchStageSparseArray.toMap()[LaunchStage.ACTIVITY_START]

                startAppCreationTime?.let {
                    endActivityCreationTime?.let {
                        appLaunchCacheModel.timestamp = startAppCreationTime.timestamp
                        appLaunchCacheModel.duration =
                            endActivityCreationTime.endTime - startAppCreationTime.startTime
                    }
                }
                // Cold reuses the warm metrics, so its map also has the activity-start and
                // activity-creation entries before the app-creation pair is added.
                val metrics = getWarmLaunchMetrics(launchStageSparseArray.toMap(), appLaunchDataRepository)
                val startAppCreationMs = launchStageSparseArray.toMap()[LaunchStage.APP_CREATION]
                // A missing APP_CREATION stage writes "0" into both entries instead of leaving the
                // keys out.
                metrics["ap_on_c_mus_st"] =
                    startAppCreationMs?.timestamp?.toString() ?: "0"
                metrics["ap_on_c_mus"] =
                    (startAppCreationMs?.endTime?.minus(startAppCreationMs.startTime)?.toString()
                        ?: "0")

                appLaunchCacheModel.metrics = metrics
                return appLaunchCacheModel
            }
            else -> return appLaunchCacheModel
        }
    }

    /*
         Sample to the returned map
     "ac_on_st_mus_st": "1607462145275583789",
    "ac_on_st_mus": "108"
     */
    private fun getHotLaunchMetrics(
        launchStagesMap: Map<LaunchStage, LaunchStageTime>,
        appLaunchDataRepository: DataRepository
    ): HashMap<String, String> {
        // Every value is a string, and a missing stage or end time gives "0"; for example, a start
        // of 1000 and an end of 1108 give "108".
        val metrics: HashMap<String, String> = HashMap()
        val startActivityStartTime = launchStagesMap.get(LaunchStage.ACTIVITY_START)
        metrics["ac_on_st_mus_st"] =
            startActivityStartTime?.timestamp?.toString() ?: "0"
        metrics["ac_on_st_mus"] = (startActivityStartTime?.endTime?.let {
            it.minus(startActivityStartTime.startTime).toString()
        }
            ?: "0").toString()

        // eal_mus is present only for early launches, and its value is always "0".
        if (appLaunchDataRepository.isEarlyAppLaunch) {
            metrics["eal_mus"] = "0"
        }
        return metrics
    }

    /*
     Sample to the returned map
    "ac_on_c_mus_st": "1607462145275583789",
    "ac_on_c_mus": "102"
     */
    private fun getWarmLaunchMetrics(
        launchStagesMap: Map<LaunchStage, LaunchStageTime>,
        appLaunchDataRepository: DataRepository
    ): HashMap<String, String> {
        // Because this starts from the hot map, a warm map also carries the ac_on_st_mus entries,
        // plus eal_mus for an early launch.
        val metrics = getHotLaunchMetrics(launchStagesMap, appLaunchDataRepository)

        val startActivityCreationTime = launchStagesMap.get(LaunchStage.ACTIVITY_CREATION)
        metrics["ac_on_c_mus_st"] =
            (startActivityCreationTime?.timestamp?.toString() ?: "0")

        // The duration is the activity-creation stage's end minus its start, and a missing stage
        // or end time gives "0".
        metrics["ac_on_c_mus"] =
            (startActivityCreationTime?.endTime?.minus(startActivityCreationTime.startTime)?.toString()
                ?: "0")
        return metrics
    }
}
