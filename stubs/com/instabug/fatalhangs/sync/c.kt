// Stands in for Instabug's fatal hang syncer: posts each cached hang to the backend
// (POST /crashes/fatal_hangs) and drops it once accepted; stops at the first failure.
package com.instabug.fatalhangs.sync

import com.instabug.commons.utils.postNow
import com.instabug.fatalhangs.di.a_2
import com.instabug.library.Instabug

class c : FatalHangSyncer {
    override fun startSync() {
        val cache = a_2.a()
        val context = Instabug.getApplicationContext() ?: return
        while (true) {
            val hang = cache.getFatalHang(context) ?: return
            if (!postNow("/crashes/fatal_hangs", hang.toJson())) return
            cache.deleteFatalHang(hang.id)
        }
    }
}
