package com.github.bririria.customqrgenerator.vector

// A lazy class designed to recreate the value upon access.
internal class Recreating<T>(val factory: () -> T) : Lazy<T> {
    // Invokes the factory on every access, so a new value is created each time.
    override val value: T
        get() = factory()

    // The value can always be produced, so it is reported as initialized.
    override fun isInitialized(): Boolean = true
}
