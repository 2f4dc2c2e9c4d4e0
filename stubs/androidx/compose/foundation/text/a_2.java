// Stands in for an R8-merged helper that the Instabug SDK's Java classes call (not in any served
// library): y(owner, name, signature, flags) makes the KProperty of a delegated property, which
// the SDK's Java classes hand to their preference delegates.
package androidx.compose.foundation.text;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class a_2 {
    private a_2() {
    }

    public static KProperty<?> y(Class<?> owner, String name, String signature, int flags) {
        return Reflection.mutableProperty1(new MutablePropertyReference1Impl(owner, name, signature, flags));
    }
}
