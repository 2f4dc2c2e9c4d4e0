// Stands in for the Instabug SDK's feature request event bus: a changed feature reaches each
// subscriber.
package com.instabug.featuresrequest.eventbus;

import com.instabug.featuresrequest.models.FeatureRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class FeatureRequestsEventBus {
    private static final FeatureRequestsEventBus instance = new FeatureRequestsEventBus();
    private final List<Consumer<FeatureRequest>> subscribers = new CopyOnWriteArrayList<>();

    public static FeatureRequestsEventBus getInstance() {
        return instance;
    }

    public void subscribe(Consumer<FeatureRequest> subscriber) {
        subscribers.add(subscriber);
    }

    public void unsubscribe(Consumer<FeatureRequest> subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(FeatureRequest feature) {
        for (Consumer<FeatureRequest> subscriber : subscribers) {
            subscriber.accept(feature);
        }
    }
}
