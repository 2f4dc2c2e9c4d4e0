/*
 * Wraps one ExtendedKey in an inline value class.
 */
package org.jalretro.bip32.model

@JvmInline
value class XPriv(val xPriv: ExtendedKey)
