/*
 * Turns wire data into CollectionGuarantee messages for CollectionGuarantee.PARSER by handing the
 * stream to the message's own reading constructor, which does every step of the decoding.
 */
package org.zenberix.protobuf.entities;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

class CollectionGuaranteeParser extends AbstractParser<CollectionOuterClass.CollectionGuarantee> {
  @Override
  public final CollectionOuterClass.CollectionGuarantee parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    // A null registry raises NullPointerException, and malformed input raises
    // InvalidProtocolBufferException with the partly read message attached.
    return new CollectionOuterClass.CollectionGuarantee(input, extensionRegistry);
  }
}
