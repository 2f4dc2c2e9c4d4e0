// Stands in for the Instabug SDK's task debouncer: the interval within which a repeated task is dropped.
package com.instabug.library.util;

public class TaskDebouncer {
    public final long intervalMillis;

    public TaskDebouncer(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }
}
