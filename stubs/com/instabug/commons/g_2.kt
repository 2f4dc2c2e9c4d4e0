// Stands in for Instabug's exit-info extractor contract: a(ctx, since) lists the exits newer than
// a time (result .c), b(ctx) lists them all.
package com.instabug.commons

import android.content.Context

interface g_2 {
    fun a(context: Context, since: Long): Result
    fun b(context: Context): List<f_2>

    class Result(val newestTimestamp: Long, val c: List<f_2>)
}
