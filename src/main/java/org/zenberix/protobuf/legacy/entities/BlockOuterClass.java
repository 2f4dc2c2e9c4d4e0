package org.zenberix.protobuf.legacy.entities;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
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
    public static final Descriptors.FileDescriptor descriptor;
    public static final Descriptors.Descriptor blockDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    public static final class Block extends GeneratedMessageV3 implements BlockOuterClass.BlockOrBuilder {
        public static final Block defaultInstance;
        public static final Parser<Block> parser;
        public byte memoizedIsInitialized = -1;
        public ByteString id;
        public ByteString parentId;
        public List<CollectionOuterClass.CollectionGuarantee> collectionGuarantees;
        public List<BlockSealOuterClass.BlockSeal> blockSeals;
        public List<ByteString> signatures;
        public Timestamp timestamp;
        public long height;

        public Block(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            int mutableBits = 0;
            try {
                boolean done = false;

                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.id = input.readBytes();
                            break;
                        case 18:
                            this.parentId = input.readBytes();
                            break;
                        case 24:
                            this.height = input.readUInt64();
                            break;
                        case 34:
                            Timestamp.Builder timestampBuilder = null;
                            if (this.timestamp != null) {
                                timestampBuilder = this.timestamp.toBuilder();
                            }

                            this.timestamp = input.readMessage(Timestamp.parser(), extensionRegistry);
                            if (timestampBuilder != null) {
                                timestampBuilder.mergeFrom(this.timestamp);
                                this.timestamp = timestampBuilder.buildPartial();
                            }
                            break;
                        case 42:
                            if ((mutableBits & 1) == 0) {
                                this.collectionGuarantees = new ArrayList<>();
                                mutableBits |= 1;
                            }

                            this.collectionGuarantees.add((CollectionOuterClass.CollectionGuarantee) input.readMessage(CollectionOuterClass.CollectionGuarantee.PARSER, extensionRegistry));
                            break;
                        case 50:
                            if ((mutableBits & 2) == 0) {
                                this.blockSeals = new ArrayList<>();
                                mutableBits |= 2;
                            }

                            this.blockSeals.add((BlockSealOuterClass.BlockSeal) input.readMessage(BlockSealOuterClass.BlockSeal.PARSER, extensionRegistry));
                            break;
                        case 58:
                            if ((mutableBits & 4) == 0) {
                                this.signatures = new ArrayList<>();
                                mutableBits |= 4;
                            }

                            this.signatures.add(input.readBytes());
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutableBits & 1) != 0) {
                    this.collectionGuarantees = Collections.unmodifiableList(this.collectionGuarantees);
                }

                if ((mutableBits & 2) != 0) {
                    this.blockSeals = Collections.unmodifiableList(this.blockSeals);
                }

                if ((mutableBits & 4) != 0) {
                    this.signatures = Collections.unmodifiableList(this.signatures);
                }

                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }

        }

        public Block(GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        public Block() {
            this.id = ByteString.EMPTY;
            this.parentId = ByteString.EMPTY;
            this.collectionGuarantees = Collections.emptyList();
            this.blockSeals = Collections.emptyList();
            this.signatures = Collections.emptyList();
        }

        public final Timestamp getTimestamp() {
            return this.timestamp == null ? Timestamp.getDefaultInstance() : this.timestamp;
        }

        public ByteString getId() {
            return this.id;
        }

        public ByteString getParentId() {
            return this.parentId;
        }

        public long getHeight() {
            return this.height;
        }

        public boolean hasTimestamp() {
            return this.timestamp != null;
        }

        public List<CollectionOuterClass.CollectionGuarantee> getCollectionGuaranteesList() {
            return this.collectionGuarantees;
        }

        public CollectionOuterClass.CollectionGuarantee getCollectionGuarantees(int index) {
            return this.collectionGuarantees.get(index);
        }

        public int getCollectionGuaranteesCount() {
            return this.collectionGuarantees.size();
        }

        public List<BlockSealOuterClass.BlockSeal> getBlockSealsList() {
            return this.blockSeals;
        }

        public BlockSealOuterClass.BlockSeal getBlockSeals(int index) {
            return this.blockSeals.get(index);
        }

        public int getBlockSealsCount() {
            return this.blockSeals.size();
        }

        public List<ByteString> getSignaturesList() {
            return this.signatures;
        }

        public ByteString getSignatures(int index) {
            return this.signatures.get(index);
        }

        public int getSignaturesCount() {
            return this.signatures.size();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            } else if (initialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if (!this.id.isEmpty()) {
                output.writeBytes(1, this.id);
            }

            if (!this.parentId.isEmpty()) {
                output.writeBytes(2, this.parentId);
            }

            if (this.height != 0L) {
                output.writeUInt64(3, this.height);
            }

            if (this.timestamp != null) {
                output.writeMessage(4, this.getTimestamp());
            }

            int index;
            for (index = 0; index < this.collectionGuarantees.size(); ++index) {
                output.writeMessage(5, (MessageLite) this.collectionGuarantees.get(index));
            }

            for (index = 0; index < this.blockSeals.size(); ++index) {
                output.writeMessage(6, (MessageLite) this.blockSeals.get(index));
            }

            for (index = 0; index < this.signatures.size(); ++index) {
                output.writeBytes(7, (ByteString) this.signatures.get(index));
            }

            this.unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.id.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(1, this.id);
                }

                if (!this.parentId.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(2, this.parentId);
                }

                if (this.height != 0L) {
                    size += CodedOutputStream.computeUInt64Size(3, this.height);
                }

                if (this.timestamp != null) {
                    size += CodedOutputStream.computeMessageSize(4, this.getTimestamp());
                }

                int index;
                for (index = 0; index < this.collectionGuarantees.size(); ++index) {
                    size += CodedOutputStream.computeMessageSize(5, (MessageLite) this.collectionGuarantees.get(index));
                }

                for (index = 0; index < this.blockSeals.size(); ++index) {
                    size += CodedOutputStream.computeMessageSize(6, (MessageLite) this.blockSeals.get(index));
                }

                int dataSize = 0;
                for (index = 0; index < this.signatures.size(); ++index) {
                    dataSize += CodedOutputStream.computeBytesSizeNoTag((ByteString) this.signatures.get(index));
                }

                size += dataSize;
                // one tag byte per signature element
                size += 1 * this.signatures.size();
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Block)) {
                return super.equals(obj);
            } else {
                Block other = (Block) obj;
                if (!this.id.equals(other.id)) {
                    return false;
                } else if (!this.parentId.equals(other.parentId)) {
                    return false;
                } else if (this.height != other.height) {
                    return false;
                } else if ((this.timestamp != null) != (other.timestamp != null)) {
                    return false;
                } else {
                    if (this.timestamp != null && !this.getTimestamp().equals(other.getTimestamp())) {
                        return false;
                    } else if (!this.collectionGuarantees.equals(other.collectionGuarantees)) {
                        return false;
                    } else if (!this.blockSeals.equals(other.blockSeals)) {
                        return false;
                    } else if (!this.signatures.equals(other.signatures)) {
                        return false;
                    } else if (!this.unknownFields.equals(other.unknownFields)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }

        @Override
        public final int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + BlockOuterClass.blockDescriptor.hashCode();
                hash = hash * 37 + 1;
                hash = hash * 53 + this.id.hashCode();
                hash = hash * 37 + 2;
                hash = hash * 53 + this.parentId.hashCode();
                hash = hash * 37 + 3;
                hash = hash * 53 + Internal.hashLong(this.height);
                if (this.timestamp != null) {
                    hash = hash * 37 + 4;
                    hash = hash * 53 + this.getTimestamp().hashCode();
                }

                if (this.collectionGuarantees.size() > 0) {
                    hash = hash * 37 + 5;
                    hash = hash * 53 + this.collectionGuarantees.hashCode();
                }

                if (this.blockSeals.size() > 0) {
                    hash = hash * 37 + 6;
                    hash = hash * 53 + this.blockSeals.hashCode();
                }

                if (this.signatures.size() > 0) {
                    hash = hash * 37 + 7;
                    hash = hash * 53 + this.signatures.hashCode();
                }

                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        @Override
        public final Parser<Block> getParserForType() {
            return parser;
        }

        @Override
        public final Block getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return BlockOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(Block.class, Builder.class);
        }

        @Override
        public final Builder toBuilder() {
            Builder builder;
            if (this == defaultInstance) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeBlock(this);
            }
            return builder;
        }

        @Override
        public final Builder newBuilderForType() {
            return defaultInstance.toBuilder();
        }

        @Override
        public final Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Block();
        }

        static {
            defaultInstance = new Block();
            parser = new BlockOuterClass$Block$1();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements BlockOuterClass.BlockOrBuilder {
            public RepeatedFieldBuilderV3 collectionGuaranteesBuilder;
            public int bitField0;
            public ByteString parentId = ByteString.EMPTY;
            public Timestamp timestamp;
            public List<CollectionOuterClass.CollectionGuarantee> collectionGuarantees = Collections.emptyList();
            public long height;
            public List<BlockSealOuterClass.BlockSeal> blockSeals = Collections.emptyList();
            public List<ByteString> signatures = Collections.emptyList();
            public RepeatedFieldBuilderV3 blockSealsBuilder;
            public ByteString blockId = ByteString.EMPTY;

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return BlockOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(Block.class, Builder.class);
            }

            public Builder() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getCollectionGuaranteesFieldBuilder();
                    this.getBlockSealsFieldBuilder();
                }
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getCollectionGuaranteesFieldBuilder();
                    this.getBlockSealsFieldBuilder();
                }
            }

            @Override
            public final Builder clear() {
                this.resetFields();
                return this;
            }

            public final void resetFields() {
                super.clear();
                this.blockId = ByteString.EMPTY;
                this.parentId = ByteString.EMPTY;
                this.height = 0L;
                this.timestamp = null;
                if (this.collectionGuaranteesBuilder == null) {
                    this.collectionGuarantees = Collections.emptyList();
                    this.bitField0 &= ~1;
                } else {
                    this.collectionGuaranteesBuilder.clear();
                }

                if (this.blockSealsBuilder == null) {
                    this.blockSeals = Collections.emptyList();
                    this.bitField0 &= ~2;
                } else {
                    this.blockSealsBuilder.clear();
                }

                this.signatures = Collections.emptyList();
                this.bitField0 &= ~4;
            }

            @Override
            public final Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return BlockOuterClass.blockDescriptor;
            }

            public ByteString getId() {
                return this.blockId;
            }

            public Builder setId(ByteString value) {
                this.blockId = value;
                this.onChanged();
                return this;
            }

            public Builder clearId() {
                this.blockId = ByteString.EMPTY;
                this.onChanged();
                return this;
            }

            public ByteString getParentId() {
                return this.parentId;
            }

            public Builder setParentId(ByteString value) {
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

            public Builder setHeight(long value) {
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

            public Builder setTimestamp(Timestamp value) {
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
                return this.getTimestamp().toBuilder();
            }

            public List<CollectionOuterClass.CollectionGuarantee> getCollectionGuaranteesList() {
                if (this.collectionGuaranteesBuilder == null) {
                    return Collections.unmodifiableList(this.collectionGuarantees);
                }
                return this.collectionGuaranteesBuilder.getMessageList();
            }

            public CollectionOuterClass.CollectionGuarantee getCollectionGuarantees(int index) {
                if (this.collectionGuaranteesBuilder == null) {
                    return this.collectionGuarantees.get(index);
                }
                return (CollectionOuterClass.CollectionGuarantee) this.collectionGuaranteesBuilder.getMessage(index);
            }

            public Builder setCollectionGuarantees(int index, CollectionOuterClass.CollectionGuarantee value) {
                if (this.collectionGuaranteesBuilder == null) {
                    if ((this.bitField0 & 1) == 0) {
                        this.collectionGuarantees = new ArrayList<>(this.collectionGuarantees);
                        this.bitField0 |= 1;
                    }
                    this.collectionGuarantees.set(index, value);
                    this.onChanged();
                } else {
                    this.collectionGuaranteesBuilder.setMessage(index, value);
                }
                return this;
            }

            public Builder addCollectionGuarantees(CollectionOuterClass.CollectionGuarantee value) {
                if (this.collectionGuaranteesBuilder == null) {
                    if ((this.bitField0 & 1) == 0) {
                        this.collectionGuarantees = new ArrayList<>(this.collectionGuarantees);
                        this.bitField0 |= 1;
                    }
                    this.collectionGuarantees.add(value);
                    this.onChanged();
                } else {
                    this.collectionGuaranteesBuilder.addMessage(value);
                }
                return this;
            }

            public int getCollectionGuaranteesCount() {
                if (this.collectionGuaranteesBuilder == null) {
                    return this.collectionGuarantees.size();
                }
                return this.collectionGuaranteesBuilder.getCount();
            }

            public Builder clearCollectionGuarantees() {
                if (this.collectionGuaranteesBuilder == null) {
                    this.collectionGuarantees = Collections.emptyList();
                    this.bitField0 &= ~1;
                    this.onChanged();
                } else {
                    this.collectionGuaranteesBuilder.clear();
                }
                return this;
            }

            public CollectionOuterClass.CollectionGuarantee.Builder getCollectionGuaranteesBuilder(int index) {
                return (CollectionOuterClass.CollectionGuarantee.Builder) this.getCollectionGuaranteesFieldBuilder().getBuilder(index);
            }

            public List<BlockSealOuterClass.BlockSeal> getBlockSealsList() {
                if (this.blockSealsBuilder == null) {
                    return Collections.unmodifiableList(this.blockSeals);
                }
                return this.blockSealsBuilder.getMessageList();
            }

            public BlockSealOuterClass.BlockSeal getBlockSeals(int index) {
                if (this.blockSealsBuilder == null) {
                    return this.blockSeals.get(index);
                }
                return (BlockSealOuterClass.BlockSeal) this.blockSealsBuilder.getMessage(index);
            }

            public Builder setBlockSeals(int index, BlockSealOuterClass.BlockSeal value) {
                if (this.blockSealsBuilder == null) {
                    if ((this.bitField0 & 2) == 0) {
                        this.blockSeals = new ArrayList<>(this.blockSeals);
                        this.bitField0 |= 2;
                    }
                    this.blockSeals.set(index, value);
                    this.onChanged();
                } else {
                    this.blockSealsBuilder.setMessage(index, value);
                }
                return this;
            }

            public Builder addBlockSeals(BlockSealOuterClass.BlockSeal value) {
                if (this.blockSealsBuilder == null) {
                    if ((this.bitField0 & 2) == 0) {
                        this.blockSeals = new ArrayList<>(this.blockSeals);
                        this.bitField0 |= 2;
                    }
                    this.blockSeals.add(value);
                    this.onChanged();
                } else {
                    this.blockSealsBuilder.addMessage(value);
                }
                return this;
            }

            public int getBlockSealsCount() {
                if (this.blockSealsBuilder == null) {
                    return this.blockSeals.size();
                }
                return this.blockSealsBuilder.getCount();
            }

            public Builder clearBlockSeals() {
                if (this.blockSealsBuilder == null) {
                    this.blockSeals = Collections.emptyList();
                    this.bitField0 &= ~2;
                    this.onChanged();
                } else {
                    this.blockSealsBuilder.clear();
                }
                return this;
            }

            public BlockSealOuterClass.BlockSeal.Builder getBlockSealsBuilder(int index) {
                return (BlockSealOuterClass.BlockSeal.Builder) this.getBlockSealsFieldBuilder().getBuilder(index);
            }

            public List<ByteString> getSignaturesList() {
                return Collections.unmodifiableList(this.signatures);
            }

            public ByteString getSignatures(int index) {
                return this.signatures.get(index);
            }

            public Builder setSignatures(int index, ByteString value) {
                if ((this.bitField0 & 4) == 0) {
                    this.signatures = new ArrayList<>(this.signatures);
                    this.bitField0 |= 4;
                }
                this.signatures.set(index, value);
                this.onChanged();
                return this;
            }

            public Builder addSignatures(ByteString value) {
                if ((this.bitField0 & 4) == 0) {
                    this.signatures = new ArrayList<>(this.signatures);
                    this.bitField0 |= 4;
                }
                this.signatures.add(value);
                this.onChanged();
                return this;
            }

            public int getSignaturesCount() {
                return this.signatures.size();
            }

            public Builder clearSignatures() {
                this.signatures = Collections.emptyList();
                this.bitField0 &= ~4;
                this.onChanged();
                return this;
            }

            @Override
            public final Block getDefaultInstanceForType() {
                return Block.defaultInstance;
            }

            @Override
            public final Block build() {
                Block result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            @Override
            public final Block buildPartial() {
                Block result = new Block(this);
                result.id = this.blockId;
                result.parentId = this.parentId;
                result.height = this.height;
                result.timestamp = this.timestamp;
                List<CollectionOuterClass.CollectionGuarantee> guarantees;
                if (this.collectionGuaranteesBuilder == null) {
                    if ((this.bitField0 & 1) != 0) {
                        this.collectionGuarantees = Collections.unmodifiableList(this.collectionGuarantees);
                        this.bitField0 &= ~1;
                    }

                    guarantees = this.collectionGuarantees;
                } else {
                    guarantees = this.collectionGuaranteesBuilder.build();
                }

                result.collectionGuarantees = guarantees;
                List<BlockSealOuterClass.BlockSeal> seals;
                if (this.blockSealsBuilder == null) {
                    if ((this.bitField0 & 2) != 0) {
                        this.blockSeals = Collections.unmodifiableList(this.blockSeals);
                        this.bitField0 &= ~2;
                    }

                    seals = this.blockSeals;
                } else {
                    seals = this.blockSealsBuilder.build();
                }

                result.blockSeals = seals;
                if ((this.bitField0 & 4) != 0) {
                    this.signatures = Collections.unmodifiableList(this.signatures);
                    this.bitField0 &= ~4;
                }

                result.signatures = this.signatures;
                this.onBuilt();
                return result;
            }

            @Override
            public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public final Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public final Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public final Builder mergeFrom(Message other) {
                if (other instanceof Block) {
                    this.mergeBlock((Block) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            public final void mergeBlock(Block other) {
                if (other == Block.defaultInstance) {
                    return;
                }
                ByteString otherId = other.id;
                ByteString empty = ByteString.EMPTY;
                if (otherId != empty) {
                    if (otherId == null) {
                        throw new NullPointerException();
                    }
                    this.blockId = otherId;
                    this.onChanged();
                }

                ByteString otherParentId = other.parentId;
                if (otherParentId != empty) {
                    if (otherParentId == null) {
                        throw new NullPointerException();
                    }
                    this.parentId = otherParentId;
                    this.onChanged();
                }

                long otherHeight = other.height;
                if (otherHeight != 0L) {
                    this.height = otherHeight;
                    this.onChanged();
                }

                if (other.timestamp != null) {
                    Timestamp otherTimestamp = other.getTimestamp();
                    this.timestamp = this.timestamp != null
                            ? Timestamp.newBuilder(this.timestamp).mergeFrom(otherTimestamp).buildPartial()
                            : otherTimestamp;
                    this.onChanged();
                }

                if (this.collectionGuaranteesBuilder == null) {
                    if (!other.collectionGuarantees.isEmpty()) {
                        if (this.collectionGuarantees.isEmpty()) {
                            this.collectionGuarantees = other.collectionGuarantees;
                            this.bitField0 &= ~1;
                        } else {
                            if ((this.bitField0 & 1) == 0) {
                                this.collectionGuarantees = new ArrayList<>(this.collectionGuarantees);
                                this.bitField0 |= 1;
                            }
                            this.collectionGuarantees.addAll(other.collectionGuarantees);
                        }

                        this.onChanged();
                    }
                } else if (!other.collectionGuarantees.isEmpty()) {
                    if (this.collectionGuaranteesBuilder.isEmpty()) {
                        this.collectionGuaranteesBuilder.dispose();
                        this.collectionGuaranteesBuilder = null;
                        this.collectionGuarantees = other.collectionGuarantees;
                        this.bitField0 &= ~1;
                        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                            this.getCollectionGuaranteesFieldBuilder();
                        } else {
                            this.collectionGuaranteesBuilder = null;
                        }
                    } else {
                        this.collectionGuaranteesBuilder.addAllMessages(other.collectionGuarantees);
                    }
                }

                if (this.blockSealsBuilder == null) {
                    if (!other.blockSeals.isEmpty()) {
                        if (this.blockSeals.isEmpty()) {
                            this.blockSeals = other.blockSeals;
                            this.bitField0 &= ~2;
                        } else {
                            if ((this.bitField0 & 2) == 0) {
                                this.blockSeals = new ArrayList<>(this.blockSeals);
                                this.bitField0 |= 2;
                            }
                            this.blockSeals.addAll(other.blockSeals);
                        }

                        this.onChanged();
                    }
                } else if (!other.blockSeals.isEmpty()) {
                    if (this.blockSealsBuilder.isEmpty()) {
                        this.blockSealsBuilder.dispose();
                        this.blockSealsBuilder = null;
                        this.blockSeals = other.blockSeals;
                        this.bitField0 &= ~2;
                        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                            this.getBlockSealsFieldBuilder();
                        } else {
                            this.blockSealsBuilder = null;
                        }
                    } else {
                        this.blockSealsBuilder.addAllMessages(other.blockSeals);
                    }
                }

                if (!other.signatures.isEmpty()) {
                    if (this.signatures.isEmpty()) {
                        this.signatures = other.signatures;
                        this.bitField0 &= ~4;
                    } else {
                        if ((this.bitField0 & 4) == 0) {
                            this.signatures = new ArrayList<>(this.signatures);
                            this.bitField0 |= 4;
                        }
                        this.signatures.addAll(other.signatures);
                    }

                    this.onChanged();
                }

                super.mergeUnknownFields(other.unknownFields);
                this.onChanged();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                this.parseAndMerge(input, extensionRegistry);
                return this;
            }

            public final void parseAndMerge(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Block parsed = null;

                try {
                    parsed = (Block) Block.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsed = (Block) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsed != null) {
                        this.mergeBlock(parsed);
                    }
                }
            }

            public final RepeatedFieldBuilderV3 getCollectionGuaranteesFieldBuilder() {
                if (this.collectionGuaranteesBuilder == null) {
                    this.collectionGuaranteesBuilder = new RepeatedFieldBuilderV3(this.collectionGuarantees, (this.bitField0 & 1) != 0, this.getParentForChildren(), this.isClean());
                    this.collectionGuarantees = null;
                }

                return this.collectionGuaranteesBuilder;
            }

            public final RepeatedFieldBuilderV3 getBlockSealsFieldBuilder() {
                if (this.blockSealsBuilder == null) {
                    this.blockSealsBuilder = new RepeatedFieldBuilderV3(this.blockSeals, (this.bitField0 & 2) != 0, this.getParentForChildren(), this.isClean());
                    this.blockSeals = null;
                }

                return this.blockSealsBuilder;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface BlockOrBuilder extends MessageOrBuilder {

    }

    static {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n flow/legacy/entities/block.proto\u0012\bentities\u001a\u001fgoogle/protobuf/timestamp.proto\u001a%flow/legacy/entities/collection.proto\u001a%flow/legacy/entities/block_seal.proto\"\u00e1\u0001\n\u0005Block\u0012\n\n\u0002id\u0018\u0001 \u0001(\f\u0012\u0011\n\tparent_id\u0018\u0002 \u0001(\f\u0012\u000e\n\u0006height\u0018\u0003 \u0001(\u0004\u0012-\n\ttimestamp\u0018\u0004 \u0001(\u000b2\u001a.google.protobuf.Timestamp\u0012<\n\u0015collection_guarantees\u0018\u0005 \u0003(\u000b2\u001d.entities.CollectionGuarantee\u0012(\n\u000bblock_seals\u0018\u0006 \u0003(\u000b2\u0013.entities.BlockSeal\u0012\u0012\n\nsignatures\u0018\u0007 \u0003(\fB%\n#org.onflow.protobuf.legacy.entitiesb\u0006proto3"}, new Descriptors.FileDescriptor[]{TimestampProto.getDescriptor(), CollectionOuterClass.descriptor, BlockSealOuterClass.descriptor});
        blockDescriptor = descriptor.getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(blockDescriptor, new String[]{"Id", "ParentId", "Height", "Timestamp", "CollectionGuarantees", "BlockSeals", "Signatures"});
        TimestampProto.getDescriptor();
    }
}
