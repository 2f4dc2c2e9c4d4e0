// Stands in for the Instabug SDK's service that asks its backend to move a user's data from the old
// UUID to the new one.
package com.instabug.library.networkv2.service;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;

import org.json.JSONException;

public final class c {

    /** The shared service, made by its first user. */
    public static c b;

    private final NetworkManager networkManager = new NetworkManager();

    public void a(String newUuid, String oldUuid, Request.Callbacks callbacks) throws JSONException {
        Request.Builder builder = new Request.Builder();
        builder.endpoint = "/migrate/uuid";
        builder.method = "PUT";
        builder.addParameter(new RequestParameter<>("old_uuid", oldUuid))
                .addParameter(new RequestParameter<>("new_uuid", newUuid));
        networkManager.doRequest("CORE", 1, builder.build(), callbacks);
    }
}
