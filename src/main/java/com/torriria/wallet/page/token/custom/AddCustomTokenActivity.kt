/*
 * Hosts the custom token import fragment in the shared container layout. The fragment is added
 * only on first creation; after recreation the fragment manager restores it, and the
 * savedInstanceState check keeps a second copy from being added.
 */
package com.torriria.wallet.page.token.custom

import android.os.Bundle
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.page.token.custom.fragment.CustomTokenInfoImportFragment

class AddCustomTokenActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, CustomTokenInfoImportFragment()).commit()
        }
    }
}
