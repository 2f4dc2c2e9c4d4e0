/*
 * Gives protobuf's AbstractParser the decoding step for Execution.PingResponse by handing the
 * stream and registry to the response's constructor.
 */
package org.zenberix.protobuf.execution;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class PingResponseParser extends AbstractParser
{
    @Override
    public final Object parsePartialFrom(final CodedInputStream paramCodedInputStream,
            final ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException {
        // Partial parse: the initialization check is left to AbstractParser's parseFrom methods,
        // which run it after this returns.
        return new Execution.PingResponse(paramCodedInputStream, paramExtensionRegistryLite);
    }
}
