/*
 * Holds a byte array handed over from native code, and exposes a native fee suggestion.
 */
package wallet.core.jni;

public class EthereumFee {
    private byte[] bytes;

    private EthereumFee() {
    }

    public static EthereumFee createFromNative(byte[] bytes) {
        EthereumFee fee = new EthereumFee();
        // Keeps the given array reference without copying it.
        fee.bytes = bytes;
        return fee;
    }

    public static native String suggest(String input);
}
