// Stands in for the Instabug SDK's disk operation callback.
package com.instabug.library.internal.storage.operation;

public interface DiskOperationCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable t);
}
