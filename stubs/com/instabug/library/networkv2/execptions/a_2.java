// Stands in for the Instabug SDK's error for a sync job that can't run because the device has no network.
package com.instabug.library.networkv2.execptions;

public final class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
