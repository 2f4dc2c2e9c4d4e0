/*
 * Runs launch-timing updates and upload calls from a single Runnable type that can be posted to an
 * executor. Types 0 and 1 write stage timings into the DataRepository of the given
 * AppLaunchController, using an EventTimeMetricCapture and the Activity's class name. The fields
 * are typed Any and cast back in run(), so each branch depends on the argument types its
 * constructor stored.
 */
package com.instabug.apm.lifecycle

import android.app.Activity
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.model.LaunchStage
import com.instabug.apm.model.LaunchStageTime

/**
 * One runnable serves three jobs chosen by taskType. Types 0 and 1 come from the first
 * constructor, and type 2 forwards to Uploader.upload.
 */
class AppLaunchTask : Runnable {

    /**
     * These four fields are reused across task types: for type 2 they hold the Uploader, the
     * TransportContext and the Runnable, and mode carries the upload's int argument.
     */
    private val target: Any
    private val timeMetricCapture:Any
    private val taskType: Int
    private val payload:Any
    private val mode:Int


    constructor(mode: Int,appLaunchController: AppLaunchController,timeMetricCapture:EventTimeMetricCapture,activity: Activity,taskType: Int) {
        this.taskType=taskType
        this.mode=mode
        this.target=appLaunchController
        this.timeMetricCapture=timeMetricCapture
        this.payload=activity
    }

    constructor(uploader: Uploader, transportContext: TransportContext, i: Int, runnable: Runnable) {
        this.taskType = 2
        this.target = uploader
        this.timeMetricCapture = transportContext
        this.mode = i
        this.payload = runnable
    }

    override fun run() {
        when(taskType)
        {
            0 -> {
                val target= target as AppLaunchController
                val timeMetricCapture=timeMetricCapture as EventTimeMetricCapture
                val activity= payload as Activity
                // Only mode 1 counts as a subsequent launch; any other value is treated as a first
                // launch.
                val isSubsequentLaunch = (mode == 1)
                val appLaunchRepository=target.appLaunchDataRepository
                appLaunchRepository.setSubsequentLaunch(isSubsequentLaunch)
                // The cold flag can only go from true to false here, so after one subsequent
                // launch the launch is never counted as cold again.
                appLaunchRepository.isColdLaunch =
                    appLaunchRepository.isColdLaunch && !isSubsequentLaunch
                if (isSubsequentLaunch) {
                    val launchStages = appLaunchRepository.appLaunchStages
                    val launchStageTime = launchStages[LaunchStage.ACTIVITY_CREATION]
                    // The activity-creation stage is closed at this capture's end, which makes it
                    // end where ACTIVITY_START ends; if that stage was never recorded, the ?.
                    // skips it.
                    launchStageTime?.endTime = timeMetricCapture.endTime
                    target.appLaunchDataRepository.appLaunchStages.put(
                        LaunchStage.ACTIVITY_START,
                        LaunchStageTime(
                            4,
                            timeMetricCapture.startTime,
                            timeMetricCapture.endTime,
                            activity.javaClass.name
                        )
                    )
                }
            }
            1 -> {
                val target= target as AppLaunchController
                val timeMetricCapture=timeMetricCapture as EventTimeMetricCapture
                val activity= payload as Activity
                // Stages are recorded only in mode 0: APP_CREATION is closed at the capture's end,
                // and a new ACTIVITY_CREATION stage covers the whole capture.
                if (mode == 0) {
                    val launchStageTime =
                        target.appLaunchDataRepository.appLaunchStages[LaunchStage.APP_CREATION]
                    launchStageTime?.endTime = timeMetricCapture.endTime
                    target.appLaunchDataRepository.appLaunchStages.put(
                        LaunchStage.ACTIVITY_CREATION,
                        LaunchStageTime(
                            4,
                            timeMetricCapture.startTime,
                            timeMetricCapture.endTime,
                            activity.javaClass.name
                        )
                    )
                }
                // This runs in every mode, so the pending flag is cleared even when no stage was
                // recorded.
                target.appLaunchDataRepository.isAppLaunchPending = false
            }
            else -> (target as Uploader).upload(timeMetricCapture as TransportContext, mode, payload as Runnable)
        }
    }
}
