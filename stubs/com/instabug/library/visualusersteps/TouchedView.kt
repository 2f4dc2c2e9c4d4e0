// Stands in for the Instabug SDK's touched view (not served by any registry): the label (a) and
// description (b) of the view a touch landed on, and the id (c) of the screen it was on.
package com.instabug.library.visualusersteps

class TouchedView(
    @JvmField val a: String?,
    @JvmField val b: String?,
    @JvmField val c: String?
)
