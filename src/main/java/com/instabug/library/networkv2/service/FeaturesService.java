/*
 * Builds the GET request for the "/features" endpoint and holds the network manager and debouncer
 * used to send it. The app token is supplied lazily through an interceptor. The stored features
 * snapshot's etag, when present, is sent as a conditional header.
 */
package com.instabug.library.networkv2.service;

import com.instabug.library.model.FeaturesSnapshot;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.TaskDebouncer;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class FeaturesService {

    public static volatile FeaturesService instance;
    public final NetworkManager networkManager = new NetworkManager();
    /**
     * Debounce window of two seconds, converted to 2000 milliseconds.
     */
    public final TaskDebouncer debouncer = new TaskDebouncer(TimeUnit.SECONDS.toMillis(2));


    public static Request buildFeaturesRequest() throws JSONException {

        Request.Builder builder = new Request.Builder();

        builder.endpoint = "/features";
        // The token is read through SettingsManager::getAppToken when the provider is called, not
        // when the request is built.
        builder.interceptor = b -> b.tokenProvider = SettingsManager::getAppToken;
        builder.method = "GET";

        SettingsManager.getInstance();
        FeaturesSnapshot snapshot = SettingsManager.getFeaturesSnapshot();
        // The If-Match header is added only when both the snapshot and its etag are non-null;
        // otherwise the request carries no conditional header.
        if (snapshot != null) {
            final String etag = snapshot.etag;
            if (etag != null)
                builder.addHeader(new RequestParameter<>("If-Match", etag));
        }

        return builder.build();
    }
}
