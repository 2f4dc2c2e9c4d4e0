// Stands in for the Instabug SDK's actions orchestrator: the actions added run one after another,
// in the order added, on a pool thread.
package com.instabug.library.internal.orchestrator;

import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import java.util.ArrayList;
import java.util.List;

public class ActionsOrchestrator {
    private final List<Action> actions = new ArrayList<>();

    public static ActionsOrchestrator obtainOrchestrator() {
        return new ActionsOrchestrator();
    }

    public ActionsOrchestrator addAction(Action action) {
        actions.add(action);
        return this;
    }

    public void orchestrate() {
        final List<Action> queued = new ArrayList<>(actions);
        actions.clear();
        PoolProvider.postTask(() -> {
            for (Action action : queued) {
                try {
                    action.run();
                } catch (Exception e) {
                    InstabugSDKLogger.e("IBG-Core", "Action failed: " + e.getMessage());
                }
            }
        });
    }
}
