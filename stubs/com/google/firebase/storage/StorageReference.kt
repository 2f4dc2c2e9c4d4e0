// Stands in for Firebase Storage's StorageReference (com.google.firebase:firebase-storage, not served
// by any registry): a stored file, whose download URL the reference answers.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class StorageReference(private val location: Uri) {
    val downloadUrl: Task<Uri>
        get() = Tasks.forResult(location)
}
