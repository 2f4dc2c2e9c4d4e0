// Stands in for the Instabug SDK's mark drawn on an annotated screenshot (c is its only name here):
// its outline and the colour it was drawn in.
package com.instabug.chat.annotation

import android.graphics.Path

class c(val path: Path, val color: Int)
