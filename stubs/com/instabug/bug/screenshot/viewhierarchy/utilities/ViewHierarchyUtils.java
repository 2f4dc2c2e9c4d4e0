// Stands in for the Instabug SDK's view hierarchy files: the directory they are written to.
package com.instabug.bug.screenshot.viewhierarchy.utilities;

import android.content.Context;

import java.io.File;

public class ViewHierarchyUtils {
    public static File getViewHierarchyDirectory(Context context) {
        return new File(context.getFilesDir(), "instabug/view_hierarchy");
    }
}
