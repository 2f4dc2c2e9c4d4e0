/*
 * Holds a scheduled executor and an insertion-ordered set of listeners. The shown code adds no
 * scheduling or notification logic.
 */
package com.instabug.commons.lifecycle

import java.util.LinkedHashSet
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor

internal class LifecycleNotifier(
    notificationExecutor: ScheduledThreadPoolExecutor
) {

    val executor: ScheduledExecutorService = notificationExecutor

    val listeners = LinkedHashSet<Listener>()

    interface Listener
    class Marker
}
