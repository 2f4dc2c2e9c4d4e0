package com.instabug.library.internal.dataretention

class DisposalPolicyList(val policies: List<DataDisposalPolicy>) {
    /** Applies each policy in turn; one that fails doesn't keep the others from running. */
    fun applyPolicies() = policies.forEach { runCatching { it.applyPolicy() } }
}
