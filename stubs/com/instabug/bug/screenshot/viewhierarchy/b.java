// Stands in for the Instabug SDK's view-hierarchy node (b is its only name here; not served by any
// registry): one view of an inspected screen (its class, id, frame and visibility, its drawing until
// it is written to imagePath) and, in g, the nodes found under it (an entry is null where inspecting
// a child failed).
package com.instabug.bug.screenshot.viewhierarchy;

import android.graphics.Bitmap;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class b {
    public final List<b> g = new ArrayList<>();
    public final WeakReference<View> view;
    public final String type;
    public final int id;
    public final int left;
    public final int top;
    public final int width;
    public final int height;
    public final boolean visible;
    public volatile Bitmap bitmap;
    public volatile String imagePath;

    public b(View view) {
        this.view = new WeakReference<>(view);
        type = view.getClass().getName();
        id = view.getId();
        left = view.getLeft();
        top = view.getTop();
        width = view.getWidth();
        height = view.getHeight();
        visible = view.getVisibility() == View.VISIBLE;
    }
}
