// Stands in for the Instabug SDK's file-store directory: a directory (as a File) that file operations
// run on.
package com.instabug.library.internal.filestore

import org.json.JSONObject
import java.io.File

open class Directory(parent: File?, name: String) : File(parent, name)

/** Makes the directory that file operations run on, or null when it can't be had yet. */
interface DirectoryFactory {
    operator fun invoke(): Directory?
}

/** Picks the file of a directory that an operation works on. */
interface FileSelector<in D : Directory> {
    operator fun invoke(directory: D): File?
}

/** Something done to a directory's files, with a result. */
fun interface FileOperation<in D : Directory, out R> {
    operator fun invoke(directory: D): R
}

/** Takes the JSON objects read from a file, one at a time, and gives what they add up to. */
interface DataAggregator<out T> {
    /** Takes the next JSON object read. */
    fun b(data: JSONObject)

    /** What the objects taken add up to, or null. */
    fun a(): T?
}
