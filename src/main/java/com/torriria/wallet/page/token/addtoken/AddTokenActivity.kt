package com.torriria.wallet.page.token.addtoken

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.databinding.ActivityAddTokenBinding
import com.torriria.wallet.page.token.addtoken.presenter.AddTokenPresenter

/**
 * Finds a token in the token list and adds it to the wallet.
 */
class AddTokenActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAddTokenBinding.bind(layoutInflater.inflate(R.layout.activity_add_token, null))
        setContentView(binding.root)
        AddTokenPresenter(this, binding, ViewModelProvider(this)[AddTokenViewModel::class.java])
    }
}
