// Stands in for Instabug APM's SanitizationConfiguration interface and its default keywords: the query
// parameters dropped from the SDK's own request urls in network logs.
package com.instabug.apm.networkinterception.configuration

interface SanitizationConfiguration {
    fun resetSanitizationKeywords()
    fun setSanitizationKeywords(keywords: Set<String>)
    fun setKeywordSanitizationEnabled(enabled: Boolean)
    fun isKeywordSanitizationEnabled(): Boolean
    fun enableKeywordSanitization()
    fun getSanitizationKeywords(): Set<String>
}

object DefaultSanitizationKeywords {
    @JvmField
    val keywords: Set<String> = setOf("token", "application_token", "app_token", "email", "password")
}
