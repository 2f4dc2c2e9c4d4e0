// Stands in for the Instabug SDK's base presenter: it keeps its view weakly.
package com.instabug.library.core.ui;

import java.lang.ref.WeakReference;

public class BasePresenter<V> {
    protected WeakReference<V> a;

    public BasePresenter(V view) {
        a = new WeakReference<>(view);
    }
}
