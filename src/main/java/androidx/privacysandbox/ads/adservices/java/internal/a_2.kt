/*
 * Bundles many unrelated single-method callbacks into one class, so that one constructor shape (an
 * opcode plus two captured values) can serve futures, database cleanup, Rx steps, preferences
 * access, a scroll effect, annotation colour picking and player analytics. Each override casts
 * first and second to the types its callback expects, so an instance built with the wrong values
 * fails with ClassCastException only when that callback fires. Only run and invoke read opcode;
 * every other override has one fixed behaviour. All three fields are read-only, and no method
 * keeps state between calls.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import android.animation.ArgbEvaluator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Pair
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.widget.NestedScrollView
import com.torriria.wallet.databinding.ActivityNftDetailBinding
import com.torriria.wallet.page.nft.nftdetail.presenter.NftDetailPresenter
import com.torriria.wallet.utils.extensions.resToColor
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.bug.utils.b
import com.instabug.chat.annotation.AnnotationLayout
import com.instabug.chat.annotation.AnnotationView
import com.instabug.chat.annotation.ColorPickerPopUpView
import com.instabug.library.apichecker.ReturnableRunnable
import com.instabug.library.instacapture.screenshot.pixelcopy.PixelCopyCapture
import com.instabug.library.internal.storage.ProcessedUri
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper
import com.instabug.library.internal.storage.cache.dbv2.d
import com.instabug.library.internal.utils.stability.execution.Executable
import com.instabug.library.model.Attachment
import com.instabug.library.util.BitmapWorkerTask
import com.instabug.library.util.FileUtils
import io.reactivexport.ObservableEmitter
import io.reactivexport.ObservableOnSubscribe
import io.reactivexport.functions.Consumer
import io.reactivexport.functions.n
import kotlinx.coroutines.Deferred
import kotlin.math.min

/**
 * Implements several single-method callbacks at once; [opcode] selects which behaviour runs and
 * [first] and [second] hold the captured arguments.
 */
