// Stands in for Instabug's contract of a part that takes its settings from the features response.
package com.instabug.commons.configurations;

public interface ConfigurationsCallback {

    void handleConfiguration(String response);

    default void onRequestStarted() {
    }

    default void clear() {
    }
}
