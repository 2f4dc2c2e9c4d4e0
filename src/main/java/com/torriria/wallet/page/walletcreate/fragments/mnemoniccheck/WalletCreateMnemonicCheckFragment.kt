/*
 * Inflates the phrase check layout, wraps its question container and its button in a binding by
 * hand, and builds the presenter at once. The presenter then fills the container with questions
 * and wires the button.
 */
package com.torriria.wallet.page.walletcreate.fragments.mnemoniccheck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.torriria.wallet.R
import com.torriria.wallet.databinding.FragmentWalletCreateMnemonicCheckBinding
import com.torriria.wallet.widgets.LoadingMaterialButton

class WalletCreateMnemonicCheckFragment : Fragment() {
    /**
     * Assigned in onCreateView and readable from outside but not settable there. Reading it before
     * the view is created throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: WalletCreateMnemonicCheckPresenter
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast requires the layout's root to be a ConstraintLayout.
        val root = inflater.inflate(R.layout.fragment_wallet_create_mnemonic_check, container, false) as ConstraintLayout
        val binding = FragmentWalletCreateMnemonicCheckBinding(
            root,
            root.findViewById<LinearLayout>(R.id.container)!!,
            root.findViewById<LoadingMaterialButton>(R.id.button)!!,
        )
        // The presenter is rebuilt for each new view, so each new view gets its own questions.
        presenter = WalletCreateMnemonicCheckPresenter(this, binding)
        return root
    }
}
