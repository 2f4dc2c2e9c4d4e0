// Stands in for the Instabug SDK's device properties: the device's name as reports send it, and the
// app's package info.
package com.instabug.library.internal.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class InstabugDeviceProperties {
    public static String getDevice() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static PackageInfo b(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }
}
