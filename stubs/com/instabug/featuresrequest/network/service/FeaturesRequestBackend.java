// Stands in for the Instabug SDK's feature request network layer: one request to the backend, its
// JSON answer handed to a callback.
package com.instabug.featuresrequest.network.service;

import com.instabug.featuresrequest.network.timelinerepository.TimelineCallback;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;

import org.json.JSONObject;

public final class FeaturesRequestBackend {
    private static final NetworkManager networkManager = new NetworkManager();

    private FeaturesRequestBackend() {
    }

    /** Sends the request on this thread; the answer's body reaches the callback as JSON. */
    public static void send(String method, String endpoint, JSONObject body, TimelineCallback<JSONObject> callback) {
        try {
            Request.Builder builder = new Request.Builder();
            builder.endpoint = endpoint;
            builder.method = method;
            builder.requestBody = body;
            networkManager.doRequestOnSameThread(1, builder.build(), new Request.Callbacks<RequestResponse, Throwable>() {
                @Override
                public void onSucceeded(RequestResponse response) {
                    String text = response.getResponseBody();
                    JSONObject json;
                    try {
                        json = text == null || text.isEmpty() ? new JSONObject() : new JSONObject(text);
                    } catch (Exception e) {
                        callback.onError(e);
                        return;
                    }
                    callback.onSuccess(json);
                }

                @Override
                public void onFailed(Throwable error) {
                    callback.onError(error);
                }
            });
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
