/*
 * Persists the WebView trace settings in preference-backed properties and serves them back,
 * passing the request and store limits through the limit applier on each read. Writes go through
 * private delegated vars, each bound to one PreferencesProperty under its own key, so values are
 * kept outside the instance. Tracing counts as enabled only when the APM config reports both APM
 * and WebViews on and the stored flag is set. reset clears all six properties.
 */
package com.instabug.apm.webview.webview_trace.configuration

import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.configuration.ApmConfig
import com.instabug.apm.configuration.DefaultPreferencesPropertyFactory
import com.instabug.library.internal.sharedpreferences.PreferencesProperty
import com.instabug.library.util.LimitConstraintApplier
import com.instabug.library.util.LimitConstraintsApplierImpl

internal class WebViewTraceConfigStore(
    apmConfig: ApmConfig,
    limitApplier: LimitConstraintsApplierImpl,
    preferencePropertyFactory: DefaultPreferencesPropertyFactory
) : WebViewTraceConfigurations {

    /**
     * Constructor parameters are kept under their interface types, so this class calls only what
     * ApmConfiguration and LimitConstraintApplier declare.
     */
    private val apmConfig: ApmConfiguration = apmConfig
    private val limitApplier: LimitConstraintApplier = limitApplier

    private val featureEnabledProperty: PreferencesProperty<Boolean> =
        preferencePropertyFactory.createProperty(
            defaultValue = false,
            key = SETTINGS_WEBVIEWS_FEATURE_ENABLED
        )

    private val requestLimitProperty: PreferencesProperty<Int> =
        preferencePropertyFactory.createProperty(
            defaultValue = 200,
            key = SETTINGS_REQUEST_LIMIT
        )

    private val storeLimitProperty: PreferencesProperty<Int> =
        preferencePropertyFactory.createProperty(
            defaultValue = 1_000,
            key = SETTINGS_STORE_LIMIT
        )

    private val maxCallbackThresholdProperty: PreferencesProperty<Int> =
        preferencePropertyFactory.createProperty(
            defaultValue = DEFAULT_MAX_CALLBACK_THRESHOLD_MS,
            key = SETTINGS_MAX_CALLBACK_THRESHOLD
        )

    private val partialEnabledProperty: PreferencesProperty<Boolean> =
        preferencePropertyFactory.createProperty(
            defaultValue = false,
            key = SETTINGS_PARTIAL_FEATURE_ENABLED
        )

    private val partialPercentageProperty: PreferencesProperty<Float> =
        preferencePropertyFactory.createProperty(
            defaultValue = DEFAULT_PARTIAL_VIEW_PERCENTAGE,
            key = SETTINGS_PARTIAL_VIEW_PERCENTAGE
        )

    /**
     * Reads and writes of these vars go straight to the backing property through Kotlin
     * delegation, with no cache in this class.
     */
    private var _requestLimit: Int by requestLimitProperty
    private var _storeLimit: Int by storeLimitProperty

    // Private setters get their own JVM names so they don't clash with the interface setters below
    @set:JvmName("updateFeatureEnabled")
    private var featureEnabled: Boolean by featureEnabledProperty
    /**
     * Constant true, so it never changes the result of isWebViewTraceEnabled.
     */
    private val isWebViewTraceSupported = true

    // Partial view settings
    @set:JvmName("updatePartialViewEnabled")
    private var partialViewEnabled: Boolean by partialEnabledProperty
    @set:JvmName("updatePartialViewPercentage")
    private var partialViewPercentage: Float by partialPercentageProperty
    @set:JvmName("updateMaxCallbackThresholdMs")
    private var maxCallbackThresholdMs: Int by maxCallbackThresholdProperty

    override fun setRequestLimit(value: Int) {
        _requestLimit = value
    }

    /**
     * The stored value is not returned directly but is passed through applyConstraints on every
     * read.
     */
    override fun getRequestLimit() = limitApplier.applyConstraints(_requestLimit)

    override fun setStoreLimit(value: Int) {
        _storeLimit = value
    }

    override fun getStoreLimit() = limitApplier.applyConstraints(_storeLimit)

    override fun setFeatureEnabled(value: Boolean) {
        featureEnabled = value
    }

    /**
     * All four conditions must hold, so a disabled APM or WebViews switch overrides a stored flag
     * that is true.
     */
    override fun isWebViewTraceEnabled() =
        apmConfig.isApmEnabled() && apmConfig.isWebViewsEnabled() && featureEnabled && isWebViewTraceSupported

    override fun setPartialViewEnabled(value: Boolean) {
        partialViewEnabled = value
    }

    override fun setPartialViewPercentage(value: Float) {
        partialViewPercentage = value
    }

    override fun setMaxCallbackThresholdMs(value: Int) {
        maxCallbackThresholdMs = value
    }

    /**
     * Returns the stored percentage as is, with no constraint applied, unlike the two limits.
     */
    override fun getPartialViewPercentage2() = partialViewPercentage

    override fun getMaxCallbackThresholdMs2() = maxCallbackThresholdMs

    override fun isPartialViewEnabled() = partialViewEnabled

    /**
     * Clears all six backing properties: the feature flag, the two limits, the callback threshold
     * and both partial view settings.
     */
    override fun reset() {
        featureEnabledProperty.clear()
        requestLimitProperty.clear()
        storeLimitProperty.clear()
        maxCallbackThresholdProperty.clear()
        partialEnabledProperty.clear()
        partialPercentageProperty.clear()
    }

    /**
     * Each key names one stored setting. Changing a key leaves values saved under the old key
     * unread.
     */
    internal companion object {
        internal const val SETTINGS_WEBVIEWS_FEATURE_ENABLED = "key_web_view_trace_feature_enabled"
        internal const val SETTINGS_REQUEST_LIMIT = "key_web_view_trace_request_limit"
        internal const val SETTINGS_STORE_LIMIT = "key_web_view_trace_store_limit"
        internal const val SETTINGS_MAX_CALLBACK_THRESHOLD = "key_web_view_trace_max_callback_threshold"
        internal const val SETTINGS_PARTIAL_FEATURE_ENABLED = "key_web_view_trace_partial_feature_enabled"
        internal const val SETTINGS_PARTIAL_VIEW_PERCENTAGE = "key_web_view_trace_partial_view_percentage"

        /**
         * These are the defaults for the partial percentage and callback threshold. The other
         * defaults are inline literals above, and the parser supplies its own matching fallbacks.
         */
        internal const val DEFAULT_PARTIAL_VIEW_PERCENTAGE = 0.75f
        internal const val DEFAULT_MAX_CALLBACK_THRESHOLD_MS = 2_000
    }
}
