// Stands in for Instabug's incident metadata (a uuid naming the incident on the backend).
package com.instabug.commons.models

import java.util.UUID

class IncidentMetadata(val uuid: String) {

    object Factory {
        @JvmStatic
        fun getMetadata(): IncidentMetadata = IncidentMetadata(UUID.randomUUID().toString())
    }
}
