/*
 * Supplies a set of strings; an implementation may return null instead.
 */
package com.instabug.library.diagnostics.sdkEvents.configurations

internal interface AllowListSource {
    fun getAllowList(): Set<String>?
}
