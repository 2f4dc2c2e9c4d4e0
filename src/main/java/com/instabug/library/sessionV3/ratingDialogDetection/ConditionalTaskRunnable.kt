package com.instabug.library.sessionV3.ratingDialogDetection

import com.instabug.library.util.threading.PoolProvider

internal class ConditionalTaskRunnable(
    private val owner: RatingDialogDetector,
    private val task: () -> Unit,
    private val mode: Int
) : Runnable {
    /**
     * Either mode runs the task only while rating detection and sessions are both enabled; a
     * nonzero mode posts it to the main thread instead of running inline (its task sets up the
     * activity's window, which the main thread may be building at the same time).
     */
    override fun run() {
        val mode = mode
        with(owner) {
            if (mode != 0) {
                if (ratingDialogConfigs.isEnabled &&
                    (sessionConfigurations.isSessionsV3Enabled())
                ) {
                    val settled = task
                    PoolProvider.postMainThreadTask { settled() }
                }
            } else if (ratingDialogConfigs.isEnabled &&
                (sessionConfigurations.isSessionsV3Enabled())
            ) {
                task()
            }
        }
    }
}
