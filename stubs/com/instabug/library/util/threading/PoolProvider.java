// Stands in for the Instabug SDK's PoolProvider (not served by any registry): the executors the
// SDK's parts post their work to (a background pool, an IO pool, a keyed ordered executor, named
// single-thread executors, a scheduler and the main thread).
package com.instabug.library.util.threading;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PoolProvider {

    private static volatile PoolProvider instance;

    private final ThreadPoolExecutor backgroundExecutor = newPool("core-executor");
    private final ThreadPoolExecutor ioExecutor = newPool("io-executor");
    // Keyed tasks wait on other keys' tasks (a sessions sync on the app flows' readiness), so this pool
    // takes a new thread rather than queue a task behind busy ones; the keys keep their own order.
    private final KeyedExecutor orderedExecutor = new KeyedExecutor(new ThreadPoolExecutor(4, Integer.MAX_VALUE,
            10, TimeUnit.SECONDS, new SynchronousQueue<>(), new PriorityThreadFactory("ordered-executor")));
    private final ScheduledThreadPoolExecutor scheduledExecutor =
            new ScheduledThreadPoolExecutor(1, new PriorityThreadFactory("scheduled-executor"));
    private final MainThreadExecutor mainExecutor = new MainThreadExecutor();
    private final Map<String, ThreadPoolExecutor> namedExecutors = new HashMap<>();

    private static ThreadPoolExecutor newPool(String name) {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(4, 4, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), new PriorityThreadFactory(name));
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    public static PoolProvider getInstance() {
        if (instance == null) {
            synchronized (PoolProvider.class) {
                if (instance == null) instance = new PoolProvider();
            }
        }
        return instance;
    }

    public KeyedExecutor getOrderedExecutor() {
        return orderedExecutor;
    }

    public ScheduledThreadPoolExecutor getScheduledExecutor() {
        return scheduledExecutor;
    }

    public MainThreadExecutor getMainExecutor() {
        return mainExecutor;
    }

    public ThreadPoolExecutor getIoExecutor() {
        return ioExecutor;
    }

    private synchronized ThreadPoolExecutor named(String name, boolean returnable) {
        ThreadPoolExecutor executor = namedExecutors.get(name);
        if (executor == null) {
            executor = returnable
                    ? new ReturnableSingleThreadExecutor(name, 10, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(), new PriorityThreadFactory(name))
                    : new NamedSingleExecutor(name);
            namedExecutors.put(name, executor);
        }
        return executor;
    }

    /** One single-thread executor per name; tasks on it run one at a time, in order. */
    public static synchronized ThreadPoolExecutor getSingleThreadExecutor(String name, boolean returnable) {
        return getInstance().named(name, returnable);
    }

    public static synchronized ThreadPoolExecutor getNamedExecutor(String name) {
        return getInstance().named(name, false);
    }

    public static synchronized ReturnableSingleThreadExecutor getReturnableSingleThreadExecutor(String name) {
        ThreadPoolExecutor executor = getInstance().named(name, true);
        if (executor instanceof ReturnableSingleThreadExecutor) {
            return (ReturnableSingleThreadExecutor) executor;
        }
        ReturnableSingleThreadExecutor returnable = new ReturnableSingleThreadExecutor(name, 10,
                TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new PriorityThreadFactory(name));
        getInstance().namedExecutors.put(name, returnable);
        return returnable;
    }

    public static void postTask(@NonNull Runnable runnable) {
        getInstance().backgroundExecutor.execute(new DefensiveRunnable(runnable));
    }

    /** Tasks posted with the same key run one after another, in the order posted. */
    public static void postTask(@NonNull Runnable runnable, @NonNull String key) {
        getInstance().orderedExecutor.executeKeyed(new DefensiveRunnable(runnable), key);
    }

    public static void postBackgroundTask(@NonNull Runnable runnable) {
        postTask(runnable);
    }

    public static void postIOTask(@NonNull Runnable runnable) {
        getInstance().ioExecutor.execute(new DefensiveRunnable(runnable));
    }

    public static void postOrderedIOTask(@NonNull Runnable runnable, @NonNull String key) {
        postTask(runnable, key);
    }

    public static void postSequentialTask(@NonNull Runnable runnable, @NonNull String key) {
        postTask(runnable, key);
    }

    public static void postTaskOnExecutor(@NonNull Runnable runnable, @NonNull String name) {
        getNamedExecutor(name).execute(new DefensiveRunnable(runnable));
    }

    public static void runOnExecutor(@NonNull Runnable runnable, @NonNull String name) {
        postTaskOnExecutor(runnable, name);
    }

    public static void postMainThreadTask(@NonNull Runnable runnable) {
        getInstance().mainExecutor.execute(new DefensiveRunnable(runnable));
    }

    public static <T> Future<T> submitIOTask(@NonNull Callable<T> callable) {
        return getInstance().ioExecutor.submit(callable);
    }
}
