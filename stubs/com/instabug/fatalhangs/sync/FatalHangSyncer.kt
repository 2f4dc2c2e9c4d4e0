// Stands in for Instabug's fatal hang syncer contract.
package com.instabug.fatalhangs.sync

interface FatalHangSyncer {
    fun startSync()
}
