// Stands in for an R8-merged Instabug callable (kind 1: the files of a directory, oldest first), the
// source of the visual user steps trimming.
package com.instabug.library.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

public final class p implements Callable<List<File>> {
    private final File directory;
    private final int kind;

    public p(File directory, int kind) {
        this.directory = directory;
        this.kind = kind;
    }

    @Override
    public List<File> call() {
        File[] files = directory.listFiles();
        List<File> list = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        list.sort(Comparator.comparingLong(File::lastModified));
        return list;
    }
}
