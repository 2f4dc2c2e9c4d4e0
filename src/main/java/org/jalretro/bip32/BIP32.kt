/*
 * Declares an empty BIP32 class with no members or constructor parameters.
 */
package org.jalretro.bip32

class BIP32
