package com.torriria.wallet.database

import androidx.lifecycle.LiveData

/**
 * Browser bookmarks; BookmarkDao_Impl runs them on AppDataBase. The lists are newest updateTime
 * first, capped at limit.
 */
interface BookmarkDao {
    fun insert(bookmark: Bookmark): Long

    fun delete(bookmark: Bookmark)

    fun deleteByUrl(url: String?)

    fun update(bookmark: Bookmark)

    fun getBookmarks(limit: Int): List<Bookmark>

    fun observeBookmarks(limit: Int): LiveData<List<Bookmark>>
}
