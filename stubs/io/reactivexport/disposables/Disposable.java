// Stands in for Instabug's repackaged RxJava (io.reactivexport, not served by any registry; R8 names
// as the callers use them): the part the SDK's screenshot, recording and file tasks call.
package io.reactivexport.disposables;

public interface Disposable {
    void dispose();

    boolean isDisposed();
}
