package com.torriria.wallet.widgets.webview

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torriria.wallet.utils.loge
import com.torriria.wallet.widgets.webview.evm.StringValueCallback
import com.torriria.wallet.widgets.webview.fcl.model.FclViewReadyResponse

/**
 * The dApp bridge of a browser page, added to its WebView as [NAME]: the page's script posts its
 * requests as JSON, an EVM JSON-RPC request ({id, method, params}) or an FCL view message; each is
 * shown in its approval dialog over the browser, and the answer goes back to the page, through
 * window.ethereum.respond(id, error, result) or as an FCL:VIEW:RESPONSE message.
 */
class DAppBridge(private val webView: WebView) {

    private val main = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun postMessage(message: String) {
        // The page's script calls in on the WebView's own thread; a request it can't read is logged
        main.post { runCatching { receive(message) }.onFailure(::loge) }
    }

    private fun receive(message: String) {
        val json = JsonParser.parseString(message).asJsonObject
        val fm = (webView.context as? FragmentActivity)?.supportFragmentManager ?: return
        val title = webView.title.orEmpty()
        val url = webView.url.orEmpty()
        if (json.has("method")) {
            val id = json["id"]
            val params = json["params"]?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
            val offered = showEvmRequest(fm, title, url, json["method"].asString, params) { result ->
                answerEvm(id, if (result == null) error(4001, "User rejected the request.") else null, result)
            }
            if (!offered) answerEvm(id, error(4200, "Unsupported method"), null)
        } else if (json["type"]?.asString == "FCL:VIEW:READY:RESPONSE") {
            val ready = Gson().fromJson(json, FclViewReadyResponse::class.java)
            when (ready.service.type) {
                "authn" -> showFclAuthn(fm, title, url, ::answerFcl)
                "authz" -> showFclAuthz(fm, title, url, json["body"], ::answerFcl)
                else -> answerFcl(null)
            }
        }
    }

    private fun error(code: Int, message: String) = JsonObject().apply {
        addProperty("code", code)
        addProperty("message", message)
    }

    private fun answerEvm(id: JsonElement?, error: JsonElement?, result: JsonElement?) = main.post {
        webView.evaluateJavascript("window.ethereum && window.ethereum.respond($id, $error, $result)", answerCallback(1))
    }

    private fun answerFcl(data: JsonElement?) = main.post {
        val response = fclResponse(data).apply { addProperty("type", "FCL:VIEW:RESPONSE") }
        webView.evaluateJavascript("window.postMessage($response, '*')", answerCallback(2))
    }

    companion object {
        // StringValueCallback is declared with the raw ValueCallback type
        @Suppress("UNCHECKED_CAST")
        fun answerCallback(caseId: Int) = StringValueCallback(caseId) as ValueCallback<String>

        const val NAME = "TorririaWallet"

        // Run in each page: its EVM provider, and the FCL messages it posts handed on to the bridge
        const val SCRIPT = """(function(){if(window.ethereum&&window.ethereum.isTorriria)return;var n=0,p={};
window.ethereum={isTorriria:true,request:function(a){return new Promise(function(ok,no){var id=++n;p[id]=[ok,no];
$NAME.postMessage(JSON.stringify({id:id,method:a.method,params:a.params||[]}))})},
respond:function(id,e,r){var q=p[id];delete p[id];if(q){if(e)q[1](e);else q[0](r)}}};
window.addEventListener('message',function(m){if(m.source!==window||m.origin!==location.origin)return;var d=m.data;if(d&&d.type==='FCL:VIEW:READY:RESPONSE')$NAME.postMessage(JSON.stringify(d))})})();"""
    }
}
