// Stands in for the Instabug SDK's activity lifecycle subscriber (not served by any registry),
// which hands activity lifecycle events to its handler.
package com.instabug.library.core.eventbus

interface DefaultActivityLifeCycleEventHandler

class ActivityLifecycleSubscriberImpl(val handler: DefaultActivityLifeCycleEventHandler)
