// Stands in for Instabug's repackaged RxJava (io.reactivexport, not served by any registry; R8 names
// as the callers use them): the part the SDK's screenshot, recording and file tasks call.
// ObservableCreate: the values come from an ObservableOnSubscribe through an emitter; after an
// error, completion or disposal the emitter passes nothing on.
package io.reactivexport.internal.operators.observable;

import io.reactivexport.Observable;
import io.reactivexport.ObservableEmitter;
import io.reactivexport.ObservableOnSubscribe;
import io.reactivexport.Observer;
import io.reactivexport.disposables.Disposable;

public final class ObservableCreate<T> extends Observable<T> {
    private final ObservableOnSubscribe<T> source;

    public ObservableCreate(ObservableOnSubscribe<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Emitter<T> emitter = new Emitter<>(observer);
        observer.onSubscribe(emitter);
        try {
            source.subscribe(emitter);
        } catch (Throwable e) {
            emitter.onError(e);
        }
    }

    static final class Emitter<T> implements ObservableEmitter<T>, Disposable {
        private final Observer<? super T> observer;
        private volatile boolean disposed;

        Emitter(Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onNext(T value) {
            if (disposed) return;
            if (value == null) {
                onError(new NullPointerException("onNext called with null"));
                return;
            }
            observer.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            if (disposed) return;
            disposed = true;
            observer.onError(error);
        }

        @Override
        public void onComplete() {
            if (disposed) return;
            disposed = true;
            observer.onComplete();
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
