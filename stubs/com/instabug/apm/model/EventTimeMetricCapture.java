// Stands in for Instabug APM's EventTimeMetricCapture: the moment an event happened, as wall-clock time
// and as the monotonic clock, taken when it is built; what began then may be ended later (end()).
package com.instabug.apm.model;

import java.util.concurrent.TimeUnit;

public class EventTimeMetricCapture {
    private final long timestampMillis;
    private final long nanoTime;
    private long endTimeMicros;

    public EventTimeMetricCapture() {
        this(System.currentTimeMillis(), System.nanoTime());
    }

    public EventTimeMetricCapture(long timestampMillis, long nanoTime) {
        this.timestampMillis = timestampMillis;
        this.nanoTime = nanoTime;
        this.endTimeMicros = TimeUnit.NANOSECONDS.toMicros(nanoTime);
    }

    /** Wall-clock time in microseconds. */
    public long getTimestamp() {
        return TimeUnit.MILLISECONDS.toMicros(timestampMillis);
    }

    public long getTimeStamp() {
        return getTimestamp();
    }

    public long getTimeStampMicro() {
        return getTimestamp();
    }

    public long getNanoTime() {
        return nanoTime;
    }

    /** Monotonic time in microseconds, to compare the events of one launch. */
    public long getMicroTime() {
        return TimeUnit.NANOSECONDS.toMicros(nanoTime);
    }

    public long getCpuTime() {
        return getMicroTime();
    }

    public long getStartTime() {
        return getMicroTime();
    }

    /** When what began at this capture ended (monotonic µs): the capture's own time until end(). */
    public long getEndTime() {
        return endTimeMicros;
    }

    public void end() {
        endTimeMicros = TimeUnit.NANOSECONDS.toMicros(System.nanoTime());
    }

    public long toMicros() {
        return getMicroTime();
    }
}
