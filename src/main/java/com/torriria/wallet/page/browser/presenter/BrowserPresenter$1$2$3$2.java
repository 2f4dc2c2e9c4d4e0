package com.torriria.wallet.page.browser.presenter;

import com.torriria.wallet.base.activity.BaseActivity;
import com.torriria.wallet.page.evm.EnableEVMDialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The browser's wallet button, for a wallet with only its Flow account: EVM dApps need its EVM
 * account, which the user is offered to enable.
 */
final class BrowserPresenter$1$2$3$2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final BaseActivity activity;

    BrowserPresenter$1$2$3$2(BaseActivity activity, Continuation<? super BrowserPresenter$1$2$3$2> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        EnableEVMDialog.Companion.show(activity.getSupportFragmentManager());
        return Unit.INSTANCE;
    }
}
