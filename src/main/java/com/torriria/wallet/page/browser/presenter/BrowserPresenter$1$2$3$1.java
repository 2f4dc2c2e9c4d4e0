package com.torriria.wallet.page.browser.presenter;

import com.torriria.wallet.base.activity.BaseActivity;
import com.torriria.wallet.page.dialog.accounts.AccountSwitchDialog;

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
        AccountSwitchDialog.Companion.show(activity.getSupportFragmentManager());
        return Unit.INSTANCE;
    }
}
