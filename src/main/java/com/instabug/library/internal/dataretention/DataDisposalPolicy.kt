package com.instabug.library.internal.dataretention

/**
 * A rule for removing data the SDK no longer keeps; the SDK's own and each plugin's.
 */
interface DataDisposalPolicy {
    /** Removes what the rule says the SDK no longer keeps. */
    fun applyPolicy()
}
