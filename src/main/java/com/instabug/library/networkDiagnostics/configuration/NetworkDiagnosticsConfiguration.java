/*
 * Exposes a single boolean flag through isEnabled.
 */
package com.instabug.library.networkDiagnostics.configuration;

public interface NetworkDiagnosticsConfiguration {
    boolean isEnabled();
}
