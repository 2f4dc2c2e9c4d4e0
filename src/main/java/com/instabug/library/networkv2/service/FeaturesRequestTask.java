/*
 * Runs the features fetch in two hops. Action 0 reposts a copy of itself with action 1 onto the
 * background pool. Any other action builds the features request and sends it through the service's
 * network manager, with responses routed to a FeaturesResponseCallback.
 */
package com.instabug.library.networkv2.service;

import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import org.json.JSONException;

public final class FeaturesRequestTask implements Runnable {
    public final Request.Callbacks callbacks;
    public final FeaturesService service;
    public final int action;

    public FeaturesRequestTask(FeaturesService service, Request.Callbacks callbacks, int action) {
        this.action = action;
        this.service = service;
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // The reposted copy keeps the same service and callbacks, so only the action value
                // changes.
                PoolProvider.postBackgroundTask(new FeaturesRequestTask(service, callbacks, 1));
                break;
            default:
                // With null callbacks no request is made at all, since there would be nobody to
                // report to.
                if (callbacks != null) {
                    try {
                        InstabugSDKLogger.debug("IBG-Core", "Getting enabled features for this application");
                        Request request = FeaturesService.buildFeaturesRequest();
                        service.networkManager.doRequest("CORE", 1, request, new FeaturesResponseCallback(service, callbacks));
                    } catch (JSONException e) {
                        // Only request-building failures arrive here; network errors are reported
                        // through the response callback instead.
                        callbacks.onFailed(e);
                    }
                }
                break;
        }
    }
}
