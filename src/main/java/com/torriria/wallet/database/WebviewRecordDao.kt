package com.torriria.wallet.database

import androidx.lifecycle.LiveData

/**
 * Browser history; WebviewRecordDao_Impl runs it on AppDataBase. The lists are newest updateTime
 * first, capped at limit.
 */
interface WebviewRecordDao {
    fun insert(webviewRecord: WebviewRecord): Long

    fun delete(webviewRecord: WebviewRecord)

    fun update(webviewRecord: WebviewRecord)

    fun deleteByUrl(url: String?)

    fun getWebviewRecords(limit: Int): List<WebviewRecord>

    fun observeWebviewRecords(limit: Int): LiveData<List<WebviewRecord>>
}
