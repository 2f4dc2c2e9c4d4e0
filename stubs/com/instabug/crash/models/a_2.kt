// Stands in for Instabug's stored crash report as the crash cache reads it back: id (a), its
// attachments (d) and its state (e).
package com.instabug.crash.models

import com.instabug.library.model.State

class a_2(@JvmField val a: String?) {

    /** A file attached to the crash: its row id (a, -1 when unknown), name (b) and path (c). */
    class Attachment(@JvmField val a: Long, @JvmField val b: String?, @JvmField val c: String?)

    class Attachments(@JvmField val a: MutableList<Attachment> = mutableListOf())

    @JvmField val d = Attachments()

    @JvmField var e: State? = null
}
