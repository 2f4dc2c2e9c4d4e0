/*
 * Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime, which no registry serves):
 * the interface that every generated binding implements.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    /** The binding's root view; the bindings that keep one override this. */
    default View getRoot() {
        throw new UnsupportedOperationException(getClass().getName() + " keeps no root view");
    }
}
