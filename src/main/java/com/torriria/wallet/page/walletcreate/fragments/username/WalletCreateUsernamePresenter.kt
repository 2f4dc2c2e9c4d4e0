/*
 * Reads the typed username and checks it against a fixed pattern. When it passes, the name is
 * stored in the activity-scoped creation model and the flow moves to the warning step. The static
 * handler takes the presenter so it can reach both the input and the model.
 */
package com.torriria.wallet.page.walletcreate.fragments.username

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.R
import com.torriria.wallet.page.staking.guide.MultiClickListener
import com.torriria.wallet.page.walletcreate.WalletCreateViewModel
import com.torriria.wallet.utils.toast

class WalletCreateUsernamePresenter(val fragment: Fragment, view: View) {
    val usernameInput: EditText = view.findViewById(R.id.username_input)!!
    val pageViewModel = ViewModelProvider(fragment.requireActivity())[WalletCreateViewModel::class.java]

    init {
        view.findViewById<View>(R.id.next_button)!!.setOnClickListener(MultiClickListener(this, 19))
    }

    companion object {
        // Usernames are 3 to 15 lower-case letters, digits or underscores
        private val USERNAME = Regex("[a-z0-9_]{3,15}")

        fun onNextClick(presenter: WalletCreateUsernamePresenter) {
            // Trimmed before matching, so surrounding spaces are dropped. "  alice_1 " passes as
            // "alice_1", while "Al" fails, being upper case and too short.
            val username = presenter.usernameInput.text.toString().trim()
            if (!USERNAME.matches(username)) {
                toast(R.string.username_invalid)
                return
            }
            // Stored before the step change, because setting the step's LiveData notifies its
            // observers at once.
            presenter.pageViewModel.username = username
            presenter.pageViewModel.changeStep(WalletCreateViewModel.STEP_WARNING)
        }
    }
}
