// Stands in for the Instabug backend, which can't be had: a small store in this process behind
// NetworkManager. It keeps what is posted (crashes, ANRs, bug reports, feature requests with their votes
// and comments, sessions) and what is put (features and settings), and answers requests from that state:
//   POST /a/b      adds the body to the collection /a/b under a new "id" (or the body's own) and answers it;
//   PUT /a         keeps the body as the document /a;
//   GET /a/b/1     answers the document or item, with "<name>_count" for each collection under it
//                  (e.g. /feature_reqs/1/vote posted twice gives "vote_count": 2); 304 when the
//                  request's If-Match names its current ETag;
//   GET /a/b       answers {"b": [items]} (empty when /a is kept and nothing was posted to /a/b);
//   DELETE /a/b/1  removes that item or document; DELETE on a collection removes its newest item.
// Anything it doesn't hold answers 404.
package com.instabug.library.networkv2;

import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BackendStandIn {

    private static final BackendStandIn INSTANCE = new BackendStandIn();

    private final Map<String, JSONObject> documents = new HashMap<>();
    private final Map<String, Integer> versions = new HashMap<>();
    private final Map<String, List<String>> collections = new LinkedHashMap<>();
    private long nextId = 1;

    public static BackendStandIn get() {
        return INSTANCE;
    }

    /** Forgets everything kept. */
    public synchronized void reset() {
        documents.clear();
        versions.clear();
        collections.clear();
        nextId = 1;
    }

    /** The items posted to a collection, in order. */
    public synchronized List<JSONObject> items(String collection) {
        List<JSONObject> items = new ArrayList<>();
        List<String> ids = collections.get(normalize(collection));
        if (ids != null) {
            for (String id : ids) {
                items.add(documents.get(normalize(collection) + "/" + id));
            }
        }
        return items;
    }

    synchronized RequestResponse handle(Request request) {
        String path = normalize(request.getEndpoint());
        try {
            switch (request.getRequestMethod()) {
                case "POST":
                    return post(path, request.getRequestBody());
                case "PUT":
                    documents.put(path, copy(request.getRequestBody()));
                    versions.merge(path, 1, Integer::sum);
                    return answer(200, documents.get(path), path);
                case "DELETE":
                    return delete(path);
                default:
                    return get(path, request.getHeaders());
            }
        } catch (JSONException e) {
            return new RequestResponse(400, e.getMessage(), null);
        }
    }

    private RequestResponse post(String path, JSONObject body) throws JSONException {
        JSONObject item = copy(body);
        String id = item.optString("id", "");
        if (id.isEmpty() || documents.containsKey(path + "/" + id)) {
            id = String.valueOf(nextId++);
            item.put("id", id);
        }
        documents.put(path + "/" + id, item);
        versions.put(path + "/" + id, 1);
        List<String> ids = collections.get(path);
        if (ids == null) {
            ids = new ArrayList<>();
            collections.put(path, ids);
        }
        ids.add(id);
        return answer(200, item, path + "/" + id);
    }

    private RequestResponse delete(String path) {
        if (documents.remove(path) != null) {
            versions.remove(path);
            int slash = path.lastIndexOf('/');
            List<String> ids = collections.get(path.substring(0, slash));
            if (ids != null) ids.remove(path.substring(slash + 1));
            return new RequestResponse(200, "{}", null);
        }
        List<String> ids = collections.get(path);
        if (ids != null && !ids.isEmpty()) {
            String id = ids.remove(ids.size() - 1);
            documents.remove(path + "/" + id);
            versions.remove(path + "/" + id);
            return new RequestResponse(200, "{}", null);
        }
        return new RequestResponse(404, "{}", null);
    }

    private RequestResponse get(String path, List<RequestParameter<?>> headers) throws JSONException {
        JSONObject document = documents.get(path);
        if (document != null) {
            String etag = etag(path);
            for (RequestParameter<?> header : headers) {
                if ("If-Match".equalsIgnoreCase(header.getKey()) && etag.equals(String.valueOf(header.getValue()))) {
                    return new RequestResponse(304, "", etagHeader(etag));
                }
            }
            return answer(200, withCounts(path, document), path);
        }
        List<String> ids = collections.get(path);
        if (ids != null) {
            JSONArray items = new JSONArray();
            for (String id : ids) {
                items.put(withCounts(path + "/" + id, documents.get(path + "/" + id)));
            }
            return new RequestResponse(200, new JSONObject().put(path.substring(path.lastIndexOf('/') + 1), items).toString(), null);
        }
        int slash = path.lastIndexOf('/');
        if (slash > 0 && documents.containsKey(path.substring(0, slash))) {
            // a kept item's collection that nothing was posted to yet: empty
            return new RequestResponse(200, new JSONObject().put(path.substring(slash + 1), new JSONArray()).toString(), null);
        }
        return new RequestResponse(404, "{}", null);
    }

    private JSONObject withCounts(String path, JSONObject document) throws JSONException {
        JSONObject answer = copy(document);
        for (Map.Entry<String, List<String>> collection : collections.entrySet()) {
            String key = collection.getKey();
            if (key.startsWith(path + "/") && key.indexOf('/', path.length() + 1) < 0) {
                answer.put(key.substring(path.length() + 1) + "_count", collection.getValue().size());
            }
        }
        return answer;
    }

    private RequestResponse answer(int code, JSONObject body, String path) {
        return new RequestResponse(code, body.toString(), etagHeader(etag(path)));
    }

    private String etag(String path) {
        return path + "#" + versions.getOrDefault(path, 0);
    }

    private static Map<String, String> etagHeader(String etag) {
        Map<String, String> headers = new HashMap<>();
        headers.put("ETag", etag);
        return headers;
    }

    private static JSONObject copy(JSONObject object) throws JSONException {
        return object == null ? new JSONObject() : new JSONObject(object.toString());
    }

    private static String normalize(String endpoint) {
        String path = endpoint == null ? "" : endpoint;
        int scheme = path.indexOf("://");
        if (scheme >= 0) {
            int slash = path.indexOf('/', scheme + 3);
            path = slash < 0 ? "" : path.substring(slash);
        }
        int query = path.indexOf('?');
        if (query >= 0) path = path.substring(0, query);
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        return path.startsWith("/") ? path : "/" + path;
    }
}
