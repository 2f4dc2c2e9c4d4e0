// Stands in for Instabug's crash-diagnostics switch (the OS exit-info calibration).
package com.instabug.commons.diagnostics.configurations;

public interface DiagnosticsConfiguration {
    void setDiagnosticsAvailable(boolean enable);

    boolean isDiagnosticsAvailable();
}
