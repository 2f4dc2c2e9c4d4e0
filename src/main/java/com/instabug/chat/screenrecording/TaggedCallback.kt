/*
 * TaggedCallback lets one object serve as an RxJava function, consumer, Instabug callback, `n` and
 * Play Services continuation. Each interface method casts `target` to the type its `kind` branch
 * needs and forwards the input. The caller must pair a matching `target` type with `kind`, or the
 * cast throws ClassCastException. The only state is the two immutable constructor fields. `invoke`
 * ignores `kind` entirely.
 */
package com.instabug.chat.screenrecording

import android.app.Activity
import android.graphics.Canvas
import android.net.Uri
import android.util.Pair
import android.view.View
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.StorageReference
import com.instabug.bug.internal.video.ScreenRecorder
import com.instabug.library.core.eventbus.AutoScreenRecordingEventBus
import com.instabug.library.instacapture.screenshot.RootViewInfo
import com.instabug.library.internal.video.InternalAutoScreenRecorderHelper
import com.instabug.library.internal.video.ScreenRecordingEvent
import com.instabug.library.internal.video.ScreenRecordingFileHolder
import com.instabug.library.internal.video.ScreenRecordingServiceAction
import com.instabug.library.model.session.SessionState
import com.instabug.library.screenshot.ExtraScreenshotHelper
import com.instabug.library.screenshot.ScreenshotCaptureService
import com.instabug.library.sessionreplay.monitoring.MonitoringLogTask
import com.instabug.library.sessionreplay.monitoring.MonitoringStoreImpl
import com.instabug.library.sessionreplay.monitoring.SessionAnalytics
import com.instabug.library.settings.SettingsConfig
import com.instabug.library.settings.SettingsManager
import com.instabug.library.tracking.FragmentLifeCycleEvent
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.instabug.library.util.Callback
import com.instabug.library.util.InstabugSDKLogger

import io.reactivex.functions.Function
import io.reactivexport.functions.Consumer
import io.reactivexport.functions.n
import io.reactivexport.internal.disposables.DisposableHelper
import io.reactivexport.internal.operators.observable.ObservableCreate

import java.lang.ref.Reference
import java.util.HashMap
import java.util.concurrent.CountDownLatch

import org.web3j.protocol.Web3j
import org.web3j.protocol.rx.JsonRpc2_0Rx

