/*
 * Decodes an Execution.GetEventsForBlockIDsResponse for protobuf's AbstractParser, with every byte
 * read inside the response's stream constructor.
 */
package org.zenberix.protobuf.execution;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class GetEventsForBlockIDsResponseParser extends AbstractParser
{
    @Override
    public final Object parsePartialFrom(final CodedInputStream paramCodedInputStream,
            final ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException {
        // Partial parse: no initialization check here, since AbstractParser's parseFrom methods
        // apply it afterwards. The parser holds no state between calls.
        return new Execution.GetEventsForBlockIDsResponse(paramCodedInputStream, paramExtensionRegistryLite);
    }
}
