// Stands in for the Instabug SDK's accessibility check: whether a screen reader is on.
package com.instabug.library.util;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.instabug.library.Instabug;

public class AccessibilityUtils {
    public static boolean a() {
        Context context = Instabug.getApplicationContext();
        AccessibilityManager manager = context == null ? null
                : (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }
}