/** Dispatches each callback to one of several handlers selected by [kind]. */
class TaggedCallback(val target: Any, val kind: Int) : Function<Any?, Any?>, Consumer<Any?>, Callback, n<Any?, Any?>,
    Continuation<Any?, Any?> {

    /**
     * Whatever `kind` is, `target` must be a MonitoringStoreImpl and `obj` a SessionAnalytics. The
     * log is wrapped in a MonitoringLogTask and handed to the store's executor, so every log
     * shares the key "sr-monitoring-store-exec".
     */
    override fun invoke(obj: Any?) {
        val diagLogger = target as MonitoringStoreImpl
        val input = obj as SessionAnalytics
        diagLogger.executor.executeKeyed(
            MonitoringLogTask(store = diagLogger, log = input),
            "sr-monitoring-store-exec"
        )
    }

    /**
     * Only kinds 1 and 2 get their own branches, so kind 0 and every other value fall through to
     * the Web3j branch.
     */
    override fun apply(obj: Any?): Any? {
        return when (kind) {
            1 -> {
                val rootViewInfo = target as RootViewInfo
                val input = obj as Pair<*, *>
                // Hide the collected views, then draw the root view onto the canvas
                for (view in (input.second as HashMap<*, *>).keys) {
                    (view as View).visibility = 4
                }
                // Drawing comes after the loop, so the hidden views are left out of the canvas.
                // The loop sets visibility 4 (View.INVISIBLE), and nothing in this method restores
                // it.
                rootViewInfo.view.draw(input.first as Canvas)
                // Returns the same pair, so the next stage receives the drawn canvas and the view
                // map unchanged.
                input
            }

            2 -> {
                val activity = target as Activity
                val input = obj as Pair<*, *>
                // The pair and the activity are passed as-is, together with the constant 23, to
                // build the source that the observable wraps.
                val source = androidx.privacysandbox.ads.adservices.java.internal.a_2(23, input, activity)
                ObservableCreate(source)
            }

            // The pending transaction with this hash, from the Web3j instance the Rx helper wraps.
            else -> (JsonRpc2_0Rx::class.java.getDeclaredField("web3j").apply { isAccessible = true }
                .get(target as JsonRpc2_0Rx) as Web3j).ethGetTransactionByHash(obj as String).flowable()
        }
    }

    /**
     * Kinds 0, 3, 4 and 5 have their own branches. Any other kind expects `target` to be an
     * Array<String> and `obj` a Boolean.
     */
    override fun accept(obj: Any?) {
        when (kind) {
            0 -> {
                val eventHandler = target as ScreenRecordingEventHandler
                val event = obj as ScreenRecordingEvent
                val status = event.status
                var uri: Uri? = event.videoUri
                // Status 2 passes the URI through without stopping the recorder. Status 0 passes
                // the URI and stops. Status 4 passes null and stops. For example, status 4 calls
                // handleRecordingUri(null) and then stopRecording().
                if (status == 2) {
                    eventHandler.handleRecordingUri(uri)
                } else {
                    if (status != 0) {
                        if (status != 4) {
                            // Any status other than 0, 2 or 4 returns here, which skips the
                            // observer disposal and the recorder reset below.
                            return
                        }
                        uri = null
                    }
                    eventHandler.handleRecordingUri(uri)
                    ScreenRecorder.getInstance().stopRecording()
                }
                // Both observers are checked for null and for already being disposed, so repeated
                // terminal events skip the dispose call.
                val eventObserver = eventHandler.eventObserver
                if (eventObserver != null && !eventObserver.isDisposed()) {
                    DisposableHelper.dispose(eventHandler.eventObserver)
                }
                val actionObserver = eventHandler.actionObserver
                if (actionObserver != null && !actionObserver.isDisposed()) {
                    DisposableHelper.dispose(eventHandler.actionObserver)
                }
                // Clearing the recording flag and the file holder's URI means later reads of
                // either see no recording in progress.
                val recorder = ScreenRecorder.getInstance()
                recorder.isRecording = false
                val fileHolder: ScreenRecordingFileHolder? = recorder.fileHolder
                if (fileHolder != null) {
                    fileHolder.uri = null
                }
            }

            3 -> {
                val recorderHelper = target as InternalAutoScreenRecorderHelper
                // Only SessionState.FINISH acts; null and other states do nothing. The stop action
                // is posted only while recording and only when `stopHandled` is false.
                if ((obj as SessionState?) == SessionState.FINISH) {
                    if (!recorderHelper.stopHandled && recorderHelper.isRecording()) {
                        AutoScreenRecordingEventBus.getInstance()
                            .post(ScreenRecordingServiceAction.CustomeActions.STOP_DELETE)
                        SettingsManager.getInstance()
                        // Auto screen recording is switched off in the shared settings before the
                        // session subscription is disposed.
                        SettingsConfig.getInstance().autoScreenRecordingEnabled = false
                        // The subscription is disposed only if it is not already disposed.
                        if (!recorderHelper.sessionDisposable.isDisposed()) {
                            recorderHelper.sessionDisposable.dispose()
                        }
                    }
                }
            }

            4 -> {
                val screenshotHelper = target as ExtraScreenshotHelper
                val event = obj as FragmentLifeCycleEvent?
                if (event == FragmentLifeCycleEvent.RESUMED) {
                    // Prefers the fragment held by the reference while it still returns an object,
                    // and otherwise asks the delegate for its current fragment.
                    val delegate = InstabugInternalTrackingDelegate.instance
                    val fragmentReference: Reference<*>? = delegate.currentFragmentReference
                    val current: Any? = if (fragmentReference != null && fragmentReference.get() != null) {
                        delegate.currentFragmentReference.get()
                    } else {
                        delegate.getCurrentFragment()
                    }
                    if (current is BottomSheetDialogFragment) {
                        var window: Window? = null
                        val fragment: DialogFragment = current
                        // A window is taken only from a resumed dialog fragment that is not being
                        // removed or detached. Otherwise `window` stays null and no reattach
                        // happens.
                        if (fragment.dialog != null && fragment.isResumed && !fragment.isRemoving &&
                            !fragment.isDetached
                        ) {
                            window = fragment.dialog!!.window
                        }
                        val activity = InstabugInternalTrackingDelegate.instance.getCurrentActivity()
                        if (activity != null && window != null) {
                            // Detaches first, then attaches to the current activity with the
                            // bottom sheet dialog's window instead of the activity's own.
                            screenshotHelper.detach()
                            screenshotHelper.attach(activity, window)
                        }
                    }
                } else if (event == FragmentLifeCycleEvent.DETACHED) {
                    // On DETACHED the helper always detaches. It reattaches with a null window
                    // only when an activity is available; otherwise it stays detached.
                    screenshotHelper.detach()
                    val activity = InstabugInternalTrackingDelegate.instance.getCurrentActivity()
                    if (activity != null) {
                        screenshotHelper.attach(activity, null)
                    }
                }
            }

            5 -> {
                val screenshotCaptureService = target as ScreenshotCaptureService
                // Passing true also removes the service's foreground notification.
                screenshotCaptureService.stopForeground(true)
            }

            else -> {
                // Only the first message is used. False logs it as an error and true logs it as
                // debug. A null `obj` throws on the Boolean cast.
                val messages = target as Array<String>
                if (!(obj as Boolean)) {
                    InstabugSDKLogger.logError("IBG-Core", messages[0])
                } else {
                    InstabugSDKLogger.logDebug("IBG-Core", messages[0])
                }
            }
        }
    }

    /**
     * Kind 0 ignores the incoming task; kinds 1 to 3 and the default pass `target` and the task to
     * static helpers.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            0 -> {
                val storageReference = target as StorageReference
                // Returns a new task for the download URL whether or not the incoming task
                // succeeded.
                return storageReference.downloadUrl
            }

            1 -> {
                val sessionReportingCoordinator = target as SessionReportingCoordinator
                return SessionReportingCoordinator.a(sessionReportingCoordinator, task)
            }

            2 -> {
                val countDownLatch = target as CountDownLatch
                return Utils.c(countDownLatch, task)
            }

            3 -> {
                // `target` here is a Task, passed along with the completed task.
                val previousTask = target as Task<*>
                return FirebaseRemoteConfig.h(previousTask, task)
            }

            else -> {
                val firebaseRemoteConfig = target as FirebaseRemoteConfig
                return FirebaseRemoteConfig.i(firebaseRemoteConfig, task)
            }
        }
    }
}
