// Stands in for Instabug's list-backed AttachmentsHolder.
package com.instabug.commons

import android.net.Uri
import com.instabug.library.model.Attachment

class BasicAttachmentsHolder : AttachmentsHolder {
    override val attachments: MutableList<Attachment> = mutableListOf()

    fun addAttachment(uri: Uri, type: Attachment.Type, isEncrypted: Boolean) {
        val name = uri.lastPathSegment
        attachments.add(Attachment(name, uri.path, type).also { it.isEncrypted = isEncrypted })
    }
}
