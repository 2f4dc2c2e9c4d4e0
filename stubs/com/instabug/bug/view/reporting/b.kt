// Stands in for the Instabug SDK's report form fragment as the merged callback class reaches it: the
// form's close action, which a callback (h_2) runs.
package com.instabug.bug.view.reporting

import androidx.fragment.app.Fragment

open class b : Fragment() {
    companion object {
        // Closes the form: the screen that holds it finishes
        @JvmStatic
        fun K0(form: b) {
            form.activity?.finish()
        }
    }
}
