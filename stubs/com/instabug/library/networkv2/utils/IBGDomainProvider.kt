// Stands in for the Instabug SDK's source of its backend's domains: the host that the system property
// "instabug.backend.url" names, or none while NetworkManager talks to BackendStandIn.
package com.instabug.library.networkv2.utils

import com.instabug.library.networkv2.NetworkManager
import java.net.URI

object IBGDomainProvider {
    val apiDomain: String?
        get() = System.getProperty(NetworkManager.BACKEND_URL_PROPERTY)
            ?.let { runCatching { URI(it).host }.getOrNull() }

    val apmDomain: String?
        get() = apiDomain
}
