// Stands in for Instabug's bug file helper: the directory a report's attachments are kept in.
package com.instabug.bug.utils

import android.content.Context
import com.instabug.library.internal.storage.AttachmentManager

object b {
    @JvmStatic
    fun a(context: Context?, bugId: String?): String? = AttachmentManager.f(context, "bug_$bugId")?.path
}
