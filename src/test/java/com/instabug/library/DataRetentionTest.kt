package com.instabug.library

import com.instabug.library.core.plugin.PluginRegistry
import com.instabug.library.internal.dataretention.DataDisposalPolicyProvider
import com.instabug.library.internal.dataretention.UserDataDisposalPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataRetentionTest {
    @Test
    fun theUsersPolicyComesFirstThenEachPluginsPolicies() {
        val policies = DataDisposalPolicyProvider.collectDisposalPolicies().policies
        assertTrue(policies.first() is UserDataDisposalPolicy)
        val pluginPolicies = synchronized(PluginRegistry.lock) { PluginRegistry.plugins.flatMap { it.dataDisposalPolicies } }
        assertEquals(listOf(UserDataDisposalPolicy::class.java) + pluginPolicies.map { it.javaClass }, policies.map { it.javaClass })
    }
}
