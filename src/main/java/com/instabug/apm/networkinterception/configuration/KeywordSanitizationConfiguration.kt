/*
 * Keeps two keyword-sanitization settings, an on/off flag and a keyword set, in preference-backed
 * properties that default to enabled and to DefaultSanitizationKeywords. Sanitization counts as
 * enabled only when ApmConfig also allows it, so a stored true still reads false while the config
 * disallows it.
 */
package com.instabug.apm.networkinterception.configuration

import com.instabug.apm.configuration.ApmConfig
import com.instabug.apm.configuration.PreferencesPropertyFactory

internal class KeywordSanitizationConfiguration(
    private val apmConfig: ApmConfig,
    preferencePropertyFactory: PreferencesPropertyFactory
) : SanitizationConfiguration {
    /**
     * Because of the delegate, each read and write goes through the preference store under this
     * key.
     */
    private var keywordSanitizationFeatureEnabled: Boolean by preferencePropertyFactory.createProperty(
        defaultValue = true,
        key = "IS_KW_SANITIZATION_FEATURE_ENABLED"
    )

    private var iBGSanitizationKeywords: Set<String> by preferencePropertyFactory.createProperty(
        defaultValue = DefaultSanitizationKeywords.keywords,
        key = "SANITIZATION_KEYWORDS"
    )

    override fun resetSanitizationKeywords() {
        setSanitizationKeywords(DefaultSanitizationKeywords.keywords)
    }

    override fun setSanitizationKeywords(keywords: Set<String>) {
        iBGSanitizationKeywords = keywords
    }

    override fun setKeywordSanitizationEnabled(enabled: Boolean) {
        keywordSanitizationFeatureEnabled = enabled
    }

    override fun isKeywordSanitizationEnabled(): Boolean =
        apmConfig.isKeywordSanitizationAllowed() && keywordSanitizationFeatureEnabled

    override fun enableKeywordSanitization() {
        setKeywordSanitizationEnabled(true)
        // Enabling also replaces any keywords set earlier through setSanitizationKeywords with the
        // defaults.
        resetSanitizationKeywords()
    }

    override fun getSanitizationKeywords(): Set<String> = iBGSanitizationKeywords
}
