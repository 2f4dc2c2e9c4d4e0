// Stands in for the Instabug SDK's error for a request the backend refused for the rate limit (status 429).
package com.instabug.library.networkv2;

public class RateLimitedException extends Exception {
    /** Seconds to wait before sending again (the response's Retry-After). */
    public final int b;

    public RateLimitedException(int period) {
        super("Rate limited, retry after " + period + " s");
        this.b = period;
    }
}