@Suppress("UNCHECKED_CAST")
class a_2(val opcode: Int, val first: Any?, val second: Any?) :
    CallbackToFutureAdapter.Resolver<Any?>,
    NestedScrollView.OnScrollChangeListener,
    ListenerSet.Event<Any?>,
    Executable,
    ReturnableRunnable<Any?>,
    Consumer<Any?>,
    BitmapWorkerTask.OnImageLoadedListener,
    ColorPickerPopUpView.c,
    n<Any?, Any?>,
    ObservableOnSubscribe<Any?> {

    /**
     * Bridges the Deferred held in first to a CallbackToFutureAdapter future by completing the
     * completer once the job finishes. The future is resolved from the completion cause, not by
     * polling.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val job = first as Deferred<*>
        job.invokeOnCompletion { cause ->
            when (cause) {
                // A null cause means the job finished normally, so getCompleted returns its value
                // here instead of throwing. A CancellationException cancels the future, and any
                // other cause fails it with that throwable.
                null -> completer.set(job.getCompleted())
                is java.util.concurrent.CancellationException -> completer.setCancelled()
                else -> completer.setException(cause)
            }
        }
        // CallbackToFutureAdapter uses the returned object only as a debug tag for the future, so
        // second serves as that label.
        return second
    }

    /** Deletes the APM sessions whose core session IDs are held in [second]. */
    override fun e() {
        // A null list is not rejected here; the later list!! throws inside the try, and the catch
        // below logs and reports it.
        val list = second as List<String>?
        val logger = ApmServiceLocator.getApmLogger()
        val manager: DatabaseManager? = ApmServiceLocator.getDatabaseManager()
        // Without a database manager the call returns quietly, and nothing is deleted or logged.
        if (manager != null) {
            val wrapper: SQLiteDatabaseWrapper? = manager.openDatabase()
            try {
                val deletedRows = wrapper!!.delete(
                    "apm_session_table",
                    "core_session_id IN ${list!!.d()}",
                    // The IDs are bound as selection arguments to the generated placeholders
                    list.toTypedArray()
                )
                InternalLogger.logDebug(
                    "Deleted $deletedRows row/s associated with session IDs: ${
                        list.joinToString(
                            separator = ","
                        )
                    }"
                )
            } catch (e: Exception) {
                // Each failure is both logged and reported as a non-fatal, so a missing wrapper or
                // a failed delete shows up in both places.
                logger.logError("Error while deleting sessions: ${e.message}", e)
                com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics.reportNonFatal(0, "Error while deleting sessions: ${e.message}", e)
            }
        }
    }

    /**
     * Adds a visual-user-steps attachment to the bug in first for the processed URI passed in,
     * using the context in second to build the file path.
     */
    override fun accept(v: Any?) {
        val screenRecordingManager = first as com.instabug.bug.model.Bug?
        val context = second as Context?
        val processedUri = v as ProcessedUri?
        if (screenRecordingManager == null) return
        // A null ProcessedUri throws here, but a null bug has already returned silently above.
        processedUri!!.let {
            // When the processed result has no URI, the let block ends early and no attachment is
            // added.
            val relativePath: Uri = it.uri ?: return@let
            // The attachment URI is parsed from the string FileUtils.b builds from the context,
            // the URI's path and b.a's result for the bug's id. The isEncrypted flag is passed
            // through unchanged.
            screenRecordingManager.addAttachment(
                Uri.parse(
                    FileUtils.b(
                        context,
                        relativePath.path,
                        b.a(context, screenRecordingManager.id)
                    )
                ),
                Attachment.Type.VISUAL_USER_STEPS,
                it.isEncrypted
            )
        }
    }

    /**
     * Pairs the captured bitmap with the map PixelCopyCapture.hideViews returns for the ignored
     * view IDs. The downstream step therefore receives a pair whether or not hiding succeeded.
     */
    override fun apply(v: Any?): Any? {
        val activity = first as Activity
        val ignoredViewsIds = second as IntArray
        val bitmap = v as Bitmap?

        return try {
            Pair(bitmap, PixelCopyCapture.hideViews(activity, ignoredViewsIds))
        } catch (e: OutOfMemoryError) {
            com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics.reportNonFatal(
                0,
                if (e.message != null) "Something went wrong while hide Ignored Views " else "",
                e
            )
            // On failure the bitmap is kept and paired with an empty map, so no views are recorded
            // as hidden.
            Pair(bitmap, HashMap<Any?, Any?>())
        } catch (e: Exception) {
            com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics.reportNonFatal(
                0,
                if (e.message != null) "Something went wrong while hide Ignored Views " else "",
                e
            )
            Pair(bitmap, HashMap<Any?, Any?>())
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        // Hands the screenshot pair and activity to [PixelCopyCapture] together with the emitter, which then
        // produces the values.
        PixelCopyCapture.requestPixelCopy(
            first as Pair<Bitmap, HashMap<android.view.View, Int>>,
            second as Activity,
            emitter
        )
    }

    /**
     * The cast types are checked only when the image finishes loading, not when this callback is
     * created.
     */
    override fun onImageLoaded() {
        AnnotationLayout.a(first as AnnotationLayout, second as Runnable)
    }

    override fun run(): Any? {
        return when (opcode) {
            // An empty stored value is turned into null, so callers never see an empty string for
            // opcode 18.
            18 -> (first as com.instabug.apm.handler.experiment.ExperimentHandler).store.read(second as String?)
                .takeIf { it.isNotEmpty() }
            // Opens the preferences file named by second and wraps it.
            24 -> (first as Context).getSharedPreferences(second as String?, 0)
                ?.let { com.instabug.library.internal.sharedpreferences.SharedPreferencesWrapper(it) }
            // Removes the key in second through the editor and returns the same editor wrapper, so
            // calls can be chained.
            25 -> (first as com.instabug.library.internal.sharedpreferences.SharedPreferencesEditorWrapper).also { (this@a_2.second as String?).let(it.editor::remove) }
            else -> (first as com.instabug.library.internal.sharedpreferences.SharedPreferencesWrapper).sharedPreferences.contains(second as String?)
        }
    }

    /**
     * Fades the toolbar's background and title colour as the page scrolls.
     */
    override fun onScrollChange(
        nestedScrollView: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Worked example: with a page height of 2000 the fade completes at 500 px; scrollY 250
        // gives 0.5, and scrollY 800 gives 1.6, capped to 1.
        val binding = second as ActivityNftDetailBinding
        val percent = min(scrollY / ((first as NftDetailPresenter).pageHeight.value
                .toInt() * 0.25f), 1f)
        // ArgbEvaluator returns Object, so the cast to Int is needed. Background and title share
        // the start colour but end at different colours.
        binding.toolbar.setBackgroundColor(
            ArgbEvaluator().evaluate(
                percent,
                2131100826.resToColor(),
                2131099701.resToColor()
            ) as Int
        )
        binding.toolbar.setTitleTextColor(
            ArgbEvaluator().evaluate(
                percent,
                2131100826.resToColor(),
                2131100813.resToColor()
            ) as Int
        )
    }

    /**
     * Applies the picked colour to the annotation view's drawing colour and to layout.j's
     * background. It hides layout.b only when that field is non-null.
     */
    override fun c(color: Int, alpha: Int) {
        val view = second as AnnotationView
        val layout = first as AnnotationLayout
        view.setDrawingColor(color)
        layout.b?.run { visibility = 8 }
        layout.j?.setBackgroundColor(color)
    }

    /**
     * The opcode picks which AnalyticsListener callback receives the event time in first and the
     * payload in second. Any opcode not listed, including 7, falls to the List<Cue> overload of
     * onCues.
     */
    override fun invoke(listener: Any): Unit = when (opcode) {
        4 -> (listener as AnalyticsListener).onMetadata(first as AnalyticsListener.EventTime, second as Metadata)
        5 ->
            (listener as AnalyticsListener).onDeviceInfoChanged(first as AnalyticsListener.EventTime, second as DeviceInfo)
        6 -> (listener as AnalyticsListener).onTrackSelectionParametersChanged(first as AnalyticsListener.EventTime, second as TrackSelectionParameters)
        8 -> (listener as AnalyticsListener).onVideoSizeChanged(first as AnalyticsListener.EventTime, second as VideoSize)
        9 -> (listener as AnalyticsListener).onTracksChanged(first as AnalyticsListener.EventTime, second as Tracks)
        10 -> (listener as AnalyticsListener).onAudioAttributesChanged(first as AnalyticsListener.EventTime, second as AudioAttributes)
        11 -> (listener as AnalyticsListener).onAvailableCommandsChanged(first as AnalyticsListener.EventTime, second as Player.Commands)
        12 -> (listener as AnalyticsListener).onCues(first as AnalyticsListener.EventTime, second as CueGroup)
        13 -> (listener as AnalyticsListener).onPlaybackParametersChanged(first as AnalyticsListener.EventTime, second as PlaybackParameters)
        else ->
            (listener as AnalyticsListener).onCues(first as AnalyticsListener.EventTime, second as List<Cue>)
    }

}
