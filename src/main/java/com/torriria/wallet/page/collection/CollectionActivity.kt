/*
 * Opens a collection screen from intent extras and hands them to the presenter, which does the
 * loading and drawing. A missing contract name becomes an empty string.
 */
package com.torriria.wallet.page.collection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torriria.wallet.databinding.ActivityCollectionBinding
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.page.collection.presenter.CollectionContentPresenter

/**
 * The NFTs of one collection: the wallet's own, or those of a linked child account.
 */
class CollectionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCollectionBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        // A missing account address passes null, and the presenter then falls back to the selected
        // wallet address. A missing name also passes null.
        CollectionContentPresenter(
            this,
            binding,
            intent.getStringExtra(EXTRA_CONTRACT_NAME).orEmpty(),
            intent.getStringExtra(EXTRA_ACCOUNT_ADDRESS),
            intent.getStringExtra(EXTRA_NAME),
        )
    }

    companion object {
        const val EXTRA_CONTRACT_NAME = "extra_contract_name"
        const val EXTRA_ACCOUNT_ADDRESS = "extra_account_address"
        /**
         * This key is private, so only launchChildAccountCollection sets it. launch leaves it out,
         * and the title then comes from the collection or the contract name.
         */
        private const val EXTRA_NAME = "extra_name"

        @JvmStatic
        fun launch(context: Context, contractName: String) {
            context.startActivity(Intent(context, CollectionActivity::class.java).putExtra(EXTRA_CONTRACT_NAME, contractName))
        }

        // A child account's collection, with the name the child account's page shows for it.
        @JvmStatic
        fun launchChildAccountCollection(activity: Activity, id: String, name: String?, logo: String?, size: Int, accountAddress: String) {
            // Only id, accountAddress and name travel in the intent. The id goes in under the
            // contract-name key.
            activity.startActivity(
                Intent(activity, CollectionActivity::class.java)
                    .putExtra(EXTRA_CONTRACT_NAME, id)
                    .putExtra(EXTRA_ACCOUNT_ADDRESS, accountAddress)
                    .putExtra(EXTRA_NAME, name)
            )
        }
    }
}
