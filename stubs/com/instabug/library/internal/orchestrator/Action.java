// Stands in for the Instabug SDK's orchestrated action: one step that an ActionsOrchestrator runs.
package com.instabug.library.internal.orchestrator;

public interface Action {
    void run() throws Exception;
}
