/*
 * Lets protobuf's AbstractParser produce an Execution.GetAccountAtBlockIDRequest from a
 * CodedInputStream, with the request's constructor doing all the reading.
 */
package org.zenberix.protobuf.execution;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class GetAccountAtBlockIDRequestParser extends AbstractParser
{
    @Override
    public final Object parsePartialFrom(final CodedInputStream paramCodedInputStream,
            final ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException {
        // Any decode failure comes out of the constructor. This method adds no checks or wrapping
        // of its own.
        return new Execution.GetAccountAtBlockIDRequest(paramCodedInputStream, paramExtensionRegistryLite);
    }
}
