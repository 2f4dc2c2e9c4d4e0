/*
 * Defines one protobuf message with two bytes fields and two repeated bytes fields, as an
 * immutable message class, a mutable Builder, and descriptor state that the static block at the
 * end builds once when the class loads. Parsing goes through BlockSealParser into the stream
 * constructor, which fills fields by tag and seals the lists as unmodifiable. writeTo and
 * getSerializedSize emit the same four fields in field-number order with the same skips, so their
 * byte counts agree. Builders copy a list on its first write, so a built message never shares a
 * list that the builder may still change. Hashing and reflection read the static descriptor, which
 * the class initializer sets before any instance can use it.
 */
package org.zenberix.protobuf.entities;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder whose static fields are set once in the class initializer below and are read by
 * both nested classes for hashing and reflective access.
 */
public final class BlockSealOuterClass {

    /**
     * Descriptor of the only message type, taken as the first type of fileDescriptor; hashCode
     * also uses it as its seed.
     */
    public static final com.google.protobuf.Descriptors.Descriptor descriptor;
    /**
     * Maps the four camel-case field names to the accessors of BlockSeal and its Builder;
     * ensureFieldAccessorsInitialized binds them lazily on first use.
     */
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
    public static final com.google.protobuf.Descriptors.FileDescriptor fileDescriptor;

    /**
     * Adds no methods of its own; both the message and its Builder implement it.
     */
    public interface BlockSealOrBuilder extends MessageOrBuilder { }

    public static final class BlockSeal extends GeneratedMessageV3 implements BlockSealOrBuilder {

        /**
         * Instance with all four fields empty; newBuilder starts from it and Builder.mergeFrom
         * returns at once when handed it.
         */
        public static final BlockSeal defaultInstance = new BlockSeal();

        /**
         * Stateless, so one instance serves every parse; it hands each stream to the stream
         * constructor.
         */
        public static final Parser PARSER = new BlockSealParser();

        /**
         * Cache for isInitialized: -1 means not yet checked and 1 means initialized.
         */
        public byte memoizedIsInitialized;
        public ByteString blockId;
        public ByteString executionReceiptId;
        /**
         * Raw lists of ByteString; once the parser or a builder has filled them they are
         * unmodifiable or the shared empty list.
         */
        public List executionReceiptSignatures;
        public List resultApprovalSignatures;

        @Override
        public final Message getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return defaultInstance.toBuilder();
        }

