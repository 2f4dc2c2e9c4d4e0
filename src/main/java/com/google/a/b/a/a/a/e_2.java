/*
 * Receives the install service's callbacks: dispatchTransaction reads one Bundle from each
 * incoming parcel and routes it by code to a(Bundle), b(Bundle) or a().
 */
package com.google.a.b.a.a.a;

import android.os.Bundle;
import android.os.Parcel;

public abstract class e_2 extends com.google.a.a.a_2 implements c {
    public e_2() {
        super("com.google.android.play.core.install.protocol.IInstallServiceCallback");
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            Bundle bundle = (Bundle) com.google.a.a.d_2.a(data, Bundle.CREATOR);
            a(bundle);
        } else if (code != 2) {
            if (code != 3) {
                // Codes other than 1, 2 and 3 return false, marking the transaction as not
                // handled.
                return false;
            }
            Bundle bundle2 = (Bundle) com.google.a.a.d_2.a(data, Bundle.CREATOR);
            // Code 3 still reads the bundle from the parcel but calls a() without it.
            a();
        } else {
            Bundle bundle3 = (Bundle) com.google.a.a.d_2.a(data, Bundle.CREATOR);
            b(bundle3);
        }
        return true;
    }
}
