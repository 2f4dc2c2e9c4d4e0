/*
 * Creates a KeywordQuerySanitizer only while a configuration exists and reports keyword
 * sanitization as enabled, and null otherwise. The sanitizer targets the API and APM domains from
 * IBGDomainProvider and falls back to fixed hosts when either is null. It copies the keyword set
 * at creation, so later keyword changes take effect only through a new create call.
 */
package com.instabug.apm.networkinterception.sanitization

import com.instabug.apm.model.APMNetworkLog
import com.instabug.apm.networkinterception.configuration.SanitizationConfiguration
import com.instabug.apm.sanitization.Sanitizer
import com.instabug.library.factory.Factory
import com.instabug.library.networkv2.utils.IBGDomainProvider

public class SanitizerFactory(
    private val configuration: SanitizationConfiguration?,
) : Factory<Sanitizer<APMNetworkLog>> {

    override fun create(): Sanitizer<APMNetworkLog>? {
        // Comparing with true makes a null configuration go to the null branch and smart-casts
        // configuration below.
        return if (configuration?.isKeywordSanitizationEnabled() == true) {
            KeywordQuerySanitizer(
                instabugDomains = setOf(
                    IBGDomainProvider.apiDomain ?: "api.vendor.example",
                    IBGDomainProvider.apmDomain ?: "api-apm.vendor.example"
                ),
                sanitizationQueries = configuration.getSanitizationKeywords(),
            )
        } else {
            null
        }
    }
}
