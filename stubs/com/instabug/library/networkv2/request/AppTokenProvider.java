// Stands in for the Instabug SDK's source of the app token a request is sent with.
package com.instabug.library.networkv2.request;

public interface AppTokenProvider {
    /** The app token. */
    String a();
}
