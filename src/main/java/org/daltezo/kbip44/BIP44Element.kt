/*
 * Holds one path element: its number and whether it is marked hardened.
 */
package org.daltezo.kbip44

data class BIP44Element(val hardened: Boolean, val number: Int) {
}
