package com.instabug.library.sessionV3.ratingDialogDetection

import com.instabug.library.util.threading.PoolProvider

internal class ConditionalTaskRunnable(
    private val owner: RatingDialogDetector,
    private val task: () -> Unit,
    private val mode: Int
) : Runnable {
    /**
     * Either mode runs the task only while rating detection and sessions are both enabled; a
     * nonzero mode posts it to the pool instead of running inline.
     */
    override fun run() {
        val mode = mode
        with(owner) {
            if (mode != 0) {
                if (ratingDialogConfigs.isEnabled &&
                    (sessionConfigurations.isSessionsV3Enabled())
                ) {
                    val settled = task
                    PoolProvider.postTask { settled() }
                }
            } else if (ratingDialogConfigs.isEnabled &&
                (sessionConfigurations.isSessionsV3Enabled())
            ) {
                task()
            }
        }
    }
}
