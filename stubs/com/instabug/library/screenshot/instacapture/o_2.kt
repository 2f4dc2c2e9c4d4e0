// Stands in for the Instabug SDK's screenshot task as the background task's kind 0 starts it (o_2 is
// the name it calls): ScreenshotTaskFactory, still on build/pending.txt, is the same interface; once it
// compiles, kind 0 casts to it and this file goes.
package com.instabug.library.screenshot.instacapture

fun interface o_2 {
    fun start()
}
