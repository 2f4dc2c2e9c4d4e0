// Stands in for Instabug's clock helper.
package com.instabug.library.util;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    public static long currentTimeStampMicroSeconds() {
        return System.currentTimeMillis() * 1000L;
    }
}
