// Stands in for Instabug's disk operation that writes a State's JSON to a file.
package com.instabug.library.internal.storage.operation;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class WriteStateToFileDiskOperation {
    private final File file;
    private final String json;

    public WriteStateToFileDiskOperation(File file, String json) {
        this.file = file;
        this.json = json;
    }

    /** Writes the file (creating its directory) and returns its Uri, or null when writing failed. */
    public Uri execute() {
        try {
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }
}
