/*
 * Supplies Collection.PARSER, so Builder.mergeFrom and other parse calls decode a Collection
 * through this class and then that message's stream-reading constructor.
 */
package org.zenberix.protobuf.entities;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

class CollectionParser extends AbstractParser<CollectionOuterClass.Collection> {
  @Override
  public final CollectionOuterClass.Collection parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    // Tags other than id and transaction ids go into the message's unknown fields, so they survive
    // a later write.
    return new CollectionOuterClass.Collection(input, extensionRegistry);
  }
}
