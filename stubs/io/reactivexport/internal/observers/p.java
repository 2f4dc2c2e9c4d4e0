// Stands in for Instabug's repackaged RxJava (io.reactivexport, not served by any registry; R8 names
// as the callers use them): the part the SDK's screenshot, recording and file tasks call.
// p: the observer behind subscribe(onNext, onError); disposing it stops the values it gets.
package io.reactivexport.internal.observers;

import io.reactivexport.Observer;
import io.reactivexport.disposables.Disposable;
import io.reactivexport.functions.Consumer;

public final class p<T> implements Observer<T>, Disposable {
    private final Consumer<? super T> onNext;
    private final Consumer<? super Throwable> onError;
    private volatile boolean disposed;
    private volatile Disposable upstream;

    public p(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
        if (disposed) d.dispose();
    }

    @Override
    public void onNext(T t) {
        if (disposed) return;
        try {
            onNext.accept(t);
        } catch (Throwable e) {
            dispose();
            onError.accept(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (disposed) return;
        disposed = true;
        onError.accept(e);
    }

    @Override
    public void onComplete() {
        disposed = true;
    }

    @Override
    public void dispose() {
        disposed = true;
        Disposable d = upstream;
        if (d != null) d.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
