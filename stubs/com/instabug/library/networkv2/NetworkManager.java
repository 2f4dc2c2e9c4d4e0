// Stands in for the Instabug SDK's network manager: it sends a Request and hands the outcome to its
// callbacks. It talks to BackendStandIn (in this process), or to the host that the system property
// "instabug.backend.url" names (with APM's trace header when external traces are on).
package com.instabug.library.networkv2;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.apm.networkinterception.APMNetworkLogWrapper;
import com.instabug.apm.networkinterception.utils.UrlConnectionUtils;
import com.instabug.library.networkv2.connection.a_2;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetworkManager {

    public static final String BACKEND_URL_PROPERTY = "instabug.backend.url";

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "IBG-network");
        thread.setDaemon(true);
        return thread;
    });

    /** Sends the request on the network thread. */
    public void doRequest(String tag, int type, Request request, Request.Callbacks callbacks) {
        // The tag and type arguments are ignored in this stub, and every request goes out as a
        // JSON body, unlike the SDK, which picks its connection by the request type (such as a
        // multipart upload).
        EXECUTOR.execute(new com.lorrorex.platform.data.DispatchRunnable(this, request, connection(), callbacks, 8));
    }

    public void doRequestOnSameThread(int type, Request request, Request.Callbacks callbacks) {
        doRequestOnSameThread(type, request, false, callbacks);
    }

    public void doRequestOnSameThread(int type, Request request, boolean fromSameThread, Request.Callbacks callbacks) {
        a(this, request, connection(), callbacks);
    }

    /**
     * Sends the request over the connection, on this thread, and hands the outcome to the callbacks
     * (and to the network diagnostics' counters: a response code of 400 or more counts as failed).
     */
    @SuppressWarnings("unchecked")
    public static void a(NetworkManager networkManager, Request request, a_2 connection, Request.Callbacks callbacks) {
        if (request == null || callbacks == null) return;
        RequestResponse response;
        try {
            response = connection.a(request);
        } catch (IOException | RuntimeException e) {
            NetworkDiagnosticsFeed.reportRequestOutcome(false);
            callbacks.onFailed(e);
            return;
        }
        int code = response.getResponseCode();
        NetworkDiagnosticsFeed.reportRequestOutcome(code < 400);
        if (code == 429) {
            String retryAfter = response.getHeaders().get("Retry-After");
            int period = 0;
            try {
                period = retryAfter == null ? 0 : Integer.parseInt(retryAfter.trim());
            } catch (NumberFormatException ignored) {
                // no usable period
            }
            callbacks.onFailed(new RateLimitedException(period));
        } else if (code >= 400) {
            callbacks.onFailed(new IOException("Request " + request.getRequestMethod() + " "
                    + request.getEndpoint() + " got response code " + code + ": " + response.getResponseBody()));
        } else {
            callbacks.onSucceeded(response);
        }
    }

    /** The backend stand-in, or the host the setting names. */
    private static a_2 connection() {
        String host = System.getProperty(BACKEND_URL_PROPERTY);
        if (host == null || host.isEmpty()) {
            return BackendStandIn.get()::handle;
        }
        return request -> overHttp(host, request);
    }

    private static RequestResponse overHttp(String host, Request request) throws IOException {
        String endpoint = request.getEndpoint();
        URL url = new URL(endpoint.startsWith("http") ? endpoint : host + endpoint);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod(request.getRequestMethod());
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            for (RequestParameter<?> header : request.getHeaders()) {
                connection.setRequestProperty(header.getKey(), String.valueOf(header.getValue()));
            }
            // APM's trace id goes with the request when external traces are on.
            APMNetworkLog log = new APMNetworkLog();
            log.setUrl(url.toString());
            log.setMethod(request.getRequestMethod());
            UrlConnectionUtils.injectTraceIdHeader(connection, new APMNetworkLogWrapper(log));
            String method = request.getRequestMethod();
            if (!"GET".equals(method) && !"DELETE".equals(method)) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.getRequestBody().toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String body = "";
            if (in != null) {
                try (InputStream stream = in) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                    body = bytes.toString("UTF-8");
                }
            }
            return new RequestResponse(code, body, headers);
        } finally {
            connection.disconnect();
        }
    }
}
