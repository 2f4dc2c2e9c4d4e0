package app.apm.tasks

import com.instabug.apm.appflow.manager.b
import com.instabug.apm.appflow.usecases.j_2
import com.instabug.apm.di.e_2

internal class AppFlowTask(
    @JvmField val appFlowManager: b,
    @JvmField val type: Int
) : Runnable {

    override fun run() {
        // Types 0 and 1 share the check on f, but only 1 has a fallback; any other type only
        // invokes the result of e.
        when (type) {
            0 -> {
                with(appFlowManager) {
                    if (f.c()) {
                        b()
                    }
                }
            }
            1 -> {
                if (appFlowManager.f.c()) {
                    appFlowManager.b()
                } else {
                    e_2.c().b(appFlowManager.g)
                    // m and n are removed before being set to null, so a repeated run skips both
                    // removals.
                    appFlowManager.m?.let {
                        appFlowManager.i.d.remove(it)
                    }
                    appFlowManager.m = null

                    appFlowManager.n?.let {
                        appFlowManager.k.a.remove(it)
                    }
                    appFlowManager.n = null
                    (appFlowManager.d.invoke_2() as j_2?)?.invoke(Unit)
                }
            }
            else -> {
                (appFlowManager.e.invoke_2() as j_2?)?.invoke(Unit)
            }
        }
    }
}
