// Stands in for Instabug APM's fragment spans: a fragment's steps up to its first resume (attach, create,
// view created, start, resume), each timed from the step before it, are stored for the APM session once
// it is resumed (apm_fragment_spans and its events, counted in the session) and read back for the
// session's payload.
package com.instabug.apm.fragment

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.instabug.apm.cache.model.FragmentSpansCacheModel
import com.instabug.apm.cache.model.FragmentSpansEventCacheModel
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.fragment.model.FragmentSpans
import com.instabug.apm.fragment.model.FragmentSpansEvent
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

internal object FragmentSpansRecorder : FragmentManager.FragmentLifecycleCallbacks() {

    /** The steps recorded so far, the last one's end (nanoTime) and the next one's start (µs). */
    private class Recording(var lastNano: Long = System.nanoTime(), var nextStart: Long = nowMicros()) {
        val events = ArrayList<FragmentSpansEvent>()
    }

    private val recordings = WeakHashMap<Fragment, Recording>()

    private fun nowMicros() = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis())

    /** Follows the fragments of [activity]. */
    fun register(activity: Activity) {
        (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(this, true)
    }

    private fun step(fragment: Fragment, name: String): Recording? = synchronized(recordings) {
        val recording = recordings[fragment] ?: return null
        val now = System.nanoTime()
        recording.events += FragmentSpansEvent(name, recording.nextStart, TimeUnit.NANOSECONDS.toMicros(now - recording.lastNano), recording.lastNano)
        recording.lastNano = now
        recording.nextStart = nowMicros()
        recording
    }

    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
        synchronized(recordings) { recordings[f] = Recording() }
    }

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        step(f, "onAttach")
    }

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        step(f, "onCreate")
    }

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        step(f, "onViewCreated")
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        step(f, "onStart")
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        val recording = step(f, "onResume") ?: return
        synchronized(recordings) { recordings.remove(f) }
        val sessionId = ApmServiceLocator.getSessionHandler().currentSession()?.id ?: return
        val spans = FragmentSpans(f.javaClass.simpleName, sessionId, recording.events)
        ApmServiceLocator.getThreadPoolExecutor("fragment_spans").execute { save(spans) }
    }

    private fun save(spans: FragmentSpans) {
        val db = ApmServiceLocator.getDatabaseManager()?.openDatabase() ?: return
        val id = db.insert("apm_fragment_spans", ContentValues().apply {
            put("fragment_name", spans.name)
            put("session_id", spans.sessionId)
        })
        if (id == -1L) return
        spans.events.forEach { event ->
            db.insert("apm_fragment_spans_events", ContentValues().apply {
                put("event_name", event.name)
                put("start_time", event.startTime)
                put("duration", event.duration)
                put("fragment_id", id)
            })
        }
        ApmServiceLocator.getSessionCacheHandler().incrementFragmentSpansCount(spans.sessionId)
    }

    /** The fragment spans stored for the APM session [sessionId], with their events. */
    fun read(sessionId: String): List<FragmentSpansCacheModel> {
        val db = ApmServiceLocator.getDatabaseManager()?.openDatabase() ?: return emptyList()
        val fragments = LinkedHashMap<Long, FragmentSpansCacheModel>()
        db.rawQuery(
            "SELECT f.id, f.fragment_name, e.id, e.event_name, e.start_time, e.duration FROM apm_fragment_spans f " +
                "JOIN apm_fragment_spans_events e ON e.fragment_id = f.id WHERE f.session_id = ? ORDER BY f.id, e.id", arrayOf(sessionId)
        ).use { c ->
            while (c.moveToNext()) {
                val fragment = fragments.getOrPut(c.getLong(0)) { FragmentSpansCacheModel(c.getLong(0), c.getString(1), sessionId.toLong()) }
                fragment.events += FragmentSpansEventCacheModel(c.getLong(2), c.getString(3), c.getLong(4), c.getLong(5), fragment.id)
            }
        }
        return fragments.values.toList()
    }
}
