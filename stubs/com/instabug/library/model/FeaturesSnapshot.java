// Stands in for the Instabug SDK's snapshot of the last features response: its etag.
package com.instabug.library.model;

public class FeaturesSnapshot {
    public final String etag;

    public FeaturesSnapshot(String etag) {
        this.etag = etag;
    }
}
