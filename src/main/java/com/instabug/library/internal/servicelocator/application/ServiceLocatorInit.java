package com.instabug.library.internal.servicelocator.application;

import com.instabug.library.internal.servicelocator.ServiceLocator;

public abstract class ServiceLocatorInit {
    // Creates a ServiceLocator as soon as this class is loaded
    static {
        // Runs once at class load; the instance isn't kept, so only constructor effects count.
        new ServiceLocator();
    }
}
