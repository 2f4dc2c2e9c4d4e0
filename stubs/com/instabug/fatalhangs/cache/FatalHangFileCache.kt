// Stands in for Instabug's fatal hang cache: one JSON file per hang under
// <files>/instabug_crash/FATAL_HANG.
package com.instabug.fatalhangs.cache

import android.content.Context
import com.instabug.fatalhangs.model.FatalHang
import com.instabug.library.Instabug
import org.json.JSONObject
import java.io.File

class FatalHangFileCache : FatalHangCache {

    private fun dir(context: Context?): File? =
        (context ?: Instabug.getApplicationContext())?.let { File(it.filesDir, "instabug_crash${File.separator}FATAL_HANG") }

    @Synchronized
    override fun saveFatalHang(fatalHang: FatalHang, context: Context?) {
        val dir = dir(context) ?: return
        dir.mkdirs()
        File(dir, "${fatalHang.id}.json").writeText(fatalHang.toJson().toString())
    }

    /** The oldest cached hang, or null. */
    @Synchronized
    override fun getFatalHang(context: Context?): FatalHang? =
        dir(context)?.listFiles { f -> f.name.endsWith(".json") }?.minByOrNull { it.name }
            ?.let { runCatching { FatalHang.fromJson(JSONObject(it.readText())) }.getOrNull() }

    override fun updateFatalHang(fatalHang: FatalHang) = saveFatalHang(fatalHang, null)

    @Synchronized
    override fun deleteFatalHang(fatalHangId: String) {
        dir(null)?.let { File(it, "$fatalHangId.json").delete() }
    }

    @Synchronized
    override fun clearFatalHangs(context: Context?) {
        dir(context)?.deleteRecursively()
    }
}
