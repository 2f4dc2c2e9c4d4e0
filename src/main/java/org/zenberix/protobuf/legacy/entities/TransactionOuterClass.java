package org.zenberix.protobuf.legacy.entities;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TransactionOuterClass {
    public static final Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n&flow/legacy/entities/transaction.proto\u0012\bentities\"\u00c1\u0003\n\u000bTransaction\u0012\u000e\n\u0006script\u0018\u0001 \u0001(\f\u0012\u0011\n\targuments\u0018\u0002 \u0003(\f\u0012\u001a\n\u0012reference_block_id\u0018\u0003 \u0001(\f\u0012\u0011\n\tgas_limit\u0018\u0004 \u0001(\u0004\u00127\n\fproposal_key\u0018\u0005 \u0001(\u000b2!.entities.Transaction.ProposalKey\u0012\r\n\u0005payer\u0018\u0006 \u0001(\f\u0012\u0013\n\u000bauthorizers\u0018\u0007 \u0003(\f\u0012;\n\u0012payload_signatures\u0018\b \u0003(\u000b2\u001f.entities.Transaction.Signature\u0012<\n\u0013envelope_signatures\u0018\t \u0003(\u000b2\u001f.entities.Transaction.Signature\u001aG\n\u000bProposalKey\u0012\u000f\n\u0007address\u0018\u0001 \u0001(\f\u0012\u000e\n\u0006key_id\u0018\u0002 \u0001(\r\u0012\u0017\n\u000fsequence_number\u0018\u0003 \u0001(\u0004\u001a?\n\tSignature\u0012\u000f\n\u0007address\u0018\u0001 \u0001(\f\u0012\u000e\n\u0006key_id\u0018\u0002 \u0001(\r\u0012\u0011\n\tsignature\u0018\u0003 \u0001(\f*c\n\u0011TransactionStatus\u0012\u000b\n\u0007UNKNOWN\u0010\0\u0012\u000b\n\u0007PENDING\u0010\u0001\u0012\r\n\tFINALIZED\u0010\u0002\u0012\f\n\bEXECUTED\u0010\u0003\u0012\n\n\u0006SEALED\u0010\u0004\u0012\u000b\n\u0007EXPIRED\u0010\u0005B%\n#org.onflow.protobuf.legacy.entitiesb\u0006proto3"},
            new Descriptors.FileDescriptor[0]);
    public static final Descriptors.Descriptor transactionDescriptor = fileDescriptor.getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable transactionFieldAccessorTable;
    public static final Descriptors.Descriptor proposalKeyDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable proposalKeyFieldAccessorTable;
    public static final Descriptors.Descriptor signatureDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable signatureFieldAccessorTable;

    static {
        transactionFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(transactionDescriptor, new String[]{"Script", "Arguments", "ReferenceBlockId", "GasLimit", "ProposalKey", "Payer", "Authorizers", "PayloadSignatures", "EnvelopeSignatures"});
        proposalKeyDescriptor = transactionDescriptor.getNestedTypes().get(0);
        proposalKeyFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(proposalKeyDescriptor, new String[]{"Address", "KeyId", "SequenceNumber"});
        signatureDescriptor = transactionDescriptor.getNestedTypes().get(1);
        signatureFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(signatureDescriptor, new String[]{"Address", "KeyId", "Signature"});
    }

    public interface TransactionOrBuilder extends MessageOrBuilder {
    }

    public static final class Transaction extends GeneratedMessageV3 implements TransactionOrBuilder {
        public static final Transaction defaultInstance = new Transaction();
        public static final Parser<Transaction> PARSER = new AbstractParser<Transaction>() {
            @Override
            public Transaction parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Transaction(input, extensionRegistry);
            }
        };
        public byte memoizedIsInitialized = -1;
        public ByteString script;
        public List<ByteString> arguments;
        public ByteString referenceBlockId;
        public ByteString payer;
        public List<ByteString> authorizers;
        public List<Signature> payloadSignatures;
        public List<Signature> envelopeSignatures;
        public ProposalKey proposalKey;
        public long gasLimit;

        public Transaction() {
            this.script = ByteString.EMPTY;
            this.arguments = Collections.emptyList();
            this.referenceBlockId = ByteString.EMPTY;
            this.payer = ByteString.EMPTY;
            this.authorizers = Collections.emptyList();
            this.payloadSignatures = Collections.emptyList();
            this.envelopeSignatures = Collections.emptyList();
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return defaultInstance.toBuilder();
        }

        public Transaction(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            int mutable_bitField0 = 0;
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.script = input.readBytes();
                        } else if (tag == 18) {
                            if ((mutable_bitField0 & 1) == 0) {
                                this.arguments = new ArrayList<>();
                                mutable_bitField0 |= 1;
                            }
                            this.arguments.add(input.readBytes());
                        } else if (tag == 26) {
                            this.referenceBlockId = input.readBytes();
                        } else if (tag == 32) {
                            this.gasLimit = input.readUInt64();
                        } else if (tag == 42) {
                            ProposalKey.Builder subBuilder = this.proposalKey != null ? this.proposalKey.toBuilder() : null;
                            this.proposalKey = input.readMessage(ProposalKey.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.proposalKey);
                                this.proposalKey = subBuilder.buildPartial();
                            }
                        } else if (tag == 50) {
                            this.payer = input.readBytes();
                        } else if (tag == 58) {
                            if ((mutable_bitField0 & 2) == 0) {
                                this.authorizers = new ArrayList<>();
                                mutable_bitField0 |= 2;
                            }
                            this.authorizers.add(input.readBytes());
                        } else if (tag == 66) {
                            if ((mutable_bitField0 & 4) == 0) {
                                this.payloadSignatures = new ArrayList<>();
                                mutable_bitField0 |= 4;
                            }
                            this.payloadSignatures.add(input.readMessage(Signature.PARSER, extensionRegistry));
                        } else if (tag == 74) {
                            if ((mutable_bitField0 & 8) == 0) {
                                this.envelopeSignatures = new ArrayList<>();
                                mutable_bitField0 |= 8;
                            }
                            this.envelopeSignatures.add(input.readMessage(Signature.PARSER, extensionRegistry));
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if ((mutable_bitField0 & 1) != 0) {
                        this.arguments = Collections.unmodifiableList(this.arguments);
                    }
                    if ((mutable_bitField0 & 2) != 0) {
                        this.authorizers = Collections.unmodifiableList(this.authorizers);
                    }
                    if ((mutable_bitField0 & 4) != 0) {
                        this.payloadSignatures = Collections.unmodifiableList(this.payloadSignatures);
                    }
                    if ((mutable_bitField0 & 8) != 0) {
                        this.envelopeSignatures = Collections.unmodifiableList(this.envelopeSignatures);
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if ((mutable_bitField0 & 1) != 0) {
                this.arguments = Collections.unmodifiableList(this.arguments);
            }
            if ((mutable_bitField0 & 2) != 0) {
                this.authorizers = Collections.unmodifiableList(this.authorizers);
            }
            if ((mutable_bitField0 & 4) != 0) {
                this.payloadSignatures = Collections.unmodifiableList(this.payloadSignatures);
            }
            if ((mutable_bitField0 & 8) != 0) {
                this.envelopeSignatures = Collections.unmodifiableList(this.envelopeSignatures);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Transaction.Builder(parent);
        }

        public Transaction(GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        public static UnknownFieldSet unknownFieldsOf(Transaction transaction) {
            return transaction.unknownFields;
        }

        public final ProposalKey getProposalKey() {
            return this.proposalKey == null ? ProposalKey.defaultInstance : this.proposalKey;
        }

        public ByteString getScript() {
            return this.script;
        }

        public List<ByteString> getArgumentsList() {
            return this.arguments;
        }

        public ByteString getArguments(int index) {
            return this.arguments.get(index);
        }

        public int getArgumentsCount() {
            return this.arguments.size();
        }

        public ByteString getReferenceBlockId() {
            return this.referenceBlockId;
        }

        public long getGasLimit() {
            return this.gasLimit;
        }

        public boolean hasProposalKey() {
            return this.proposalKey != null;
        }

        public ByteString getPayer() {
            return this.payer;
        }

        public List<ByteString> getAuthorizersList() {
            return this.authorizers;
        }

        public ByteString getAuthorizers(int index) {
            return this.authorizers.get(index);
        }

        public int getAuthorizersCount() {
            return this.authorizers.size();
        }

        public List<Signature> getPayloadSignaturesList() {
            return this.payloadSignatures;
        }

        public Signature getPayloadSignatures(int index) {
            return this.payloadSignatures.get(index);
        }

        public int getPayloadSignaturesCount() {
            return this.payloadSignatures.size();
        }

        public List<Signature> getEnvelopeSignaturesList() {
            return this.envelopeSignatures;
        }

        public Signature getEnvelopeSignatures(int index) {
            return this.envelopeSignatures.get(index);
        }

        public int getEnvelopeSignaturesCount() {
            return this.envelopeSignatures.size();
        }

        @Override
        public final Transaction.Builder toBuilder() {
            Transaction.Builder builder;
            if (this == defaultInstance) {
                builder = new Transaction.Builder();
            } else {
                builder = new Transaction.Builder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Transaction)) {
                return super.equals(obj);
            }
            Transaction other = (Transaction) obj;
            if (!this.script.equals(other.script)) {
                return false;
            }
            if (!this.arguments.equals(other.arguments)) {
                return false;
            }
            if (!this.referenceBlockId.equals(other.referenceBlockId)) {
                return false;
            }
            if (this.gasLimit != other.gasLimit) {
                return false;
            }
            if ((this.proposalKey != null) != (other.proposalKey != null)) {
                return false;
            }
            if (this.proposalKey != null && !getProposalKey().equals(other.getProposalKey())) {
                return false;
            }
            if (!this.payer.equals(other.payer)) {
                return false;
            }
            if (!this.authorizers.equals(other.authorizers)) {
                return false;
            }
            if (!this.payloadSignatures.equals(other.payloadSignatures)) {
                return false;
            }
            if (!this.envelopeSignatures.equals(other.envelopeSignatures)) {
                return false;
            }
            return this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public final Parser<Transaction> getParserForType() {
            return PARSER;
        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!this.script.isEmpty()) {
                size = CodedOutputStream.computeBytesSize(1, this.script) + 0;
            }
            int dataSize = 0;
            for (int i = 0; i < this.arguments.size(); i++) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag(this.arguments.get(i));
            }
            size = (size + dataSize) + (this.arguments.size() * 1);
            if (!this.referenceBlockId.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(3, this.referenceBlockId);
            }
            if (this.gasLimit != 0) {
                size += CodedOutputStream.computeUInt64Size(4, this.gasLimit);
            }
            if (this.proposalKey != null) {
                size += CodedOutputStream.computeMessageSize(5, getProposalKey());
            }
            if (!this.payer.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(6, this.payer);
            }
            dataSize = 0;
            for (int i2 = 0; i2 < this.authorizers.size(); i2++) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag(this.authorizers.get(i2));
            }
            size = (size + dataSize) + (this.authorizers.size() * 1);
            for (int i3 = 0; i3 < this.payloadSignatures.size(); i3++) {
                size += CodedOutputStream.computeMessageSize(8, (MessageLite) this.payloadSignatures.get(i3));
            }
            for (int i4 = 0; i4 < this.envelopeSignatures.size(); i4++) {
                size += CodedOutputStream.computeMessageSize(9, (MessageLite) this.envelopeSignatures.get(i4));
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public final int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = (((779 + TransactionOuterClass.transactionDescriptor.hashCode()) * 37) + 1) * 53 + this.script.hashCode();
            if (this.arguments.size() > 0) {
                hash = (((hash * 37) + 2) * 53) + this.arguments.hashCode();
            }
            hash = (((hash * 37) + 3) * 53) + this.referenceBlockId.hashCode();
            hash = (((hash * 37) + 4) * 53) + Internal.hashLong(this.gasLimit);
            if (this.proposalKey != null) {
                hash = (((hash * 37) + 5) * 53) + getProposalKey().hashCode();
            }
            hash = (((hash * 37) + 6) * 53) + this.payer.hashCode();
            if (this.authorizers.size() > 0) {
                hash = (((hash * 37) + 7) * 53) + this.authorizers.hashCode();
            }
            if (this.payloadSignatures.size() > 0) {
                hash = (((hash * 37) + 8) * 53) + this.payloadSignatures.hashCode();
            }
            if (this.envelopeSignatures.size() > 0) {
                hash = (((hash * 37) + 9) * 53) + this.envelopeSignatures.hashCode();
            }
            hash = (29 * hash) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TransactionOuterClass.transactionFieldAccessorTable.ensureFieldAccessorsInitialized(Transaction.class, (Class) Transaction.Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new Transaction();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if (!this.script.isEmpty()) {
                output.writeBytes(1, this.script);
            }
            for (int i = 0; i < this.arguments.size(); i++) {
                output.writeBytes(2, (ByteString) this.arguments.get(i));
            }
            if (!this.referenceBlockId.isEmpty()) {
                output.writeBytes(3, this.referenceBlockId);
            }
            if (this.gasLimit != 0) {
                output.writeUInt64(4, this.gasLimit);
            }
            if (this.proposalKey != null) {
                output.writeMessage(5, getProposalKey());
            }
            if (!this.payer.isEmpty()) {
                output.writeBytes(6, this.payer);
            }
            for (int i2 = 0; i2 < this.authorizers.size(); i2++) {
                output.writeBytes(7, (ByteString) this.authorizers.get(i2));
            }
            for (int i3 = 0; i3 < this.payloadSignatures.size(); i3++) {
                output.writeMessage(8, (MessageLite) this.payloadSignatures.get(i3));
            }
            for (int i4 = 0; i4 < this.envelopeSignatures.size(); i4++) {
                output.writeMessage(9, (MessageLite) this.envelopeSignatures.get(i4));
            }
            this.unknownFields.writeTo(output);
        }

        public static final class Builder extends GeneratedMessageV3.Builder implements TransactionOrBuilder {
            public int bitField0;
            public long gasLimit_;
            public ProposalKey proposalKey_;
            public RepeatedFieldBuilderV3<Signature, Signature.Builder, SignatureOrBuilder> payloadSignaturesBuilder_;
            public RepeatedFieldBuilderV3<Signature, Signature.Builder, SignatureOrBuilder> envelopeSignaturesBuilder_;
            public ByteString script_;
            public List<ByteString> arguments_;
            public ByteString referenceBlockId_;
            public ByteString payer_;
            public List<ByteString> authorizers_;
            public List<Signature> payloadSignatures_;
            public List<Signature> envelopeSignatures_;

            public Builder() {
                this.script_ = ByteString.EMPTY;
                this.arguments_ = Collections.emptyList();
                this.referenceBlockId_ = ByteString.EMPTY;
                this.payer_ = ByteString.EMPTY;
                this.authorizers_ = Collections.emptyList();
                this.payloadSignatures_ = Collections.emptyList();
                this.envelopeSignatures_ = Collections.emptyList();
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getPayloadSignaturesFieldBuilder();
                    getEnvelopeSignaturesFieldBuilder();
                }
            }

            @Override
            public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Transaction.Builder) super.addRepeatedField(field, value);
            }

            @Override
            public final Message build() {
                Transaction result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Transaction.Builder) super.clearField(fieldDescriptor);
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return Transaction.defaultInstance;
            }

            @Override
            public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Transaction.Builder) super.setField(field, value);
            }

            @Override
            public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Transaction.Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Transaction.Builder) super.setUnknownFields(unknownFields);
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.script_ = ByteString.EMPTY;
                this.arguments_ = Collections.emptyList();
                this.referenceBlockId_ = ByteString.EMPTY;
                this.payer_ = ByteString.EMPTY;
                this.authorizers_ = Collections.emptyList();
                this.payloadSignatures_ = Collections.emptyList();
                this.envelopeSignatures_ = Collections.emptyList();
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getPayloadSignaturesFieldBuilder();
                    getEnvelopeSignaturesFieldBuilder();
                }
            }

            @Override
            public final GeneratedMessageV3.Builder clear() {
                clearFields();
                return this;
            }

            @Override
            public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Transaction.Builder) super.clearOneof(oneofDescriptor);
            }

            @Override
            public final AbstractMessage.Builder mergeFrom(Message other) {
                if (other instanceof Transaction) {
                    mergeFrom((Transaction) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            @Override
            public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Transaction.Builder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final Transaction buildPartial() {
                Transaction result = new Transaction(this);
                int fromBitField0 = this.bitField0;
                result.script = this.script_;
                if ((fromBitField0 & 1) != 0) {
                    this.arguments_ = Collections.unmodifiableList(this.arguments_);
                    this.bitField0 &= -2;
                }
                result.arguments = this.arguments_;
                result.referenceBlockId = this.referenceBlockId_;
                result.gasLimit = this.gasLimit_;
                result.proposalKey = this.proposalKey_;
                result.payer = this.payer_;
                if ((this.bitField0 & 2) != 0) {
                    this.authorizers_ = Collections.unmodifiableList(this.authorizers_);
                    this.bitField0 &= -3;
                }
                result.authorizers = this.authorizers_;
                if (this.payloadSignaturesBuilder_ == null) {
                    if ((this.bitField0 & 4) != 0) {
                        this.payloadSignatures_ = Collections.unmodifiableList(this.payloadSignatures_);
                        this.bitField0 &= -5;
                    }
                    result.payloadSignatures = this.payloadSignatures_;
                } else {
                    result.payloadSignatures = this.payloadSignaturesBuilder_.build();
                }
                if (this.envelopeSignaturesBuilder_ == null) {
                    if ((this.bitField0 & 8) != 0) {
                        this.envelopeSignatures_ = Collections.unmodifiableList(this.envelopeSignatures_);
                        this.bitField0 &= -9;
                    }
                    result.envelopeSignatures = this.envelopeSignatures_;
                } else {
                    result.envelopeSignatures = this.envelopeSignaturesBuilder_.build();
                }
                onBuilt();
                return result;
            }

            public final void clearFields() {
                super.clear();
                this.script_ = ByteString.EMPTY;
                this.arguments_ = Collections.emptyList();
                this.bitField0 &= -2;
                this.referenceBlockId_ = ByteString.EMPTY;
                this.gasLimit_ = 0L;
                this.proposalKey_ = null;
                this.payer_ = ByteString.EMPTY;
                this.authorizers_ = Collections.emptyList();
                this.bitField0 &= -3;
                if (this.payloadSignaturesBuilder_ == null) {
                    this.payloadSignatures_ = Collections.emptyList();
                    this.bitField0 &= -5;
                } else {
                    this.payloadSignaturesBuilder_.clear();
                }
                if (this.envelopeSignaturesBuilder_ == null) {
                    this.envelopeSignatures_ = Collections.emptyList();
                    this.bitField0 &= -9;
                } else {
                    this.envelopeSignaturesBuilder_.clear();
                }
            }

            @Override
            public final Transaction.Builder clone() {
                return (Transaction.Builder) super.clone();
            }

            public final RepeatedFieldBuilderV3<Signature, Signature.Builder, SignatureOrBuilder> getEnvelopeSignaturesFieldBuilder() {
                if (this.envelopeSignaturesBuilder_ == null) {
                    this.envelopeSignaturesBuilder_ = new RepeatedFieldBuilderV3<>(this.envelopeSignatures_, (this.bitField0 & 8) != 0, getParentForChildren(), isClean());
                    this.envelopeSignatures_ = null;
                }
                return this.envelopeSignaturesBuilder_;
            }

            public final RepeatedFieldBuilderV3<Signature, Signature.Builder, SignatureOrBuilder> getPayloadSignaturesFieldBuilder() {
                if (this.payloadSignaturesBuilder_ == null) {
                    this.payloadSignaturesBuilder_ = new RepeatedFieldBuilderV3<>(this.payloadSignatures_, (this.bitField0 & 4) != 0, getParentForChildren(), isClean());
                    this.payloadSignatures_ = null;
                }
                return this.payloadSignaturesBuilder_;
            }

            public final void mergeFrom(Transaction other) {
                if (other == Transaction.defaultInstance) {
                    return;
                }
                if (other.script != ByteString.EMPTY) {
                    this.script_ = other.script;
                    onChanged();
                }
                if (!other.arguments.isEmpty()) {
                    if (this.arguments_.isEmpty()) {
                        this.arguments_ = other.arguments;
                        this.bitField0 &= -2;
                    } else {
                        if ((this.bitField0 & 1) == 0) {
                            this.arguments_ = new ArrayList<>(this.arguments_);
                            this.bitField0 |= 1;
                        }
                        this.arguments_.addAll(other.arguments);
                    }
                    onChanged();
                }
                if (other.referenceBlockId != ByteString.EMPTY) {
                    this.referenceBlockId_ = other.referenceBlockId;
                    onChanged();
                }
                if (other.gasLimit != 0L) {
                    this.gasLimit_ = other.gasLimit;
                    onChanged();
                }
                if (other.proposalKey != null) {
                    ProposalKey key = other.getProposalKey();
                    if (this.proposalKey_ != null) {
                        ProposalKey.Builder builder = ProposalKey.defaultInstance.toBuilder();
                        builder.mergeFrom(this.proposalKey_);
                        builder.mergeFrom(key);
                        key = builder.buildPartial();
                    }
                    this.proposalKey_ = key;
                    onChanged();
                }
                if (other.payer != ByteString.EMPTY) {
                    this.payer_ = other.payer;
                    onChanged();
                }
                if (!other.authorizers.isEmpty()) {
                    if (this.authorizers_.isEmpty()) {
                        this.authorizers_ = other.authorizers;
                        this.bitField0 &= -3;
                    } else {
                        if ((this.bitField0 & 2) == 0) {
                            this.authorizers_ = new ArrayList<>(this.authorizers_);
                            this.bitField0 |= 2;
                        }
                        this.authorizers_.addAll(other.authorizers);
                    }
                    onChanged();
                }
                if (this.payloadSignaturesBuilder_ == null) {
                    if (!other.payloadSignatures.isEmpty()) {
                        if (this.payloadSignatures_.isEmpty()) {
                            this.payloadSignatures_ = other.payloadSignatures;
                            this.bitField0 &= -5;
                        } else {
                            if ((this.bitField0 & 4) == 0) {
                                this.payloadSignatures_ = new ArrayList<>(this.payloadSignatures_);
                                this.bitField0 |= 4;
                            }
                            this.payloadSignatures_.addAll(other.payloadSignatures);
                        }
                        onChanged();
                    }
                } else if (!other.payloadSignatures.isEmpty()) {
                    if (this.payloadSignaturesBuilder_.isEmpty()) {
                        this.payloadSignaturesBuilder_.dispose();
                        this.payloadSignaturesBuilder_ = null;
                        this.payloadSignatures_ = other.payloadSignatures;
                        this.bitField0 &= -5;
                        this.payloadSignaturesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getPayloadSignaturesFieldBuilder() : null;
                    } else {
                        this.payloadSignaturesBuilder_.addAllMessages(other.payloadSignatures);
                    }
                }
                if (this.envelopeSignaturesBuilder_ == null) {
                    if (!other.envelopeSignatures.isEmpty()) {
                        if (this.envelopeSignatures_.isEmpty()) {
                            this.envelopeSignatures_ = other.envelopeSignatures;
                            this.bitField0 &= -9;
                        } else {
                            if ((this.bitField0 & 8) == 0) {
                                this.envelopeSignatures_ = new ArrayList<>(this.envelopeSignatures_);
                                this.bitField0 |= 8;
                            }
                            this.envelopeSignatures_.addAll(other.envelopeSignatures);
                        }
                        onChanged();
                    }
                } else if (!other.envelopeSignatures.isEmpty()) {
                    if (this.envelopeSignaturesBuilder_.isEmpty()) {
                        this.envelopeSignaturesBuilder_.dispose();
                        this.envelopeSignaturesBuilder_ = null;
                        this.envelopeSignatures_ = other.envelopeSignatures;
                        this.bitField0 &= -9;
                        this.envelopeSignaturesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getEnvelopeSignaturesFieldBuilder() : null;
                    } else {
                        this.envelopeSignaturesBuilder_.addAllMessages(other.envelopeSignatures);
                    }
                }
                super.mergeUnknownFields(Transaction.unknownFieldsOf(other));
                onChanged();
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return TransactionOuterClass.transactionDescriptor;
            }

            public ByteString getScript() {
                return this.script_;
            }

            public Transaction.Builder setScript(ByteString value) {
                this.script_ = value;
                onChanged();
                return this;
            }

            public Transaction.Builder clearScript() {
                this.script_ = ByteString.EMPTY;
                onChanged();
                return this;
            }

            public List<ByteString> getArgumentsList() {
                return Collections.unmodifiableList(this.arguments_);
            }

            public ByteString getArguments(int index) {
                return this.arguments_.get(index);
            }

            public Transaction.Builder setArguments(int index, ByteString value) {
                if ((this.bitField0 & 1) == 0) {
                    this.arguments_ = new ArrayList<>(this.arguments_);
                    this.bitField0 |= 1;
                }
                this.arguments_.set(index, value);
                onChanged();
                return this;
            }

            public Transaction.Builder addArguments(ByteString value) {
                if ((this.bitField0 & 1) == 0) {
                    this.arguments_ = new ArrayList<>(this.arguments_);
                    this.bitField0 |= 1;
                }
                this.arguments_.add(value);
                onChanged();
                return this;
            }

            public int getArgumentsCount() {
                return this.arguments_.size();
            }

            public Transaction.Builder clearArguments() {
                this.arguments_ = Collections.emptyList();
                this.bitField0 &= -2;
                onChanged();
                return this;
            }

            public ByteString getReferenceBlockId() {
                return this.referenceBlockId_;
            }

            public Transaction.Builder setReferenceBlockId(ByteString value) {
                this.referenceBlockId_ = value;
                onChanged();
                return this;
            }

            public Transaction.Builder clearReferenceBlockId() {
                this.referenceBlockId_ = ByteString.EMPTY;
                onChanged();
                return this;
            }

            public long getGasLimit() {
                return this.gasLimit_;
            }

            public Transaction.Builder setGasLimit(long value) {
                this.gasLimit_ = value;
                onChanged();
                return this;
            }

            public Transaction.Builder clearGasLimit() {
                this.gasLimit_ = 0L;
                onChanged();
                return this;
            }

            public boolean hasProposalKey() {
                return this.proposalKey_ != null;
            }

            public ProposalKey getProposalKey() {
                return this.proposalKey_ == null ? ProposalKey.defaultInstance : this.proposalKey_;
            }

            public Transaction.Builder setProposalKey(ProposalKey value) {
                this.proposalKey_ = value;
                onChanged();
                return this;
            }

            public Transaction.Builder clearProposalKey() {
                this.proposalKey_ = null;
                onChanged();
                return this;
            }

            public ProposalKey.Builder getProposalKeyBuilder() {
                onChanged();
                return getProposalKey().toBuilder();
            }

            public ByteString getPayer() {
                return this.payer_;
            }

            public Transaction.Builder setPayer(ByteString value) {
                this.payer_ = value;
                onChanged();
                return this;
            }

            public Transaction.Builder clearPayer() {
                this.payer_ = ByteString.EMPTY;
                onChanged();
                return this;
            }

            public List<ByteString> getAuthorizersList() {
                return Collections.unmodifiableList(this.authorizers_);
            }

            public ByteString getAuthorizers(int index) {
                return this.authorizers_.get(index);
            }

            public Transaction.Builder setAuthorizers(int index, ByteString value) {
                if ((this.bitField0 & 2) == 0) {
                    this.authorizers_ = new ArrayList<>(this.authorizers_);
                    this.bitField0 |= 2;
                }
                this.authorizers_.set(index, value);
                onChanged();
                return this;
            }

            public Transaction.Builder addAuthorizers(ByteString value) {
                if ((this.bitField0 & 2) == 0) {
                    this.authorizers_ = new ArrayList<>(this.authorizers_);
                    this.bitField0 |= 2;
                }
                this.authorizers_.add(value);
                onChanged();
                return this;
            }

            public int getAuthorizersCount() {
                return this.authorizers_.size();
            }

            public Transaction.Builder clearAuthorizers() {
                this.authorizers_ = Collections.emptyList();
                this.bitField0 &= -3;
                onChanged();
                return this;
            }

            public List<Signature> getPayloadSignaturesList() {
                if (this.payloadSignaturesBuilder_ == null) {
                    return Collections.unmodifiableList(this.payloadSignatures_);
                }
                return this.payloadSignaturesBuilder_.getMessageList();
            }

            public Signature getPayloadSignatures(int index) {
                if (this.payloadSignaturesBuilder_ == null) {
                    return this.payloadSignatures_.get(index);
                }
                return this.payloadSignaturesBuilder_.getMessage(index);
            }

            public Transaction.Builder setPayloadSignatures(int index, Signature value) {
                if (this.payloadSignaturesBuilder_ == null) {
                    if ((this.bitField0 & 4) == 0) {
                        this.payloadSignatures_ = new ArrayList<>(this.payloadSignatures_);
                        this.bitField0 |= 4;
                    }
                    this.payloadSignatures_.set(index, value);
                    onChanged();
                } else {
                    this.payloadSignaturesBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Transaction.Builder addPayloadSignatures(Signature value) {
                if (this.payloadSignaturesBuilder_ == null) {
                    if ((this.bitField0 & 4) == 0) {
                        this.payloadSignatures_ = new ArrayList<>(this.payloadSignatures_);
                        this.bitField0 |= 4;
                    }
                    this.payloadSignatures_.add(value);
                    onChanged();
                } else {
                    this.payloadSignaturesBuilder_.addMessage(value);
                }
                return this;
            }

            public int getPayloadSignaturesCount() {
                if (this.payloadSignaturesBuilder_ == null) {
                    return this.payloadSignatures_.size();
                }
                return this.payloadSignaturesBuilder_.getCount();
            }

            public Transaction.Builder clearPayloadSignatures() {
                if (this.payloadSignaturesBuilder_ == null) {
                    this.payloadSignatures_ = Collections.emptyList();
                    this.bitField0 &= -5;
                    onChanged();
                } else {
                    this.payloadSignaturesBuilder_.clear();
                }
                return this;
            }

            public Signature.Builder getPayloadSignaturesBuilder(int index) {
                return getPayloadSignaturesFieldBuilder().getBuilder(index);
            }

            public List<Signature> getEnvelopeSignaturesList() {
                if (this.envelopeSignaturesBuilder_ == null) {
                    return Collections.unmodifiableList(this.envelopeSignatures_);
                }
                return this.envelopeSignaturesBuilder_.getMessageList();
            }

            public Signature getEnvelopeSignatures(int index) {
                if (this.envelopeSignaturesBuilder_ == null) {
                    return this.envelopeSignatures_.get(index);
                }
                return this.envelopeSignaturesBuilder_.getMessage(index);
            }

            public Transaction.Builder setEnvelopeSignatures(int index, Signature value) {
                if (this.envelopeSignaturesBuilder_ == null) {
                    if ((this.bitField0 & 8) == 0) {
                        this.envelopeSignatures_ = new ArrayList<>(this.envelopeSignatures_);
                        this.bitField0 |= 8;
                    }
                    this.envelopeSignatures_.set(index, value);
                    onChanged();
                } else {
                    this.envelopeSignaturesBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Transaction.Builder addEnvelopeSignatures(Signature value) {
                if (this.envelopeSignaturesBuilder_ == null) {
                    if ((this.bitField0 & 8) == 0) {
                        this.envelopeSignatures_ = new ArrayList<>(this.envelopeSignatures_);
                        this.bitField0 |= 8;
                    }
                    this.envelopeSignatures_.add(value);
                    onChanged();
                } else {
                    this.envelopeSignaturesBuilder_.addMessage(value);
                }
                return this;
            }

            public int getEnvelopeSignaturesCount() {
                if (this.envelopeSignaturesBuilder_ == null) {
                    return this.envelopeSignatures_.size();
                }
                return this.envelopeSignaturesBuilder_.getCount();
            }

            public Transaction.Builder clearEnvelopeSignatures() {
                if (this.envelopeSignaturesBuilder_ == null) {
                    this.envelopeSignatures_ = Collections.emptyList();
                    this.bitField0 &= -9;
                    onChanged();
                } else {
                    this.envelopeSignaturesBuilder_.clear();
                }
                return this;
            }

            public Signature.Builder getEnvelopeSignaturesBuilder(int index) {
                return getEnvelopeSignaturesFieldBuilder().getBuilder(index);
            }

            public final void mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Transaction parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Transaction) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return TransactionOuterClass.transactionFieldAccessorTable.ensureFieldAccessorsInitialized(Transaction.class, (Class) Transaction.Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }

        public static final class Signature extends GeneratedMessageV3 implements SignatureOrBuilder {
            public static final Signature defaultInstance = new Signature();
            public static final Parser<Signature> PARSER = new AbstractParser<Signature>() {
                @Override
                public Signature parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new Signature(input, extensionRegistry);
                }
            };
            public byte memoizedIsInitialized = -1;
            public ByteString address;
            public ByteString signature;
            public int keyId;

            public Signature() {
                this.signature = this.address = ByteString.EMPTY;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return defaultInstance;
            }

            @Override
            public final Message.Builder newBuilderForType() {
                return defaultInstance.toBuilder();
            }

            public Signature(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                this.address = input.readBytes();
                            } else if (tag == 16) {
                                this.keyId = input.readUInt32();
                            } else if (tag == 26) {
                                this.signature = input.readBytes();
                            } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }

            @Override
            public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new Signature.Builder(parent);
            }

            public Signature(GeneratedMessageV3.Builder builder) {
                super(builder);
            }

            public static UnknownFieldSet unknownFieldsOf(Signature signature) {
                return signature.unknownFields;
            }

            public static Signature.Builder newBuilder() {
                return defaultInstance.toBuilder();
            }

            public ByteString getAddress() {
                return this.address;
            }

            public int getKeyId() {
                return this.keyId;
            }

            public ByteString getSignature() {
                return this.signature;
            }

            @Override
            public final Signature.Builder toBuilder() {
                Signature.Builder builder;
                if (this == defaultInstance) {
                    builder = new Signature.Builder();
                } else {
                    builder = new Signature.Builder();
                    builder.mergeFrom(this);
                }
                return builder;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Signature)) {
                    return super.equals(obj);
                }
                Signature other = (Signature) obj;
                return this.address.equals(other.address) && this.keyId == other.keyId && this.signature.equals(other.signature) && this.unknownFields.equals(other.unknownFields);
            }

            @Override
            public final Parser<Signature> getParserForType() {
                return PARSER;
            }

            @Override
            public final int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if (!this.address.isEmpty()) {
                    size = CodedOutputStream.computeBytesSize(1, this.address) + 0;
                }
                if (this.keyId != 0) {
                    size += CodedOutputStream.computeUInt32Size(2, this.keyId);
                }
                if (!this.signature.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(3, this.signature);
                }
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            @Override
            public final int hashCode() {
                int i = this.memoizedHashCode;
                if (i != 0) {
                    return i;
                }
                int hash = (29 * ((((((((((((779 + TransactionOuterClass.signatureDescriptor.hashCode()) * 37) + 1) * 53) + this.address.hashCode()) * 37) + 2) * 53) + this.keyId) * 37) + 3) * 53 + this.signature.hashCode())) + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return TransactionOuterClass.signatureFieldAccessorTable.ensureFieldAccessorsInitialized(Signature.class, (Class) Signature.Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == (byte) 1) {
                    return true;
                }
                if (isInitialized == (byte) 0) {
                    return false;
                }
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }

            @Override
            public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
                return new Signature();
            }

            @Override
            public final void writeTo(CodedOutputStream output) throws IOException {
                if (!this.address.isEmpty()) {
                    output.writeBytes(1, this.address);
                }
                if (this.keyId != 0) {
                    output.writeUInt32(2, this.keyId);
                }
                if (!this.signature.isEmpty()) {
                    output.writeBytes(3, this.signature);
                }
                this.unknownFields.writeTo(output);
            }

            public static final class Builder extends GeneratedMessageV3.Builder implements SignatureOrBuilder {
                public int keyId_;
                public ByteString address_;
                public ByteString signature_ = address_ = ByteString.EMPTY;

                public Builder() {
                }

                @Override
                public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return (Signature.Builder) super.addRepeatedField(field, value);
                }

                @Override
                public final Message build() {
                    Signature result = buildPartial();
                    if (!result.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(result);
                    }
                    return result;
                }

                @Override
                public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                    return (Signature.Builder) super.clearField(fieldDescriptor);
                }

                @Override
                public final Message getDefaultInstanceForType() {
                    return Signature.defaultInstance;
                }

                @Override
                public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    mergeFromInput(input, extensionRegistry);
                    return this;
                }

                @Override
                public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return (Signature.Builder) super.setField(field, value);
                }

                @Override
                public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return (Signature.Builder) super.setRepeatedField(field, index, value);
                }

                @Override
                public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return (Signature.Builder) super.setUnknownFields(unknownFields);
                }

                public Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                }

                @Override
                public final GeneratedMessageV3.Builder clear() {
                    clearFields();
                    return this;
                }

                @Override
                public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                    return (Signature.Builder) super.clearOneof(oneofDescriptor);
                }

                @Override
                public final AbstractMessage.Builder mergeFrom(Message other) {
                    if (other instanceof Signature) {
                        mergeFrom((Signature) other);
                    } else {
                        super.mergeFrom(other);
                    }
                    return this;
                }

                @Override
                public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return (Signature.Builder) super.mergeUnknownFields(unknownFields);
                }

                @Override
                public final Signature buildPartial() {
                    Signature result = new Signature(this);
                    result.address = this.address_;
                    result.keyId = this.keyId_;
                    result.signature = this.signature_;
                    onBuilt();
                    return result;
                }

                public final void clearFields() {
                    super.clear();
                    this.address_ = ByteString.EMPTY;
                    this.keyId_ = 0;
                    this.signature_ = ByteString.EMPTY;
                }

                @Override
                public final Signature.Builder clone() {
                    return (Signature.Builder) super.clone();
                }

                public final void mergeFrom(Signature other) {
                    if (other == Signature.defaultInstance) {
                        return;
                    }
                    if (other.address != ByteString.EMPTY) {
                        this.address_ = other.address;
                        onChanged();
                    }
                    if (other.keyId != 0) {
                        this.keyId_ = other.keyId;
                        onChanged();
                    }
                    if (other.signature != ByteString.EMPTY) {
                        this.signature_ = other.signature;
                        onChanged();
                    }
                    super.mergeUnknownFields(Signature.unknownFieldsOf(other));
                    onChanged();
                }

                public final void mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    Signature parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (Signature) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                }

                @Override
                public final Descriptors.Descriptor getDescriptorForType() {
                    return TransactionOuterClass.signatureDescriptor;
                }

                public ByteString getAddress() {
                    return this.address_;
                }

                public Signature.Builder setAddress(ByteString value) {
                    this.address_ = value;
                    onChanged();
                    return this;
                }

                public Signature.Builder clearAddress() {
                    this.address_ = ByteString.EMPTY;
                    onChanged();
                    return this;
                }

                public int getKeyId() {
                    return this.keyId_;
                }

                public Signature.Builder setKeyId(int value) {
                    this.keyId_ = value;
                    onChanged();
                    return this;
                }

                public Signature.Builder clearKeyId() {
                    this.keyId_ = 0;
                    onChanged();
                    return this;
                }

                public ByteString getSignature() {
                    return this.signature_;
                }

                public Signature.Builder setSignature(ByteString value) {
                    this.signature_ = value;
                    onChanged();
                    return this;
                }

                public Signature.Builder clearSignature() {
                    this.signature_ = ByteString.EMPTY;
                    onChanged();
                    return this;
                }

                @Override
                public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return TransactionOuterClass.signatureFieldAccessorTable.ensureFieldAccessorsInitialized(Signature.class, (Class) Signature.Builder.class);
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }
            }
        }

        public interface SignatureOrBuilder extends MessageOrBuilder {
        }

        public static final class ProposalKey extends GeneratedMessageV3 implements ProposalKeyOrBuilder {
            public static final ProposalKey defaultInstance = new ProposalKey();
            public static final Parser<ProposalKey> PARSER = new AbstractParser<ProposalKey>() {
                @Override
                public ProposalKey parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new ProposalKey(input, extensionRegistry);
                }
            };
            public byte memoizedIsInitialized = -1;
            public ByteString address;
            public long sequenceNumber;
            public int keyId;

            public ProposalKey() {
                this.address = ByteString.EMPTY;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return defaultInstance;
            }

            @Override
            public final Message.Builder newBuilderForType() {
                return defaultInstance.toBuilder();
            }

            public ProposalKey(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                this.address = input.readBytes();
                            } else if (tag == 16) {
                                this.keyId = input.readUInt32();
                            } else if (tag == 24) {
                                this.sequenceNumber = input.readUInt64();
                            } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }

            @Override
            public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new ProposalKey.Builder(parent);
            }

            public ProposalKey(GeneratedMessageV3.Builder builder) {
                super(builder);
            }

            public static UnknownFieldSet unknownFieldsOf(ProposalKey key) {
                return key.unknownFields;
            }

            public static ProposalKey.Builder newBuilder() {
                return defaultInstance.toBuilder();
            }

            public ByteString getAddress() {
                return this.address;
            }

            public int getKeyId() {
                return this.keyId;
            }

            public long getSequenceNumber() {
                return this.sequenceNumber;
            }

            @Override
            public final ProposalKey.Builder toBuilder() {
                ProposalKey.Builder builder;
                if (this == defaultInstance) {
                    builder = new ProposalKey.Builder();
                } else {
                    builder = new ProposalKey.Builder();
                    builder.mergeFrom(this);
                }
                return builder;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof ProposalKey)) {
                    return super.equals(obj);
                }
                ProposalKey other = (ProposalKey) obj;
                return this.address.equals(other.address) && this.keyId == other.keyId && this.sequenceNumber == other.sequenceNumber && this.unknownFields.equals(other.unknownFields);
            }

            @Override
            public final Parser<ProposalKey> getParserForType() {
                return PARSER;
            }

            @Override
            public final int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if (!this.address.isEmpty()) {
                    size = CodedOutputStream.computeBytesSize(1, this.address) + 0;
                }
                if (this.keyId != 0) {
                    size += CodedOutputStream.computeUInt32Size(2, this.keyId);
                }
                if (this.sequenceNumber != 0) {
                    size += CodedOutputStream.computeUInt64Size(3, this.sequenceNumber);
                }
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            @Override
            public final int hashCode() {
                int i = this.memoizedHashCode;
                if (i != 0) {
                    return i;
                }
                int hash = (29 * ((((((((((((779 + TransactionOuterClass.proposalKeyDescriptor.hashCode()) * 37) + 1) * 53) + this.address.hashCode()) * 37) + 2) * 53) + this.keyId) * 37) + 3) * 53 + Internal.hashLong(this.sequenceNumber))) + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return TransactionOuterClass.proposalKeyFieldAccessorTable.ensureFieldAccessorsInitialized(ProposalKey.class, (Class) ProposalKey.Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == (byte) 1) {
                    return true;
                }
                if (isInitialized == (byte) 0) {
                    return false;
                }
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }

            @Override
            public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
                return new ProposalKey();
            }

            @Override
            public final void writeTo(CodedOutputStream output) throws IOException {
                if (!this.address.isEmpty()) {
                    output.writeBytes(1, this.address);
                }
                if (this.keyId != 0) {
                    output.writeUInt32(2, this.keyId);
                }
                if (this.sequenceNumber != 0) {
                    output.writeUInt64(3, this.sequenceNumber);
                }
                this.unknownFields.writeTo(output);
            }

            public static final class Builder extends GeneratedMessageV3.Builder implements ProposalKeyOrBuilder {
                public int keyId_;
                public long sequenceNumber_;
                public ByteString address_ = ByteString.EMPTY;

                public Builder() {
                }

                @Override
                public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return (ProposalKey.Builder) super.addRepeatedField(field, value);
                }

                @Override
                public final Message build() {
                    ProposalKey result = buildPartial();
                    if (!result.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(result);
                    }
                    return result;
                }

                @Override
                public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                    return (ProposalKey.Builder) super.clearField(fieldDescriptor);
                }

                @Override
                public final Message getDefaultInstanceForType() {
                    return ProposalKey.defaultInstance;
                }

                @Override
                public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    mergeFromInput(input, extensionRegistry);
                    return this;
                }

                @Override
                public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return (ProposalKey.Builder) super.setField(field, value);
                }

                @Override
                public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return (ProposalKey.Builder) super.setRepeatedField(field, index, value);
                }

                @Override
                public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return (ProposalKey.Builder) super.setUnknownFields(unknownFields);
                }

                public Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                }

                @Override
                public final GeneratedMessageV3.Builder clear() {
                    clearFields();
                    return this;
                }

                @Override
                public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                    return (ProposalKey.Builder) super.clearOneof(oneofDescriptor);
                }

                @Override
                public final AbstractMessage.Builder mergeFrom(Message other) {
                    if (other instanceof ProposalKey) {
                        mergeFrom((ProposalKey) other);
                    } else {
                        super.mergeFrom(other);
                    }
                    return this;
                }

                @Override
                public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return (ProposalKey.Builder) super.mergeUnknownFields(unknownFields);
                }

                @Override
                public final ProposalKey buildPartial() {
                    ProposalKey result = new ProposalKey(this);
                    result.address = this.address_;
                    result.keyId = this.keyId_;
                    result.sequenceNumber = this.sequenceNumber_;
                    onBuilt();
                    return result;
                }

                public final void clearFields() {
                    super.clear();
                    this.address_ = ByteString.EMPTY;
                    this.keyId_ = 0;
                    this.sequenceNumber_ = 0L;
                }

                @Override
                public final ProposalKey.Builder clone() {
                    return (ProposalKey.Builder) super.clone();
                }

                public final void mergeFrom(ProposalKey other) {
                    if (other == ProposalKey.defaultInstance) {
                        return;
                    }
                    if (other.address != ByteString.EMPTY) {
                        this.address_ = other.address;
                        onChanged();
                    }
                    if (other.keyId != 0) {
                        this.keyId_ = other.keyId;
                        onChanged();
                    }
                    if (other.sequenceNumber != 0L) {
                        this.sequenceNumber_ = other.sequenceNumber;
                        onChanged();
                    }
                    super.mergeUnknownFields(ProposalKey.unknownFieldsOf(other));
                    onChanged();
                }

                public final void mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    ProposalKey parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (ProposalKey) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                }

                @Override
                public final Descriptors.Descriptor getDescriptorForType() {
                    return TransactionOuterClass.proposalKeyDescriptor;
                }

                public ByteString getAddress() {
                    return this.address_;
                }

                public ProposalKey.Builder setAddress(ByteString value) {
                    this.address_ = value;
                    onChanged();
                    return this;
                }

                public ProposalKey.Builder clearAddress() {
                    this.address_ = ByteString.EMPTY;
                    onChanged();
                    return this;
                }

                public int getKeyId() {
                    return this.keyId_;
                }

                public ProposalKey.Builder setKeyId(int value) {
                    this.keyId_ = value;
                    onChanged();
                    return this;
                }

                public ProposalKey.Builder clearKeyId() {
                    this.keyId_ = 0;
                    onChanged();
                    return this;
                }

                public long getSequenceNumber() {
                    return this.sequenceNumber_;
                }

                public ProposalKey.Builder setSequenceNumber(long value) {
                    this.sequenceNumber_ = value;
                    onChanged();
                    return this;
                }

                public ProposalKey.Builder clearSequenceNumber() {
                    this.sequenceNumber_ = 0L;
                    onChanged();
                    return this;
                }

                @Override
                public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return TransactionOuterClass.proposalKeyFieldAccessorTable.ensureFieldAccessorsInitialized(ProposalKey.class, (Class) ProposalKey.Builder.class);
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }
            }
        }

        public interface ProposalKeyOrBuilder extends MessageOrBuilder {
        }
    }

    public enum TransactionStatus implements ProtocolMessageEnum {
        UNKNOWN(0),
        PENDING(1),
        FINALIZED(2),
        EXECUTED(3),
        SEALED(4),
        EXPIRED(5),
        UNRECOGNIZED(-1);

        public final int value;

        TransactionStatus(int value) {
            this.value = value;
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return TransactionOuterClass.fileDescriptor.getEnumTypes().get(0);
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this != UNRECOGNIZED) {
                return TransactionOuterClass.fileDescriptor.getEnumTypes().get(0).getValues().get(ordinal());
            }
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }
    }
}
