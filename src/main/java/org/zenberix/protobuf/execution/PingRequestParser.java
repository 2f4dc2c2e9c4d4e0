/*
 * Decodes an Execution.PingRequest for protobuf's AbstractParser, which builds its byte, stream
 * and delimited parseFrom variants on this method.
 */
package org.zenberix.protobuf.execution;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class PingRequestParser extends AbstractParser
{
    @Override
    public final Object parsePartialFrom(final CodedInputStream paramCodedInputStream,
            final ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException {
        // Reading is done entirely by the PingRequest constructor. Nothing is checked or wrapped
        // here.
        return new Execution.PingRequest(paramCodedInputStream, paramExtensionRegistryLite);
    }
}
