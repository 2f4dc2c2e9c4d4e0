// Stands in for the Instabug SDK's tracked UI node (not served by any registry): the node a touch
// landed on. h(): the node hides what it shows (a private view); g(): it is a text input. A touch
// on a node that is both is not recorded as a user step. m(activity, screenName): the touch step the
// node makes on that screen.
package com.instabug.library.interactionstracking

import android.app.Activity

interface IBGUINode {
    fun h(): Boolean

    fun g(): Boolean

    fun m(activity: Activity, screenName: String): Any
}
