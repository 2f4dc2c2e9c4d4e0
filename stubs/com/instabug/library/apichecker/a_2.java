// Stands in for Instabug's API-check exception thrown when an API is called before Instabug is built.
package com.instabug.library.apichecker;

public class a_2 extends Exception {
    public a_2() {
        super("Instabug isn't built");
    }
}
