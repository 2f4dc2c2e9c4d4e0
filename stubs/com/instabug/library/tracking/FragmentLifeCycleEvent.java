// Stands in for the Instabug SDK's fragment lifecycle event.
package com.instabug.library.tracking;

public enum FragmentLifeCycleEvent {
    ATTACHED, CREATED, STARTED, RESUMED, PAUSED, STOPPED, DETACHED
}
