/*
 * Renders an element as its number, with an apostrophe appended when hardened, e.g. 44'.
 */
package org.daltezo.kbip44

object BIP44ElementFormatter : (BIP44Element) -> CharSequence  {
    override fun invoke(p1: BIP44Element): CharSequence {
        return "" +
            p1.number+
            if(p1.hardened) "'" else ""
    }

}
