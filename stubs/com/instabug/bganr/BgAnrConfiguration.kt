// Stands in for Instabug's background-ANR configuration contract.
package com.instabug.bganr

interface BgAnrConfiguration {
    fun setAvailableValue(value: Boolean)
    fun getAvailableValue(): Boolean
    fun isAnrAvailable(): Boolean
    fun isEnabled(): Boolean
}
