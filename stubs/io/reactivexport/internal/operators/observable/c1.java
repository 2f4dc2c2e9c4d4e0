// Stands in for Instabug's repackaged RxJava (io.reactivexport, not served by any registry; R8 names
// as the callers use them): the part the SDK's screenshot, recording and file tasks call.
// c1: fromCallable; the callable's result is the one value, its failure the error.
package io.reactivexport.internal.operators.observable;

import io.reactivexport.Observable;
import io.reactivexport.Observer;
import io.reactivexport.disposables.Disposable;

import java.util.concurrent.Callable;

public final class c1<T> extends Observable<T> {
    private final Callable<? extends T> callable;

    public c1(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        boolean[] disposed = {false};
        observer.onSubscribe(new Disposable() {
            @Override public void dispose() { disposed[0] = true; }
            @Override public boolean isDisposed() { return disposed[0]; }
        });
        T value;
        try {
            value = callable.call();
        } catch (Throwable e) {
            if (!disposed[0]) observer.onError(e);
            return;
        }
        if (disposed[0]) return;
        if (value == null) {
            observer.onError(new NullPointerException("The callable returned null"));
            return;
        }
        observer.onNext(value);
        if (!disposed[0]) observer.onComplete();
    }
}
