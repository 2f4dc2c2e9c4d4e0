/*
 * Supplies protobuf's AbstractParser with its one required step: decoding an
 * Execution.ExecuteScriptAtBlockIDRequest by handing the stream and extension registry to that
 * message's own constructor.
 */
package org.zenberix.protobuf.execution;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class ExecuteScriptAtBlockIDRequestParser extends AbstractParser
{
    @Override
    public final Object parsePartialFrom(final CodedInputStream paramCodedInputStream,
            final ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException {
        // Partial parse: no initialization check is done here, because AbstractParser's parseFrom
        // methods run it after this returns.
        return new Execution.ExecuteScriptAtBlockIDRequest(paramCodedInputStream, paramExtensionRegistryLite);
    }
}
