/*
 * Holds the chosen currency. load reads the stored flag off the main thread, and updateCurrency
 * sets the choice at once and saves its flag in the DataStore.
 */
package com.torriria.wallet.page.profile.subpage.currency

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torriria.wallet.WalletApplication
import com.torriria.wallet.page.profile.subpage.currency.model.Currency
import com.torriria.wallet.utils.KEY_CURRENT_CURRENCY_FLAG
import com.torriria.wallet.utils.getCurrencyFlag
import com.torriria.wallet.utils.ioScope

class CurrencyViewModel : ViewModel() {
    val selectedLiveData = MutableLiveData<Currency>()

    fun load() {
        ioScope { selectedLiveData.postValue(Currency.ofFlag(getCurrencyFlag())) }
    }

    // Stores the chosen currency's flag in the settings
    fun updateCurrency(code: String) {
        // code must be an exact Currency name, or valueOf throws IllegalArgumentException.
        val currency = Currency.valueOf(code)
        // Setting value directly needs the main thread, unlike load's postValue.
        selectedLiveData.value = currency
        ioScope { WalletApplication.instance.dataStore.edit { it[KEY_CURRENT_CURRENCY_FLAG] = currency.flag } }
    }
}
