// Stands in for Instabug's handler of a crash the backend has taken in full (b is its only name
// here): b(crash) deletes its attachment files and rows, its state file and its row.
package com.instabug.crash.network

import com.instabug.crash.models.a_2
import com.instabug.library.internal.storage.cache.AttachmentsDbHelper
import java.io.File

class b {
    fun b(crash: a_2) {
        for (attachment in crash.d.a) {
            attachment.c?.let { File(it).delete() }
            AttachmentsDbHelper.a(attachment.a)
        }
        crash.e?.stateUri?.path?.let { File(it).delete() }
        crash.a?.let { com.instabug.crash.cache.b.f(it) }
    }
}
