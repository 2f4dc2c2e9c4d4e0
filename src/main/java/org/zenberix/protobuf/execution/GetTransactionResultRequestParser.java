/*
 * Supplies protobuf's AbstractParser with decoding for Execution.GetTransactionResultRequest,
 * delegating all field reading to the request's stream constructor.
 */
package org.zenberix.protobuf.execution;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class GetTransactionResultRequestParser extends AbstractParser
{
    @Override
    public final Object parsePartialFrom(final CodedInputStream paramCodedInputStream,
            final ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException {
        // No initialization check is done here. AbstractParser's parseFrom methods check the
        // returned message afterwards.
        return new Execution.GetTransactionResultRequest(paramCodedInputStream, paramExtensionRegistryLite);
    }
}
