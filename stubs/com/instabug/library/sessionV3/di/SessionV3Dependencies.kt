// Stands in for the Instabug SDK's session (v3) dependencies: the session executor and the in-app
// review dialog detector that the lifecycle observer feeds.
package com.instabug.library.sessionV3.di

import com.instabug.library.sessionV3.configurations.RatingDialogDetectionConfig
import com.instabug.library.sessionV3.configurations.SessionV3Configurations
import com.instabug.library.sessionV3.ratingDialogDetection.DefaultKeyboardListenerProvider
import com.instabug.library.sessionV3.ratingDialogDetection.KeyboardDurationDetector
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogDetector
import com.instabug.library.util.threading.PoolProvider
import java.util.concurrent.Executor

internal object SessionV3Dependencies {
    /** Session work runs in order, one task at a time. */
    val sessionExecutor: Executor = Executor { task ->
        PoolProvider.getInstance().orderedExecutor.executeKeyed(task, "v3-session-executor")
    }

    val ratingDialogDetector: Lazy<RatingDialogDetector> = lazy {
        RatingDialogDetector(
            sessionExecutor,
            KeyboardDurationDetector(DefaultKeyboardListenerProvider()),
            RatingDialogDetectionConfig,
            SessionV3Configurations,
        )
    }
}
