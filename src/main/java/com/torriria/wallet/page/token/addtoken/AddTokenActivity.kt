package com.torriria.wallet.page.token.addtoken

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.databinding.ActivityAddTokenBinding
import com.torriria.wallet.page.token.addtoken.presenter.AddTokenPresenter
import com.torriria.wallet.page.token.custom.widget.AddCustomTokenDialog

/**
 * Finds a token in the token list and adds it to the wallet; one the list lacks is added by its contract.
 */
class AddTokenActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAddTokenBinding.bind(layoutInflater.inflate(R.layout.activity_add_token, null))
        setContentView(binding.root)
        AddTokenPresenter(this, binding, ViewModelProvider(this)[AddTokenViewModel::class.java])
        findViewById<View>(R.id.custom_token_button)!!.setOnClickListener { AddCustomTokenDialog().show(supportFragmentManager, "") }
    }
}
