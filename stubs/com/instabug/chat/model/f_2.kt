// Stands in for the Instabug chat's notification message: the sender's name (b) and the message text (a).
package com.instabug.chat.model

class f_2 {
    @JvmField var a: String? = null
    @JvmField var b: String? = null
}
