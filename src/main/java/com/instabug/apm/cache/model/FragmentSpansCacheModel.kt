/*
 * Cache model for one fragment span, identified by id, name and sessionId, with a mutable list of
 * its events.
 */
package com.instabug.apm.cache.model

class FragmentSpansCacheModel(val id: Long, val name: String, val sessionId: Long) {

    val events: MutableList<FragmentSpansEventCacheModel> = mutableListOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FragmentSpansCacheModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (sessionId != other.sessionId) return false
        if (events != other.events) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + sessionId.hashCode()
        // Events take part in both equality and hashCode, so adding an event after the model is
        // used as a map key or set entry changes its hash.
        result = 31 * result + events.hashCode()
        return result
    }

    override fun toString(): String {
        return "FragmentSpansCacheModel(id=$id, name=$name, sessionId=$sessionId, events=$events)"
    }
}
