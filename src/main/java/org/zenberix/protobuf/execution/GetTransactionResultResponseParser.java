/*
 * Lets protobuf's AbstractParser turn a CodedInputStream into an
 * Execution.GetTransactionResultResponse through the response's own stream constructor.
 */
package org.zenberix.protobuf.execution;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class GetTransactionResultResponseParser extends AbstractParser
{
    @Override
    public final Object parsePartialFrom(final CodedInputStream paramCodedInputStream,
            final ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException {
        // The parser is stateless, so a single shared instance can serve all calls. The raw return
        // type means callers cast to the response.
        return new Execution.GetTransactionResultResponse(paramCodedInputStream, paramExtensionRegistryLite);
    }
}
