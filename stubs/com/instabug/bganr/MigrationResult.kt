// Stands in for Instabug's result of migrating old sessions' background ANRs.
package com.instabug.bganr

data class MigrationResult(
    val migratedAnrs: List<SessionMigrator.MigratedAnr>,
    val sessionIds: List<String>,
    val migratedTimestamps: List<Long>
)
