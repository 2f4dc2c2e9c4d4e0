/*
 * Claims a domain for the account. A tap shows progress on the button and posts the user's address
 * and username to the backend's domains endpoint on the IO scope. Then, on the UI scope, it hides
 * progress and shows the claimed name.
 */
package com.torriria.wallet.page.profile.subpage.claimdomain

import android.os.Bundle
import android.widget.TextView
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.manager.account.UserInfoManager
import com.torriria.wallet.network.ApiService
import com.torriria.wallet.page.address.presenter.ClickDispatcher
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.uiScope
import com.torriria.wallet.widgets.LoadingMaterialButton

/**
 * Claims the account's domain, named after its username, with the backend.
 */
class ClaimDomainActivity : BaseActivity() {
    /**
     * Set in onCreate before its listener, so handleClick can use it.
     */
    lateinit var button: LoadingMaterialButton
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_claim_domain)
        button = findViewById(R.id.button)!!
        // ClickDispatcher sends 24 to its last branch
        button.setOnClickListener(ClickDispatcher(this, 24))
    }

    companion object {
        @JvmStatic
        fun handleClick(activity: ClaimDomainActivity) {
            // A tap while the button reports loading does nothing.
            if (activity.button.isLoading) return
            activity.button.setProgressVisible(true)
            ioScope {
                // The post happens only when user info exists. Otherwise info stays null, and the
                // UI step below only hides progress.
                val info = UserInfoManager.userInfo()?.also { ApiService.post("domains", Domain(it.address, it.username)) }
                uiScope {
                    activity.button.setProgressVisible(false)
                    if (info != null) {
                        activity.findViewById<TextView>(R.id.text_view)!!.text = info.username
                        // Disabling the button after a claim stops another claim from this screen.
                        activity.button.isEnabled = false
                    }
                }
            }
        }
    }

    // The backend keys the claimed domain by the account's address
    private class Domain(val id: String, val name: String)
}
