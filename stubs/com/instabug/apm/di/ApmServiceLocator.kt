// Stands in for Instabug APM's ApmServiceLocator: builds and keeps the APM parts (logger, settings,
// database access, sessions, caches, executors) for the rest of APM.
package com.instabug.apm.di

import android.content.Context
import android.content.SharedPreferences
import com.instabug.apm.cache.handler.applaunch.AppLaunchCacheHandler
import com.instabug.apm.cache.handler.executiontraces.ExecutionTraceMemoryCache
import com.instabug.apm.cache.handler.executiontraces.ExecutionTraceStore
import com.instabug.apm.cache.handler.session.SessionCacheHandler
import com.instabug.apm.cache.handler.uitrace.UiTraceCacheHandler
import com.instabug.apm.configuration.ApmConfig
import com.instabug.apm.configuration.DefaultPreferencesPropertyFactory
import com.instabug.apm.handler.session.SessionHandler
import com.instabug.apm.lifecycle.DataRepository
import com.instabug.apm.lifecycle.DefaultAppLaunchModelFactory
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.model.APMNetworkLog
import com.instabug.apm.networkinterception.configuration.KeywordSanitizationConfiguration
import com.instabug.apm.networkinterception.repository.NetworkInterceptionRepositoryImpl
import com.instabug.apm.networkinterception.sanitization.SanitizerFactory
import com.instabug.apm.networkinterception.sanitization.SanitizerListFactory
import com.instabug.apm.networkinterception.sanitization.UserDefinedSanitizerFactory
import com.instabug.apm.networkinterception.map.APMNetworkLogSnapshotMapper
import com.instabug.apm.sanitization.Sanitizer
import com.instabug.library.Instabug
import com.instabug.library.internal.sharedpreferences.SharedPreferencesWrapper
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.apm.networkinterception.external_network_trace.TimestampProviderMillis
import com.instabug.apm.networkinterception.external_network_trace.TraceHeaderFactory
import com.instabug.library.tokenmapping.TokenMappingConfigurationsImpl
import java.security.MessageDigest
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ApmServiceLocator {
    const val PREFERENCES_NAME = "instabug_apm"

    @Volatile
    private var context: Context? = null

    @JvmField
    @Volatile
    var appLaunchCacheHandler: AppLaunchCacheHandler? = null

    @JvmField
    @Volatile
    var executionTraceCache: ExecutionTraceMemoryCache? = null

    @JvmField
    @Volatile
    var appLaunchDataRepository: DataRepository? = null

    private val logger by lazy { InternalLogger() }
    private var preferences: SharedPreferencesWrapper? = null
    private var apmConfig: ApmConfig? = null
    private val sessionCaches by lazy { SessionCacheHandler({ getDatabaseManager() }, logger) }
    private val sessions by lazy { SessionHandler({ getDatabaseManager() }, sessionCaches) }
    private var executionTraceStore: ExecutionTraceStore? = null
    private val uiTraceCaches by lazy { UiTraceCacheHandler({ getDatabaseManager() }, logger) }
    private val executors = HashMap<String, ThreadPoolExecutor>()
    private var keywordSanitizationConfiguration: KeywordSanitizationConfiguration? = null

    /** Called by the APM plugin with the application's context. */
    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
        // What was built for an earlier application (a test's) is built again for this one.
        sessions.reset()
        synchronized(this) {
            executionTraceStore = null
            keywordSanitizationConfiguration = null
        }
        synchronized(ApmServiceLocator::class.java) {
            appLaunchCacheHandler = null
            executionTraceCache = null
            appLaunchDataRepository = null
        }
    }

    @JvmStatic
    fun getContext(): Context? = context ?: Instabug.getApplicationContext()

    @JvmStatic
    fun getApmLogger(): InternalLogger = logger

    @JvmStatic
    fun getInternalLogger(): InternalLogger = logger

    @JvmStatic
    fun registry(): SessionHandler = sessions

    /** APM's preferences of the application APM was last set up with (read anew on each call). */
    private object ApmPreferences : SharedPreferences {
        private val current: SharedPreferences
            get() = requireNotNull(getContext()).getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

        override fun getAll(): MutableMap<String, *> = current.all
        override fun getString(key: String?, defValue: String?) = current.getString(key, defValue)
        override fun getStringSet(key: String?, defValues: MutableSet<String>?) = current.getStringSet(key, defValues)
        override fun getInt(key: String?, defValue: Int) = current.getInt(key, defValue)
        override fun getLong(key: String?, defValue: Long) = current.getLong(key, defValue)
        override fun getFloat(key: String?, defValue: Float) = current.getFloat(key, defValue)
        override fun getBoolean(key: String?, defValue: Boolean) = current.getBoolean(key, defValue)
        override fun contains(key: String?) = current.contains(key)
        override fun edit(): SharedPreferences.Editor = current.edit()
        override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
            current.registerOnSharedPreferenceChangeListener(listener)
        override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
            current.unregisterOnSharedPreferenceChangeListener(listener)
    }

    @JvmStatic
    @Synchronized
    fun getSharedPreferencesWrapper(): SharedPreferencesWrapper? =
        if (getContext() == null) null else preferences ?: SharedPreferencesWrapper(ApmPreferences).also { preferences = it }

    @JvmStatic
    internal fun getDefaultPreferencesPropertyFactory(): DefaultPreferencesPropertyFactory? =
        getSharedPreferencesWrapper()?.let { DefaultPreferencesPropertyFactory(it) }

    @JvmStatic
    @Synchronized
    fun getApmConfig(): ApmConfig = apmConfig ?: ApmConfig(getSharedPreferencesWrapper()).also {
        // Kept only once the preferences exist, so a config built before the context is known is
        // replaced later.
        if (it.preferences != null) apmConfig = it
    }

    @JvmStatic
    fun getApmConfigurationProvider(): ApmConfig = getApmConfig()

    /** The SDK's database (null before Instabug is built). */
    @JvmStatic
    fun getDatabaseManager(): DatabaseManager? = runCatching { DatabaseManager.a() }.getOrNull()

    @JvmStatic
    fun getSessionHandler(): SessionHandler = sessions

    @JvmStatic
    fun getSessionCacheHandler(): SessionCacheHandler = sessionCaches

    @JvmStatic
    fun getUiTraceCacheHandler(): UiTraceCacheHandler = uiTraceCaches

    @JvmStatic
    @Synchronized
    fun getExecutionTraceStore(): ExecutionTraceStore =
        executionTraceStore ?: ExecutionTraceStore().also { executionTraceStore = it }

    /** Makes sure the execution-trace memory cache exists. */
    @JvmStatic
    fun initExecutionTraceDependencies() {
        synchronized(ApmServiceLocator::class.java) {
            if (executionTraceCache == null) executionTraceCache = ExecutionTraceMemoryCache()
        }
    }

    /** One single-thread executor per name, so the tasks given to a name run in order. */
    @JvmStatic
    fun getThreadPoolExecutor(name: String): ThreadPoolExecutor = synchronized(executors) {
        executors.getOrPut(name) {
            ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue()) { runnable ->
                Thread(runnable, "IBG-APM-$name").apply { isDaemon = true }
            }
        }
    }

    @JvmStatic
    fun getModelFactory(): DefaultAppLaunchModelFactory = DefaultAppLaunchModelFactory()

    @JvmStatic
    fun getDataRepository(): DataRepository = synchronized(ApmServiceLocator::class.java) {
        appLaunchDataRepository ?: DataRepository().also { appLaunchDataRepository = it }
    }

    @JvmStatic
    @Synchronized
    internal fun getKeywordSanitizationConfiguration(): KeywordSanitizationConfiguration? =
        keywordSanitizationConfiguration ?: getDefaultPreferencesPropertyFactory()?.let {
            KeywordSanitizationConfiguration(getApmConfig(), it)
        }?.also { keywordSanitizationConfiguration = it }

    private val traceHeaders by lazy {
        TraceHeaderFactory(
            TokenMappingConfigurationsImpl(getSharedPreferencesWrapper()),
            getApmConfig(),
            TimestampProviderMillis { System.currentTimeMillis() },
            Md5Generator { text ->
                runCatching {
                    MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
                }.getOrNull()
            }
        )
    }

    /** Makes the trace-id headers that requests carry to the app's own backend. */
    @JvmStatic
    fun getTraceHeaderFactory(): TraceHeaderFactory = traceHeaders

    /** The sanitizer for network logs of [type] (2: the SDK's own requests). */
    @JvmStatic
    fun getNetworkInterceptionSanitizer(type: Int): Sanitizer<APMNetworkLog>? =
        SanitizerListFactory(
            SanitizerFactory(getKeywordSanitizationConfiguration()),
            UserDefinedSanitizerFactory(APMNetworkLogSnapshotMapper(), getApmConfig(), NetworkInterceptionRepositoryImpl, logger)
        ).create(type)
}
