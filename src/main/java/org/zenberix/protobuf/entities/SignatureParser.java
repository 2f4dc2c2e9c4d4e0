/*
 * Parses a Signature message from a coded stream. Signature.PARSER holds one instance, which
 * Transaction's stream constructor uses for fields 8 and 9.
 */
package org.zenberix.protobuf.entities;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

class SignatureParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // On malformed input, the thrown exception carries the partly read signature.
        TransactionOuterClass.Transaction.Signature signature = new TransactionOuterClass.Transaction.Signature(codedInputStream, extensionRegistryLite);
        return signature;
    }
}
