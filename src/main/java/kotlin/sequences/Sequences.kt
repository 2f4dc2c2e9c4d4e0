/*
 * Wraps sequence helpers that keep only o_2.b elements, join elements with a separator, and append
 * a list.
 */
package kotlin.sequences

import com.instabug.bganr.o_2
import java.io.IOException

fun a(sequence: Sequence<*>): Sequence<*> = sequence.filterIsInstance<o_2.b>()

@Throws(IOException::class)
fun b(sequence: Sequence<*>, s: String): String = sequence.joinToString(s)

fun c(sequence: Sequence<*>, list: List<*>): Sequence<*> = sequence + list
