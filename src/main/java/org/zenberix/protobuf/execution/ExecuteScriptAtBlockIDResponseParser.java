/*
 * Decodes an Execution.ExecuteScriptAtBlockIDResponse for protobuf's AbstractParser, which builds
 * all of its parseFrom variants on top of parsePartialFrom.
 */
package org.zenberix.protobuf.execution;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class ExecuteScriptAtBlockIDResponseParser extends AbstractParser
{
    @Override
    public final Object parsePartialFrom(final CodedInputStream paramCodedInputStream,
            final ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException {
        // The parser keeps no state, so a single instance can serve every call. The raw parser
        // type makes callers cast the Object result.
        return new Execution.ExecuteScriptAtBlockIDResponse(paramCodedInputStream, paramExtensionRegistryLite);
    }
}
