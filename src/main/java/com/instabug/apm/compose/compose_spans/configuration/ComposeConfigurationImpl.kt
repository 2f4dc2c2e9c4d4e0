/*
 * Holds the compose-span settings in four preference-backed properties, read and written through
 * delegated vars. The feature only counts as enabled when APM is on and both the stored feature
 * flag and the custom-layout flag are true. The two limits are stored exactly as given and passed
 * through the limit applier on each read. reset clears all four properties together.
 */
package com.instabug.apm.compose.compose_spans.configuration

import com.instabug.apm.configuration.ApmConfig
import com.instabug.apm.configuration.DefaultPreferencesPropertyFactory
import com.instabug.apm.configuration.ResettablePreferencesPropertyFactory
import com.instabug.library.internal.sharedpreferences.PreferencesProperty
import com.instabug.library.util.LimitConstraintsApplierImpl

internal class ComposeConfigurationImpl(
    private val apmConfig: ApmConfig,
    private val limitApplier: LimitConstraintsApplierImpl,
    preferencePropertyFactory: DefaultPreferencesPropertyFactory,
    readOncePreferencePropertyFactory: ResettablePreferencesPropertyFactory
) : ComposeConfiguration {

    /**
     * The feature flag and both limits come from the default property factory, with defaults of
     * false, 200 and 1000 under the given keys.
     */
    private val featureEnabledProperty: PreferencesProperty<Boolean> =
        preferencePropertyFactory.createProperty(false, "key_compose_trace_feature_enabled")
    /**
     * Only this flag comes from the resettable factory, and it defaults to true.
     */
    private val customLayoutProperty: PreferencesProperty<Boolean> =
        readOncePreferencePropertyFactory.createProperty(true, "key_compose_layout_be_enabled")
    private val requestLimitProperty: PreferencesProperty<Int> =
        preferencePropertyFactory.createProperty(200, "key_compose_trace_request_limit")
    private val storeLimitProperty: PreferencesProperty<Int> =
        preferencePropertyFactory.createProperty(1000, "key_compose_trace_store_limit")

    /**
     * Each delegated var reads from and writes to its property above, so a setter call persists
     * the value right away.
     */
    private var requestLimitValue by requestLimitProperty
    private var storeLimitValue by storeLimitProperty
    private var featureEnabledValue by featureEnabledProperty
    private var customLayoutEnabledValue by customLayoutProperty

    private val supported = true

    /**
     * The property-backed flags are read again on every call, so a later setter or reset is seen
     * on the next check.
     */
    override fun isFeatureEnabled(): Boolean =
        apmConfig.isApmEnabled() && featureEnabledValue && supported && customLayoutEnabledValue

    override fun setCustomLayoutEnabled(enabled: Boolean) {
        customLayoutEnabledValue = enabled
    }

    override fun getRequestLimit(): Int {
        return limitApplier.b(requestLimitValue)
    }

    /**
     * The value is stored as given; the limit applier is only used on read in getRequestLimit.
     */
    override fun setRequestLimit(limit: Int) {
        this.requestLimitValue = limit
    }

    override fun setFeatureEnabled(enabled: Boolean) {
        this.featureEnabledValue = enabled
    }

    override fun getStoreLimit(): Int {
        return limitApplier.b(storeLimitValue)
    }

    override fun setStoreLimit(limit: Int) {
        this.storeLimitValue = limit
    }

    /**
     * The properties are cleared directly rather than through the delegated vars, so all four
     * keys, including the layout flag, are cleared.
     */
    override fun reset() {
        featureEnabledProperty.clear()
        customLayoutProperty.clear()
        requestLimitProperty.clear()
        storeLimitProperty.clear()
    }
}
