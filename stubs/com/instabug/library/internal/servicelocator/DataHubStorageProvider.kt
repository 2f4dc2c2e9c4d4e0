// Stands in for the Instabug SDK's DataHubStorageProvider (not served by any registry): the
// directory the data hub keeps its directory in, the SDK's attachments directory.
package com.instabug.library.internal.servicelocator

import android.content.Context
import com.instabug.library.internal.storage.AttachmentManager
import java.io.File

object DataHubStorageProvider : (Context) -> File? {
    override fun invoke(context: Context): File? = AttachmentManager.getAttachmentInternalDirectory(context)
}
