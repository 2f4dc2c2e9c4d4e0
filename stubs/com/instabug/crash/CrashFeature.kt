// Stands in for Instabug's crash feature preference keys, each with its default.
package com.instabug.crash

object CrashFeature {
    @JvmField val crashReporting: Pair<String, Any?> = "is_crash_reporting_available" to true
    @JvmField val metaDataCallback: Pair<String, Any?> = "is_crash_metadata_callback_enabled" to false
    @JvmField val nonFatal: Pair<String, Any?> = "is_non_fatal_reporting_available" to true
    @JvmField val metadataSync: Pair<String, Any?> = "is_metadata_immediate_sync_available" to false
}
