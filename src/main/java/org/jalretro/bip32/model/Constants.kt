/*
 * Keeps the UTF-8 bytes of "Bitcoin seed" in a file-private constant.
 */
package org.jalretro.bip32.model

private val bitcoinSeed = "Bitcoin seed".toByteArray(Charsets.UTF_8)
