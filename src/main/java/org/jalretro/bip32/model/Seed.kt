/*
 * Wraps a seed's raw bytes in an inline value class.
 */
package org.jalretro.bip32.model

@JvmInline
value class Seed(val seed: ByteArray)
