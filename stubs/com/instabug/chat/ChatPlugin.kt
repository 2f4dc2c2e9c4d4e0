// Stands in for the Instabug SDK's chats plugin (not served by any registry): on start (DispatchTask 9)
// it sends the chats written offline, and again when the network comes back (MaintenanceTask 5);
// a(context, messages) shows the newest of the replies that came in (chat.model.f_2: text a, sender b).
package com.instabug.chat

import android.content.Context
import android.widget.Toast
import app.tasks.DispatchTask
import com.instabug.chat.model.f_2
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.core.plugin.Plugin
import com.instabug.library.util.threading.PoolProvider
import com.torriria.wallet.utils.debug.MaintenanceTask

class ChatPlugin : Plugin() {

    private var subscription: IBGDisposable? = null

    override fun start(context: Context) {
        PoolProvider.postIOTask(DispatchTask(9, this, context))
        subscription = IBGCoreEventSubscriber.subscribe { if (it == IBGSdkCoreEvent.NetworkActivated) PoolProvider.postIOTask(MaintenanceTask(5)) }
    }

    override fun stop() {
        subscription?.dispose()
    }

    companion object {
        @JvmStatic
        fun a(context: Context, messages: List<Any?>) {
            val newest = messages.lastOrNull() as? f_2 ?: return
            Toast.makeText(context, "${newest.b}: ${newest.a}", Toast.LENGTH_LONG).show()
        }

        @JvmStatic
        fun c(plugin: ChatPlugin, context: Context) {
            com.instabug.chat.network.a_2.f().c()
        }
    }
}
