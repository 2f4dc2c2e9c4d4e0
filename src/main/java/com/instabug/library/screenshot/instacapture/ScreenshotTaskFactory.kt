/*
 * Builds a ScreenshotTask from CaptureArgs by combining a rect collector, a capture source for the
 * activity and a strategy chosen from settings and the capture mode.
 */
package com.instabug.library.screenshot.instacapture

import com.instabug.library.instacapture.ActivityCaptureSource
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.settings.SettingsManager

internal interface ScreenshotTaskFactory {

    fun start()

    companion object {
        fun create(args: CaptureArgs): ScreenshotTask {
            val config = CoreServiceLocator.createInstacaptureConfig()
            val transformers = CoreServiceLocator.interactionsTransformers
            // The instacapture config acts as the view filter and the interaction transformers as
            // the rect mapper.
            val rectCollector = ViewTreeRectCollector(config, transformers)
            val captureSource = ActivityCaptureSource(args.activity)

            // With projection disabled, Rx is used whatever the mode. With it enabled, mode 0
            // picks ProjectionCaptureStrategy, mode 1 picks LegacyCaptureStrategy, and mode 5
            // falls back to Rx.
            val strategy: CaptureStrategy = if (!SettingsManager.getInstance().isProjectionEnabled) {
                RxCaptureStrategy
            } else when (args.captureMode) {
                0 -> ProjectionCaptureStrategy
                1 -> LegacyCaptureStrategy
                else -> RxCaptureStrategy
            }

            return ScreenshotTask(
                args.listener,
                captureSource,
                strategy,
                rectCollector
            )
        }
    }
}
