/*
 * Binds the address book's views to AddressBookViewModel and SelectSendAddressViewModel, both
 * taken from the hosting activity so every presenter and the activity see the same instances. The
 * list presenter shows each new result list and, when a contact search finds nothing, offers a
 * wider search. A picked address becomes a contact in selectedContact, which the host reacts to.
 * The row presenters build rows and hand their taps to dispatchers, passing themselves and their
 * models.
 */
package com.torriria.wallet.page.address.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torriria.wallet.R
import com.torriria.wallet.base.recyclerview.BaseAdapter
import com.torriria.wallet.base.recyclerview.BaseViewHolder
import com.torriria.wallet.databinding.ActivityAddressBookBinding
import com.torriria.wallet.databinding.FragmentAddressBookBinding
import com.torriria.wallet.databinding.ItemAddressBookAccountBinding
import com.torriria.wallet.databinding.ItemAddressBookPersonBinding
import com.torriria.wallet.network.model.AddressBookContact
import com.torriria.wallet.page.address.AddressBookActivity
import com.torriria.wallet.page.address.AddressBookFragment
import com.torriria.wallet.page.address.AddressBookViewModel
import com.torriria.wallet.page.address.model.AddressBookAccountModel
import com.torriria.wallet.page.address.model.AddressBookPersonModel
import com.torriria.wallet.page.send.transaction.SelectSendAddressViewModel
import com.torriria.wallet.utils.addressPattern
import com.torriria.wallet.utils.extensions.setVisible

/**
 * The address book's search box: Search looks among the contacts, the cancel button (shown while
 * the box has focus) clears it.
 */
class AddressBookActivityPresenter(activity: AddressBookActivity, val binding: ActivityAddressBookBinding) {
    val viewModel = ViewModelProvider(activity)[AddressBookViewModel::class.java]

    init {
        binding.editText.setOnEditorActionListener(AddressSearchEditorActionListener(binding.editText, this))
        binding.editText.onFocusChangeListener = FocusChangeDispatcher(this, 0)
        binding.titleTextView.setOnClickListener(ClickDispatcher(this, 0))
    }

    /**
     * The title view serves as the cancel button, shown only while the search box has focus.
     */
    fun onFocusChanged(hasFocus: Boolean) {
        binding.titleTextView.setVisible(hasFocus)
    }
}

/**
 * The list of contacts found. When a search found none, a button looks further: an address is
 * picked as it is, a name among all wallet users. A picked contact goes to the transfer's recipient.
 */
class AddressBookFragmentPresenter(val fragment: AddressBookFragment, val binding: FragmentAddressBookBinding) {
    val viewModel = ViewModelProvider(fragment.requireActivity())[AddressBookViewModel::class.java]
    val sendViewModel = ViewModelProvider(fragment.requireActivity())[SelectSendAddressViewModel::class.java]
    /**
     * Each row gets the shared view model, so its dialog acts on the same list.
     */
    private val adapter = BaseAdapter<AddressBookContact> { parent, _ -> AddressBookPersonPresenter(parent, viewModel) }

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
        binding.recyclerView.adapter = adapter
        binding.searchButton.setOnClickListener(ClickDispatcher(this, 1))
        val owner = fragment.viewLifecycleOwner
        viewModel.listLiveData.observe(owner) { list ->
            adapter.items = list
            val keyword = viewModel.keyword
            // The wider search is offered only for an empty result of a non-blank keyword that
            // wasn't itself a users search. For example, keyword "bob" with no matching contact
            // shows it, while a blank keyword lists the whole book and never shows the wrapper.
            binding.localEmptyWrapper.setVisible(list.isEmpty() && keyword.isNotBlank() && viewModel.state.value != true)
            // The button names the keyword: as an address to use when it matches addressPattern,
            // or else as a name to look up among users.
            binding.searchButton.text = fragment.getString(
                if (keyword.matches(addressPattern())) R.string.address_book_use_address else R.string.address_book_search_users, keyword
            )
        }
        // A view built again (the screen turned) is given the address picked before; it was handled.
        var replayed = viewModel.selectedAddress.value != null
        viewModel.selectedAddress.observe(owner) { address ->
            if (replayed) {
                replayed = false
                return@observe
            }
            // contactOf prefers a saved contact with this address, compared ignoring case, then a
            // listed one. Failing both, it makes a new contact with no id, which the host opens in
            // the add screen.
            sendViewModel.selectedContact.value = viewModel.contactOf(address)
        }
    }
}

// A contact's row: a tap picks it; its more button offers editing and deleting it.
class AddressBookPersonPresenter(parent: ViewGroup, val viewModel: AddressBookViewModel) : BaseViewHolder<AddressBookContact>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_address_book_person, parent, false)
) {
    private val binding = ItemAddressBookPersonBinding.bind(view)

    override fun bind(model: AddressBookContact) {
        // Wallet users found by search have no contact name, so their username shows.
        binding.nameText.text = model.contactName ?: model.username
        binding.addressText.text = model.address
        // Listeners are set on every bind because rows are reused for other contacts.
        view.setOnClickListener(AddressBookPersonClickListener(this, AddressBookPersonModel(model)))
        binding.moreButton.setOnClickListener(app.dispatch.ClickDispatcher(this, 2, model, AddressBookPersonModel(model)))
    }

    companion object {
        @JvmStatic
        fun onContactClick(presenter: AddressBookPersonPresenter, contact: AddressBookContact, model: AddressBookPersonModel) {
            AddressActionDialog(presenter.view.context, contact, presenter.viewModel).show()
        }
    }
}

// One of the wallet's own accounts on the recipient lists.
class AddressBookAccountPresenter(parent: ViewGroup, val viewModelLazy: Lazy<SelectSendAddressViewModel>) : BaseViewHolder<AddressBookAccountModel>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_address_book_account, parent, false)
) {
    val binding = ItemAddressBookAccountBinding(find(R.id.name_view), find(R.id.address_text), find(R.id.balance_text), find(R.id.avatar_view))

    override fun bind(model: AddressBookAccountModel) {
        binding.nameView.text = model.name
        binding.addressText.text = model.address
        view.setOnClickListener(app.dispatch.ClickDispatcher(this, 1, model, binding))
    }
}
