package com.torriria.wallet.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A page the in-app browser opened (browser history). An id of 0 lets the insert pick a fresh row id.
 */
@Entity
data class WebviewRecord(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val url: String?,
    val title: String?,
    val screenshot: String?,
    val icon: String?,
    val createTime: Long,
    val updateTime: Long,
)
