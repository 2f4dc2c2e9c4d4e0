// Stands in for the Instabug SDK's returnable unit of work (not served by any registry): a piece of
// work run by its caller, giving a value or failing with an exception.
package com.instabug.library.internal.utils.stability.execution

fun interface ReturnableExecutable<T> {
    @Throws(Exception::class)
    fun execute(): T
}
