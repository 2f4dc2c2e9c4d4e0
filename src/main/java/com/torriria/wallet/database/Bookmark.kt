package com.torriria.wallet.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A browser bookmark. An id of 0 lets the insert pick a fresh row id; the lists sort by updateTime.
 */
@Entity
data class Bookmark(
    @PrimaryKey(autoGenerate = true) @JvmField var id: Long,
    @JvmField var url: String?,
    @JvmField var title: String?,
    @JvmField var isFavourite: Boolean,
    @JvmField var createTime: Long,
    @JvmField var updateTime: Long,
)
