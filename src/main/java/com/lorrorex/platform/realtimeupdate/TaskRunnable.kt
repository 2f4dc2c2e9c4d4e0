/*
 * Packs a target object, up to four untyped arguments and an integer task code into a Runnable, so
 * the work can be posted to an executor and dispatched later. Each branch casts the target and
 * arguments to the types it expects, so callers must pass them in that branch's exact order and
 * types or run throws ClassCastException. Code 3 decodes a bitmap and posts a new instance with
 * code 4 as an IO task, so those two form a chain on the same target.
 */
package com.lorrorex.platform.realtimeupdate

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.lorrorex.platform.data.remote.api.DistributionInfoResponse
import com.instabug.bug.screenshot.viewhierarchy.b
import com.instabug.commons.logging.d
import com.instabug.early_crash.network.NetworkCrashUploader
import com.instabug.early_crash.threading.OperationRunner
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.interactionstracking.IBGUINode
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.utils.stability.execution.ReturnableExecutable
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.sessionreplay.model.c
import com.instabug.library.sessionreplay.w
import com.instabug.library.util.TimeUtils
import com.instabug.library.util.memory.MemoryUtils
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.visualusersteps.Parent
import com.instabug.library.visualusersteps.TouchedView
import com.instabug.library.visualusersteps.n
import java.util.concurrent.Future
import okhttp3.WebSocket

/**
 * Runs one of several deferred tasks, selected by [taskType], on the given target and arguments.
 */
