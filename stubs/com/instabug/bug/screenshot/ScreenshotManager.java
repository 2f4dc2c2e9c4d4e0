// Stands in for the Instabug SDK's view inspection of a bug report (also reached as screenshot.a_2):
// startInspection lays the activity's view tree out as nodes (TaskRunnable kind 1, one executable
// per top view), a(...) draws each node's view one main-thread turn at a time (ScreenshotBatchTask),
// and c(root) gives the tree as the JSON the report keeps. isCancelled (a) drops the results of an
// inspection that was replaced; isInspecting (b_3) holds until DispatchTask 6 has written the tree.
package com.instabug.bug.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.instabug.anr.MultiTaskRunnable;
import com.instabug.bug.screenshot.viewhierarchy.b;
import com.instabug.library.internal.utils.stability.execution.ReturnableExecutable;
import com.instabug.library.util.threading.PoolProvider;
import com.lorrorex.platform.realtimeupdate.TaskRunnable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ScreenshotManager {
    public volatile boolean isInspecting;
    public volatile boolean isCancelled;

    public void startInspection(Activity activity) {
        isInspecting = true;
        // The drawings of earlier inspections go first.
        new MultiTaskRunnable(activity, 9).run();
        PoolProvider.postMainThreadTask(() -> {
            View decor = activity.getWindow().getDecorView();
            b root = new b(decor);
            ArrayList<ReturnableExecutable<b>> executables = new ArrayList<>();
            if (decor instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) decor;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    executables.add(() -> inspect(child));
                }
            }
            new TaskRunnable(this, executables, root, activity, new ViewHierarchyResultHandler(this, activity, root), 1).run();
        });
    }

    private static b inspect(View view) {
        b node = new b(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                node.g.add(inspect(group.getChildAt(i)));
            }
        }
        return node;
    }

    /** Draws the first node's view, then hands the rest to the next main-thread turn; at the end, callback. */
    public static void a(ScreenshotManager manager, Activity activity, List<?> nodes, Function0<Unit> callback) {
        if (manager.isCancelled || activity.isFinishing()) return;
        if (nodes.isEmpty()) {
            callback.invoke();
            return;
        }
        Object first = nodes.get(0);
        View view = first instanceof b ? ((b) first).view.get() : null;
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            ((b) first).bitmap = bitmap;
        }
        new ScreenshotBatchTask(manager, activity, nodes, callback).invoke();
    }

    /** The tree under [root] as JSON: each node's view class, id, frame, visibility, image and nodes. */
    public static JSONObject c(b root) {
        try {
            JSONObject json = new JSONObject()
                    .put("type", root.type)
                    .put("visible", root.visible)
                    .put("frame", new JSONObject().put("x", root.left).put("y", root.top)
                            .put("w", root.width).put("h", root.height))
                    .putOpt("image", root.imagePath);
            if (root.id != View.NO_ID) json.put("id", root.id);
            JSONArray nodes = new JSONArray();
            for (b child : root.g) {
                if (child != null) nodes.put(c(child));
            }
            return json.put("nodes", nodes);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
