/*
 * Runs early-crash reporting from SDK lifecycle events, posting all of its work through
 * runOnLifecycleExecutor. Start, and later NetworkActivated while enabled, builds a CrashSender
 * over the cache and uploader, then queues the send and retry tasks on the sender's executor. When
 * nothing is pending, start clears the cache instead. Feature fetch or update events re-read the
 * configuration and refresh the enabled flag.
 */
package com.instabug.early_crash

import android.content.Context
import com.instabug.anr.MultiTaskRunnable
import com.instabug.commons.PluginDelegate
import com.instabug.commons.di.CommonsLocator
import com.instabug.early_crash.di.EarlyCrashDependencies
import com.instabug.commons.metadata.CrashMetadataMapper
import com.instabug.early_crash.network.CrashSender
import com.instabug.early_crash.network.RetryCrashSyncer
import com.instabug.early_crash.threading.OperationRunner
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.util.threading.PoolProvider

/**
 * Early crash reporting feature plugin
 */
internal class EarlyCrashPlugin : PluginDelegate {

    /**
     * Last value read from isCrashPending. It stays false until start's task runs, so a
     * NetworkActivated handled before then sends nothing.
     */
    private var enabled: Boolean = false

    override fun stop() = Unit

    override fun start(context: Context) {
        runOnLifecycleExecutor {
            // Read before the reset below, so the flag reflects the state as it was at start.
            enabled = EarlyCrashDependencies.crashConfigurations.isCrashPending()
            if (enabled) {
                val cache = EarlyCrashDependencies.crashCache
                EarlyCrashDependencies.crashConfigurations.reset()
                // Keep only the newest 100 cached crashes
                cache.deleteCrash(100, OperationRunner.defaultRunner)
                val sender = CrashSender(
                    EarlyCrashDependencies.crashCache,
                    EarlyCrashDependencies.crashUploader,
                    synchronized(PoolProvider::class.java) {
                        PoolProvider.getSingleThreadExecutor("CRASH", false)
                    },
                    CrashMetadataMapper(),
                    CommonsLocator.onCrashSentCallback
                )
                // The send is queued before retryLeftCrashes queues its tasks on the same
                // executor.
                sender.executor.execute(MultiTaskRunnable(sender, 14))
                retryLeftCrashes(sender)
            } else {
                // With nothing pending, leftover cached crashes are deleted asynchronously.
                EarlyCrashDependencies.crashCache.clearCrashes(OperationRunner.defaultRunner)
            }
        }
    }

    override fun init(context: Context) = Unit

    override fun handleSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        // Each handled event maps to a lambda that runs on the lifecycle executor; any other event
        // returns without posting anything.
        val execMode = when(sdkCoreEvent) {
            IBGSdkCoreEvent.NetworkActivated -> {
                {
                    // Checked when the task runs, not when the event arrives.
                    if (enabled) {
                        val sender = CrashSender(
                            EarlyCrashDependencies.crashCache,
                            EarlyCrashDependencies.crashUploader,
                            synchronized(PoolProvider::class.java) {
                                PoolProvider.getSingleThreadExecutor("CRASH", false)
                            },
                            CrashMetadataMapper(),
                            CommonsLocator.onCrashSentCallback
                        )
                        sender.executor.execute(MultiTaskRunnable(sender, 14))
                        retryLeftCrashes(sender)
                    }
                }
            }
            is IBGSdkCoreEvent.FeaturesFetched -> {
                {
                    EarlyCrashDependencies.run {
                        // The new configuration is applied first so that the refresh reads it.
                        configurationsProvider.handleConfiguration(sdkCoreEvent.response)
                        refreshEnabledState()
                    }
                }
            }
            is IBGSdkCoreEvent.Features.Updated -> this::refreshEnabledState

            else -> return
        }
        runOnLifecycleExecutor(execMode)
    }

    override fun sleep() = Unit

    override fun wake() = Unit

    private fun runOnLifecycleExecutor(function: () -> Unit) {
        PoolProvider.postSequentialTask(
            Runnable { function() },
            "early-crashes-lifecycle-op-exec"
        )
    }

    /** A crash the send left (its request failed) is sent again, the newest first, up to the syncer's retries. */
    private fun retryLeftCrashes(sender: CrashSender) {
        val syncer = RetryCrashSyncer(sender.cacheHandler, EarlyCrashDependencies.crashUploader, sender.executor)
        // One task is queued per allowed retry. With maxRetries of 3, three tasks are queued, and
        // each runs the syncer only if the cache still holds crashes when that task runs.
        repeat(syncer.maxRetries.toInt()) {
            syncer.executor.execute {
                // once the sent crashes are dropped from the cache
                if (syncer.cacheHandler.getAllCrashes(OperationRunner.defaultRunner).isNotEmpty()) MultiTaskRunnable(syncer, 13).run()
            }
        }
    }

    private fun refreshEnabledState() {
        val pending = EarlyCrashDependencies.crashConfigurations.isCrashPending()
        // Acts only on a change: true to false clears the cache, while false to true just sets the
        // flag, and sending waits for the next start or NetworkActivated.
        if (pending != enabled) {
            enabled = pending
            if (!pending) EarlyCrashDependencies.crashCache.clearCrashes(OperationRunner.defaultRunner)
        }
    }
}
