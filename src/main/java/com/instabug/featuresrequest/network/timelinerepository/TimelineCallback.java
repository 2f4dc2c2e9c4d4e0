package com.instabug.featuresrequest.network.timelinerepository;

public interface TimelineCallback {
    /**
     * The success payload is an untyped Object; implementations must cast it themselves.
     */
    void onSuccess(Object o);

    void onError(Throwable th);
}
