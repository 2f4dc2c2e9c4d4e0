// Stands in for Instabug's API-check exception thrown when an API is called while the SDK is disabled.
package com.instabug.library.apichecker;

public class b extends Exception {
    public b() {
        super("Instabug is disabled");
    }
}
