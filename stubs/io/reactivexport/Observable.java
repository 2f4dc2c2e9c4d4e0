// Stands in for Instabug's repackaged RxJava (io.reactivexport, not served by any registry; R8 names
// as the callers use them): the part the SDK's screenshot, recording and file tasks call.
// An Observable pushes values to an Observer, then completes or fails. j = subscribeOn,
// g = observeOn, e = flatMap, b = blockingFirst, h = subscribe(onNext, onError).
package io.reactivexport;

import io.reactivexport.disposables.Disposable;
import io.reactivexport.functions.Consumer;
import io.reactivexport.functions.n;
import io.reactivexport.internal.observers.p;

import java.util.NoSuchElementException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each operator here returns an Observable that subscribes its source only when it is itself
 * subscribed. Unlike RxJava, these operators keep no disposables of their own, so disposing
 * reaches only the source's own subscription.
 */
public abstract class Observable<T> {

    protected abstract void subscribeActual(Observer<? super T> observer);

    public final void subscribe(Observer<? super T> observer) {
        subscribeActual(observer);
    }

    public final Observable<T> j(Scheduler scheduler) {
        Observable<T> source = this;
        return new Observable<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                // Unlike RxJava's subscribeOn, onSubscribe reaches the observer only from the
                // worker, once the task runs, not at once on the subscribing thread.
                scheduler.createWorker().execute(() -> source.subscribe(observer));
            }
        };
    }

    public final Observable<T> g(Scheduler scheduler) {
        Observable<T> source = this;
        return new Observable<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                Executor worker = scheduler.createWorker();
                source.subscribe(new Observer<T>() {
                    @Override public void onSubscribe(Disposable d) { observer.onSubscribe(d); }
                    @Override public void onNext(T t) { worker.execute(() -> observer.onNext(t)); }
                    @Override public void onError(Throwable e) { worker.execute(() -> observer.onError(e)); }
                    @Override public void onComplete() { worker.execute(observer::onComplete); }
                });
            }
        };
    }

    public final <R> Observable<R> e(n<? super T, ? extends Observable<? extends R>> mapper) {
        Observable<T> source = this;
        return new Observable<R>() {
            @Override
            protected void subscribeActual(Observer<? super R> observer) {
                AtomicInteger active = new AtomicInteger(1);
                AtomicBoolean done = new AtomicBoolean();
                Observer<R> inner = new Observer<R>() {
                    // Inner subscriptions are dropped here, so, unlike RxJava's flatMap, neither
                    // disposal nor an error cancels inner sources already subscribed.
                    @Override public void onSubscribe(Disposable d) { }
                    @Override public void onNext(R r) {
                        if (!done.get()) synchronized (observer) { observer.onNext(r); }
                    }
                    @Override public void onError(Throwable e) {
                        if (done.compareAndSet(false, true)) observer.onError(e);
                    }
                    @Override public void onComplete() {
                        if (active.decrementAndGet() == 0 && done.compareAndSet(false, true)) observer.onComplete();
                    }
                };
                source.subscribe(new Observer<T>() {
                    @Override public void onSubscribe(Disposable d) { observer.onSubscribe(d); }
                    @Override public void onNext(T t) {
                        Observable<? extends R> next;
                        try {
                            next = mapper.apply(t);
                        } catch (Throwable e) {
                            inner.onError(e);
                            return;
                        }
                        // A null mapper result fails on the next line with a NullPointerException
                        // thrown out of onNext, not passed to onError as RxJava does.
                        active.incrementAndGet();
                        ((Observable<R>) next).subscribe(inner);
                    }
                    @Override public void onError(Throwable e) { inner.onError(e); }
                    @Override public void onComplete() { inner.onComplete(); }
                });
            }
        };
    }

    /** Waits for the first value; a failure is thrown, and no value at all is NoSuchElementException. */
    public final T b() {
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        AtomicReference<Disposable> upstream = new AtomicReference<>();
        subscribe(new Observer<T>() {
            @Override public void onSubscribe(Disposable d) { upstream.set(d); }
            @Override public void onNext(T t) {
                if (latch.getCount() == 0) return;
                value.set(t);
                latch.countDown();
                Disposable d = upstream.get();
                if (d != null) d.dispose();
            }
            @Override public void onError(Throwable e) {
                error.compareAndSet(null, e);
                latch.countDown();
            }
            @Override public void onComplete() {
                error.compareAndSet(null, new NoSuchElementException());
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
        if (value.get() != null || error.get() == null) return value.get();
        Throwable e = error.get();
        if (e instanceof RuntimeException) throw (RuntimeException) e;
        if (e instanceof Error) throw (Error) e;
        throw new RuntimeException(e);
    }

    public final p<T> h(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        p<T> observer = new p<>(onNext, onError);
        subscribe(observer);
        return observer;
    }
}
