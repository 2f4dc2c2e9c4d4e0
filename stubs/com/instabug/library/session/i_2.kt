// Stands in for the Instabug SDK's v1 sessions sync (i_2 is its only name here): the ids of the
// sessions waiting to be sent (a); a(sync, sent) drops those the backend has taken.
package com.instabug.library.session

class i_2 {
    val a: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    companion object {
        @JvmStatic
        fun a(sync: i_2, sent: List<String>) {
            sync.a.removeAll(sent)
        }
    }
}
