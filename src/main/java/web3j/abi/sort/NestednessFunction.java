/*
 * Returns an ABI named type's nestedness as an int key.
 */
package web3j.abi.sort;

import java.util.function.ToIntFunction;

import org.web3j.protocol.core.methods.response.AbiDefinition;

public final class NestednessFunction implements ToIntFunction {
    @Override // java.util.function.ToIntFunction
    public final int applyAsInt(Object obj) {
        // Any argument that is not an AbiDefinition.NamedType throws ClassCastException.
        return ((AbiDefinition.NamedType) obj).nestedness();
    }
}
