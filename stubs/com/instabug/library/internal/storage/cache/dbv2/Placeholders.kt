// Stands in for the Instabug SDK's helper that writes the "(?,?,...)" placeholder list for an SQL IN clause.
package com.instabug.library.internal.storage.cache.dbv2

/** "(?,?,?)" for a list of three: one placeholder per item. */
fun Collection<*>.d(): String = joinToString(separator = ",", prefix = "(", postfix = ")") { "?" }
