/*
 * Builds a new a_2 on each call, and instance is the shared copy.
 */
package com.instabug.anr.di

import com.instabug.anr.configuration.a_2

internal class PrimaryConfigurationFactory : () -> a_2 {
    override fun invoke(): a_2 = a_2()

    companion object {
        val instance = PrimaryConfigurationFactory()
    }
}
