// Stands in for the Instabug SDK's garbage-collector contract of its logs' stores: invoking it drops
// the stored data that is no longer needed.
package com.instabug.library.logscollection

interface GarbageCollector {
    operator fun invoke()
}
