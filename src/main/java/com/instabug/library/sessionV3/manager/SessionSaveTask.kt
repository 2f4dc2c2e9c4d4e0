/*
 * A Runnable that saves a per-session snapshot stamped with timestampMicros, where taskType picks
 * what is saved. Type 0 reads the experiments store limit from configuration. It then keeps only
 * the newest experiments up to that limit, counts how many were dropped, and inserts the result
 * into the experiments database table. Any other type hands the timestamp to the feature flag
 * cache.
 */
package com.instabug.library.sessionV3.manager

import com.instabug.library.experiments.di.ExperimentsServiceLocator
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.model.v3Session.SessionExperiments
import com.instabug.library.model.v3Session.SessionExperimentsMapper
import com.instabug.library.sessionV3.cache.ExperimentsCache
import com.instabug.library.sessionV3.configurations.SessionV3Configurations
import com.instabug.library.util.InstabugSDKLogger

internal class SessionSaveTask(
    val timestampMicros: Long,
    val taskType: Int,
) : Runnable {

    override fun run() {
        when (taskType) {
            TASK_TYPE_EXPERIMENTS -> {
                // takeIf gives null when experiments are disabled, and a null store limit also
                // gives null. Either way the chain ends in the log message at the bottom, because
                // the insert block's Result is never null.
                SessionV3Configurations
                    .takeIf { it.isExperimentsEnabled() }
                    .let {
                        it?.getExperimentsStoreLimit()?.let { maxCapacity ->
                            val currentExperiments = ExperimentsServiceLocator.getExperimentsManager()
                                .getExperiments(1F)
                                .orEmpty()
                            // takeLast keeps the last maxCapacity entries. With 7 experiments and
                            // a limit of 5, the last 5 are kept and droppedCount is 2. With 3
                            // experiments and a limit of 5, all are kept and the difference of -2
                            // is clamped to 0.
                            val filteredExperiments =
                                currentExperiments.takeLast(maxCapacity)
                            val droppedCount = currentExperiments.size - maxCapacity
                            SessionExperiments(
                                timestampMicros,
                                filteredExperiments,
                                if (droppedCount > 0) droppedCount else 0,
                            )
                        }
                    }?.let { experiments ->
                        // Resolves the experiments cache before writing to its database
                        SessionV3Manager.experimentsCache.value
                        val dbManager: IBGDbManager = ExperimentsCache.dbManager.value
                        // A failed insert is caught here, so the runnable never throws out of the
                        // executor thread for database errors.
                        runCatching {
                            dbManager.insert(
                                "session_experiment_table",
                                SessionExperimentsMapper.toContentValues(experiments)
                            )
                        }.onFailure { throwable ->
                            com.caverock.androidsvg.a_2.B(
                                "something went wrong while inserting experiments",
                                throwable,
                                0,
                                throwable,
                                "IBG-Core",
                                throwable
                            )
                        }
                    } ?: InstabugSDKLogger.log(
                        "IBG-Core",
                        "experiments weren't saved as Experiments seems to be disabled for your Instabug company account. Please contact support for more information."
                    )
            }

            else -> {
                // Every taskType other than TASK_TYPE_EXPERIMENTS lands here, including values no
                // constant defines.
                SessionV3Manager.featureFlagsCache.value.saveFeatureFlags(
                    timestampMicros,
                )
            }
        }
    }

    companion object {
        private const val TASK_TYPE_EXPERIMENTS = 0
    }
}