        /**
         * Reads tags until the end of input (tag 0) or until parseUnknownField rejects one, such
         * as an end-group tag. A tag is the field number shifted left by 3 plus wire type 2 for
         * length-delimited data, so 10, 18, 26 and 34 are fields 1 to 4. A repeated tag for a
         * single bytes field overwrites the earlier value, while each list tag appends one
         * element.
         */
        public BlockSeal(CodedInputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
            this();
            // A null registry makes this throw a NullPointerException before anything is read.
            if(extensions == null)
                throw null;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            // bit 1: executionReceiptSignatures is mutable, bit 2: resultApprovalSignatures is mutable
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while(!done) {
                    int tag = input.readTag();
                    if(tag == 0) {
                        done = true;
                    } else if(tag == 10) {
                        blockId = input.readBytes();
                    } else if(tag == 18) {
                        executionReceiptId = input.readBytes();
                    } else if(tag == 26) {
                        // The list is created only for the first element, so a message without
                        // field 3 keeps the shared empty list that this() set.
                        if((mutable_bitField0_ & 1) == 0) {
                            executionReceiptSignatures = new ArrayList();
                            mutable_bitField0_ |= 1;
                        }
                        executionReceiptSignatures.add(input.readBytes());
                    } else if(tag == 34) {
                        if((mutable_bitField0_ & 2) == 0) {
                            resultApprovalSignatures = new ArrayList();
                            mutable_bitField0_ |= 2;
                        }
                        resultApprovalSignatures.add(input.readBytes());
                    } else if(!parseUnknownField(input, unknownFields, extensions, tag)) {
                        done = true;
                    }
                }
            } catch(InvalidProtocolBufferException e) {
                // Attaches the partly read message so callers such as Builder.parseAndMerge can
                // keep what was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch(IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even the unfinished message attached to
                // an exception holds unmodifiable lists and a built unknown-field set.
                if((mutable_bitField0_ & 1) != 0) {
                    executionReceiptSignatures = Collections.unmodifiableList(executionReceiptSignatures);
                }
                if((mutable_bitField0_ & 2) != 0) {
                    resultApprovalSignatures = Collections.unmodifiableList(resultApprovalSignatures);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Used by buildPartial, which copies the builder's field values into the new message after
         * this returns.
         */
        public BlockSeal(GeneratedMessageV3.Builder builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        /**
         * Used for the default instance and by the stream constructor, which overwrites these
         * defaults as tags arrive.
         */
        public BlockSeal() {
            memoizedIsInitialized = -1;
            blockId = ByteString.EMPTY;
            executionReceiptId = ByteString.EMPTY;
            executionReceiptSignatures = Collections.emptyList();
            resultApprovalSignatures = Collections.emptyList();
        }

        /**
         * Lets Builder.mergeFrom read the unknown fields of another message.
         */
        public static UnknownFieldSet getUnknownFieldsOf(BlockSeal blockseal) {
            return blockseal.unknownFields;
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public ByteString getBlockId() {
            return blockId;
        }

        public ByteString getExecutionReceiptId() {
            return executionReceiptId;
        }

        public List getExecutionReceiptSignaturesList() {
            return executionReceiptSignatures;
        }

        public ByteString getExecutionReceiptSignatures(int index) {
            return (ByteString) executionReceiptSignatures.get(index);
        }

        public int getExecutionReceiptSignaturesCount() {
            return executionReceiptSignatures.size();
        }

        public List getResultApprovalSignaturesList() {
            return resultApprovalSignatures;
        }

        public ByteString getResultApprovalSignatures(int index) {
            return (ByteString) resultApprovalSignatures.get(index);
        }

        public int getResultApprovalSignaturesCount() {
            return resultApprovalSignatures.size();
        }

        /**
         * Returns a new builder; for any instance other than the default it first merges this
         * message in, so the builder shares this message's lists until it writes to them.
         */
        @Override
        public final Builder toBuilder() {
            Builder builder;
            if(this == defaultInstance) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        /**
         * Messages are equal when all four fields and the unknown fields match; lists compare
         * element by element in order. An object of any other type is handed to the base class
         * comparison.
         */
        @Override
        public final boolean equals(Object o) {
            if(o == this) {
                return true;
            }
            if(!(o instanceof BlockSeal)) {
                return super.equals(o);
            }
            BlockSeal other = (BlockSeal) o;
            if(!blockId.equals(other.blockId)) {
                return false;
            }
            if(!executionReceiptId.equals(other.executionReceiptId)) {
                return false;
            }
            if(!executionReceiptSignatures.equals(other.executionReceiptSignatures)) {
                return false;
            }
            if(!resultApprovalSignatures.equals(other.resultApprovalSignatures)) {
                return false;
            }
            if(!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public final Parser getParserForType() {
            return PARSER;
        }

        /**
         * Caches the byte count in memoizedSize, where -1 means not yet computed. Empty bytes
         * fields are skipped exactly as writeTo skips them. Example: a 32-byte blockId costs 1 tag
         * byte + 1 length byte + 32 = 34, and each 64-byte signature costs 1 + 1 + 64 = 66.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if(size != -1) {
                return size;
            }
            size = 0;
            if(!blockId.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(1, blockId);
            }
            if(!executionReceiptId.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(2, executionReceiptId);
            }
            int dataSize = 0;
            for(int i = 0; i < executionReceiptSignatures.size(); i++) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag((ByteString) executionReceiptSignatures.get(i));
            }
            size += dataSize;
            // one tag byte per element
            size += 1 * executionReceiptSignatures.size();
            dataSize = 0;
            for(int i = 0; i < resultApprovalSignatures.size(); i++) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag((ByteString) resultApprovalSignatures.get(i));
            }
            size += dataSize;
            // Fields 3 and 4 have tags 26 and 34, both below 128, so each varint tag takes a
            // single byte.
            size += 1 * resultApprovalSignatures.size();
            size += unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Mixes the descriptor hash, then each field number with its value; lists count only when
         * non-empty, so an empty list hashes as if the field were absent. The result is cached in
         * memoizedHashCode, where 0 marks not yet computed, so a hash that comes out as 0 is
         * computed again on each call.
         */
        @Override
        public final int hashCode() {
            int hash = this.memoizedHashCode;
            if(hash != 0) {
                return hash;
            }
            hash = 779 + BlockSealOuterClass.descriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + blockId.hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + executionReceiptId.hashCode();
            if(executionReceiptSignatures.size() > 0) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + executionReceiptSignatures.hashCode();
            }
            if(resultApprovalSignatures.size() > 0) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + resultApprovalSignatures.hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the reflective accessors on the first call; later calls get the table already
            // bound.
            return BlockSealOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(BlockSeal.class, (Class) Builder.class);
        }

        /**
         * No field is required and the shown code stores only 1 here, so once the cache is filled
         * the answer is true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if(isInitialized == 1) {
                return true;
            }
            if(isInitialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new BlockSeal();
        }

        /**
         * Writes fields in number order with the same skips as getSerializedSize; each list
         * element becomes its own field-3 or field-4 record rather than one packed block.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if(!blockId.isEmpty()) {
                output.writeBytes(1, blockId);
            }
            if(!executionReceiptId.isEmpty()) {
                output.writeBytes(2, executionReceiptId);
            }
            for(int i = 0; i < executionReceiptSignatures.size(); i++) {
                output.writeBytes(3, (ByteString) executionReceiptSignatures.get(i));
            }
            for(int i = 0; i < resultApprovalSignatures.size(); i++) {
                output.writeBytes(4, (ByteString) resultApprovalSignatures.get(i));
            }
            unknownFields.writeTo(output);
        }

     /** Protobuf type {@code flow.entities.BlockSeal} */
        public static final class Builder extends GeneratedMessageV3.Builder implements BlockSealOuterClass.BlockSealOrBuilder {
            // bit 1: executionReceiptSignatures is mutable, bit 2: resultApprovalSignatures is mutable
            public int bitField0;
            /**
             * Single bytes fields start empty; setters store the given value as is.
             */
            public ByteString blockId = ByteString.EMPTY;
            public ByteString executionReceiptId = ByteString.EMPTY;
            /**
             * Lists start as the shared empty list; the matching bit of bitField0 stays clear
             * until a write copies the list into an ArrayList owned by this builder.
             */
            public List executionReceiptSignatures = Collections.emptyList();
            public List resultApprovalSignatures = Collections.emptyList();

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return BlockSealOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(BlockSeal.class, (Class) BlockSeal.Builder.class);
            }

            public Builder() {
            }

            public Builder(GeneratedMessageV3.BuilderParent parent_) {
                super(parent_);
            }

            @Override
            public final GeneratedMessageV3.Builder clear() {
                resetFields();
                return this;
            }

            /**
             * Returns every field to its default and clears both ownership bits, so the next write
             * copies again instead of changing a list a built message may hold. 0xfffffffe clears
             * bit 1 and 0xfffffffd clears bit 2.
             */
            public final void resetFields() {
                super.clear();
                blockId = ByteString.EMPTY;
                executionReceiptId = ByteString.EMPTY;
                executionReceiptSignatures = Collections.emptyList();
                bitField0 &= 0xfffffffe;
                resultApprovalSignatures = Collections.emptyList();
                bitField0 &= 0xfffffffd;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return BlockSealOuterClass.descriptor;
            }

            public ByteString getBlockId() {
                return blockId;
            }

            /**
             * onChanged tells a parent builder, if there is one, that this nested builder changed.
             */
            public Builder setBlockId(ByteString value) {
                blockId = value;
                onChanged();
                return this;
            }

            public Builder clearBlockId() {
                blockId = ByteString.EMPTY;
                onChanged();
                return this;
            }

            public ByteString getExecutionReceiptId() {
                return executionReceiptId;
            }

            public Builder setExecutionReceiptId(ByteString value) {
                executionReceiptId = value;
                onChanged();
                return this;
            }

            public Builder clearExecutionReceiptId() {
                executionReceiptId = ByteString.EMPTY;
                onChanged();
                return this;
            }

            /**
             * Wraps the list so callers cannot change the builder's state without going through
             * the ownership bit.
             */
            public List getExecutionReceiptSignaturesList() {
                return Collections.unmodifiableList(executionReceiptSignatures);
            }

            public ByteString getExecutionReceiptSignatures(int index) {
                return (ByteString) executionReceiptSignatures.get(index);
            }

            /**
             * Copies the list first when the builder does not own it, so a list shared with a
             * built or merged message is never changed; set throws IndexOutOfBoundsException for
             * an index outside 0 to count minus 1.
             */
            public Builder setExecutionReceiptSignatures(int index, ByteString value) {
                if((bitField0 & 1) == 0) {
                    executionReceiptSignatures = new ArrayList(executionReceiptSignatures);
                    bitField0 |= 1;
                }
                executionReceiptSignatures.set(index, value);
                onChanged();
                return this;
            }

            /**
             * Same copy-on-first-write rule as the setter; after the first copy, later adds go
             * straight into the owned ArrayList.
             */
            public Builder addExecutionReceiptSignatures(ByteString value) {
                if((bitField0 & 1) == 0) {
                    executionReceiptSignatures = new ArrayList(executionReceiptSignatures);
                    bitField0 |= 1;
                }
                executionReceiptSignatures.add(value);
                onChanged();
                return this;
            }

            public int getExecutionReceiptSignaturesCount() {
                return executionReceiptSignatures.size();
            }

            /**
             * Drops the list and clears bit 1 so the next write starts from a fresh copy.
             */
            public Builder clearExecutionReceiptSignatures() {
                executionReceiptSignatures = Collections.emptyList();
                bitField0 &= 0xfffffffe;
                onChanged();
                return this;
            }

            public List getResultApprovalSignaturesList() {
                return Collections.unmodifiableList(resultApprovalSignatures);
            }

            public ByteString getResultApprovalSignatures(int index) {
                return (ByteString) resultApprovalSignatures.get(index);
            }

            /**
             * Mirrors the field-3 setter, using bit 2 for ownership.
             */
            public Builder setResultApprovalSignatures(int index, ByteString value) {
                if((bitField0 & 2) == 0) {
                    resultApprovalSignatures = new ArrayList(resultApprovalSignatures);
                    bitField0 |= 2;
                }
                resultApprovalSignatures.set(index, value);
                onChanged();
                return this;
            }

            public Builder addResultApprovalSignatures(ByteString value) {
                if((bitField0 & 2) == 0) {
                    resultApprovalSignatures = new ArrayList(resultApprovalSignatures);
                    bitField0 |= 2;
                }
                resultApprovalSignatures.add(value);
                onChanged();
                return this;
            }

            public int getResultApprovalSignaturesCount() {
                return resultApprovalSignatures.size();
            }

            public Builder clearResultApprovalSignatures() {
                resultApprovalSignatures = Collections.emptyList();
                bitField0 &= 0xfffffffd;
                onChanged();
                return this;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return BlockSeal.defaultInstance;
            }

            /**
             * Calls buildPartial and then isInitialized; with no required fields the check does
             * not reject any message here.
             */
            @Override
            public final Message build() {
                BlockSeal result = buildPartial();
                if(!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * The message receives the builder's lists directly. An owned list is first wrapped as
             * unmodifiable and its bit cleared, so message and builder share it read-only and the
             * builder's next write copies it. Example: after two adds bit 1 is set; buildPartial
             * wraps the list and clears the bit, and a third add copies both elements into a new
             * ArrayList before adding.
             */
            @Override
            public final BlockSeal buildPartial() {
                BlockSeal result = new BlockSeal(this);
                int from_bitField0_ = bitField0;
                result.blockId = blockId;
                result.executionReceiptId = executionReceiptId;
                if((from_bitField0_ & 1) != 0) {
                    executionReceiptSignatures = Collections.unmodifiableList(executionReceiptSignatures);
                    bitField0 &= 0xfffffffe;
                }
                result.executionReceiptSignatures = executionReceiptSignatures;
                if((bitField0 & 2) != 0) {
                    resultApprovalSignatures = Collections.unmodifiableList(resultApprovalSignatures);
                    bitField0 &= 0xfffffffd;
                }
                result.resultApprovalSignatures = resultApprovalSignatures;
                onBuilt();
                return result;
            }

            @Override
            public final BlockSeal.Builder clone() {
                return (BlockSeal.Builder) super.clone();
            }

            /**
             * This group of overrides delegates to the base class and only casts the result to
             * this Builder type.
             */
            @Override
            public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (BlockSeal.Builder) super.setField(field, value);
            }

            @Override
            public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor field) {
                return (BlockSeal.Builder) super.clearField(field);
            }

            @Override
            public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (BlockSeal.Builder) super.clearOneof(oneof);
            }

            @Override
            public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index,
                    Object value) {
                return (BlockSeal.Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (BlockSeal.Builder) super.addRepeatedField(field, value);
            }

            @Override
            public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (BlockSeal.Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (BlockSeal.Builder) super.mergeUnknownFields(unknownFields);
            }

            /**
             * Uses the typed merge for a BlockSeal and the base class reflective merge for any
             * other message type.
             */
            @Override
            public final AbstractMessage.Builder mergeFrom(Message other) {
                if(other instanceof BlockSeal) {
                    mergeFrom((BlockSeal) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            /**
             * A bytes field of the other message replaces this one only when it is not the EMPTY
             * instance, and list elements of the other message are appended after this builder's
             * own.
             */
            public final void mergeFrom(BlockSeal other) {
                if(other == BlockSeal.defaultInstance) {
                    return;
                }
                if (other.blockId != ByteString.EMPTY) {
                    if (other.blockId == null) {
                        throw new NullPointerException();
                    }
                    blockId = other.blockId;
                    onChanged();
                }
                if (other.executionReceiptId != ByteString.EMPTY) {
                    if (other.executionReceiptId == null) {
                        throw new NullPointerException();
                    }
                    executionReceiptId = other.executionReceiptId;
                    onChanged();
                }
                // When this builder's list is empty it takes the other list as is and clears bit
                // 1, keeping it shared until a write copies it; otherwise it makes its list owned
                // and appends. Example: own [a] merged with [b, c] gives [a, b, c].
                if (!other.executionReceiptSignatures.isEmpty()) {
                    if (executionReceiptSignatures.isEmpty()) {
                        executionReceiptSignatures = other.executionReceiptSignatures;
                        bitField0 &= -2;
                    } else {
                        if ((bitField0 & 1) == 0) {
                            executionReceiptSignatures = new ArrayList(executionReceiptSignatures);
                            bitField0 |= 1;
                        }
                        executionReceiptSignatures.addAll(other.executionReceiptSignatures);
                    }
                    onChanged();
                }
                if (!other.resultApprovalSignatures.isEmpty()) {
                    if (resultApprovalSignatures.isEmpty()) {
                        resultApprovalSignatures = other.resultApprovalSignatures;
                        bitField0 &= -3;
                    } else {
                        if ((bitField0 & 2) == 0) {
                            resultApprovalSignatures = new ArrayList(resultApprovalSignatures);
                            bitField0 |= 2;
                        }
                        resultApprovalSignatures.addAll(other.resultApprovalSignatures);
                    }
                    onChanged();
                }
                // Unknown fields are merged as well, so tags this class does not know survive the
                // merge.
                mergeUnknownFields(BlockSeal.getUnknownFieldsOf(other));
                onChanged();
            }

            @Override
            public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensions) {
                parseAndMerge(input, extensions);
                return this;
            }

            /**
             * Parses a whole message from the stream and merges it into this builder. If parsing
             * fails, the partly read message carried by the exception is merged first and the
             * error is then rethrown; unwrapIOException gives back the IOException that caused it
             * when there is one.
             */
            public final void parseAndMerge(CodedInputStream input, ExtensionRegistryLite extensions) {
                try {
                    BlockSeal parsedMessage = null;
                    BlockSeal result;
                    try {
                        try {
                            result = (BlockSeal) ((BlockSealParser) BlockSeal.PARSER).parsePartialFrom(input, extensions);
                        } catch(InvalidProtocolBufferException e) {
                            parsedMessage = (BlockSeal) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        }
                    } catch(Throwable e) {
                        // keep whatever was parsed before the failure
                        if(parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                        throw e;
                    }
                    if(result != null) {
                        mergeFrom(result);
                    }
                } catch(Throwable thrown) {
                    // sneakyThrow lets a checked exception leave a method that does not declare
                    // it.
                    throw sneakyThrow(thrown);
                }
            }

            /**
             * The builder has no required fields to check.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            // rethrows a checked exception without declaring it
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    static {
        // Builds the file descriptor from the serialized descriptor strings with no dependencies
        // and takes its first message type; this must complete before any descriptor, hashing or
        // reflection use.
        String[] desc = {"\n\036flow/entities/block_seal.proto\022\rflow.entities\"\205\001\n\tBlockSeal\022", "\020\n\bblock_id\030\001 \001(\f\022\034\n\024execution_receipt_id\030\002 \001(\f\022$\n\034" + "execution_receipt_signatures\030\003 \003(\f\022\"\n\032res" + "ult_approval_signatures\030\004 \003(\fB(\n\034org.onf" + "low.protobuf.entitiesZ\bentitiesb\006proto3"};
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(desc, new Descriptors.FileDescriptor[0]);
        descriptor = ((Descriptors.Descriptor) BlockSealOuterClass.fileDescriptor.getMessageTypes().get(0));
        // The names follow field-number order and must match accessor names such as getBlockId and
        // setBlockId on BlockSeal and Builder, because accessors are looked up by name.
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(BlockSealOuterClass.descriptor, new String[] {
                "BlockId", "ExecutionReceiptId", "ExecutionReceiptSignatures", "ResultApprovalSignatures"
        });
    }
}
