// Stands in for the Instabug SDK's plain callback: hands one value to its receiver.
package com.instabug.library.util

interface Callback {
    fun invoke(obj: Any?)
}
