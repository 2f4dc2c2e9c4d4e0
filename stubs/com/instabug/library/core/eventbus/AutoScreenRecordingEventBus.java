// Stands in for the Instabug SDK's auto screen recording event bus: an action posted reaches each
// subscriber.
package com.instabug.library.core.eventbus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class AutoScreenRecordingEventBus {
    private static final AutoScreenRecordingEventBus instance = new AutoScreenRecordingEventBus();
    private final List<Consumer<Object>> subscribers = new CopyOnWriteArrayList<>();

    public static AutoScreenRecordingEventBus getInstance() {
        return instance;
    }

    public void subscribe(Consumer<Object> subscriber) {
        subscribers.add(subscriber);
    }

    public void unsubscribe(Consumer<Object> subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object action) {
        for (Consumer<Object> subscriber : subscribers) {
            subscriber.accept(action);
        }
    }
}
