/*
 * Receives a value from a WebView callback, such as the result of evaluating script, and casts it
 * to String whichever branch caseId selects.
 */
package com.torriria.wallet.widgets.webview.evm;

import android.webkit.ValueCallback;

public final class StringValueCallback implements ValueCallback {
    /**
     * Values 0 to 3 pick their own branch, and any other value takes the default.
     */
    public final int caseId;

    public StringValueCallback(int i) {
        this.caseId = i;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        switch (this.caseId) {
            case 0:
                // A non-String value throws ClassCastException, while null passes the cast.
                String str = (String) obj;
                return;
            case 1:
                String str2 = (String) obj;
                return;
            case 2:
                String str3 = (String) obj;
                return;
            case 3:
                String str4 = (String) obj;
                return;
            default:
                String str5 = (String) obj;
                return;
        }
    }
}
