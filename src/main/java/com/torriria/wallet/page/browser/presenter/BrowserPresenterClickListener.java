/*
 * Dispatches a click to one of several unrelated actions, chosen by the mode fixed at
 * construction. These include launching a coroutine on the current activity, calling browser,
 * mnemonic, debug-viewer and authorization-dialog helpers, calling Instabug, and running a bubble
 * callback. The instance holds no other state, so each call reads current global state such as the
 * selected account or the bubble view model.
 */
package com.torriria.wallet.page.browser.presenter;

import android.view.View;

import com.torriria.wallet.base.activity.BaseActivity;
import com.torriria.wallet.manager.evm.EVMWalletManager;
import com.torriria.wallet.manager.wallet.WalletManager;
import com.torriria.wallet.page.browser.UtilsKt;
import com.torriria.wallet.page.walletcreate.fragments.mnemonic.WalletCreateMnemonicFragment;
import com.torriria.wallet.page.window.bubble.BubbleViewModel;
import com.torriria.wallet.utils.CoroutineScopeUtilsKt;
import com.torriria.wallet.utils.debug.fragments.debugViewer.DebugViewerFragment;
import com.torriria.wallet.widgets.webview.fcl.dialog.authz.FclAuthzDialog;
import com.instabug.library.Instabug;

import kotlin.jvm.functions.Function0;

public final class BrowserPresenterClickListener implements View.OnClickListener {
    public final int mode;

    public BrowserPresenterClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    BaseActivity activity = BaseActivity.Companion.getCurrentActivity();
                    // The coroutine ending in $3$2 runs only when no child account is selected, no
                    // EVM account is selected and no EVM address exists. If any one of these
                    // holds, the one ending in $3$1 runs instead. A null current activity skips
                    // both.
                    if (activity != null) {
                        // Picks one of two coroutines depending on the current wallet account state
                        CoroutineScopeUtilsKt.uiScope(!WalletManager.isChildAccountSelected() && !WalletManager.isEVMAccountSelected() && !EVMWalletManager.INSTANCE.hasEVMAddress()
                                ? new BrowserPresenter$1$2$3$2(activity, null)
                                : new BrowserPresenter$1$2$3$1(activity, null));
                    }
                    return;
                }
            case 1:
                UtilsKt.releaseBrowser();
                return;
            case 2:
                return;
            case 3:
                Instabug.n();
                return;
            case 5:
                WalletCreateMnemonicFragment.onMnemonicViewClick(view);
            // Mode 5 has no return of its own, so after its handler runs it falls into this case
            // and returns. Mode 4 itself does nothing.
            case 4:
                return;
            case 6:
                return;
            case 7:
                {
                    // The callback runs only when both the bubble view model and its onBubbleClick
                    // are non-null. Otherwise the click has no effect.
                    BubbleViewModel model = com.torriria.wallet.page.window.bubble.UtilsKt.bubbleViewModel();
                    if (model != null) {
                        Function0 callback = model.onBubbleClick;
                        if (callback != null) {
                            callback.invoke();
                        }
                    }
                    return;
                }
            case 8:
                DebugViewerFragment.onViewerClick(view);
                return;
            case 9:
                FclAuthzDialog.Companion.dismiss(true);
                return;
            // Mode 9 and every unlisted value, such as 10 or -1, dismiss the authorization dialog
            // with true.
            default:
                FclAuthzDialog.Companion.dismiss(true);
                return;
        }
    }
}
