// Stands in for Instabug's attachment helper: copies an extra attachment file into the app's
// attachments directory and returns the copy's Uri.
package com.instabug.library.internal.storage;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class AttachmentsUtility {
    private AttachmentsUtility() {
    }

    /** The copy's Uri, or null when the source can't be read. */
    public static Uri getAttachmentUri(Context context, Uri source, String fileType) {
        if (source == null) return null;
        String name = source.getLastPathSegment() == null ? "attachment" : source.getLastPathSegment();
        File dir = new File(context.getFilesDir(), "instabug_attachments");
        dir.mkdirs();
        File target = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return Uri.fromFile(target);
        } catch (Exception e) {
            return null;
        }
    }
}
