/*
 * Each click calls FirebaseConfigKt.refreshConfig; the listener keeps no state and ignores the
 * clicked view.
 */
package com.torriria.wallet.page.profile.subpage.developer.presenter;

import android.view.View;

import com.torriria.wallet.firebase.config.FirebaseConfigKt;

public final class DeveloperConfigClick implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FirebaseConfigKt.refreshConfig();
    }
}
