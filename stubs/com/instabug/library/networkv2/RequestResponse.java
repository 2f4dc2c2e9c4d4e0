// Stands in for the Instabug SDK's network response (status code, body and headers).
package com.instabug.library.networkv2;

import java.util.Collections;
import java.util.Map;

public class RequestResponse {
    private final int responseCode;
    private final String responseBody;
    private final Map<String, String> headers;

    public RequestResponse(int responseCode, String responseBody, Map<String, String> headers) {
        this.responseCode = responseCode;
        this.responseBody = responseBody;
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
