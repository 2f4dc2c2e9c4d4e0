package com.torriria.wallet.page.walletcreate.fragments.mnemoniccheck

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WalletCreateMnemonicCheckViewModel : ViewModel() {
    var mnemonic = ""

    val questionsLiveData = MutableLiveData<List<MnemonicQuestion>>()

    // Four positions of the phrase, each with its word and two other words of the phrase, shuffled
    fun loadQuestions() {
        val words = mnemonic.split(" ")
        questionsLiveData.value = words.indices.shuffled().take(QUESTION_COUNT).sorted().map { position ->
            val others = words.filter { it != words[position] }.distinct().shuffled().take(2)
            MnemonicQuestion(position, words[position], (others + words[position]).shuffled())
        }
    }

    companion object {
        const val QUESTION_COUNT = 4
    }
}
