package com.lorrorex.platform.data

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.lorrorex.platform.data.remote.NetworkType
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.instabug.apm.cache.model.UiTraceRecord
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.handler.uitrace.customuitraces.b
import com.instabug.bug.R
import com.instabug.chat.model.f_2
import com.instabug.early_crash.network.NetworkCrashUploader
import com.instabug.early_crash.threading.OperationRunner
import com.instabug.library.Feature
import com.instabug.library.Instabug
import com.instabug.library.InstabugColorTheme
import com.instabug.library.InstabugCustomTextPlaceHolder
import com.instabug.library.InstabugNetworkJob
import com.instabug.library.core.InstabugCore
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics
import com.instabug.library.interactionstracking.IBGUINode
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.networkv2.RateLimitedException
import com.instabug.library.networkv2.request.Request
import com.instabug.library.screenshot.ExtraScreenshotHelper
import com.instabug.library.settings.SettingsManager
import com.instabug.library.tracking.t_2
import com.instabug.library.ui.custom.CircularImageView
import com.instabug.library.util.BitmapUtils
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.LocaleUtils
import com.instabug.library.util.PlaceHolderUtils
import com.instabug.library.util.ScreenUtility
import com.instabug.library.visualusersteps.Parent
import com.instabug.library.visualusersteps.n
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Runs one of several deferred tasks, selected by [kind], on the given target and arguments.
 */
