// Stands in for Instabug's repackaged RxJava (io.reactivexport, not served by any registry; R8 names
// as the callers use them): the part the SDK's screenshot, recording and file tasks call.
// n: a function from one value to another (map and flatMap take it).
package io.reactivexport.functions;

public interface n<T, R> {
    R apply(T t);
}
