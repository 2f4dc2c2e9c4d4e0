// Stands in for the Instabug SDK's view-hierarchy screenshot helper of a bug report (a_2 is its only
// name here; not served by any registry). a: the inspection was cancelled, so results that arrive
// afterwards are dropped.
package com.instabug.bug.screenshot

class a_2 {
    @JvmField
    @Volatile
    var a: Boolean = false
}
