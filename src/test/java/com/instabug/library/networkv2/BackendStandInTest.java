package com.instabug.library.networkv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** What is sent through NetworkManager is kept by the backend stand-in, and later requests are answered from it. */
@RunWith(RobolectricTestRunner.class)
public class BackendStandInTest {

    private final NetworkManager networkManager = new NetworkManager();

    @After
    public void forget() {
        BackendStandIn.get().reset();
    }

    private Object send(String method, String endpoint, JSONObject body, RequestParameter<?> header) throws Exception {
        Request.Builder builder = new Request.Builder();
        builder.endpoint = endpoint;
        builder.method = method;
        builder.requestBody = body;
        if (header != null) builder.addHeader(header);
        CompletableFuture<Object> outcome = new CompletableFuture<>();
        networkManager.doRequest("CORE", 1, builder.build(), new Request.Callbacks<RequestResponse, Throwable>() {
            @Override
            public void onSucceeded(RequestResponse response) {
                outcome.complete(response);
            }

            @Override
            public void onFailed(Throwable error) {
                outcome.complete(error);
            }
        });
        return outcome.get(20, TimeUnit.SECONDS);
    }

    private static JSONObject body(Object response) throws Exception {
        return new JSONObject(((RequestResponse) response).getResponseBody());
    }

    @Test
    public void featureRequestsKeepTheirVotesAndCommentsAndFeaturesAnswerByEtag() throws Exception {
        String id = body(send("POST", "/feature_reqs", new JSONObject().put("title", "Dark mode"), null)).getString("id");
        send("POST", "/feature_reqs/" + id + "/vote", null, null);
        send("POST", "/feature_reqs/" + id + "/vote", null, null);
        send("DELETE", "/feature_reqs/" + id + "/vote", null, null);
        send("POST", "/feature_reqs/" + id + "/comments", new JSONObject().put("body", "yes please"), null);

        JSONArray list = body(send("GET", "/feature_reqs", null, null)).getJSONArray("feature_reqs");
        assertEquals(1, list.length());
        assertEquals("Dark mode", list.getJSONObject(0).getString("title"));
        assertEquals(1, list.getJSONObject(0).getInt("vote_count"));
        assertEquals(1, list.getJSONObject(0).getInt("comments_count"));
        assertEquals("yes please", body(send("GET", "/feature_reqs/" + id + "/comments", null, null))
                .getJSONArray("comments").getJSONObject(0).getString("body"));

        // nothing put yet: a failure, then the features put are answered, and 304 for the etag held
        assertTrue(send("GET", "/features", null, null) instanceof Exception);
        send("PUT", "/features", new JSONObject().put("crash_reporting", true), null);
        RequestResponse features = (RequestResponse) send("GET", "/features", null, null);
        assertTrue(new JSONObject(features.getResponseBody()).getBoolean("crash_reporting"));
        String etag = features.getHeaders().get("ETag");
        assertEquals(304, ((RequestResponse) send("GET", "/features", null, new RequestParameter<>("If-Match", etag))).getResponseCode());
    }
}
