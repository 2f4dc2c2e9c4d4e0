// Stands in for the Instabug SDK's disk operation contract: work on a file run now or in the background.
package com.instabug.library.internal.storage.operation;

import android.content.Context;

public interface DiskOperation {
    Object execute(Context context);

    void executeAsync(DiskOperationCallback callback);
}
