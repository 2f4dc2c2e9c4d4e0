package org.zenberix.protobuf.legacy.entities;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampProto;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class BlockHeaderOuterClass
{
    public static final Descriptors.FileDescriptor fileDescriptor;
    public static final Descriptors.Descriptor descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    // <editor-fold defaultstate="collapsed" desc="BlockHeaderOrBuilder">
    public interface BlockHeaderOrBuilder extends MessageOrBuilder
    {

    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="BlockHeader">
    public static final class BlockHeader extends GeneratedMessageV3 implements BlockHeaderOrBuilder
    {
        public static final BlockHeader defaultInstance = new BlockHeader();
        public static final Parser parser = new BlockHeaderParser();

        public BlockHeader(final GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        public BlockHeader() {
            id = ByteString.EMPTY;
            parentId = ByteString.EMPTY;
        }

        public BlockHeader(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            }
            final UnknownFieldSet.Builder mv = UnknownFieldSet.newBuilder();

            boolean done = false;
            try {
                while (!done) {
                    final int n = codedInputStream.readTag();
                    switch (n) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        id = codedInputStream.readBytes();
                        break;
                    case 18:
                        parentId = codedInputStream.readBytes();
                        break;
                    case 24:
                        height = codedInputStream.readUInt64();
                        break;
                    case 34:
                        Timestamp.Builder _builder = null;
                        if (timestamp != null) {
                            _builder = timestamp.toBuilder();
                        }
                        timestamp = codedInputStream.readMessage(Timestamp.parser(), extensionRegistryLite);
                        if (_builder != null) {
                            _builder.mergeFrom(timestamp);
                            timestamp = _builder.buildPartial();
                        }
                        break;
                    default:
                        if (!parseUnknownField(codedInputStream, mv, extensionRegistryLite, n)) {
                            done = true;
                        }
                        break;
                    }
                }
            } catch (InvalidProtocolBufferException ex) {
                throw ex.setUnfinishedMessage(this);
            } catch (IOException ex2) {
                throw new InvalidProtocolBufferException(ex2).setUnfinishedMessage(this);
            } finally {
                unknownFields = mv.build();
                makeExtensionsImmutable();
            }
        }

        public static UnknownFieldSet unknownFieldsOf(final BlockHeader foCadenceBlockHeader) {
            return foCadenceBlockHeader.unknownFields;
        }

        public Message getDefaultInstanceForType() {
            return BlockHeader.defaultInstance;
        }

        public Message.Builder newBuilderForType() {
            return BlockHeader.defaultInstance.toBuilder();
        }

        public Message.Builder newBuilderForType(final GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public final Builder toBuilder() {
            if (this == BlockHeader.defaultInstance) {
                return new Builder();
            }
            final Builder builder = new Builder();
            builder.mergeFromHeader(this);
            return builder;
        }

        protected Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new BlockHeader();
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return BlockHeaderOuterClass.fieldAccessorTable
                    .ensureFieldAccessorsInitialized(BlockHeader.class, (Class) Builder.class);
        }

        public Parser getParserForType() {
            return BlockHeader.parser;
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        // message fields
        public byte memoizedIsInitialized = -1;
        public ByteString id;
        public ByteString parentId;
        public long height;
        public Timestamp timestamp;

        public final Timestamp getTimestamp() {
            return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
        }

        public ByteString getId() {
            return id;
        }

        public ByteString getParentId() {
            return parentId;
        }

        public long getHeight() {
            return height;
        }

        public boolean hasTimestamp() {
            return timestamp != null;
        }

        public final boolean isInitialized() {
            final byte memoizedIsInitialized = this.memoizedIsInitialized;
            if (memoizedIsInitialized == 1) {
                return true;
            }
            if (memoizedIsInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public final void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
            if (!this.id.isEmpty()) {
                codedOutputStream.writeBytes(1, this.id);
            }
            if (!this.parentId.isEmpty()) {
                codedOutputStream.writeBytes(2, this.parentId);
            }
            if (this.height != 0L) {
                codedOutputStream.writeUInt64(3, this.height);
            }
            if (timestamp != null) {
                codedOutputStream.writeMessage(4, getTimestamp());
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public final int getSerializedSize() {
            int n = this.memoizedSize;
            if (n != -1) {
                return n;
            }
            n = 0;

            if (!this.id.isEmpty()) {
                n += CodedOutputStream.computeBytesSize(1, this.id);
            }
            if (!this.parentId.isEmpty()) {
                n += CodedOutputStream.computeBytesSize(2, this.parentId);
            }
            if (this.height != 0L) {
                n += CodedOutputStream.computeUInt64Size(3, this.height);
            }
            if (timestamp != null) {
                n += CodedOutputStream.computeMessageSize(4, getTimestamp());
            }
            n += unknownFields.getSerializedSize();
            return this.memoizedSize = n;
        }

        public final boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof BlockHeader)) {
                return super.equals(o);
            }
            final BlockHeader foCadenceBlockHeader = (BlockHeader) o;
            boolean equals = true;
            equals = (equals && this.id.equals(foCadenceBlockHeader.id));
            equals = (equals && this.parentId.equals(foCadenceBlockHeader.parentId));
            equals = (equals && this.height == foCadenceBlockHeader.height);
            equals = (equals && (this.timestamp != null) == (foCadenceBlockHeader.timestamp != null));
            if (this.timestamp != null) {
                equals = (equals && getTimestamp().equals(foCadenceBlockHeader.getTimestamp()));
            }
            equals = (equals && this.unknownFields.equals(foCadenceBlockHeader.unknownFields));
            return equals;
        }

        public final int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 779 + BlockHeaderOuterClass.descriptor.hashCode();
            hash = (37 * hash + 1);
            hash = (53 * hash + this.id.hashCode());
            hash = (37 * hash + 2);
            hash = (53 * hash + this.parentId.hashCode());
            hash = (37 * hash + 3);
            hash = (53 * hash + Internal.hashLong(this.height));
            if (this.timestamp != null) {
                hash = (37 * hash + 4);
                hash = (53 * hash + this.getTimestamp().hashCode());
            }
            hash = (29 * hash + this.unknownFields.hashCode());
            return this.memoizedHashCode = hash;
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder implements BlockHeaderOrBuilder
        {
            public ByteString id;
            public ByteString parentId;
            public long height;
            public Timestamp timestamp;

            public Builder() {
                super();
                this.id = ByteString.EMPTY;
                this.parentId = ByteString.EMPTY;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return BlockHeaderOuterClass.fieldAccessorTable
                        .ensureFieldAccessorsInitialized(BlockHeader.class, (Class) Builder.class);
            }

            public Builder(final GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.id = ByteString.EMPTY;
                this.parentId = ByteString.EMPTY;
            }

            public final void resetFields() {
                super.clear();
                this.parentId = (this.id = ByteString.EMPTY);
                this.height = 0L;
                timestamp = null;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return BlockHeaderOuterClass.descriptor;
            }

            public ByteString getId() {
                return this.id;
            }

            public Builder setId(final ByteString value) {
                this.id = value;
                this.onChanged();
                return this;
            }

            public Builder clearId() {
                this.id = ByteString.EMPTY;
                this.onChanged();
                return this;
            }

            public ByteString getParentId() {
                return this.parentId;
            }

            public Builder setParentId(final ByteString value) {
                this.parentId = value;
                this.onChanged();
                return this;
            }

            public Builder clearParentId() {
                this.parentId = ByteString.EMPTY;
                this.onChanged();
                return this;
            }

            public long getHeight() {
                return this.height;
            }

            public Builder setHeight(final long value) {
                this.height = value;
                this.onChanged();
                return this;
            }

            public Builder clearHeight() {
                this.height = 0L;
                this.onChanged();
                return this;
            }

            public boolean hasTimestamp() {
                return this.timestamp != null;
            }

            public Timestamp getTimestamp() {
                return this.timestamp == null ? Timestamp.getDefaultInstance() : this.timestamp;
            }

            public Builder setTimestamp(final Timestamp value) {
                this.timestamp = value;
                this.onChanged();
                return this;
            }

            public Builder clearTimestamp() {
                this.timestamp = null;
                this.onChanged();
                return this;
            }

            public Timestamp.Builder getTimestampBuilder() {
                this.onChanged();
                return getTimestamp().toBuilder();
            }

            public BlockHeader getDefaultInstanceForType() {
                return BlockHeader.defaultInstance;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(final Message message) {
                if (message instanceof BlockHeader) {
                    this.mergeFromHeader((BlockHeader) message);
                    return this;
                }
                super.mergeFrom(message);
                return this;
            }

            public final void mergeFromHeader(final BlockHeader foCadenceBlockHeader) {
                if (foCadenceBlockHeader == BlockHeader.defaultInstance) {
                    return;
                }
                final ByteString id = foCadenceBlockHeader.id;
                if (id != ByteString.EMPTY) {
                    if (id == null) {
                        throw new NullPointerException();
                    }
                    this.id = id;
                    this.onChanged();
                }
                final ByteString parentId = foCadenceBlockHeader.parentId;
                if (parentId != ByteString.EMPTY) {
                    if (parentId == null) {
                        throw new NullPointerException();
                    }
                    this.parentId = parentId;
                    this.onChanged();
                }
                if (foCadenceBlockHeader.height != 0L) {
                    this.height = foCadenceBlockHeader.height;
                    this.onChanged();
                }
                if (foCadenceBlockHeader.timestamp != null) {
                    final Timestamp timestamp = foCadenceBlockHeader.getTimestamp();
                    if (this.timestamp != null) {
                        this.timestamp = Timestamp.newBuilder(this.timestamp).mergeFrom(timestamp).buildPartial();
                    } else {
                        this.timestamp = timestamp;
                    }
                    this.onChanged();
                }
                super.mergeUnknownFields(BlockHeader.unknownFieldsOf(foCadenceBlockHeader));
                this.onChanged();
            }

            public Builder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite)
                    throws IOException {
                BlockHeader foCycodedInputStream = null;
                try {
                    foCycodedInputStream = (BlockHeader) BlockHeader.parser.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException ex) {
                    foCycodedInputStream = (BlockHeader) ex.getUnfinishedMessage();
                    throw ex.unwrapIOException();
                } finally {
                    if (foCycodedInputStream != null) {
                        this.mergeFromHeader(foCycodedInputStream);
                    }
                }
                return this;
            }

            public final Builder clear() {
                resetFields();
                return this;
            }

            public final Builder clearField(final Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            public final Builder clearOneof(final Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            public final Builder setField(final Descriptors.FieldDescriptor fieldDescriptor, final Object o) {
                return (Builder) super.setField(fieldDescriptor, o);
            }

            public final Builder addRepeatedField(final Descriptors.FieldDescriptor fieldDescriptor, final Object o) {
                return (Builder) super.addRepeatedField(fieldDescriptor, o);
            }

            public final Builder setRepeatedField(final Descriptors.FieldDescriptor fieldDescriptor, final int n,
                    final Object o) {
                return (Builder) super.setRepeatedField(fieldDescriptor, n, o);
            }

            public final Builder setUnknownFields(final UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            public BlockHeader build() {
                final BlockHeader buildPartial = this.buildPartial();
                if (!buildPartial.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                }
                return buildPartial;
            }

            public BlockHeader buildPartial() {
                final BlockHeader foCadenceBlockHeader = new BlockHeader(this);
                foCadenceBlockHeader.id = this.id;
                foCadenceBlockHeader.parentId = this.parentId;
                foCadenceBlockHeader.height = this.height;
                if (timestamp != null) {
                    foCadenceBlockHeader.timestamp = this.timestamp;
                }
                this.onBuilt();
                return foCadenceBlockHeader;
            }
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="static area">
    static {
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { "\n\'flow/legacy/entities/block_header.proto\u0012\bentities\u001a\u001fgoogle/protobuf/timestamp.proto\"k\n\u000bBlockHeader\u0012\n\n\u0002id\u0018\u0001 \u0001(\f\u0012\u0011\n\tparent_id\u0018\u0002 \u0001(\f\u0012\u000e\n\u0006height\u0018\u0003 \u0001(\u0004\u0012-\n\ttimestamp\u0018\u0004 \u0001(\u000b2\u001a.google.protobuf.TimestampB%\n#org.onflow.protobuf.legacy.entitiesb\u0006proto3" }, new Descriptors.FileDescriptor[] { TimestampProto.getDescriptor() });
        descriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[] { "Id", "ParentId", "Height", "Timestamp" });
        TimestampProto.getDescriptor();
    }
    // </editor-fold>
}
