/*
 * Reports whether network diagnostics are enabled by reading a boolean shared-preferences
 * property. The property is stored under the "network_diagnostics_callback" key and defaults to
 * true. Reads go through a Kotlin-style delegated property, with a KProperty descriptor passed to
 * getValue.
 */
package com.instabug.library.networkDiagnostics.configuration;

import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.internal.servicelocator.CoreServiceLocator.SharedPreferencesProperty;

import kotlin.reflect.KProperty;

public final class NetworkDiagnosticsConfig implements NetworkDiagnosticsConfiguration {
    public final SharedPreferencesProperty enabledProvider;
    /**
     * Holds the single property descriptor that isEnabled passes to the preferences property's
     * getValue.
     */
    public static final KProperty[] delegatedProperties = {androidx.compose.foundation.text.a_2.y(NetworkDiagnosticsConfig.class, "networkDiagnosticsEnabled", "getNetworkDiagnosticsEnabled()Z", 0)};

    public NetworkDiagnosticsConfig() {
        this.enabledProvider = CoreServiceLocator.createPreferencesProperty(Boolean.TRUE, "network_diagnostics_callback");
    }

    @Override
    public final boolean isEnabled() {
        // The stored value comes back as an Object and is unboxed here, so it must be a Boolean.
        return ((Boolean) this.enabledProvider.getValue(this, delegatedProperties[0])).booleanValue();
    }
}
