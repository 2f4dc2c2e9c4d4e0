// Stands in for the Instabug SDK's tracked UI node (not served by any registry): the node a touch
// landed on. h(): the node hides what it shows (a private view); g(): it is a text input. A touch
// on a node that is both is not recorded as a user step. m(activity, screenName): the touch step the
// node makes on that screen; touchedView: the view as the visual user steps take it.
// ViewNode is the node of a touched view, read when the touch lands.
package com.instabug.library.interactionstracking

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.instabug.library.screenshot.instacapture.PrivateViewsFilter
import com.instabug.library.visualusersteps.TouchedView
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

interface IBGUINode {
    fun h(): Boolean

    fun g(): Boolean

    fun m(activity: Activity, screenName: String): Any

    val touchedView: Future<TouchedView>
}

/** [view], touched on the screen [screenId]: its label is its text, else its id's name; its description its content description, else its kind. */
class ViewNode(view: View, screenId: String?) : IBGUINode {
    val label = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        ?: runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()
    private val description = view.contentDescription?.toString() ?: view.javaClass.simpleName
    private val private = PrivateViewsFilter.matches(view)
    private val textInput = view is EditText

    override val touchedView: Future<TouchedView> = CompletableFuture.completedFuture(TouchedView(label, description, screenId))

    override fun h() = private

    override fun g() = textInput

    override fun m(activity: Activity, screenName: String): Any = "Tap on ${label ?: description} in $screenName"
}
