/*
 * Runnable whose work is picked by taskType when it runs. Type 0 empties the view-hierarchy
 * directory. Type 1 logs a network change and queues a maintenance task on the IO pool, but only
 * if a network is active and Instabug is enabled. Any other value makes sure a vusf folder with a
 * .nomedia marker exists under the attachments path. It then starts two reactive pipelines on a
 * scheduler, one for that folder and one for the vusf directory from AttachmentManager.f.
 */
package com.instabug.bug.screenshot

import android.content.Context
import android.net.ConnectivityManager
import com.google.android.material.textfield.h_2
import com.instabug.library.Instabug
import com.instabug.library.internal.storage.AttachmentManager
import com.instabug.library.internal.storage.DiskUtils
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.p
import com.instabug.library.util.threading.PoolProvider
import com.torriria.wallet.utils.debug.MaintenanceTask
import io.reactivexport.internal.operators.observable.c1
import io.reactivexport.schedulers.Schedulers
import java.io.File
import java.io.IOException

class ScreenshotBackgroundTask(
    val context: Context,
    val taskType: Int
) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                DiskUtils.cleanDirectory(com.instabug.bug.screenshot.viewhierarchy.utilities.ViewHierarchyUtils.getViewHierarchyDirectory(context))
            }
            1 -> {
                // Reading the field initializes the detector class.
                com.instabug.library.networkv2.detectors.CaptureTriggerReceiver.INITIAL_VALUE
                InstabugSDKLogger.g("IBG-Core", "Network state changed")
                if (context != null) {
                    val systemService = context.getSystemService("connectivity") as ConnectivityManager?
                    if (systemService != null) {
                        // Maintenance is queued only when an active network exists; Instabug.isEnabled()
                        // is not called otherwise.
                        if (systemService.getActiveNetworkInfo() != null && Instabug.isEnabled()) {
                            PoolProvider.postIOTask(MaintenanceTask(15))
                        }
                    }
                } else {
                    InstabugSDKLogger.b("IBG-Core", "Context was null while checking for network info")
                }
            }
            else -> {
                // The path is the base string from AttachmentManager.b with /vusf/ appended, so
                // the folder sits directly under that base.
                var dir = File("${AttachmentManager.b(context)}/vusf/")
                if (!dir.exists()) {
                    dir.mkdirs()
                    // The .nomedia file is made only when the directory was just created, so an
                    // existing folder is left as it is. Android's media scanner skips folders that
                    // hold this file. If creating it fails, the stack trace is printed and the
                    // pipelines still start.
                    val nomedia = File(dir, ".nomedia")
                    try {
                        nomedia.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                c1(p(dir, 1)).j(Schedulers.c).h(h_2(24), io.reactivexport.internal.functions.a_2.e)
                // dir now points to the vusf directory given by AttachmentManager.f, so the second
                // pipeline works on that location, not the one built above.
                dir = AttachmentManager.f(context, "vusf")
                c1(p(dir, 1)).j(Schedulers.c).h(h_2(25), io.reactivexport.internal.functions.a_2.e)
            }
        }
    }
}
