/*
 * Lazily builds and caches the compose span objects: the configuration, a ComposeSpansSaver
 * handler held through a weak reference, and the ComposeSpansManager. getController calls
 * createController, which gets the handler through createHandler, which in turn needs
 * getConfigurations. createController then wraps the handler in a recorder and listener factory
 * and builds the manager. A missing dependency from ApmServiceLocator makes the chain return null
 * instead of throwing. Nulls are not cached, so the next call retries. All creation paths lock on
 * the ApmServiceLocator class object.
 */
package com.instabug.apm.compose.compose_spans

import com.instabug.apm.common.concurrent.KeyedExecutorService
import com.instabug.apm.compose.compose_spans.configuration.ComposeConfigurationImpl
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansDatabaseHandler
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansSaver
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCursorParser
import com.instabug.apm.compose.compose_spans.model.transform.ComposeScreenTraceNameMapper
import com.instabug.apm.compose.compose_spans.model.transform.ComposeSpansCacheMapper
import com.instabug.apm.compose.compose_spans.model.transform.ComposeSpansContentValuesMapper
import com.instabug.apm.configuration.ResettablePreferencesPropertyFactory
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.util.threading.PoolProvider
import java.lang.ref.WeakReference

object ComposeSpansServiceLocator {
    @Volatile
    private var controller: ComposeSpansManager? = null
    /**
     * Weak, so the saver can be collected once nothing holds it. The manager and recorder keep
     * strong references, so it stays alive while a controller exists.
     */
    @Volatile
    private var handlerRef: WeakReference<ComposeSpansHandler>? = null
    @Volatile
    private var configurations: ComposeConfigurationImpl? = null

    @JvmStatic
    fun getController(): ComposeSpansManager? {
        if (controller == null) {
            // createController calls getHandler, which locks the same class object; JVM monitors
            // are reentrant, so this nesting does not deadlock.
            synchronized(ApmServiceLocator::class.java) {
                // createController also assigns controller itself, so this assignment just repeats
                // it or stores null.
                controller = controller
                    ?: createController()
            }
        }
        return controller
    }

    @JvmStatic
    internal fun getConfigurations(): ComposeConfigurationImpl? {
        if (configurations == null) {
            synchronized(ApmServiceLocator::class.java) {
                if (configurations == null) {
                    val defaultPrefsFactory = ApmServiceLocator.getDefaultPreferencesPropertyFactory()
                    val prefsFactory = defaultPrefsFactory?.let {
                        ApmServiceLocator.getSharedPreferencesWrapper()?.let { ResettablePreferencesPropertyFactory(it) }
                    }
                    // Configuration is built only when both preference factories exist; otherwise
                    // the field stays null and a later call tries again.
                    if (defaultPrefsFactory != null && prefsFactory != null)
                        configurations = ComposeConfigurationImpl(
                            apmConfig = ApmServiceLocator.getApmConfigurationProvider(),
                            limitApplier = CoreServiceLocator.createLimitConstraintsApplier(),
                            preferencePropertyFactory = defaultPrefsFactory,
                            readOncePreferencePropertyFactory = prefsFactory
                        )
                }
            }
        }
        return configurations
    }

    @JvmStatic
    internal fun getHandler(): ComposeSpansHandler? {
        val handler = handlerRef?.get()
        if (handler != null) {
            return handler
        } else {
            synchronized(ApmServiceLocator::class.java) {
                // Re-read under the lock so a saver stored by another thread in the meantime is
                // reused rather than built again.
                return (if (handlerRef != null) handlerRef!!.get() else null)
                    ?: createHandler()
            }
        }
    }

    /** ----------------------- Create ----------------------------- */

    @JvmStatic
    internal fun createHandler(): ComposeSpansSaver? {
        val sessionCacheHandler = ApmServiceLocator.getSessionCacheHandler()
        // Returns null if the session cache handler, the database manager or the configuration is
        // missing.
        if (sessionCacheHandler != null) {
            val cacheManager = ApmServiceLocator.getDatabaseManager()
            val databaseHandler = cacheManager?.let {
                ComposeSpansDatabaseHandler(
                    logger = ApmServiceLocator.getApmLogger(),
                    databaseManager = it,
                    modelContentValuesMapper = ComposeSpansContentValuesMapper(),
                    cursorParser = ComposeSpansCursorParser()
                )
            }
            if (databaseHandler != null)
                return getConfigurations()?.let {
                    ComposeSpansSaver(
                        composeSpansCacheHandler = databaseHandler,
                        metaDataCacheHandler = sessionCacheHandler,
                        configurations = it,
                        logger = ApmServiceLocator.getApmLogger()
                    ).also {
                        // Only a weak reference is stored, so the caller must keep the returned
                        // saver to stop it being collected.
                        handlerRef = WeakReference(it)
                    }
                }
        }
        return null
    }

    @JvmStatic
    fun createController(): ComposeSpansManager? {
        val composeSpansHandler = getHandler()
        val spansRecorder = composeSpansHandler?.let {
            ComposeSpansRecorder(
                handler = it,
                sessionHandler = ApmServiceLocator.getSessionHandler(),
                mapper = ComposeSpansCacheMapper(),
                nameSanitizer = ComposeScreenTraceNameMapper(ApmServiceLocator.getApmLogger())
            )
        }
        val factory = spansRecorder?.let { ComposeSpansListenerFactory(it) }
        val config = factory?.let { getConfigurations() }
        // This second getHandler normally returns the same saver as the first, since the recorder
        // holds it strongly, so recorder and manager share one instance.
        val handler = config?.let { getHandler() }
        return if (factory != null && config != null && handler != null) {
            // Tasks sent through execute or submit(Callable) on the manager's executor all carry
            // the one key "ComposeEventDispatcher" on the ordered executor from PoolProvider.
            ComposeSpansManager(
                apmConfigurations = ApmServiceLocator.getApmConfigurationProvider(),
                executor = KeyedExecutorService(
                    delegate = PoolProvider.getInstance().orderedExecutor,
                    key = "ComposeEventDispatcher"
                ),
                listenerFactory = factory,
                configurations = config,
                handler = handler
            ).also { controller = it }
        } else null
    }
}
