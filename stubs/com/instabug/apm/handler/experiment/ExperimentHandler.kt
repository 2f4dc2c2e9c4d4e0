// Stands in for Instabug APM's experiments handler: the experiments the app names, held in memory
// (experiments) and kept in APM's preferences (store); the SDK's clean-up clears both.
package com.instabug.apm.handler.experiment

import com.instabug.apm.di.ApmServiceLocator
import java.util.Collections

class ExperimentHandler {
    @JvmField
    val experiments: MutableList<String> = Collections.synchronizedList(ArrayList())

    @JvmField
    val store = ExperimentStore()
}

class ExperimentStore {
    /** The text kept under [key] (empty when none). */
    fun read(key: String?): String =
        ApmServiceLocator.getSharedPreferencesWrapper()?.getString(key, null).orEmpty()

    fun clear() {
        ApmServiceLocator.getSharedPreferencesWrapper()?.edit()?.remove(KEY_EXPERIMENTS)?.commit()
    }

    companion object {
        const val KEY_EXPERIMENTS = "apm_experiments"
    }
}
