/*
 * Stand-in for androidx.databinding.ViewDataBinding (the data-binding runtime, which no registry
 * serves). The generated bindings call it under R8-shortened names: e (mapBindings), b
 * (executeBindings), c (hasPendingBindings) and f (requestRebind); and they pass the root first.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View root;
    private final Handler uiThreadHandler = new Handler(Looper.myLooper());
    private boolean pendingRebind;

    protected ViewDataBinding(View root, Object bindingComponent) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Writes the bound values into the views. */
    public abstract void b();

    /** Whether a bound value changed since the last b(). */
    public abstract boolean c();

    public void executePendingBindings() {
        pendingRebind = false;
        if (c()) {
            b();
        }
    }

    /** Schedules executePendingBindings on the thread that made the binding, once until it has run. */
    protected void f() {
        if (!pendingRebind) {
            pendingRebind = true;
            uiThreadHandler.post(this::executePendingBindings);
        }
    }

    /**
     * The views of a layout by slot: slot 0 is the root, and each view whose id viewsWithIds maps
     * to a slot fills that slot (the first such view in the tree).
     */
    protected static Object[] e(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (viewsWithIds != null && root instanceof ViewGroup) {
            mapChildren((ViewGroup) root, bindings, viewsWithIds);
        }
        return bindings;
    }

    private static void mapChildren(ViewGroup group, Object[] bindings, SparseIntArray viewsWithIds) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int slot = child.getId() == View.NO_ID ? -1 : viewsWithIds.get(child.getId(), -1);
            if (slot > 0 && bindings[slot] == null) {
                bindings[slot] = child;
            }
            if (child instanceof ViewGroup) {
                mapChildren((ViewGroup) child, bindings, viewsWithIds);
            }
        }
    }
}
