// Stands in for Instabug's FeatureSessionLazyDataProvider: a feature tells whether its data for the
// given core sessions is ready to be synced.
package com.instabug.library.sessionV3.providers

interface FeatureSessionLazyDataProvider {
    fun isDataReady(sessionIds: List<String>): Map<String, Boolean>
}
