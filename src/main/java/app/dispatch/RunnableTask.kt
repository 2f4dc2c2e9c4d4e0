package app.dispatch

import com.lorrorex.platform.util.ThreadUtils

/** Runs [callback] in the way selected by [kind]. */
class RunnableTask(val kind: Int, val callback: (() -> Unit)?) : Runnable {
    override fun run() {
        // Kind 1 skips a null callback, but kinds 2 and up require one, because !! throws
        // NullPointerException when it is null.
        when (kind) {
            0 -> ThreadUtils.a(callback)
            1 -> callback?.invoke()
            2 -> callback!!.invoke()
            3 -> callback!!.invoke()
            4 -> callback!!.invoke()
            5 -> callback!!.invoke()
            6 -> callback!!.invoke()
            7 -> callback!!.invoke()
            8 -> callback!!.invoke()
            9 -> callback!!.invoke()
            10 -> callback!!.invoke()
            else -> callback!!.invoke()
        }
    }
}
