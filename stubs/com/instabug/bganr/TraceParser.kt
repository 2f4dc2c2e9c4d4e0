// Stands in for Instabug's parser of an ANR trace (the text the OS writes for an ANR exit, one
// block per thread: `"name" prio=5 tid=1 Blocked` followed by `  at ...` frames). Returns the
// error ({"thread":..., "error":{"name","exception","message","stackTrace"}}) and the threads array.
package com.instabug.bganr

import org.json.JSONArray
import org.json.JSONObject
import java.io.InputStream

object TraceParser {

    private val HEADER = Regex("^\"(.*)\"(.*?)\\s(\\w+)\\s*$")

    @JvmStatic
    fun parse(stream: InputStream?, message: String): Pair<JSONObject, JSONArray> {
        val threads = JSONArray()
        var main: JSONObject? = null
        var current: JSONObject? = null
        val frames = StringBuilder()
        fun close() {
            current?.put("stackTrace", frames.toString().trimEnd())
            current?.let { threads.put(it) }
            current = null
            frames.setLength(0)
        }
        stream?.bufferedReader()?.useLines { lines ->
            lines.map(ModelFromStringFactory).forEach { entry ->
                val line = entry.text
                val header = HEADER.find(line)
                when {
                    header != null -> {
                        close()
                        val name = header.groupValues[1]
                        val isMain = name == "main"
                        current = JSONObject()
                            .put("threadName", name)
                            .put("threadState", header.groupValues[3])
                            .put("isMain", isMain)
                            .also { if (isMain) main = it }
                    }
                    BlankStringFilter(line) -> close()
                    current != null && line.trimStart().startsWith("at ") ->
                        frames.append("\t ").append(line.trim()).append('\n')
                }
            }
        }
        close()
        val error = JSONObject()
            .put("name", message.substringBefore(':'))
            .put("exception", message)
            .put("message", message.substringAfter(": "))
            .put("stackTrace", main?.optString("stackTrace").orEmpty())
        val errorJson = JSONObject()
            .put("thread", JSONObject().put("threadName", "main"))
            .put("error", error)
        return errorJson to threads
    }
}
