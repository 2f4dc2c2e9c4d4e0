// Stands in for the Instabug SDK's view hierarchy inspector: the inspection of the report being
// written.
package com.instabug.bug.screenshot.viewhierarchy;

import com.instabug.bug.screenshot.ScreenshotManager;

public class ViewHierarchyInspector {
    public static ScreenshotManager screenshotManager;
}
