package org.zenberix.protobuf.entities;

import com.google.protobuf.AbstractParser;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampProto;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BlockOuterClass {

    public static final Descriptors.FileDescriptor fileDescriptor;
    public static final Descriptors.Descriptor blockDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    // <editor-fold defaultstate="collapsed" desc="Auto-Generated">
    static {
        String[] descriptorData = {
          "\n\u0019flow/entities/block.proto\u0012\rflow.entities\u001a\u001fgoogle" +
            "/protobuf/timestamp.proto\u001a\u001eflow/entities/collection.proto\u001a\u001e" +
            "flow/entities/block_seal.proto\"\u00eb\u0001\n\u0005Block\u0012\n\n\u0002id\u0018\u0001 " +
            "\u0001(\f\u0012\u0011\n\tparent_id\u0018\u0002 \u0001(\f\u0012\u000e\n\u0006height\u0018" +
            "\u0003 \u0001(\u0004\u0012-\n\ttimestamp\u0018\u0004 \u0001(\u000b2\u001a.google.pro" +
            "tobuf.Timestamp\u0012A\n\u0015collection_guarantees\u0018\u0005 \u0003(" +
            "\u000b2\".flow.entities.CollectionGuarante" +
            "e\u0012-\n\u000bblock_seals\u0018\u0006 \u0003(\u000b2\u0018.flow.entities.BlockSea" +
            "l\u0012\u0012\n\nsignatures\u0018\u0007 \u0003(\fB(\n\u001corg.onflow.protobuf.entitiesZ\bentitiesb\u0006pr" +
            "oto3"
        };
        fileDescriptor = Descriptors.FileDescriptor
          .internalBuildGeneratedFileFrom(descriptorData,
            new Descriptors.FileDescriptor[] {
              TimestampProto.getDescriptor(), CollectionOuterClass.descriptor, BlockSealOuterClass.fileDescriptor,
          });
        blockDescriptor = fileDescriptor.getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(blockDescriptor,
          new String[] {
            "Id", "ParentId", "Height", "Timestamp", "CollectionGuarantees", "BlockSeals", "Signatures",
        });
        TimestampProto.getDescriptor();
    }
    // </editor-fold>

    public interface BlockOrBuilder extends
      MessageOrBuilder {}

    public static final class Block extends
      GeneratedMessageV3 implements BlockOrBuilder {

        public static final Block DEFAULT_INSTANCE = new Block();
        public static final Parser<Block> PARSER = new AbstractParser<Block>() {
            @Override
            public Block parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                return new Block(input, extensionRegistry);
            }
        };
        public List<BlockSealOuterClass.BlockSeal> blockSeals_;
        public List<CollectionOuterClass.CollectionGuarantee> collectionGuarantees_;
        public long height_;
        public ByteString id_;
        public byte memoizedIsInitialized = -1;
        public ByteString parentId_;
        public List<ByteString> signatures_;
        public Timestamp timestamp_;

        public Block(com.google.protobuf.GeneratedMessageV3.Builder<?> x) {
            super(x);
        }

        public Block() {
            id_ = ByteString.EMPTY;
            parentId_ = ByteString.EMPTY;
            collectionGuarantees_ = Collections.emptyList();
            blockSeals_ = Collections.emptyList();
            signatures_ = Collections.emptyList();
        }

        public Block(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            id_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            parentId_ = input.readBytes();
                            break;
                        }
                        case 24: {
                            height_ = input.readUInt64();
                            break;
                        }
                        case 34: {
                            Timestamp.Builder subBuilder = null;
                            if (timestamp_ != null) {
                                subBuilder = timestamp_.toBuilder();
                            }
                            timestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(timestamp_);
                                timestamp_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 42: {
                            if ((mutable_bitField0_ & 0x00000001) == 0) {
                                collectionGuarantees_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            collectionGuarantees_.add((CollectionOuterClass.CollectionGuarantee) input.readMessage(CollectionOuterClass.CollectionGuarantee.PARSER,
                                extensionRegistry));
                            break;
                        }
                        case 50: {
                            if ((mutable_bitField0_ & 0x00000002) == 0) {
                                blockSeals_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            blockSeals_.add((BlockSealOuterClass.BlockSeal) input.readMessage(BlockSealOuterClass.BlockSeal.PARSER, extensionRegistry));
                            break;
                        }
                        case 58: {
                            if ((mutable_bitField0_ & 0x00000004) == 0) {
                                signatures_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            signatures_.add(input.readBytes());
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x00000001) != 0) {
                    collectionGuarantees_ = Collections.unmodifiableList(collectionGuarantees_);
                }
                if ((mutable_bitField0_ & 0x00000002) != 0) {
                    blockSeals_ = Collections.unmodifiableList(blockSeals_);
                }
                if ((mutable_bitField0_ & 0x00000004) != 0) {
                    signatures_ = Collections.unmodifiableList(signatures_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return fieldAccessorTable.ensureFieldAccessorsInitialized(Block.class, Builder.class);
        }

        @Override
        public Message.Builder newBuilderForType(final BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Block getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<Block> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Block)) {
                return super.equals(obj);
            }
            Block other = (Block) obj;
            if (!id_.equals(other.id_)) {
                return false;
            }
            if (!parentId_.equals(other.parentId_)) {
                return false;
            }
            if (height_ != other.height_) {
                return false;
            }
            if ((timestamp_ != null) != (other.timestamp_ != null)) {
                return false;
            }
            if (timestamp_ != null && !getTimestamp().equals(other.getTimestamp())) {
                return false;
            }
            if (!collectionGuarantees_.equals(other.collectionGuarantees_)) {
                return false;
            }
            if (!blockSeals_.equals(other.blockSeals_)) {
                return false;
            }
            if (!signatures_.equals(other.signatures_)) {
                return false;
            }
            return unknownFields.equals(other.unknownFields);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;

            if (!id_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(1, id_);
            }
            if (!parentId_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(2, parentId_);
            }
            if (height_ != 0L) {
                size += CodedOutputStream.computeUInt64Size(3, height_);
            }
            if (timestamp_ != null) {
                size += CodedOutputStream.computeMessageSize(4, getTimestamp());
            }
            for (int i = 0; i < collectionGuarantees_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(5, collectionGuarantees_.get(i));
            }
            for (int i = 0; i < blockSeals_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(6, blockSeals_.get(i));
            }
            {
                int dataSize = 0;
                for (int i = 0; i < signatures_.size(); ++i) {
                    dataSize += CodedOutputStream.computeBytesSizeNoTag(signatures_.get(i));
                }
                size += dataSize;
                size += 1 * signatures_.size();
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public Timestamp getTimestamp() {
            return timestamp_ == null ? Timestamp.getDefaultInstance() : timestamp_;
        }

        public ByteString getId() {
            return id_;
        }

        public ByteString getParentId() {
            return parentId_;
        }

        public long getHeight() {
            return height_;
        }

        public boolean hasTimestamp() {
            return timestamp_ != null;
        }

        public List<CollectionOuterClass.CollectionGuarantee> getCollectionGuaranteesList() {
            return collectionGuarantees_;
        }

        public CollectionOuterClass.CollectionGuarantee getCollectionGuarantees(final int index) {
            return collectionGuarantees_.get(index);
        }

        public int getCollectionGuaranteesCount() {
            return collectionGuarantees_.size();
        }

        public List<BlockSealOuterClass.BlockSeal> getBlockSealsList() {
            return blockSeals_;
        }

        public BlockSealOuterClass.BlockSeal getBlockSeals(final int index) {
            return blockSeals_.get(index);
        }

        public int getBlockSealsCount() {
            return blockSeals_.size();
        }

        public List<ByteString> getSignaturesList() {
            return signatures_;
        }

        public ByteString getSignatures(final int index) {
            return signatures_.get(index);
        }

        public int getSignaturesCount() {
            return signatures_.size();
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + blockDescriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + id_.hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + parentId_.hashCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + Internal.hashLong(height_);
            if (timestamp_ != null) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getTimestamp().hashCode();
            }
            if (collectionGuarantees_.size() > 0) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + collectionGuarantees_.hashCode();
            }
            if (blockSeals_.size() > 0) {
                hash = (37 * hash) + 6;
                hash = (53 * hash) + blockSeals_.hashCode();
            }
            if (signatures_.size() > 0) {
                hash = (37 * hash) + 7;
                hash = (53 * hash) + signatures_.hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Object newInstance(final UnusedPrivateParameter unused) {
            return new Block();
        }

        @Override
        public Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public Builder toBuilder() {
            Builder builder = new Builder();
            if (this != DEFAULT_INSTANCE) {
                builder.mergeFrom(this);
            }
            return builder;
        }

        @Override
        public void writeTo(final CodedOutputStream output) throws IOException {
            if (!id_.isEmpty()) {
                output.writeBytes(1, id_);
            }
            if (!parentId_.isEmpty()) {
                output.writeBytes(2, parentId_);
            }
            if (height_ != 0L) {
                output.writeUInt64(3, height_);
            }
            if (timestamp_ != null) {
                output.writeMessage(4, getTimestamp());
            }
            for (int i = 0; i < collectionGuarantees_.size(); ++i) {
                output.writeMessage(5, collectionGuarantees_.get(i));
            }
            for (int i = 0; i < blockSeals_.size(); ++i) {
                output.writeMessage(6, blockSeals_.get(i));
            }
            for (int i = 0; i < signatures_.size(); ++i) {
                output.writeBytes(7, signatures_.get(i));
            }
            unknownFields.writeTo(output);
        }

        public static final class Builder extends
          com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements BlockOrBuilder {

            public List<BlockSealOuterClass.BlockSeal> blockSeals_ = Collections.emptyList();
            public RepeatedFieldBuilderV3 blockSealsBuilder_;
            public List<CollectionOuterClass.CollectionGuarantee> collectionGuarantees_ = Collections.emptyList();
            public RepeatedFieldBuilderV3 collectionGuaranteesBuilder_;
            public int bitField0_;
            public long height_;
            public ByteString id_;
            public ByteString parentId_ = id_ = ByteString.EMPTY;
            public List<ByteString> signatures_ = Collections.emptyList();
            public Timestamp timestamp_;

            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(final com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return fieldAccessorTable.ensureFieldAccessorsInitialized(Block.class, Builder.class);
            }

            @Override
            public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Block build() {
                var result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Builder clear() {
                super.clear();

                id_ = ByteString.EMPTY;
                parentId_ = ByteString.EMPTY;
                height_ = 0L;
                timestamp_ = null;
                if (collectionGuaranteesBuilder_ == null) {
                    collectionGuarantees_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    collectionGuaranteesBuilder_.clear();
                }
                if (blockSealsBuilder_ == null) {
                    blockSeals_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    blockSealsBuilder_.clear();
                }
                signatures_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            @Override
            public Builder clearField(final Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Block getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return blockDescriptor;
            }

            public ByteString getId() {
                return id_;
            }

            public Builder setId(final ByteString value) {
                id_ = value;
                onChanged();
                return this;
            }

            public Builder clearId() {
                id_ = ByteString.EMPTY;
                onChanged();
                return this;
            }

            public ByteString getParentId() {
                return parentId_;
            }

            public Builder setParentId(final ByteString value) {
                parentId_ = value;
                onChanged();
                return this;
            }

            public Builder clearParentId() {
                parentId_ = ByteString.EMPTY;
                onChanged();
                return this;
            }

            public long getHeight() {
                return height_;
            }

            public Builder setHeight(final long value) {
                height_ = value;
                onChanged();
                return this;
            }

            public Builder clearHeight() {
                height_ = 0L;
                onChanged();
                return this;
            }

            public boolean hasTimestamp() {
                return timestamp_ != null;
            }

            public Timestamp getTimestamp() {
                return timestamp_ == null ? Timestamp.getDefaultInstance() : timestamp_;
            }

            public Builder setTimestamp(final Timestamp value) {
                timestamp_ = value;
                onChanged();
                return this;
            }

            public Builder clearTimestamp() {
                timestamp_ = null;
                onChanged();
                return this;
            }

            public Timestamp.Builder getTimestampBuilder() {
                onChanged();
                return getTimestamp().toBuilder();
            }

            public List<CollectionOuterClass.CollectionGuarantee> getCollectionGuaranteesList() {
                if (collectionGuaranteesBuilder_ == null) {
                    return Collections.unmodifiableList(collectionGuarantees_);
                }
                return collectionGuaranteesBuilder_.getMessageList();
            }

            public CollectionOuterClass.CollectionGuarantee getCollectionGuarantees(final int index) {
                if (collectionGuaranteesBuilder_ == null) {
                    return collectionGuarantees_.get(index);
                }
                return (CollectionOuterClass.CollectionGuarantee) collectionGuaranteesBuilder_.getMessage(index);
            }

            public Builder setCollectionGuarantees(final int index, final CollectionOuterClass.CollectionGuarantee value) {
                if (collectionGuaranteesBuilder_ == null) {
                    if ((bitField0_ & 0x00000001) == 0) {
                        collectionGuarantees_ = new ArrayList<>(collectionGuarantees_);
                        bitField0_ |= 0x00000001;
                    }
                    collectionGuarantees_.set(index, value);
                    onChanged();
                } else {
                    collectionGuaranteesBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder addCollectionGuarantees(final CollectionOuterClass.CollectionGuarantee value) {
                if (collectionGuaranteesBuilder_ == null) {
                    if ((bitField0_ & 0x00000001) == 0) {
                        collectionGuarantees_ = new ArrayList<>(collectionGuarantees_);
                        bitField0_ |= 0x00000001;
                    }
                    collectionGuarantees_.add(value);
                    onChanged();
                } else {
                    collectionGuaranteesBuilder_.addMessage(value);
                }
                return this;
            }

            public int getCollectionGuaranteesCount() {
                if (collectionGuaranteesBuilder_ == null) {
                    return collectionGuarantees_.size();
                }
                return collectionGuaranteesBuilder_.getCount();
            }

            public Builder clearCollectionGuarantees() {
                if (collectionGuaranteesBuilder_ == null) {
                    collectionGuarantees_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    collectionGuaranteesBuilder_.clear();
                }
                return this;
            }

            public CollectionOuterClass.CollectionGuarantee.Builder getCollectionGuaranteesBuilder(final int index) {
                return (CollectionOuterClass.CollectionGuarantee.Builder) getCollectionGuaranteesFieldBuilder().getBuilder(index);
            }

            public List<BlockSealOuterClass.BlockSeal> getBlockSealsList() {
                if (blockSealsBuilder_ == null) {
                    return Collections.unmodifiableList(blockSeals_);
                }
                return blockSealsBuilder_.getMessageList();
            }

            public BlockSealOuterClass.BlockSeal getBlockSeals(final int index) {
                if (blockSealsBuilder_ == null) {
                    return blockSeals_.get(index);
                }
                return (BlockSealOuterClass.BlockSeal) blockSealsBuilder_.getMessage(index);
            }

            public Builder setBlockSeals(final int index, final BlockSealOuterClass.BlockSeal value) {
                if (blockSealsBuilder_ == null) {
                    if ((bitField0_ & 0x00000002) == 0) {
                        blockSeals_ = new ArrayList<>(blockSeals_);
                        bitField0_ |= 0x00000002;
                    }
                    blockSeals_.set(index, value);
                    onChanged();
                } else {
                    blockSealsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder addBlockSeals(final BlockSealOuterClass.BlockSeal value) {
                if (blockSealsBuilder_ == null) {
                    if ((bitField0_ & 0x00000002) == 0) {
                        blockSeals_ = new ArrayList<>(blockSeals_);
                        bitField0_ |= 0x00000002;
                    }
                    blockSeals_.add(value);
                    onChanged();
                } else {
                    blockSealsBuilder_.addMessage(value);
                }
                return this;
            }

            public int getBlockSealsCount() {
                if (blockSealsBuilder_ == null) {
                    return blockSeals_.size();
                }
                return blockSealsBuilder_.getCount();
            }

            public Builder clearBlockSeals() {
                if (blockSealsBuilder_ == null) {
                    blockSeals_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    blockSealsBuilder_.clear();
                }
                return this;
            }

            public BlockSealOuterClass.BlockSeal.Builder getBlockSealsBuilder(final int index) {
                return (BlockSealOuterClass.BlockSeal.Builder) getBlockSealsFieldBuilder().getBuilder(index);
            }

            public List<ByteString> getSignaturesList() {
                return Collections.unmodifiableList(signatures_);
            }

            public ByteString getSignatures(final int index) {
                return signatures_.get(index);
            }

            public Builder setSignatures(final int index, final ByteString value) {
                ensureSignaturesIsMutable();
                signatures_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addSignatures(final ByteString value) {
                ensureSignaturesIsMutable();
                signatures_.add(value);
                onChanged();
                return this;
            }

            public int getSignaturesCount() {
                return signatures_.size();
            }

            public Builder clearSignatures() {
                signatures_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                return this;
            }

            public RepeatedFieldBuilderV3 getBlockSealsFieldBuilder() {
                if (blockSealsBuilder_ == null) {
                    blockSealsBuilder_ = new RepeatedFieldBuilderV3<>(blockSeals_,
                      (bitField0_ & 0x00000002) != 0, getParentForChildren(), isClean());
                    blockSeals_ = null;
                }
                return blockSealsBuilder_;
            }

            public RepeatedFieldBuilderV3 getCollectionGuaranteesFieldBuilder() {
                if (collectionGuaranteesBuilder_ == null) {
                    collectionGuaranteesBuilder_ = new RepeatedFieldBuilderV3<>(collectionGuarantees_,
                      (bitField0_ & 0x00000001) != 0, getParentForChildren(), isClean());
                    collectionGuarantees_ = null;
                }
                return collectionGuaranteesBuilder_;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(final Message other) {
                if (other instanceof Block) {
                    mergeFrom((Block) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            @Override
            public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                Block parsedMessage = null;
                try {
                    parsedMessage = Block.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Block) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            private void maybeForceBuilderInitialization() {
                if (Block.alwaysUseFieldBuilders) {
                    getCollectionGuaranteesFieldBuilder();
                    getBlockSealsFieldBuilder();
                }
            }

            @Override
            public Block buildPartial() {
                var result = new Block(this);

                int from_bitField0_ = bitField0_;
                result.id_ = id_;
                result.parentId_ = parentId_;
                result.height_ = height_;
                result.timestamp_ = timestamp_;

                if (collectionGuaranteesBuilder_ == null) {
                    if ((from_bitField0_ & 0x00000001) != 0) {
                        collectionGuarantees_ = Collections.unmodifiableList(collectionGuarantees_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.collectionGuarantees_ = collectionGuarantees_;
                } else {
                    result.collectionGuarantees_ = collectionGuaranteesBuilder_.build();
                }
                if (blockSealsBuilder_ == null) {
                    if ((bitField0_ & 0x00000002) != 0) {
                        blockSeals_ = Collections.unmodifiableList(blockSeals_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.blockSeals_ = blockSeals_;
                } else {
                    result.blockSeals_ = blockSealsBuilder_.build();
                }
                if ((bitField0_ & 0x00000004) != 0) {
                    signatures_ = Collections.unmodifiableList(signatures_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.signatures_ = signatures_;
                onBuilt();
                return result;
            }

            public void mergeFrom(Block other) {
                if (other == DEFAULT_INSTANCE) return;
                if (other.id_ != ByteString.EMPTY) {
                    if (other.id_ == null) {
                        throw new NullPointerException();
                    }
                    id_ = other.id_;
                    onChanged();
                }
                if (other.parentId_ != ByteString.EMPTY) {
                    if (other.parentId_ == null) {
                        throw new NullPointerException();
                    }
                    parentId_ = other.parentId_;
                    onChanged();
                }
                if (other.height_ != 0L) {
                    height_ = other.height_;
                    onChanged();
                }
                if (other.timestamp_ != null) {
                    Timestamp value = other.getTimestamp();
                    timestamp_ = timestamp_ != null
                      ? Timestamp.newBuilder(timestamp_).mergeFrom(value).buildPartial()
                      : value;
                    onChanged();
                }
                if (collectionGuaranteesBuilder_ == null) {
                    if (!other.collectionGuarantees_.isEmpty()) {
                        if (collectionGuarantees_.isEmpty()) {
                            collectionGuarantees_ = other.collectionGuarantees_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            if ((bitField0_ & 0x00000001) == 0) {
                                collectionGuarantees_ = new ArrayList<>(collectionGuarantees_);
                                bitField0_ |= 0x00000001;
                            }
                            collectionGuarantees_.addAll(other.collectionGuarantees_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.collectionGuarantees_.isEmpty()) {
                        if (collectionGuaranteesBuilder_.isEmpty()) {
                            collectionGuaranteesBuilder_.dispose();
                            collectionGuaranteesBuilder_ = null;
                            collectionGuarantees_ = other.collectionGuarantees_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            collectionGuaranteesBuilder_ =
                              Block.alwaysUseFieldBuilders ?
                                getCollectionGuaranteesFieldBuilder() : null;
                        } else {
                            collectionGuaranteesBuilder_.addAllMessages(other.collectionGuarantees_);
                        }
                    }
                }
                if (blockSealsBuilder_ == null) {
                    if (!other.blockSeals_.isEmpty()) {
                        if (blockSeals_.isEmpty()) {
                            blockSeals_ = other.blockSeals_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            if ((bitField0_ & 0x00000002) == 0) {
                                blockSeals_ = new ArrayList<>(blockSeals_);
                                bitField0_ |= 0x00000002;
                            }
                            blockSeals_.addAll(other.blockSeals_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.blockSeals_.isEmpty()) {
                        if (blockSealsBuilder_.isEmpty()) {
                            blockSealsBuilder_.dispose();
                            blockSealsBuilder_ = null;
                            blockSeals_ = other.blockSeals_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            blockSealsBuilder_ =
                              Block.alwaysUseFieldBuilders ?
                                getBlockSealsFieldBuilder() : null;
                        } else {
                            blockSealsBuilder_.addAllMessages(other.blockSeals_);
                        }
                    }
                }
                if (!other.signatures_.isEmpty()) {
                    if (signatures_.isEmpty()) {
                        signatures_ = other.signatures_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureSignaturesIsMutable();
                        signatures_.addAll(other.signatures_);
                    }
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
            }

            private void ensureSignaturesIsMutable() {
                if ((bitField0_ & 0x00000004) == 0) {
                    signatures_ = new ArrayList<>(signatures_);
                    bitField0_ |= 0x00000004;
                }
            }

        }
    }

}
