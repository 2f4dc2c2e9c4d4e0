/*
 * Sends requests to a remote install service over Binder. Each call writes its arguments into a
 * parcel after the interface token and sends it one-way, so the caller does not wait and results
 * come back through the callback c. The two overloads of a differ in transaction code and
 * arguments, and the write order must match what the service reads.
 */
package com.google.a.b.a.a.a;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class d_2 extends com.google.a.a.b implements b {
    public d_2(IBinder iBinder) {
        // The descriptor must equal the one the service checks against the interface token.
        super(iBinder, "com.google.android.play.core.install.protocol.IInstallService");
    }

    @Override // com.google.a.b.a.a.a.b
    public final void a(String str, Bundle bundle, c callback) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        obtainAndWriteInterfaceToken.writeString(str);
        com.google.a.a.d_2.a(obtainAndWriteInterfaceToken, bundle);
        com.google.a.a.d_2.a(obtainAndWriteInterfaceToken, callback);
        // Code 2 sends one bundle, and the call returns without waiting for a reply.
        transactOneway(2, obtainAndWriteInterfaceToken);
    }

    @Override // com.google.a.b.a.a.a.b
    public final void a(String str, List<Bundle> list, Bundle bundle, c callback) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        obtainAndWriteInterfaceToken.writeString(str);
        // The receiver must read this list with Bundle.CREATOR in the same position, between the
        // string and the bundle.
        obtainAndWriteInterfaceToken.writeTypedList(list);
        com.google.a.a.d_2.a(obtainAndWriteInterfaceToken, bundle);
        com.google.a.a.d_2.a(obtainAndWriteInterfaceToken, callback);
        transactOneway(1, obtainAndWriteInterfaceToken);
    }
}
