// Stands in for Instabug's LimitedLinkedHashmap: an insertion-ordered map that drops its eldest entry
// once it holds more than its limit.
package com.instabug.library.util.collections

class LimitedLinkedHashmap<K, V>(private val limit: Int) : LinkedHashMap<K, V>() {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > limit
}
