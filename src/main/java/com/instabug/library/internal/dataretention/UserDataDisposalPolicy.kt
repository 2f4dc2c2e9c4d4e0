package com.instabug.library.internal.dataretention

/**
 * The SDK's own policy for user data; listed first by [DataDisposalPolicyProvider].
 */
class UserDataDisposalPolicy : DataDisposalPolicy
