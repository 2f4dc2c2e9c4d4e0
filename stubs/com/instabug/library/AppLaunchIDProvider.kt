// Stands in for Instabug's AppLaunchIDProvider: one id for this launch of the app (this process).
package com.instabug.library

import java.util.UUID

object AppLaunchIDProvider {
    @JvmStatic
    val spanID: String = UUID.randomUUID().toString()
}
