/*
 * Base for the warnings shown before a phrase. It inflates the shared layout and finds the three
 * checks and two buttons, then lets the subclass attach its listeners. Subclasses call
 * updateButton when a check changes.
 */
package com.torriria.wallet.page.backup.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import com.torriria.wallet.R

/**
 * What the user confirms, three checks, before a recovery phrase is shown; the button goes on once
 * all are checked.
 */
abstract class PhraseWarningFragment : Fragment() {
    private lateinit var checks: List<CheckBox>
    protected lateinit var primaryButton: View
    protected lateinit var secondaryButton: View

    abstract fun bindListeners()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_backup_warning, container, false)
        checks = listOf(R.id.check_first, R.id.check_second, R.id.check_third).map { view.findViewById(it)!! }
        primaryButton = view.findViewById(R.id.primary_button)!!
        secondaryButton = view.findViewById(R.id.secondary_button)!!
        // Called after every view is found, since the subclass uses the lateinit fields.
        bindListeners()
        return view
    }

    /**
     * Index 0 to 2, in the order the checks are listed.
     */
    protected fun check(index: Int): CheckBox = checks[index]

    fun allChecked(): Boolean = checks.all { it.isChecked }

    fun updateButton() {
        primaryButton.isEnabled = allChecked()
    }
}
