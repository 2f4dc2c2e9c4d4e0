/*
 * Adapts one object to many unrelated callback interfaces, from IME content, scrolling, refresh
 * and AR taps to task continuations, Rx consumers and deferred providers. Each override casts the
 * stored target to the type that callback expects and forwards to a method on it or to a static
 * helper that takes it. In the callbacks that serve more than one target, the kind number picks
 * which target type and helper apply. Each instance therefore needs a target and kind that match
 * the callback it is registered for; a mismatched pair fails with a ClassCastException when the
 * callback fires. No state is kept beyond the two constructor values.
 */
package androidx.core.view.inputmethod

import android.animation.ArgbEvaluator
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MotionEvent
import android.view.View

import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.torriria.wallet.R
import com.torriria.wallet.page.ar.presenter.ArContentPresenter
import com.torriria.wallet.page.collection.presenter.CollectionContentPresenter
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.page.others.NotificationPermissionActivity
import com.torriria.wallet.page.token.detail.presenter.TokenDetailChartPresenter
import com.torriria.wallet.page.transaction.record.TransactionRecordActivity
import com.torriria.wallet.page.wallet.WalletFragmentViewModel
import com.torriria.wallet.page.wallet.presenter.WalletFragmentPresenter
import com.torriria.wallet.utils.extensions.res2color
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.ar.core.HitResult
import com.google.ar.core.Plane
import com.google.ar.sceneform.ux.BaseArFragment
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.debug.internal.DebugAppCheckProvider
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.instabug.apm.di.c
import com.instabug.bug.BugReporting
import com.instabug.bug.view.reporting.ReportingContainerActivity
import com.instabug.bug.view.reporting.b
import com.instabug.bug.view.reporting.h_2
import com.instabug.library.OnUsageExceededReady
import com.instabug.library.apichecker.VoidRunnable
import com.instabug.library.internal.video.ScreenRecordingEvent
import com.instabug.library.internal.video.ScreenRecordingFileHolder
import com.instabug.library.model.Attachment
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.instabug.library.util.DeviceStateProvider
import com.permissionx.guolindev.callback.RequestCallback

import io.reactivexport.functions.Consumer
import io.reactivexport.internal.disposables.DisposableHelper
import io.reactivexport.internal.observers.p

