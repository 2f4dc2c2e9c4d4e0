/*
 * Runs as a coroutine body that builds a single-choice dialog of the wallet's addresses and makes
 * the picked one the selected wallet address. The list takes the wallet list's address, then the
 * EVM address, then the selected address if neither of those matched it. The selected address is
 * therefore always in the list, and its row starts checked.
 */
package com.torriria.wallet.page.browser.presenter;

import androidx.appcompat.app.AlertDialog;

import com.torriria.wallet.R;
import com.torriria.wallet.base.activity.BaseActivity;
import com.torriria.wallet.manager.evm.EVMWalletManager;
import com.torriria.wallet.manager.wallet.WalletListData;
import com.torriria.wallet.manager.wallet.WalletManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The browser's wallet button, for a wallet with more than its own Flow account (an EVM or a child
 * account): the user picks the account the dApps see.
 */
final class BrowserPresenter$1$2$3$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final BaseActivity activity;

    BrowserPresenter$1$2$3$1(BaseActivity activity, Continuation<? super BrowserPresenter$1$2$3$1> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        List<String> accounts = new ArrayList<>();
        WalletListData wallet = WalletManager.walletListData();
        if (wallet != null && wallet.getAddress() != null) {
            accounts.add(wallet.getAddress());
        }
        String evmAddress = EVMWalletManager.INSTANCE.evmAddress();
        if (evmAddress != null) {
            accounts.add(evmAddress);
        }
        String selected = WalletManager.selectedWalletAddress();
        // Example: Flow address A, EVM address E and selected C give rows A, E, C with C checked.
        // With E selected, the rows are A, E with E checked.
        if (!accounts.contains(selected)) {
            accounts.add(selected);
        }
        // The click lambda captures this array and maps the tapped index back to an address.
        String[] items = accounts.toArray(new String[0]);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.browser_switch_account)
                .setSingleChoiceItems(items, accounts.indexOf(selected), (dialog, which) -> {
                    WalletManager.selectWalletAddress(items[which]);
                    dialog.dismiss();
                })
                .show();
        return Unit.INSTANCE;
    }
}
