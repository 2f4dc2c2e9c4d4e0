// Stands in for Instabug's default ANR configuration values.
package com.instabug.anr.configuration

class a_2 {
    val isAnrAvailable: Boolean = true
    val isExitInfoCaptureEnabled: Boolean = true
}
