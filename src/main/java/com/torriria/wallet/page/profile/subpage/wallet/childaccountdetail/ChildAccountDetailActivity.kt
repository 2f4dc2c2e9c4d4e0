/*
 * Reads the linked account from the intent under EXTRA_DATA and shows its name, description and
 * address. ChildAccountDetailPresenter wires the unlink button, and the edit button opens
 * ChildAccountEditActivity with the same account. The reachable NFT collections are fetched off
 * the main thread from an API path built from the account's address. Each one becomes a text row
 * bound by AccessibleNftCollectionPresenter. If the extras or the account are missing, onCreate
 * throws.
 */
package com.torriria.wallet.page.profile.subpage.wallet.childaccountdetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.manager.childaccount.ChildAccount
import com.torriria.wallet.network.ApiService
import com.torriria.wallet.page.profile.subpage.wallet.childaccountdetail.presenter.AccessibleNftCollectionPresenter
import com.torriria.wallet.page.profile.subpage.wallet.childaccountdetail.presenter.ChildAccountDetailPresenter
import com.torriria.wallet.page.profile.subpage.wallet.childaccountedit.ChildAccountEditActivity
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.uiScope

/**
 * A linked account ("extra_data"): its name, description and address, the NFT collections of it that
 * the wallet can reach, and the edit and unlink actions.
 */
class ChildAccountDetailActivity : BaseActivity() {
    /**
     * Anyone can read it, but it is set only here, in onCreate, from the intent.
     */
    lateinit var account: ChildAccount
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_child_account_detail)
        account = BundleCompat.getParcelable(intent.extras!!, EXTRA_DATA, ChildAccount::class.java)!!
        findViewById<TextView>(R.id.name_text)!!.text = account.name
        findViewById<TextView>(R.id.description_text)!!.text = account.description
        findViewById<TextView>(R.id.address_text)!!.text = account.address
        ChildAccountDetailPresenter(this, findViewById(R.id.unlink_button)!!).bind(account)
        findViewById<View>(R.id.edit_button)!!.setOnClickListener {
            startActivity(Intent(this, ChildAccountEditActivity::class.java).putExtra(EXTRA_DATA, account))
            // The detail screen closes once the editor opens, so leaving the editor goes back past
            // this screen and never returns to a copy with the old name and description.
            finish()
        }
        val collections = findViewById<LinearLayout>(R.id.collection_list)!!
        ioScope {
            val loaded = ApiService.list<CollectionData>("child_accounts/${account.address}/collections")
            // Rows are created and added only on the UI thread, after the whole list has arrived.
            uiScope {
                loaded.forEach { data ->
                    val row = TextView(this@ChildAccountDetailActivity).apply { setPadding(32, 24, 32, 24) }
                    collections.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    AccessibleNftCollectionPresenter(row).bind(data)
                }
            }
        }
    }

    companion object {
        const val EXTRA_DATA = "extra_data"
    }
}
