/*
 * Generic callback that receives either a successful result of type T or an error.
 */
package com.instabug.featuresrequest.network.timelinerepository;

public interface TimelineCallback<T> {
    void onSuccess(T t);

    void onError(Throwable th);
}
