/*
 * Backs BlockHeader.parser, through which Builder.mergeFrom decodes headers, merging even a partly
 * read header recovered from a failed parse.
 */
package org.zenberix.protobuf.legacy.entities;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BlockHeaderParser extends AbstractParser
{
    @Override
    public final Object parsePartialFrom(final CodedInputStream paramCodedInputStream,
            final ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException
    {
        // Reads tags until tag 0 is reached, filling fields 1 to 4 and keeping any unknown tags it
        // meets.
        return new BlockHeaderOuterClass.BlockHeader(paramCodedInputStream, paramExtensionRegistryLite);
    }

}
