// Stands in for the Instabug SDK's network request (endpoint, method, headers, body parameters), its
// builder and the callbacks that receive its outcome.
package com.instabug.library.networkv2.request;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Request {

    public interface Callbacks<T, K> {
        void onSucceeded(T response);

        void onFailed(K error);
    }

    private final String endpoint;
    private final String method;
    private final List<RequestParameter<?>> headers;
    private final JSONObject body;

    private Request(Builder builder) throws JSONException {
        endpoint = builder.endpoint;
        method = builder.method == null ? "GET" : builder.method;
        headers = Collections.unmodifiableList(new ArrayList<>(builder.headers));
        body = builder.requestBody == null ? new JSONObject() : new JSONObject(builder.requestBody.toString());
        for (RequestParameter<?> parameter : builder.parameters) {
            body.put(parameter.getKey(), parameter.getValue());
        }
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getRequestMethod() {
        return method;
    }

    public List<RequestParameter<?>> getHeaders() {
        return headers;
    }

    /** The JSON body: the builder's body with its parameters put into it. */
    public JSONObject getRequestBody() {
        return body;
    }

    public static final class Builder {
        public String endpoint;
        public String method;
        public RequestInterceptor interceptor;
        public AppTokenProvider tokenProvider;
        public JSONObject requestBody;
        private final List<RequestParameter<?>> headers = new ArrayList<>();
        private final List<RequestParameter<?>> parameters = new ArrayList<>();

        public Builder addHeader(RequestParameter<?> header) {
            headers.add(header);
            return this;
        }

        public Builder addParameter(RequestParameter<?> parameter) {
            parameters.add(parameter);
            return this;
        }

        /** Puts the state's items into the body; nothing without a state. */
        public Builder a(com.instabug.library.model.State state) {
            if (state != null) {
                for (com.instabug.library.model.State.StateItem item : state.getStateItems(false)) {
                    addParameter(new RequestParameter<>(item.getKey(), item.getValue()));
                }
            }
            return this;
        }

        public Request build() throws JSONException {
            if (interceptor != null) {
                interceptor.intercept(this);
            }
            if (tokenProvider != null) {
                headers.add(new RequestParameter<>("IBG-APP-TOKEN", tokenProvider.a()));
            }
            return new Request(this);
        }
    }
}
