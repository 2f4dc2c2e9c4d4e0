// Stands in for the Instabug SDK's user consent state: whether the user agreed to send reports.
package com.instabug.bug.userConsent

import com.instabug.bug.configurations.BugConfigurations

internal class UserConsentStateProvider(private val configurations: BugConfigurations) {
    val isConsentGiven: Boolean
        get() = configurations.isUserConsentGiven
}
