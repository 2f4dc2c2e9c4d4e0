/*
 * Parses a ProposalKey message from a coded stream. ProposalKey.PARSER holds one instance, and the
 * builder's mergeFromStream calls it.
 */
package org.zenberix.protobuf.entities;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

class ProposalKeyParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // A null registry throws NullPointerException, and a malformed stream throws with the
        // partly read key attached.
        TransactionOuterClass.Transaction.ProposalKey proposalKey = new TransactionOuterClass.Transaction.ProposalKey(codedInputStream, extensionRegistryLite);
        return proposalKey;
    }
}
