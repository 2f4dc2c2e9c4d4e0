/*
 * Defines a key class with no fields: equality checks only the exact runtime class, so any two
 * instances are equal, and toString returns fixed text.
 */
package org.jalretro.bip32.model

class ExtendedKey {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (ExtendedKey::class.java != other?.javaClass) return false

        return true
    }

    // Hashing is not supported; this always fails.
    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String =
        "ExtendedKey(keyPair=null, chainCode=null, depth=0, parentFingerprint=0, sequence=0, versionBytes=null)"
}
