/*
 * Turns a CodedInputStream into an Execution.GetAccountAtBlockIDResponse for protobuf's
 * AbstractParser, which adds the initialization check and the byte, stream and delimited entry
 * points.
 */
package org.zenberix.protobuf.execution;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class GetAccountAtBlockIDResponseParser extends AbstractParser
{
    @Override
    public final Object parsePartialFrom(final CodedInputStream paramCodedInputStream,
            final ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException {
        // The registry is passed through unchanged, so extension lookup depends only on what the
        // caller supplies.
        return new Execution.GetAccountAtBlockIDResponse(paramCodedInputStream, paramExtensionRegistryLite);
    }
}