class DispatchRunnable(
    val target: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        // Picks one task by kind and casts target and arg1 to arg3 to the types that task needs,
        // so each caller must pair kind with matching argument types or the cast throws
        // ClassCastException. Values from 0 to 12 pick a task below; any other value, negative
        // ones included, falls through to the else branch.
        when (kind) {
            0 -> DataManager.a(target as DataManager, arg1 as Context, arg2 as NetworkType, arg3 as () -> Unit)
            // The arguments are not passed in slot order here: arg3 supplies the event and arg2
            // the schedule callback.
            1 -> (target as DefaultScheduler).schedule(
                arg1 as TransportContext,
                arg3 as EventInternal,
                arg2 as TransportScheduleCallback
            )
            // The window index comes from the dispatcher in target, while the listener to notify
            // is arg1; the period id may be null.
            2 -> (arg1 as MediaSourceEventListener).onDownstreamFormatChanged(
                (target as MediaSourceEventListener.EventDispatcher).windowIndex,
                arg2 as MediaSource.MediaPeriodId?, 
                arg3 as MediaLoadData
            )
            // Starts a named custom UI trace for an activity: any trace already held in f is
            // handed to g first, then a new UiTraceRecord is built and stored only when a current
            // session exists.
            3 -> {
                val handler = target as b
                val uiTraceName = arg1 as String
                val activity = arg2 as Activity
                handler.k = handler.b_3.y()
                // A non-null f means a trace is still open, so a new start first reports it and
                // passes the activity to g.
                if (handler.f != null) {
                    val existingTraceMessage = "Existing Ui trace " + handler.a() + " need to be ended first"
                    InternalLogger.logInternal(existingTraceMessage)
                    
                    val existingTraceName = handler.a()
                    if (existingTraceName != null) {
                        // The placeholders are filled with the new trace name first and the
                        // existing one second; for example starting "Checkout" while "Login" is
                        // open yields a message naming "Checkout" as started and "Login" as ended.
                        val message = "Custom UI Trace \"\$s1\" has started and \"\$s2\" has been ended. Please make sure to end traces before starting a new one by following the instructions at this link: https://docs.instabug.com/reference#end-ui-trace"
                            .replace("\$s1", uiTraceName)
                            .replace("\$s2", existingTraceName)
                        // Only surfaced in logcat when the configured log level allows warnings
                        val logLevel = handler.c_3.settings.logLevel
                        // The warning reaches logcat only when the log level is 2 or higher, but
                        // the internal log on the next lines always records it.
                        if (logLevel != 0 && 2 <= logLevel) {
                            Log.w("IBG-APM", message)
                        }
                        InternalLogger.logInternal(message)
                    }
                    handler.g(activity)
                }

                // The session is read only after any earlier trace has gone to g, so with no
                // current session that trace has still been handed off but no new one replaces it.
                val sessionHandler = ApmServiceLocator.getSessionHandler()
                val sessionCache = sessionHandler.currentSession()

                // Without a current session nothing is recorded, f is left unchanged and the "has
                // started" message is not logged.
                if (sessionCache != null) {
                    val uiTrace = UiTraceRecord().apply {
                        o = sessionCache.id
                        c = uiTraceName
                        // Wall-clock milliseconds converted to microseconds, so 1,500 ms becomes
                        // 1,500,000.
                        g = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis())
                        // System.nanoTime is a monotonic clock that wall-clock changes do not
                        // move, unlike the values stored in g and a.
                        r = System.nanoTime()
                        
                        // The three values in j, k and n come from the handler's a helper, each
                        // computed from the same activity.
                        val deviceInfo = handler.a
                        j = deviceInfo.b(activity)
                        k = deviceInfo.a(activity)
                        n = deviceInfo.a_6(activity)
                        
                        b = true
                        a = System.currentTimeMillis()
                    }
                    // f is assigned before i.a and h are called, so any read of f during those
                    // calls sees the new record rather than the earlier one.
                    handler.f = uiTrace
                    handler.i.a(handler)
                    handler.h()

                    // When d is present, its b is reset to -1 and d itself is posted as the next
                    // frame callback on a.
                    handler.d?.apply {
                        b = -1L
                        a.postFrameCallback(this)
                    }
                    
                    // The name is quoted into the message, so starting "Checkout" logs: Custom UI
                    // Trace "Checkout" has started.
                    handler.c_3.logInfo("Custom UI Trace  \"$uiTraceName\" has started.")
                }
            }
            // Here arg2 is the activity and arg1 is the list, the reverse of the order the call
            // takes them.
            4 -> com.instabug.bug.screenshot.ScreenshotManager.a(
                target as com.instabug.bug.screenshot.ScreenshotManager,
                arg2 as Activity,
                arg1 as List<Nothing>,
                arg3 as () -> Unit
            )
            // Styles the direct-reply notification and fills its labels from the message: colors
            // and fonts go to the view from handler.a, while texts go to the view in arg1.
            5 -> {
                val handler = target as com.instabug.chat.notification.a_2
                val view = arg1 as View
                val user = arg2 as CircularImageView
                val message = arg3 as f_2
                
                val applicationContext = Instabug.getApplicationContext()
                val instabugColorTheme = Instabug.g()
                // If the reference in a is unset or its view has been cleared, all styling is
                // skipped, but the labels below are still applied to the arg1 view.
                val iBGDirectReplyView = handler.a?.get() as View?

                if (iBGDirectReplyView != null) {
                    val iBGDirectReplyNotificationView = iBGDirectReplyView.findViewById<View>(R.id.instabug_notification_layout)
                    val replyButton = iBGDirectReplyView.findViewById<Button>(R.id.replyButton)
                    val dismissButton = iBGDirectReplyView.findViewById<Button>(R.id.dismissButton)
                    val senderNameTextView = iBGDirectReplyView.findViewById<TextView>(R.id.senderNameTextView)
                    val senderMessageTextView = iBGDirectReplyView.findViewById<TextView>(R.id.senderMessageTextView)

                    // The custom font is tried only when this flag check passes; a missing font
                    // resource is logged and the default typefaces stay in place.
                    if (InstabugCore.u("CUSTOM_FONT")) {
                        val context = iBGDirectReplyView.context
                        var typeface: Typeface? = null
                        try {
                            typeface = ResourcesCompat.getFont(context, R.font.instabug_custom_font)
                        } catch (e: Resources.NotFoundException) {
                            InstabugSDKLogger.h("IBG-BR", "Chats notification view: custom font not overridden")
                        }
                        
                        // One resolved typeface is applied to all four text views, and any view
                        // not found in the layout is skipped through its safe call.
                        typeface?.let { tf ->
                            replyButton?.typeface = tf
                            dismissButton?.typeface = tf
                            senderNameTextView?.typeface = tf
                            senderMessageTextView?.typeface = tf
                        }
                    }

                    dismissButton?.apply {
                        backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                        setTextColor(-0x646465)
                    }

                    replyButton?.apply {
                        SettingsManager.getInstance()
                        // The reply button is tinted with the configured primary color and given
                        // white text, so it follows the app's branding while dismiss stays white.
                        backgroundTintList = ColorStateList.valueOf(SettingsManager.getPrimaryColor())
                        setTextColor(Color.WHITE)
                    }

                    // The light theme gets its own set of colors, and any other theme value takes
                    // the else branch.
                    if (instabugColorTheme == InstabugColorTheme.InstabugColorThemeLight) {
                        iBGDirectReplyNotificationView?.setBackgroundColor(Color.WHITE)
                        senderNameTextView?.setTextColor(-0xb5b5b6)
                        senderMessageTextView?.setTextColor(-0x757571)
                    } else {
                        iBGDirectReplyNotificationView?.setBackgroundColor(-0xbdbdbe)
                        senderNameTextView?.setTextColor(Color.WHITE)
                        senderMessageTextView?.setTextColor(-0x282829)
                    }
                }

                // These lookups run on the arg1 view, which may be a different view from the one
                // styled above.
                val replyButton = view.findViewById<Button>(R.id.replyButton)
                val dismissButton = view.findViewById<Button>(R.id.dismissButton)

                // A custom text set for this placeholder key replaces the localized default;
                // otherwise the localized "reply" string is used.
                val replyText = PlaceHolderUtils.getPlaceHolder(
                    InstabugCustomTextPlaceHolder.Key.REPLIES_NOTIFICATION_REPLY_BUTTON,
                    LocaleUtils.getLocalizedString(
                        R.string.instabug_str_reply,
                        applicationContext, 
                        InstabugCore.getLocale(applicationContext),
                        null
                    )
                )
                // The content description is always the localized string, even when a custom
                // placeholder has changed the visible text.
                replyButton?.let {
                    it.text = replyText
                    it.contentDescription = LocaleUtils.getLocalizedString(
                        R.string.ibg_notification_reply_btn_content_description,
                        applicationContext, 
                        InstabugCore.getLocale(applicationContext),
                        null
                    )
                }

                val dismissText = PlaceHolderUtils.getPlaceHolder(
                    InstabugCustomTextPlaceHolder.Key.REPLIES_NOTIFICATION_DISMISS_BUTTON,
                    LocaleUtils.getLocalizedString(
                        R.string.instabug_str_dismiss,
                        applicationContext, 
                        InstabugCore.getLocale(applicationContext),
                        null
                    )
                )
                dismissButton?.let {
                    it.text = dismissText
                    it.contentDescription = LocaleUtils.getLocalizedString(
                        R.string.ibg_notification_dismiss_btn_content_description,
                        applicationContext, 
                        InstabugCore.getLocale(applicationContext),
                        null
                    )
                }

                user.setBackgroundResource(R.drawable.ibg_core_ic_avatar)
                
                val senderNameTextView = view.findViewById<TextView>(R.id.senderNameTextView)
                val senderMessageTextView = view.findViewById<TextView>(R.id.senderMessageTextView)
                
                // Only non-null fields replace the text, so a null sender name or body leaves
                // whatever the layout already shows.
                message.b?.let { senderNameTextView?.text = it }
                message.a?.let { senderMessageTextView?.text = it }
            } 
            // Handles a failed early-crash upload: a rate-limit error stores its period and hands
            // the crash id to onRateLimited, and any other error is reported as a non-fatal.
            6 -> {
                val uploader = target as NetworkCrashUploader
                val id = arg1 as String
                val error = arg2 as Throwable?
                val cacheExecMode = arg3 as OperationRunner
                // A null error is not a RateLimitedException, so it goes to the else branch and
                // the message ends with "null".
                if (error is RateLimitedException) {
                    val period = error.b
                    uploader.crashSettings.c(period)
                    // The period from the exception is stored in crashSettings before
                    // onRateLimited runs with the id and runner.
                    uploader.onRateLimited(id, cacheExecMode)
                } else {
                    IBGDiagnostics.reportNonFatalAndLog("Reporting early crash got an error " + error?.message, "IBG-CR", error)
                }
            }
            7 -> {
                // This cast only checks the type and throws if target is not an
                // InstabugNetworkJob; the instance is not used afterwards.
                target as InstabugNetworkJob
                val identifier = arg1 as String
                val runnable = arg2 as Runnable
                val callback = arg3 as InstabugNetworkJob.JobErrorCallback?
                try {
                    InstabugNetworkJob.b(runnable, identifier)
                } catch (e: Exception) {
                    // Exceptions of type a_2 are dropped without a callback, and other exceptions
                    // are dropped too when no callback was given.
                    if (e !is com.instabug.library.networkv2.execptions.a_2 && callback != null) {
                        callback.onError(e)
                    }
                }
            }
            8 -> NetworkManager.a(
                target as NetworkManager,
                arg1 as Request, 
                arg2 as com.instabug.library.networkv2.connection.a_2, 
                arg3 as Request.Callbacks<*, *>
            )
            // Adds the capture button to the container above its existing children and keeps a
            // weak reference to it in the helper.
            9 -> {
                target as ExtraScreenshotHelper 
                val container = arg1 as ViewGroup
                val imageButton = arg2 as ImageButton
                val activity = arg3 as Activity
                
                // Using the current child count as the index appends the button last, so in a
                // FrameLayout it is drawn over the other children.
                val childCount = container.childCount
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                ).apply {
                    // setMargins takes pixels, so the gap is 20 px; when the screen check in d
                    // passes, the value from a is added, for example 20 + 48 = 68.
                    setMargins(0, 0, 0, 20)
                    if (ScreenUtility.d(activity)) {
                        bottomMargin += ScreenUtility.a(activity)
                    }
                }
                container.addView(imageButton, childCount, layoutParams)
                target.b = true
                imageButton.setOnClickListener { target.onCaptureClicked(activity) }
                // A WeakReference does not keep the button alive, so once the view is gone a later
                // get() returns null.
                target.a = WeakReference(imageButton)
            }
            // Records a user step for a touched node; a null node does nothing at all.
            10 -> {
                target as com.instabug.library.usersteps.a_2
                val iBGUINode = arg1 as IBGUINode?
                val uiScreenName = arg2 as String
                val activity = arg3 as Activity

                if (iBGUINode != null) {
                    try {
                        // The touch step is added only while TRACK_USER_STEPS is enabled; an
                        // IllegalArgumentException while building it is logged and processing
                        // continues to a_2.a.
                        if (InstabugCore.getFeatureState("TRACK_USER_STEPS") === Feature.State.ENABLED) {
                            try {
                                val tracker = t_2.a()
                                val step = iBGUINode.m(activity, uiScreenName)
                                tracker.a.invoke(step)
                            } catch (e: IllegalArgumentException) {
                                InstabugSDKLogger.b("IBG-Core", "Error while adding touch user step")
                            }
                        }
                        // This runs whether or not the feature is enabled, and any Throwable from
                        // this block is reported as a non-fatal and logged rather than rethrown.
                        com.instabug.library.usersteps.a_2.a(iBGUINode, uiScreenName, activity)
                    } catch (e: Throwable) {
                        NonFatalDiagnostics.reportNonFatal(0, "Error while processing steps", e)
                        InstabugSDKLogger.c("IBG-Core", "Error while processing steps", e)
                    }
                }
            }
            // Passes the context, bitmap, target URI and optional callback straight to
            // BitmapUtils.b.
            11 -> {
                val uri = target as Uri
                BitmapUtils.b(
                    arg1 as Context, 
                    arg2 as Bitmap, 
                    uri,
                    arg3 as BitmapUtils.OnSaveBitmapCallback?
                )
            }
            12 -> {
                target as n
                val parent = arg1 as Parent
                val bitmap = arg2 as Bitmap
                val screenshotInfo = arg3 as String
                InstabugSDKLogger.a("IBG-Core", "Saving bitmap for user step step" + parent.b)
                try {
                    // The file is named from parent.b, so a step with b equal to 3 is saved as
                    // "step3" in the current session's cache directory.
                    val uri = BitmapUtils.j(bitmap, CoreServiceLocator.watchableSpansCacheDirectory.currentSessionDirectory, "step" + parent.b)
                    // Only the last path segment, the file name, is given to the Parent.a_2
                    // record, which also takes the screenshot text from arg3.
                    val screenshot = Parent.a_2(uri.lastPathSegment)
                    screenshot.b = screenshotInfo
                    parent.d = screenshot
                    if (uri.path != null) {
                        uri.path
                    }
                    // n.y() is called on both the success path and the failure path, so a failed
                    // save still reaches it.
                    n.y()
                } catch (e: Throwable) {
                    InstabugSDKLogger.b("IBG-Core", "capturing VisualUserStep failed error: " + e.message)
                    n.y()
                }
            }
            else -> n.e(
                target as n,
                arg1 as WeakReference<Bitmap>, 
                arg2 as Parent,
                arg3 as String
            )
        }
    }
}
