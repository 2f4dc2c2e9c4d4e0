/*
 * Parses the nested Execution.GetEventsForBlockIDsResponse.Result message for protobuf's
 * AbstractParser by passing the stream and registry straight to the Result constructor.
 */
package org.zenberix.protobuf.execution;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class GetEventsForBlockIDsResponseResultParser extends AbstractParser
{
    @Override
    public final Object parsePartialFrom(final CodedInputStream paramCodedInputStream,
            final ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException {
        // Builds the nested Result type itself, not the enclosing response. Any parse error
        // surfaces from that constructor unchanged.
        return new Execution.GetEventsForBlockIDsResponse.Result(paramCodedInputStream, paramExtensionRegistryLite);
    }
}
