// Stands in for the Instabug SDK's count of the app's started activities: the core's own count,
// kept from the activity callbacks that Instabug.Builder.build() registers.
package com.instabug.library.tracking

import com.instabug.library.core.InstabugCore

class StartedActivitiesCounter private constructor() {
    val count: Int
        get() = InstabugCore.getStartedActivitiesCount()

    companion object {
        private val instance = StartedActivitiesCounter()

        @JvmStatic
        fun getInstance(): StartedActivitiesCounter = instance
    }
}
