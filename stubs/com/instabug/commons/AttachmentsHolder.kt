// Stands in for Instabug's holder of an incident's attachments.
package com.instabug.commons

import com.instabug.library.model.Attachment

interface AttachmentsHolder {
    val attachments: MutableList<Attachment>
}