/**
 * target is the receiver for whichever callback fires; kind is read only by run, execute, handle,
 * onRefresh and then, and all other overrides ignore it.
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int,
) : InputConnectionCompat.OnCommitContentListener,
    BaseArFragment.OnTapArPlaneListener,
    NestedScrollView.OnScrollChangeListener, RequestCallback, IFillFormatter,
    SwipeRefreshLayout.OnRefreshListener, SynchronizationGuard.CriticalSection<Any?>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    AccessibilityViewCommand,
    SuccessContinuation<Any?, Any?>, Deferred.DeferredHandler<Any?>,
    Transformer<Any?, Any?>, c, VoidRunnable, Consumer<Any?>, h_2 {

    override fun invoke_2(): Any? {
        return DeviceStateProvider.g(target as Context)
    }

    override fun run() {
        // Kind 26 passes the target as an OnUsageExceededReady; every other kind expects an
        // IntArray and spreads it into the vararg applyOptions call, so an empty array passes no
        // options.
        if (kind == 26) {
            BugReporting.h(target.let { it as OnUsageExceededReady })
        } else {
            BugReporting.applyOptions(*target.let { it as IntArray })
        }
    }

    override fun invoke() {
        b.K0(target.let { it as b })
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        i: Int,
        bundle: Bundle?
    ): Boolean {
        // Wraps the IME's content in a ContentInfoCompat and offers it to the target view; true
        // means performReceiveContent returned null, so the view consumed every part, while false
        // means content was left over or the permission request failed.
        return target.run {
            this as View

            var opts = bundle
            // When the low flag bit is set, permission must be requested before the view touches
            // the content; a failure aborts with false instead of passing the content on.
            if ((i and 1) != 0) {
                try {
                    inputContentInfo.requestPermission()
                } catch (e: Exception) {
                    Log.w(
                        "InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed",
                        e
                    )
                    return false
                }

                val contentInfo = inputContentInfo.unwrap() as Parcelable
                // Copies a non-null bundle instead of writing into it, so the caller's extras are
                // not changed by the added entry.
                opts = if (opts == null) {
                    Bundle()
                } else {
                    Bundle(opts)
                }

                // Stores the unwrapped platform object under this key so a receiver can retrieve
                // it from the extras.
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
            }
            val impl = inputContentInfo
            // The clip holds a single item built from the content URI with the IME's description;
            // the link URI and extras travel separately on the builder.
            val clip = ClipData(inputContentInfo.description, ClipData.Item(impl.contentUri))

            val builder = ContentInfoCompat.Builder(clip, 2)
            builder.setLinkUri(impl.linkUri)
            builder.setExtras(opts)
            return ViewCompat.performReceiveContent(this, builder.build()) == null
        }

    }

    override fun accept(o: Any?) {
        val screenRecording = target as com.instabug.bug.screenrecording.ScreenRecordingImpl
        val event = o as ScreenRecordingEvent
        val type = event.status
        // Type 1 only records `event.detail` on the shared state. It returns before the cleanup at
        // the end, so the subscription and recorder state stay as they are.
        if (type == 1) {
            com.instabug.bug.BugReportingCore.getInstance().recordingDetail = event.detail
            return
        }
        // Statuses 0, 2 and 4 reach the attach and reopen steps; 0 and 4 stop the recorder first,
        // while 2 leaves it running. Status 3 jumps past them to the cleanup, and any unknown
        // status returns before the cleanup as well.
        run openReport@{
            val uri: Uri?
            when (type) {
                2 -> uri = event.videoUri

                0 -> {
                    com.instabug.bug.internal.video.ScreenRecorder.getInstance().stopRecording()
                    uri = event.videoUri
                }

                4 -> {
                    com.instabug.bug.internal.video.ScreenRecorder.getInstance().stopRecording()
                    // Status 4 reopens the report screen with no video to attach.
                    uri = null
                }

                3 -> {
                    // Stopped without a video: skip reopening the report screen
                    com.instabug.bug.internal.video.ScreenRecorder.getInstance().stopRecording()
                    return@openReport
                }

                else -> return
            }
            // The video is attached only when a uri exists and the shared state holds a report
            // being written. Otherwise the screen still reopens without it.
            if (uri != null && com.instabug.bug.BugReportingCore.getInstance().currentBug != null) {
                com.instabug.bug.BugReportingCore.getInstance().currentBug.addAttachment(uri, Attachment.Type.EXTRA_VIDEO, false)
            }
            // The screen opens only when this call yields a non-null Activity; with none, the
            // event still falls through to the cleanup.
            val activity: Activity? = InstabugInternalTrackingDelegate.h.a()
            if (activity != null) {
                val applicationContext = activity.applicationContext
                val intent = Intent(applicationContext, ReportingContainerActivity::class.java)
                intent.putExtra("com.instabug.library.process", 167)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
        }
        // Release the event subscription and reset the recorder state
        val observer: p<*>? = screenRecording.observer
        // Skips the dispose when no observer is set or it is already disposed.
        if (observer != null && !observer.isDisposed()) {
            DisposableHelper.dispose(screenRecording.observer)
        }
        val recorder = com.instabug.bug.internal.video.ScreenRecorder.getInstance()
        recorder.isRecording = false
        val fileHolder: ScreenRecordingFileHolder? = recorder.fileHolder
        if (fileHolder != null) {
            // Clears the uri on the holder so the finished video's uri is no longer held by the
            // recorder.
            fileHolder.uri = null
        }
    }

    override fun apply(o: Any?): Any? {
        // Forwards the logger and the event to the static helper and returns whatever it produces
        // as the transformed value.
        return EventGDTLogger.a(target as EventGDTLogger, o as SessionEvent)
    }

    override fun onScrollChange(view: NestedScrollView, scrollX: Int, i: Int, oldScrollX: Int, oldScrollY: Int) {
        with(target.let { it as CollectionContentPresenter }) {
            // Progress goes from 0 at the top to 1 once the vertical scroll i reaches 15% of the
            // page height, and is capped there. For example, a pageHeight of 2000 gives a 300 px
            // span, so i = 150 yields 0.5 and i = 600 yields 1.
            val progress = (i / (pageHeight.value * 0.15F)).let { if (it > 1) 1F else it }

            val binding = this.binding
            // The toolbar background fades from the bar color toward color0A0D19 by that progress.
            binding.toolbar.setBackgroundColor(
                ArgbEvaluator().evaluate(
                    progress,
                    R.color.bar.res2color(),
                    R.color.color0A0D19.res2color()
                ) as Int
            )

            // The title color fades by the same progress from the bar color to white, keeping the
            // text and the background in step.
            val color =
                ArgbEvaluator().evaluate(
                    progress,
                    R.color.bar.res2color(),
                    R.color.white.res2color()
                ) as Int
            binding.toolbar.setTitleTextColor(color)
        }
    }

    override fun onResult(
        allGranted: Boolean,
        permissionsGranted: List<String>,
        permissionsDenied: List<String>
    ) {
        // Ignores which permissions were granted or denied: the main screen is launched from the
        // permission activity in every case.
        target.run {
            this as NotificationPermissionActivity
            MainActivity.launch(this)
        }
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        // Ignores target and kind; each call builds a random selection over the definition's group
        // and tracks with a fresh Random.
        return RandomTrackSelection(definition.group, definition.tracks, definition.type, java.util.Random())
    }

    override fun getFillLinePosition(
        dataSet: ILineDataSet?,
        dataProvider: LineDataProvider?
    ): Float {
        with(target.let { it as TokenDetailChartPresenter }) {
            // The fill under each line extends down to the left axis minimum, so dataSet and
            // dataProvider are unused and the filled area reaches the lowest value of the left
            // axis.
            return chart().axisLeft.axisMinimum
        }
    }

    /**
     * Kinds 8 and 9 pick their target type. Every other kind is treated as a WorkInitializer.
     */
    override fun execute(): Any? {
        return when (kind) {
            8 -> {
                target.let { it as ClientHealthMetricsStore }.loadClientMetrics()
            }

            9 -> {
                target.let { it as EventStore }.cleanUp()
            }

            else -> {
                // The fallback schedules the contexts and returns null, because this call yields
                // no value.
                target.let { it as WorkInitializer }.ensureContextsScheduled()
                null
            }
        }
    }

    override fun handle(provider: Provider<Any?>) {
        // Kind 20 routes the provider to the native component proxy; any other kind treats the
        // target as a remote config listener.
        if (kind == 20) {
            CrashlyticsNativeComponentDeferredProxy.a(target.let { it as CrashlyticsNativeComponentDeferredProxy }, provider)
        } else {
            RemoteConfigDeferredProxy.a(target.let { it as CrashlyticsRemoteConfigListener }, provider)
        }
    }

    override fun onRefresh() {
        // Kind 6 refreshes the transaction record view model; every other kind refreshes the
        // wallet view model, passing true.
        if (kind == 6) {
            target.let { it as TransactionRecordActivity }.viewModel.refresh()
        } else {
            with(target.let { it as WalletFragmentPresenter }) {
                viewModel.value.let { it as WalletFragmentViewModel }.refresh(true)
            }
        }
    }

    override fun onTapPlane(result: HitResult, plane: Plane, motionEvent: MotionEvent) {
        // Only the hit result reaches the presenter; the plane and motion event are dropped.
        ArContentPresenter.onPlaneTapped(target.let { it as ArContentPresenter }, result)
    }

    override fun perform(onScreenView: View, args: AccessibilityViewCommand.CommandArguments?): Boolean {
        // Whatever view or arguments the command receives, it runs a click action on the drag
        // handle itself, with no arguments, and reports that action's result.
        return (target as BottomSheetDragHandleView).performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_CLICK, null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(aVoid: Any?): Task<Any?> {
        // Kinds 18, 19 and 22 each cast aVoid to the type their helper takes, and all other kinds
        // treat it as a ConfigContainer; the unchecked cast to Task<Any?> only retypes the
        // helper's result.
        return when (kind) {
            18 -> {
                DebugAppCheckProvider.a(target.let { it as DebugAppCheckProvider }, aVoid as String?)
            }

            19 -> {
                DefaultFirebaseAppCheck.d(target.let { it as DefaultFirebaseAppCheck }, aVoid as AppCheckToken?)
            }

            22 -> {
                FirebaseRemoteConfig.f(target.let { it as FirebaseRemoteConfig }, aVoid as Void?)
            }

            else -> {
                ConfigFetchHandler.b(target.let { it as ConfigFetchHandler.FetchResponse }, aVoid as ConfigContainer?)
            }
        } as Task<Any?>

    }

}
