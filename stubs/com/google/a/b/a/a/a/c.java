// Stands in for Play Core's obfuscated IInstallServiceCallback interface (com.google.a.b.a.a.a.c),
// which no registry serves under this name.
package com.google.a.b.a.a.a;

import android.os.Bundle;
import android.os.IInterface;

public interface c extends IInterface {
    void a(Bundle bundle);

    void a();

    void b(Bundle bundle);
}
