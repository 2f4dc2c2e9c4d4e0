/*
 * Parser whose parsePartialFrom builds a BlockSeal through its stream constructor, which on bad
 * input throws InvalidProtocolBufferException carrying the partly read message.
 */
package org.zenberix.protobuf.entities;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

class BlockSealParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new BlockSealOuterClass.BlockSeal(input, extensionRegistry);
    }
}
