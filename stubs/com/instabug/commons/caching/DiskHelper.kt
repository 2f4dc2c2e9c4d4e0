// Stands in for Instabug's incident disk helper: incident directories, state files, and the
// visual-user-steps zip copied into an incident.
package com.instabug.commons.caching

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object DiskHelper {

    /** <files>/instabug_crash/<type>/<id>, created when missing. */
    @JvmStatic
    fun getIncidentDirectory(context: Context, type: String, id: String): File =
        File(context.filesDir, "instabug_crash${File.separator}$type${File.separator}$id").apply { mkdirs() }

    @JvmStatic
    fun getStateFile(directory: File, name: String): File = File(directory, name)

    /**
     * Zips the files of [source] into the incident folder. Returns the zip's path (null when there
     * was nothing to copy) and whether it is encrypted.
     */
    @JvmStatic
    fun copyVisualUserSteps(context: Context, incidentId: String, incidentFolder: File, source: File): Pair<String?, Boolean> {
        val files = source.listFiles()?.filter { it.isFile }.orEmpty()
        if (files.isEmpty()) return null to false
        incidentFolder.mkdirs()
        val zip = File(incidentFolder, "visual_user_steps_$incidentId.zip")
        ZipOutputStream(FileOutputStream(zip)).use { out ->
            files.forEach { f ->
                out.putNextEntry(ZipEntry(f.name))
                f.inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
        return zip.absolutePath to false
    }
}
