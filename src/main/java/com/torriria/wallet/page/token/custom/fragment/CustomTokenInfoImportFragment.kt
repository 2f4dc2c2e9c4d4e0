/*
 * Reads a custom token's address, contract name and symbol from three text fields and, when all
 * three pass the checks, adds the token to CoinManager and closes the hosting activity.
 * onCreateView only wires the import button. The companion's onViewClick does the checking and
 * adding, reading the inputs back from the fragment's view.
 */
package com.torriria.wallet.page.token.custom.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.torriria.wallet.R
import com.torriria.wallet.manager.coin.CoinManager
import com.torriria.wallet.manager.coin.FlowCoin
import com.torriria.wallet.page.staking.guide.MultiClickListener
import com.torriria.wallet.utils.toast

/**
 * The custom token's contract (address and name) and symbol; import adds it to the wallet.
 */
class CustomTokenInfoImportFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_custom_token_info_import, container, false)
        root.findViewById<View>(R.id.import_button)!!.setOnClickListener(MultiClickListener(this, 7))
        return root
    }

    companion object {
        /**
         * matches() must cover the whole trimmed input: "0x" then exactly 16 hex digits of either
         * case, so "0x1234567890ABCDEF" passes, while 15 or 17 digits or a missing prefix fail.
         */
        private val ADDRESS = Regex("0x[0-9a-fA-F]{16}")

        fun onViewClick(fragment: CustomTokenInfoImportFragment, view: View?) {
            val root = fragment.requireView()
            fun text(id: Int) = root.findViewById<EditText>(id)!!.text.toString().trim()
            val address = text(R.id.address_input)
            val contractName = text(R.id.contract_name_input)
            val symbol = text(R.id.symbol_input)
            // Any failed check shows a single toast and returns, leaving the typed inputs in place
            // to be corrected.
            if (!ADDRESS.matches(address) || contractName.isEmpty() || symbol.isEmpty()) {
                toast(R.string.custom_token_invalid)
                return
            }
            // The symbol is upper-cased and the address lower-cased, so "usdc" and "0xAB…" are
            // stored as "USDC" and "0xab…". The contract name fills both the first and the last
            // argument.
            CoinManager.addCoin(FlowCoin(contractName, symbol.uppercase(), address.lowercase(), contractName))
            fragment.requireActivity().finish()
        }
    }
}
