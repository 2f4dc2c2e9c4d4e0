/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.instabug.early_crash.network;

public interface EarlyCrashNetworkMarker {
}
