/*
 * Supplies the parser that Block uses to read its wire form, passing each stream and registry to
 * Block's parsing constructor.
 */
package org.zenberix.protobuf.legacy.entities;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

class BlockOuterClass$Block$1 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        // On a parse error the thrown exception carries the partly filled Block, which
        // Builder.parseAndMerge still merges before rethrowing.
        return new BlockOuterClass.Block(stream, extensionRegistryLite);
    }
}
