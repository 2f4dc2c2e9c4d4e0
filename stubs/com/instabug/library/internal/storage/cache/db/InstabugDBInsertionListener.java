// Stands in for the Instabug SDK's callback told about a row written to its database (the value it was written under).
package com.instabug.library.internal.storage.cache.db;

public interface InstabugDBInsertionListener {
    void c(String value);
}
