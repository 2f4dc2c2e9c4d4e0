// Stands in for Instabug's sync states of a v3 session, as session_table's sync_status keeps them.
package com.instabug.library.model.v3Session

enum class m_2(val status: Int) {
    /** Not ended yet: running, or left running by a process that ended. */
    OFFLINE(0),
    READY_FOR_SYNC(1),
    SYNCED(2)
}
