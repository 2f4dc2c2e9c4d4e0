/*
 * Parses a whole Transaction from a coded stream. Transaction.PARSER holds one instance, and
 * Transaction.Builder.mergeFromStream casts to this class to call it.
 */
package org.zenberix.protobuf.entities;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

class TransactionParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // The nested proposal key and signatures are read inside this constructor.
        TransactionOuterClass.Transaction transaction = new TransactionOuterClass.Transaction(codedInputStream, extensionRegistryLite);
        return transaction;
    }
}
