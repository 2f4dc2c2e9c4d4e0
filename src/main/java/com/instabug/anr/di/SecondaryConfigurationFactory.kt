/*
 * Builds a new c, returned as b, on each call. AnrDependencies lazily uses the shared instance.
 */
package com.instabug.anr.di

import com.instabug.anr.configuration.b
import com.instabug.anr.configuration.c

internal class SecondaryConfigurationFactory : () -> b {
    override fun invoke(): b = c()

    companion object {
        val instance = SecondaryConfigurationFactory()
    }
}
