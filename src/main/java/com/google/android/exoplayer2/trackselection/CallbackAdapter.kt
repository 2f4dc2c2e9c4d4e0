/*
 * One object serves three callback interfaces by holding four untyped values and casting them as
 * each method needs. The constructors fill the fields, and create, then and run_2 only read them,
 * forwarding to DefaultTrackSelector.e, ConfigCacheClient.b or a boolean read or write. A cast
 * throws ClassCastException when the stored values don't match the interface method being called.
 */
package com.google.android.exoplayer2.trackselection

import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.instabug.library.apichecker.ReturnableRunnable
import com.instabug.library.internal.sharedpreferences.a_2
import com.instabug.library.internal.sharedpreferences.b

class CallbackAdapter : DefaultTrackSelector.TrackInfo.Factory<Nothing>, SuccessContinuation<Void, ConfigContainer>, ReturnableRunnable<Any?> {

    constructor(target: Any, kind: Int, argument: Any, flag: Boolean) {
        this.target = target
        this.kind = kind
        this.argument = argument
        this.flag = flag
    }

    /**
     * kind is fixed at 1 here, so run_2 would take its read branch.
     */
    constructor(client: ConfigCacheClient, flag: Boolean, container: ConfigContainer) {
        kind = 1
        this.target = client
        this.flag = flag
        this.argument = container
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(rendererIndex: Int, group: TrackGroup, trackIndices: IntArray): List<Nothing> {
        return DefaultTrackSelector.e(target as DefaultTrackSelector,
                argument as DefaultTrackSelector.Parameters,
                flag,
                rendererIndex,
                group,
                trackIndices) as List<Nothing>
    }

    /**
     * When kind is 2, stores flag under the String key through putBoolean on the wrapper's a and
     * returns the wrapper. Any other kind returns getBoolean with flag as the default, so kind 0
     * with a missing key yields flag.
     */
    override fun run_2(): Any? {
        val i = kind
        val checkedData = flag
        val key = argument
        val sharedPreferencesWrapper: Any = target
        when (i) {
            2 -> {
                val editorWrapper = sharedPreferencesWrapper as a_2
                editorWrapper.a.putBoolean(key as String, checkedData)
                return editorWrapper
            }
            else -> return (sharedPreferencesWrapper as b).a.getBoolean(key as String, checkedData)
        }
    }

    override fun then(then: Void?): Task<ConfigContainer> {
        return ConfigCacheClient.b(target as ConfigCacheClient, flag, argument as ConfigContainer, then)
    }

    private val target: Any

    private val kind: Int

    private val flag: Boolean

    private val argument: Any
}
