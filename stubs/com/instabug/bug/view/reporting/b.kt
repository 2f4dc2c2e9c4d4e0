// Stands in for the Instabug SDK's report form fragment as the merged callback class reaches it: the
// form's close action, which a callback (h_2) runs, and the message it shows the user (DispatchTask 7).
package com.instabug.bug.view.reporting

import android.widget.Toast
import androidx.fragment.app.Fragment

open class b : Fragment() {
    companion object {
        // Closes the form: the screen that holds it finishes
        @JvmStatic
        fun K0(form: b) {
            form.activity?.finish()
        }

        // Shows a message on the form, e.g. what is wrong with what was typed
        @JvmStatic
        fun O0(form: b, message: String) {
            form.context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
        }
    }
}
