/*
 * Models the sr-monitoring folder under a root directory, holding one SessionDirectory per session
 * id. The nested factory stores a session id through a(sessionId) and, on each invoke, fetches the
 * context and the root lazily to build a new directory object carrying that id. That id then
 * decides which session folder, if any, is the current one.
 */
package com.instabug.library.sessionreplay.monitoring

import android.content.Context
import com.instabug.library.internal.filestore.Directory
import com.instabug.library.internal.filestore.OperationsDirectory
import com.instabug.library.internal.filestore.z_2
import com.instabug.library.util.extenstions.a
import com.instabug.library.util.extenstions.e_2
import com.instabug.library.util.extenstions.asDirectory
import java.io.File

internal class SessionMonitoringDirectory(
    parent: Directory,
    val sessionId: String?,
) : OperationsDirectory(parent, "sr-monitoring") {
    /**
     * invoke() returns null if the context or the root directory is null. Otherwise it
     * builds a directory with the current sessionId.
     */
    class SessionMonitoringDirectoryFactory(
        val ctxGetter: () -> Context?,
        val rootDirGetter: (Context) -> File?
    ) : z_2 {
        /**
         * Read at invoke time, so a(sessionId) must come before invoke for a new id to apply.
         */
        var sessionId: String? = null

        override fun a(sessionId: String?) {
            this.sessionId = sessionId
        }

        override fun invoke(): SessionMonitoringDirectory? {
            val ctx = ctxGetter() ?: return null
            val rootDir = rootDirGetter(ctx) ?: return null
            val dir = rootDir.asDirectory()
            return SessionMonitoringDirectory(dir, sessionId)
        }
    }

    companion object {
        const val defaultFlags: Int = 0
    }

    /**
     * Returns the folder of the id given at construction, for example sr-monitoring/s1 for "s1",
     * or null when no id was given.
     */
    override fun a(): Directory? {
        return sessionId?.let { sessionStore -> SessionDirectory(sessionStore, this) }
    }

    override fun listSpansDirectories(): List<SessionDirectory> {
        // Every subdirectory counts as a session folder named after itself and plain files are
        // skipped; a null listFiles result gives an empty list.
        return runCatching {
            listFiles { file -> file.isDirectory }
                ?.map { SessionDirectory(it.name, this) }
                .orEmpty()
        }.a(
            emptyList(),
            e_2.f("[Monitoring] Error retrieving monitoring old spans directories"),
            "IBG-SR"
        )
    }
}
