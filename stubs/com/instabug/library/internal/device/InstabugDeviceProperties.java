// Stands in for the Instabug SDK's device properties: the device's name as reports send it.
package com.instabug.library.internal.device;

import android.os.Build;

public class InstabugDeviceProperties {
    public static String getDevice() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
