// Stands in for Instabug's processed file reference: where a file was written, and whether it is
// encrypted.
package com.instabug.library.internal.storage

import android.net.Uri

class ProcessedUri(val uri: Uri?, val isEncrypted: Boolean)
