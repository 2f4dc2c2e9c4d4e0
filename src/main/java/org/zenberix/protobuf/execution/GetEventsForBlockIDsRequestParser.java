/*
 * Gives protobuf's AbstractParser the message-specific step for
 * Execution.GetEventsForBlockIDsRequest by delegating to the request's stream constructor.
 */
package org.zenberix.protobuf.execution;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class GetEventsForBlockIDsRequestParser extends AbstractParser
{
    @Override
    public final Object parsePartialFrom(final CodedInputStream paramCodedInputStream,
            final ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException {
        // The result is returned as Object because of the raw AbstractParser type. Callers cast it
        // to the request class.
        return new Execution.GetEventsForBlockIDsRequest(paramCodedInputStream, paramExtensionRegistryLite);
    }
}
