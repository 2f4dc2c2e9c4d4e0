// Stands in for the Instabug SDK's selection argument of its second database API (a value, and whether it is text).
package com.instabug.library.internal.storage.cache.dbv2;

public final class IBGWhereArg {
    public final String value;
    public final boolean isString;

    public IBGWhereArg(String value, boolean isString) {
        this.value = value;
        this.isString = isString;
    }
}
