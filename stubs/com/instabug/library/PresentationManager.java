// Stands in for the Instabug SDK's presentation manager: what waits to be shown runs on the main
// thread once nothing else is being shown.
package com.instabug.library;

import android.os.Handler;
import android.os.Looper;

public class PresentationManager {
    private static final PresentationManager instance = new PresentationManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static PresentationManager a() {
        return instance;
    }

    public void b(Runnable presentation) {
        handler.post(presentation);
    }
}
