// Stands in for the Instabug SDK's ServiceLocator (not served by any registry): the core's
// service locator; the one created last (ServiceLocatorInit makes it when the core starts) is
// the one in use.
package com.instabug.library.internal.servicelocator;

import androidx.annotation.Nullable;

public class ServiceLocator {

    @Nullable
    private static volatile ServiceLocator instance;

    public ServiceLocator() {
        instance = this;
    }

    @Nullable
    public static ServiceLocator getInstance() {
        return instance;
    }
}
