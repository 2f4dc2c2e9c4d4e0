// Stands in for an R8-merged Instabug consumer that the shrinker moved into material's package
// (kinds 24 and 25: the files of a visual user steps directory, oldest first, from earlier runs; each
// is deleted).
package com.google.android.material.textfield;

import com.instabug.library.util.InstabugSDKLogger;

import io.reactivexport.functions.Consumer;

import java.io.File;
import java.util.List;

public final class h_2 implements Consumer<List<File>> {
    private final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(List<File> files) {
        for (File file : files) {
            if (!file.delete()) {
                InstabugSDKLogger.w("IBG-Core", "Couldn't delete the visual user steps file " + file.getName() + " (" + kind + ")");
            }
        }
    }
}
