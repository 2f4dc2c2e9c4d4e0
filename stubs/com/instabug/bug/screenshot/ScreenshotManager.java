// Stands in for the Instabug SDK's view inspection of a bug report: it records the activity's view
// tree, on the main thread, into the report being written, unless it was cancelled first.
package com.instabug.bug.screenshot;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.instabug.bug.BugReportingCore;
import com.instabug.bug.model.Bug;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenshotManager {
    public volatile boolean isInspecting;
    public volatile boolean isCancelled;

    public void startInspection(Activity activity) {
        isInspecting = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Bug bug = BugReportingCore.getInstance().currentBug;
                if (!isCancelled && bug != null) {
                    bug.viewHierarchy = inspect(activity.getWindow().getDecorView()).toString();
                }
            } catch (JSONException ignored) {
                // a view whose values JSON refuses is left out with the rest
            } finally {
                isInspecting = false;
            }
        });
    }

    /** The tree under [root] as JSON: each node's view class, id, frame, visibility, image and nodes. */
    public static JSONObject c(com.instabug.bug.screenshot.viewhierarchy.b root) {
        try {
            JSONObject json = new JSONObject()
                    .put("type", root.type)
                    .put("visible", root.visible)
                    .put("frame", new JSONObject().put("x", root.left).put("y", root.top)
                            .put("w", root.width).put("h", root.height))
                    .putOpt("image", root.imagePath);
            if (root.id != View.NO_ID) json.put("id", root.id);
            JSONArray nodes = new JSONArray();
            for (com.instabug.bug.screenshot.viewhierarchy.b child : root.g) {
                if (child != null) nodes.put(c(child));
            }
            return json.put("nodes", nodes);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static JSONObject inspect(View view) throws JSONException {
        JSONObject node = new JSONObject()
                .put("type", view.getClass().getName())
                .put("visible", view.getVisibility() == View.VISIBLE)
                .put("frame", new JSONObject().put("x", view.getLeft()).put("y", view.getTop())
                        .put("w", view.getWidth()).put("h", view.getHeight()));
        if (view.getId() != View.NO_ID) {
            node.put("id", view.getId());
        }
        if (view instanceof ViewGroup) {
            JSONArray children = new JSONArray();
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                children.put(inspect(group.getChildAt(i)));
            }
            node.put("nodes", children);
        }
        return node;
    }
}
