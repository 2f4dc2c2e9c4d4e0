// Stands in for the wallet's backend and for Google Drive, which can't be had here: a small HTTP
// server on this machine that keeps what is posted and answers from it. The wallet.backend.url and
// google.drive.url settings point the app at it.
package com.torriria.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * POST adds an object to the list at its path (a new one gets an id; one with a known id replaces
 * that entry), PUT replaces what the path holds, GET answers it (404 when nothing was stored) and
 * DELETE removes the entry with the last segment as its id, or else what the path holds.
 */
class StoreServer private constructor(private val server: HttpServer) {
    private val store = HashMap<String, JsonElement>()
    private var nextId = 1

    val url: String get() = "http://localhost:${server.address.port}/"

    // Every path posted or put so far, in order.
    val requests: MutableList<String> = mutableListOf()

    fun stop() = server.stop(0)

    @Synchronized
    private fun handle(exchange: HttpExchange): Pair<Int, String> {
        val path = exchange.requestURI.path.trim('/')
        val body = exchange.requestBody.reader().readText()
        return when (exchange.requestMethod) {
            // A file's text (a put body that isn't JSON) comes back as it was put.
            "GET" -> store[path]?.let { 200 to if (it.isJsonPrimitive) it.asString else it.toString() } ?: (404 to "")
            "PUT" -> {
                requests += "PUT $path"
                store[path] = runCatching { JsonParser.parseString(body) }.getOrElse { JsonPrimitive(body) }
                200 to body
            }
            "POST" -> {
                requests += "POST $path"
                val item = JsonParser.parseString(body).asJsonObject
                if (!item.has("id") || item.get("id").isJsonNull) item.addProperty("id", (nextId++).toString())
                val list = store.getOrPut(path) { JsonArray() }.asJsonArray
                val index = list.indexOfFirst { it.id() == item.id() }
                if (index >= 0) list.set(index, item) else list.add(item)
                200 to item.toString()
            }
            "DELETE" -> {
                val parent = path.substringBeforeLast('/')
                val list = store[parent]
                if (list is JsonArray && list.removeAll { it.id() == path.substringAfterLast('/') }) {
                    200 to ""
                } else {
                    (if (store.remove(path) != null) 200 else 404) to ""
                }
            }
            else -> 405 to ""
        }
    }

    private fun JsonElement.id(): String? = (this as? JsonObject)?.get("id")?.takeIf { !it.isJsonNull }?.asString

    companion object {
        // Listens on a free port of this machine.
        fun start(): StoreServer {
            val http = HttpServer.create(InetSocketAddress("localhost", 0), 0)
            val server = StoreServer(http)
            http.createContext("/") { exchange ->
                val (code, text) = server.handle(exchange)
                val bytes = text.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
                exchange.close()
            }
            http.start()
            return server
        }
    }
}
