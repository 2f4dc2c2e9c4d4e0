// Stands in for Trust Wallet Core's generated protobuf file class of its Binance messages (the
// library ships no jar to a registry here): the file's descriptor, without the message types.
package wallet.core.jni.proto;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;

public final class Binance {
    private static final Descriptors.FileDescriptor descriptor;

    static {
        try {
            descriptor = Descriptors.FileDescriptor.buildFrom(
                    DescriptorProtos.FileDescriptorProto.newBuilder()
                            .setName("Binance.proto")
                            .setPackage("TW.Binance.Proto")
                            .setSyntax("proto3")
                            .build(),
                    new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Binance() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
