package com.torriria.wallet.page.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainActivityViewModel : ViewModel() {
    // true asks MainActivity to open its wallet drawer
    val openDrawerLayoutLiveData = MutableLiveData<Boolean>()
}
