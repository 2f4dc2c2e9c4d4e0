// Stands in for Instabug's VoidRunnable: the body of a public API call, which may throw.
package com.instabug.library.apichecker;

public interface VoidRunnable {
    void run() throws Exception;
}
