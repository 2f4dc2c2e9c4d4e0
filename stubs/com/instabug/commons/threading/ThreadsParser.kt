// Stands in for Instabug's thread dump parser: the live threads' stacks as a JSON array (the main
// thread first, at most [limit] threads) and the error as {"thread":..., "error":{...}}.
package com.instabug.commons.threading

import android.os.Looper
import org.json.JSONArray
import org.json.JSONObject

class ThreadsParser(
    private val threadParsingStrategy: ThreadParsingStrategy,
    private val errorParsingStrategy: ErrorParsingStrategy,
    private val crashingThread: Thread?,
    private val limit: Int
) {
    val threadsJson: JSONArray by lazy {
        val main = Looper.getMainLooper().thread
        val all = Thread.getAllStackTraces()
        val ordered = all.keys.sortedBy { if (it == main) 0 else 1 }.take(limit)
        JSONArray().apply {
            ordered.forEach { t ->
                put(JSONObject()
                    .put("threadName", t.name)
                    .put("threadId", t.id)
                    .put("threadState", t.state.name)
                    .put("isMain", t == main)
                    .put("isCrashing", t == crashingThread)
                    .put("stackTrace", all[t].orEmpty().joinToString("\n") { "\t at $it" }))
            }
        }
    }

    val errorJson: JSONObject by lazy {
        val thread = crashingThread ?: Looper.getMainLooper().thread
        val error = when (val s = errorParsingStrategy) {
            is ErrorParsingStrategy.Custom -> JSONObject()
                .put("name", s.message.substringBefore(':'))
                .put("exception", s.message)
                .put("message", s.message.substringAfter(": "))
                .put("stackTrace", s.stackTrace)
        }
        JSONObject()
            .put("thread", JSONObject().put("threadName", thread.name).put("threadId", thread.id))
            .put("error", error)
    }

    sealed class ThreadParsingStrategy {
        object Default : ThreadParsingStrategy()
    }

    sealed class ErrorParsingStrategy {
        class Custom(val message: String, val stackTrace: String) : ErrorParsingStrategy()
    }
}
