/*
 * Formats the elements as m/ followed by slash-joined elements; an empty list gives just m.
 */
package org.daltezo.kbip44

data class BIP44 (val elements:List<BIP44Element>) {

    override fun toString(): String {
        return "m/${elements.joinToString(separator = "/",transform = BIP44ElementFormatter)}".removeSuffix("/")
    }
}
