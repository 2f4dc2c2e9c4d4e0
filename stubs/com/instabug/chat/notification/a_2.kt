// Stands in for the Instabug chat's in-app notification of a new reply: the direct-reply view it shows
// (held weakly, so a removed view is not kept alive). DispatchRunnable kind 5 styles it.
package com.instabug.chat.notification

import android.view.View
import java.lang.ref.WeakReference

class a_2 {
    /** The direct-reply view shown, if any. */
    @JvmField var a: WeakReference<View>? = null
}
