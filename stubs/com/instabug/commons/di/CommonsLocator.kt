// Stands in for Instabug's crash-side service locator: the per-session crash directories, the
// store of each session's incidents, the state captors, the crash-sent callback, the incidents
// dispatcher, the feature usage registry and the crash-side configurations.
package com.instabug.commons.di

import com.instabug.commons.caching.CrashesCacheDir
import com.instabug.commons.models.Incident
import com.instabug.commons.session.IncidentStore
import com.instabug.commons.session.SessionIncidentStore
import com.instabug.commons.session.SessionIncidentStoreImpl
import com.instabug.commons.snapshot.CaptorsRegistry
import com.instabug.crash.OnCrashSentCallback
import com.instabug.library.Instabug
import com.instabug.library.core.InstabugCore
import java.util.concurrent.ConcurrentHashMap

object CommonsLocator {

    private val sessionsDirectory by lazy { CrashesCacheDir { Instabug.getApplicationContext() } }

    private val incidentStore by lazy { SessionIncidentStoreImpl(Instabug.getApplicationContext()!!) }

    private val captors by lazy { CaptorsRegistry() }

    @JvmStatic
    fun getSessionsCacheDirectory(): CrashesCacheDir = sessionsDirectory

    @JvmStatic
    val sessionIncidentStore: SessionIncidentStore
        get() = incidentStore

    @JvmStatic
    fun getSessionIncidentsRepository(): IncidentStore = incidentStore

    @JvmStatic
    fun getCaptorsRegistry(): CaptorsRegistry = captors

    /** CrashSentReporter, made by class name like the SDK's other parts. */
    @JvmStatic
    val onCrashSentCallback: OnCrashSentCallback by lazy {
        Class.forName("com.instabug.commons.metadata.CrashSentReporter").getDeclaredConstructor()
            .newInstance() as OnCrashSentCallback
    }

    @JvmStatic
    val featureRegistry = FeatureRegistry()

    private val dispatcher = IncidentsDispatcher()

    @JvmStatic
    fun getIncidentsDispatcher(): IncidentsDispatcher = dispatcher

    private val configurations = ConfigurationsProvider()

    @JvmStatic
    fun getConfigurationsProvider(): ConfigurationsProvider = configurations

    /** Counts how often each crash-side feature was used ("Anr", "Anr Recovery", ...). */
    class FeatureRegistry {
        val counts: MutableMap<String, Int> = ConcurrentHashMap()

        fun record(feature: String) {
            counts.merge(feature, 1, Int::plus)
        }
    }

    /** Links each captured incident to the running session. */
    class IncidentsDispatcher {
        fun dispatch(incident: Incident) {
            val session = InstabugCore.getRunningSession() ?: return
            incidentStore.insertIncident(session.id, incident.metadata.uuid, incident.type)
        }
    }

    /** Crash-side switches that follow the core's settings. */
    class ConfigurationsProvider {
        /** The SDK version in a captured state is the running SDK's. */
        fun isDynamicSdkVersionEnabled(): Boolean = true

        /** Visual user steps are attached while the repro steps feature is on. */
        fun isWatchableSpansEnabled(): Boolean = InstabugCore.isFeatureEnabled("REPRO_STEPS")

        /** The calling SDK's (a wrapping framework's) details are part of a report's state. */
        fun G(): Boolean = true
    }
}
