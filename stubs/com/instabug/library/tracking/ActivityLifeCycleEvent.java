// Stands in for the Instabug SDK's activity lifecycle event.
package com.instabug.library.tracking;

public enum ActivityLifeCycleEvent {
    CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED
}
