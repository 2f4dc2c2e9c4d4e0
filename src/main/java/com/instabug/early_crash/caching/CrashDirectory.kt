/*
 * Names the crash cache folder early_crashes under a given parent Directory; the factory builds
 * one from a context and a root-directory getter run on it.
 */
package com.instabug.early_crash.caching

import android.content.Context
import com.instabug.library.internal.filestore.Directory
import com.instabug.library.internal.filestore.DirectoryFactory
import com.instabug.library.util.extenstions.asDirectory
import java.io.File

internal class CrashDirectory(parent: Directory) : Directory(
    /* parent = */ parent,
    /* name = */ "early_crashes"
) {

    class CrashDirectoryFactory(
        val ctxGetter: () -> Context?,
        val rootDirGetter: Context.() -> File?
    ) : DirectoryFactory {

        override fun invoke(): CrashDirectory? {
            // A missing context, a missing root directory or a failed Directory conversion yields
            // null.
            val ctx = ctxGetter() ?: return null
            return ctx.rootDirGetter()?.asDirectory()
                ?.let(::CrashDirectory)
        }
    }
}
