package com.instabug.library.internal.dataretention

class DisposalPolicyList(val policies: List<DataDisposalPolicy>)
