// Stands in for Instabug's disk helper: runs disk operations and cleans directories.
package com.instabug.library.internal.storage;

import android.content.Context;
import android.net.Uri;

import com.instabug.library.internal.storage.operation.WriteStateToFileDiskOperation;

import java.io.File;

public class DiskUtils {
    private final Context context;

    public DiskUtils(Context context) {
        this.context = context;
    }

    public WriteStateToFileDiskOperation writeOperation(WriteStateToFileDiskOperation operation) {
        return operation;
    }

    /** Deletes the directory's contents, keeping the directory. */
    public static void cleanDirectory(File directory) {
        File[] files = directory == null ? null : directory.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) cleanDirectory(f);
            f.delete();
        }
    }
}
