/*
 * Builds the list of data disposal policies: the built-in user data policy first, then every
 * policy contributed by registered plugins, wrapped in a DisposalPolicyList.
 */
package com.instabug.library.internal.dataretention

import com.instabug.library.core.plugin.PluginRegistry

object DataDisposalPolicyProvider {

    /**
     * Collects data disposal policies from the default SDK policies, and from registered plugins and returns them.
     */
    @JvmStatic
    fun collectDisposalPolicies(): DisposalPolicyList {
        val sdkPolicies = mutableListOf<DataDisposalPolicy>().apply {
            add(UserDataDisposalPolicy())
        }

        // Plugins are read while holding PluginRegistry.lock, and only if the registry reports a
        // getDataDisposalPolicies() method; otherwise no plugin policies are added.
        val pluginPolicies = synchronized(PluginRegistry.lock) {
            mutableListOf<DataDisposalPolicy>().apply {
                if (PluginRegistry.hasMethod("getDataDisposalPolicies()")) {
                    PluginRegistry.plugins.forEach { plugin ->
                        addAll(plugin.dataDisposalPolicies)
                    }
                }
            }
        }
        sdkPolicies.addAll(pluginPolicies)
        return DisposalPolicyList(sdkPolicies)
    }

    class PolicyHolder {
        @JvmField
        val policies: HashSet<DataDisposalPolicy> = HashSet()
    }
}
