/*
 * Lets Java filters such as Stream.filter or removeIf call a Kotlin one-argument function. The
 * function's result is treated as the test outcome.
 */
package com.torriria.wallet.page.address;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin (Object) -> Boolean function to java.util.function.Predicate.
public final class AddressPredicate implements Predicate {
    public final int mode;
    public final Function1 function;

    public AddressPredicate(int mode, Function1 function) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        switch (mode) {
            case 0:
                // The result is cast to Boolean and unboxed. A null return throws
                // NullPointerException, and a non-Boolean return throws ClassCastException.
                return (Boolean) function.invoke(obj);
            default:
                return (Boolean) function.invoke(obj);
        }
    }
}
