// Stands in for the Instabug SDK's user consent manager: a report may be sent only with the user's
// consent.
package com.instabug.bug.userConsent

import com.instabug.bug.configurations.BugConfigurations

internal class UserConsentManager(
    configurations: BugConfigurations,
    private val stateProvider: UserConsentStateProvider
) {
    fun canSend(): Boolean = stateProvider.isConsentGiven
}
