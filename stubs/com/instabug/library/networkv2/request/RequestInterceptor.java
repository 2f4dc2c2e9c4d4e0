// Stands in for the Instabug SDK's hook that adjusts a request as it is built.
package com.instabug.library.networkv2.request;

public interface RequestInterceptor {
    void intercept(Request.Builder builder);
}
