/*
 * Follows the Play in-app review dialog activity, recognised by its simple class name, through the
 * create, resume and destroy callbacks passed on from the lifecycle observer. Resume and destroy
 * take their timestamps on the calling thread. They then queue work on PoolProvider's named rating
 * dialog executor, wrapped in ConditionalTaskRunnable, which goes on to post a task to
 * sessionExecutor. ratingStartMicros, ratingEndMicros and keyboardShownMicros are shared state
 * read by recordRatingDialogData. That function emits a RatingDialogDetected event only when
 * telemetry is on, all three are positive and the end comes after the start. Keyboard time is
 * measured only on API 30 and above.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity
import android.os.Build
import app.tasks.DispatchTask
import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.sessionV3.configurations.RatingDialogConfigurations
import com.instabug.library.sessionV3.configurations.RatingDialogDetectionConfig
import com.instabug.library.sessionV3.configurations.SessionConfigurations
import com.instabug.library.sessionV3.configurations.SessionV3Configurations
import com.instabug.library.sessionV3.manager.SessionV3Manager
import com.instabug.library.sessionV3.providers.DefaultAppDataProvider
import com.instabug.library.sessionV3.providers.SessionDataProvider
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.PoolProvider
import java.util.concurrent.Executor

internal class RatingDialogDetector(
    private val sessionExecutor: Executor,
    keyboardDurationDetector: KeyboardDurationDetector,
    ratingDialogDetectionConfigs: RatingDialogDetectionConfig,
    sessionConfigurations: SessionV3Configurations,
) : RatingDialogDetectionListener {

    private val sessionDataProvider: SessionDataProvider = DefaultAppDataProvider

    val keyboardDurationDetector: KeyboardDurationSource = keyboardDurationDetector

    /**
     * In recordRatingDialogData, null and zero both count as unset for these three fields.
     */
    var ratingStartMicros: Long? = null
    var ratingEndMicros: Long? = null
    var keyboardShownMicros: Long? = null

    override fun onActivityShown(activity: Activity) {
        sessionExecutor.execute(DispatchTask(29, this, activity))
    }

    override fun onDialogStarted(activityName: String?) {
        // Handle rating dialog visibility

        val ratingDialogStartTimestamp: Long = System.nanoTime() / 1000 //Monotonic

        // The timestamp is taken before the name check and before any thread hop, so queueing
        // delay does not shift the recorded start.
        if (isRatingDialogActivity(activityName)) {
            PoolProvider.runOnExecutor(ConditionalTaskRunnable(
                this,
                {
                    sessionExecutor.execute(
                        RatingDialogTaskRunnable(
                            this,
                            ratingDialogStartTimestamp,
                            0
                        )
                    )
                },
                0
            ),
                RATING_DIALOG_EXECUTOR
            )
        }
    }

    override fun onDialogEnded(activityName: String?) {
        // Handle rating dialog dismissal

        val ratingDialogEndTimestamp: Long = System.nanoTime() / 1000L //Monotonic
        // A monotonic value for durations, plus a wall-clock end in microseconds;
        // currentTimeMillis of 5 becomes 5000.
        val ratingDialogEndWallClockTimestamp = System.currentTimeMillis() * 1000L //Wall Clock

        if (isRatingDialogActivity(activityName)) {
            PoolProvider.runOnExecutor(ConditionalTaskRunnable(
                this,
                {
                    sessionExecutor.execute(
                        EndRatingDetectionRunnable(
                            this,
                            ratingDialogEndTimestamp,
                            ratingDialogEndWallClockTimestamp
                        )
                    )
                },
                0
            ),
                RATING_DIALOG_EXECUTOR
            )
        }
    }

    val ratingDialogConfigs: RatingDialogConfigurations = ratingDialogDetectionConfigs
    val sessionConfigurations: SessionConfigurations = sessionConfigurations

    companion object {
        internal const val TAG = "IBG-Core"
        private fun isRatingDialogActivity(activityName: String?): Boolean {
            // Compares the trimmed name exactly; a null name, as with anonymous classes, returns
            // false.
            return activityName?.trim() == "PlayCoreDialogWrapperActivity"
        }

        internal fun startKeyboardDetection(
            detector: RatingDialogDetector,
            activity: Activity
        ) {
            // Keyboard detection is started only for the rating dialog activity.
            if (isRatingDialogActivity(activity::class.simpleName)) {
                PoolProvider.runOnExecutor(ConditionalTaskRunnable(
                    detector,
                    {
                        runCatching {
                            // Build.VERSION_CODES.R is API 30; below it detection is skipped and
                            // only a log line is written.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                detector.keyboardDurationDetector.startDetection(activity)
                            } else {
                                InstabugSDKLogger.log(TAG, "Skipping keyboard duration detection")
                            }
                        }.onFailure { throwable ->
                            com.caverock.androidsvg.a_2.B(
                                "Error while initializing RatingDialogDetection ",
                                throwable,
                                0,
                                throwable,
                                TAG,
                                throwable
                            )
                        }
                    },
                    1
                ),
                    RATING_DIALOG_EXECUTOR
                )
            }
        }

        fun recordRatingDialogData(detector: RatingDialogDetector) {
            // Null fields count as 0 here. For example, start 2000 and end 9500 give a dialog
            // duration of 7500.
            val dialogDurationMicros =
                (detector.ratingEndMicros ?: 0L) - (detector.ratingStartMicros ?: 0L)

            val endTimestampMicros = detector.keyboardShownMicros ?: 0L
            val ratingDlgTelemetryEnabled = detector.sessionDataProvider.isRatingDialogTelemetryEnabled()

            // All conditions must hold; an end equal to the start fails the last check, so nothing
            // is emitted.
            if (ratingDlgTelemetryEnabled &&
                (detector.ratingStartMicros ?: 0L) > 0L &&
                (detector.ratingEndMicros ?: 0L) > 0L &&
                (detector.keyboardShownMicros ?: 0L) > 0L &&
                (detector.ratingEndMicros ?: 0L) > (detector.ratingStartMicros ?: 0L)
            ) {
                // Below API 30 this is 0L rather than null, so the mapper still writes "kdmus":0.
                // On API 30 and above, with no keyboard shown, getDuration gives null and the key
                // is left out.
                val kbDurationMicros = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    detector.keyboardDurationDetector.getDuration()
                } else 0L
                val ratingDialogData = RatingDialogData(
                    endTimestampMicros,
                    dialogDurationMicros,
                    kbDurationMicros,
                )
                SessionV3Manager.handleEventWithResume(
                    SessionEvent.RatingDialogDetected(ratingDialogData),
                    true
                )
            }
        }

        /**
         * All three dispatch paths in this class run on the executor with this name.
         */
        private const val RATING_DIALOG_EXECUTOR = "RATING_DIALOG_EXECUTOR"
    }
}
