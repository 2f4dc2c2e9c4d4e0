// Stands in for the Instabug SDK's view contract: a view hands out the fragment or activity it lives in.
package com.instabug.library.core.ui;

public interface BaseContract {
    interface View {
        Object getViewContext();
    }
}
