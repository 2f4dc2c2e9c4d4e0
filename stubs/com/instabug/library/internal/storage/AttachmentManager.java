// Stands in for the Instabug SDK's AttachmentManager (not served by any registry): the
// directories the SDK keeps report attachments in.
package com.instabug.library.internal.storage;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.File;

public final class AttachmentManager {

    private AttachmentManager() {
    }

    /** The SDK's attachments directory in the app's internal storage, made if missing. */
    @Nullable
    public static File getAttachmentInternalDirectory(@Nullable Context context) {
        if (context == null) return null;
        File dir = new File(context.getFilesDir(), "instabug");
        return dir.mkdirs() || dir.isDirectory() ? dir : null;
    }

    /** The attachments directory's path. */
    @Nullable
    public static String b(@Nullable Context context) {
        File dir = getAttachmentInternalDirectory(context);
        return dir == null ? null : dir.getPath();
    }

    /** A sub-directory of the attachments directory, made if missing (null when it can't be). */
    public static File f(@Nullable Context context, String name) {
        File parent = getAttachmentInternalDirectory(context);
        if (parent == null) return null;
        File dir = new File(parent, name);
        return dir.mkdirs() || dir.isDirectory() ? dir : null;
    }
}
