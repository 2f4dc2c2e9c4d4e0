// Stands in for the Instabug SDK's tracked UI node (not served by any registry): the node a touch
// landed on. h(): the node hides what it shows (a private view); g(): it is a text input. A touch
// on a node that is both is not recorded as a user step.
package com.instabug.library.interactionstracking

interface IBGUINode {
    fun h(): Boolean

    fun g(): Boolean
}
