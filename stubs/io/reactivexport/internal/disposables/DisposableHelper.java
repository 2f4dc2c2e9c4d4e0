// Stands in for Instabug's repackaged RxJava (io.reactivexport, not served by any registry; R8 names
// as the callers use them): the part the SDK's screenshot, recording and file tasks call.
package io.reactivexport.internal.disposables;

import io.reactivexport.disposables.Disposable;

public final class DisposableHelper {
    private DisposableHelper() {
    }

    /** Disposes the subscription; true when it was not disposed before. */
    public static boolean dispose(Disposable disposable) {
        if (disposable == null || disposable.isDisposed()) return false;
        disposable.dispose();
        return true;
    }
}
