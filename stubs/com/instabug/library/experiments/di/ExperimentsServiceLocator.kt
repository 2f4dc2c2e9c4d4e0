// Stands in for the Instabug SDK's experiments service locator and manager: the experiments the app
// added, read from the experiments table.
package com.instabug.library.experiments.di

import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import kotlin.math.roundToInt

object ExperimentsServiceLocator {
    class ExperimentsManager {
        /** The stored experiments, oldest first; [percentage] of them when below 1. */
        fun getExperiments(percentage: Float): List<String>? {
            val experiments = mutableListOf<String>()
            IBGDbManager.getInstance().query("experiments_table", arrayOf("experiment"), null, null, null, null, "experiment_id", null).use { cursor ->
                while (cursor.moveToNext()) experiments.add(cursor.getString(0))
            }
            return experiments.take((experiments.size * percentage).roundToInt())
        }

        fun clearAllExperiments() {
            IBGDbManager.getInstance().delete("experiments_table", null, null)
        }
    }

    private val manager = ExperimentsManager()

    @JvmStatic
    fun getExperimentsManager(): ExperimentsManager = manager
}
