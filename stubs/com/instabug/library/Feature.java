// Stands in for the Instabug SDK's Feature (not served by any registry): the state an SDK feature
// is in.
package com.instabug.library;

public class Feature {
    public enum State {
        ENABLED,
        DISABLED
    }
}
