// Stands in for Instabug's repackaged RxJava (io.reactivexport, not served by any registry; R8 names
// as the callers use them): the part the SDK's screenshot, recording and file tasks call.
// v1: map; each value goes through the function, and a failing function fails the stream.
package io.reactivexport.internal.operators.observable;

import io.reactivexport.Observable;
import io.reactivexport.Observer;
import io.reactivexport.disposables.Disposable;
import io.reactivexport.functions.n;

public final class v1<T, R> extends Observable<R> {
    private final Observable<T> source;
    private final n<? super T, ? extends R> function;

    public v1(Observable<T> source, n<? super T, ? extends R> function) {
        this.source = source;
        this.function = function;
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        source.subscribe(new Observer<T>() {
            private boolean failed;

            @Override public void onSubscribe(Disposable d) { observer.onSubscribe(d); }

            @Override public void onNext(T t) {
                if (failed) return;
                R mapped;
                try {
                    mapped = function.apply(t);
                } catch (Throwable e) {
                    failed = true;
                    observer.onError(e);
                    return;
                }
                observer.onNext(mapped);
            }

            @Override public void onError(Throwable e) { if (!failed) observer.onError(e); }

            @Override public void onComplete() { if (!failed) observer.onComplete(); }
        });
    }
}