class TaskRunnable(
        @JvmField val target: Any,
        @JvmField val arg1: Any?,
        @JvmField val arg2: Any?,
        @JvmField val arg3: Any?,
        @JvmField val arg4: Any?,
        @JvmField val taskType: Int
) : Runnable {

    /**
     * Any taskType outside 0 through 5 falls into the final branch rather than being ignored.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                (target as EchoWebSocketListener).handleOpen(
                        arg1 as Pair<String, String>,
                        arg2 as WebSocket,
                        arg3 as DistributionInfoResponse.DistributionData.ProjectData,
                        arg4 as DistributionInfoResponse.DistributionData.UserData
                )
            }
            1 -> {
                val listener = target as com.instabug.bug.screenshot.ScreenshotManager
                val executables = arg1 as ArrayList<ReturnableExecutable<b>>
                val response = arg2 as b
                val activity = arg3 as Activity
                val callback = arg4 as (ArrayList<Any?>) -> Unit
                // Once the manager reports cancellation nothing is executed and the callback is
                // never invoked.
                if (!listener.isCancelled) {
                    val hitTestMap = arrayListOf<Any?>()
                    executables.forEach { executable ->
                        var hitTestResult: b? = null
                        // A failing executable is swallowed and leaves a null result, which is
                        // still appended to response.g, so that list gains one entry per
                        // executable.
                        try {
                            hitTestResult = executable.execute()
                        } catch (e: Exception) { }

                        response.g.add(hitTestResult)
                        // The hit-test list is only extended while memory is not low; the
                        // callback may then receive an empty list.
                        if (!MemoryUtils.isLowMemory(activity)) {
                            hitTestMap.addAll(com.instabug.bug.screenshot.viewhierarchy.c.b(hitTestResult))
                        }
                    }
                    // Called after the loop even when every executable failed or memory stayed
                    // low.
                    callback.invoke(hitTestMap)
                }
            }
            2 -> {
                val uploader = target as NetworkCrashUploader
                val id = arg1 as String
                val response = arg2 as RequestResponse?
                val cacheExecMode = arg3 as OperationRunner
                val callback = arg4 as ((RequestResponse?) -> Unit)?
                uploader.cacheHandler.updateCrashStatus(id, cacheExecMode)
                val settings = uploader.crashSettings
                settings.a(0L)
                // The response may be null, in which case the code is logged as the text null.
                d("reporting EarlyCrash request Succeeded, Response code: ${response?.responseCode}")
                settings.e(TimeUtils.currentTimeMillis())
                // The callback is optional; when it is null the response is only logged.
                callback?.invoke(response)
            }
            3 -> {
                val steps = target as n
                val fileName = arg1 as String?
                val viewOrientation = arg2 as String?
                val parent = arg3 as Parent?
                val screenName = arg4 as String?
                val bitmap = BitmapFactory.decodeFile(CoreServiceLocator.watchableSpansCacheDirectory.currentSessionDirectory?.path + "/" + fileName)
                // Reorders the arguments to the layout code 4 expects: orientation, bitmap,
                // parent, screen name.
                PoolProvider.postIOTask(TaskRunnable(steps, viewOrientation, bitmap, parent, screenName, 4))
            }
            4 -> {
                val steps = target as n
                val viewOrientation = arg1 as String
                val bitmap = arg2 as Bitmap?
                val parent = arg3 as Parent?
                val screenName = arg4 as String?
                var timestamp = steps.j
                // A stored zero triggers the fallback: use parent.b().a when parent.b() is
                // non-null, otherwise the current time. In this case parent must be non-null or !!
                // throws.
                if (timestamp == 0L) {
                    timestamp = if (parent!!.b() != null) {
                        parent.b().a
                    } else {
                        TimeUtils.currentTimeMillis()
                    }
                }
                val builder = c.a_2(bitmap)
                builder.a = screenName
                builder.c = timestamp
                builder.b = viewOrientation
                var screenshot: c? = null
                // The object is built only when the bitmap, screen name and orientation are
                // present and the timestamp is non-zero. For example, a timestamp of 42 gives the
                // file name sr_42.jpeg.
                if (bitmap != null && builder.a != null && builder.b != null && builder.c != 0L) {
                    val fileName = String.format("sr_%s.jpeg", builder.c)
                    // Takes the text after the last dot of the screen name, or the whole name if
                    // it has no dot; for example, Home.Main gives Main.
                    val extension = builder.a!!.split(".").lastOrNull() ?: "NA"
                    val name = builder.a ?: "NA"
                    screenshot = c(bitmap, fileName, extension, name, builder.b!!, builder.c)
                }
                if (screenshot != null) {
                    (com.instabug.library.sessionreplay.di.a_2.j_3.value as w).a(screenshot)
                }
                // Reset after every run, so the next run takes the fallback above unless steps.j
                // is set again.
                steps.j = 0L
            }
            // Passes the four strings straight to q together with steps.c_3.c(), with no
            // touched-view lookup.
            5 -> {
                val steps = target as n
                val event = arg1 as String?
                val screenName = arg2 as String?
                val viewLabel = arg3 as String?
                val viewDescription = arg4 as String?
                steps.q(steps.c_3.c(), event, screenName, viewLabel, viewDescription)
            }
            else -> {
                (target as n).let {
                    val touchedViewFuture = arg1 as Future<*>?
                    val node = arg2 as IBGUINode?
                    val event = arg3 as String?
                    val screenName = arg4 as String?

                    try {
                        // Returns before waiting on the future when it.i is 7 or 8.
                        if (it.i == 7 || it.i == 8) return
                        var touchedView: TouchedView? = null
                        if (touchedViewFuture != null) {
                            // get blocks this thread until the lookup completes. A failed or
                            // interrupted wait is caught below.
                            touchedView = touchedViewFuture.get() as TouchedView?
                        }

                        // node is dereferenced only once a touched view exists, and must then be
                        // non-null. q is skipped only when both h() and g() return true.
                        if (touchedView != null && (!node!!.h() || !node.g())) {
                            it.q(
                                touchedView.c,
                                event,
                                screenName,
                                touchedView.a,
                                touchedView.b
                            )
                        }
                    } catch (throwable: Throwable) {
                        // Any error inside the try is reported as non-fatal instead of escaping
                        // run.
                        IBGDiagnostics.reportNonFatalAndLog(
                            "Something Went Wrong While Adding VUS ",
                            "IBG-Core",
                            throwable
                        )
                    }
                }
            }
        }
    }

}
