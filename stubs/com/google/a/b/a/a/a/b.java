// Stands in for Play Core's obfuscated IInstallService interface (com.google.a.b.a.a.a.b), which no
// registry serves under this name.
package com.google.a.b.a.a.a;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface b extends IInterface {
    void a(String packageName, Bundle bundle, c callback) throws RemoteException;

    void a(String packageName, List<Bundle> list, Bundle bundle, c callback) throws RemoteException;
}
