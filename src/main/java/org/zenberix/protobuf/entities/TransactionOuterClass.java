package org.zenberix.protobuf.entities;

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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TransactionOuterClass {
    public static final Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001fflow/entities/transaction.proto\u0012\rflow.entities\"\u00d0\u0003\n\u000bTransaction\u0012\u000e\n\u0006script\u0018\u0001 \u0001(\f\u0012\u0011\n\targuments\u0018\u0002 \u0003(\f\u0012\u001a\n\u0012reference_block_id\u0018\u0003 \u0001(\f\u0012\u0011\n\tgas_limit\u0018\u0004 \u0001(\u0004\u0012<\n\fproposal_key\u0018\u0005 \u0001(\u000b2&.flow.entities.Transaction.ProposalKey\u0012\r\n\u0005payer\u0018\u0006 \u0001(\f\u0012\u0013\n\u000bauthorizers\u0018\u0007 \u0003(\f\u0012@\n\u0012payload_signatures\u0018\b \u0003(\u000b2$.flow.entities.Transaction.Signature\u0012A\n\u0013envelope_signatures\u0018\t \u0003(\u000b2$.flow.entities.Transaction.Signature\u001aG\n\u000bProposalKey\u0012\u000f\n\u0007address\u0018\u0001 \u0001(\f\u0012\u000e\n\u0006key_id\u0018\u0002 \u0001(\r\u0012\u0017\n\u000fsequence_number\u0018\u0003 \u0001(\u0004\u001a?\n\tSignature\u0012\u000f\n\u0007address\u0018\u0001 \u0001(\f\u0012\u000e\n\u0006key_id\u0018\u0002 \u0001(\r\u0012\u0011\n\tsignature\u0018\u0003 \u0001(\f*c\n\u0011TransactionStatus\u0012\u000b\n\u0007UNKNOWN\u0010\0\u0012\u000b\n\u0007PENDING\u0010\u0001\u0012\r\n\tFINALIZED\u0010\u0002\u0012\f\n\bEXECUTED\u0010\u0003\u0012\n\n\u0006SEALED\u0010\u0004\u0012\u000b\n\u0007EXPIRED\u0010\u0005B(\n\u001corg.onflow.protobuf.entitiesZ\bentitiesb\u0006proto3"},
            new Descriptors.FileDescriptor[0]);
    public static final Descriptors.Descriptor transactionDescriptor = descriptor.getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable transactionFieldAccessorTable;
    public static final Descriptors.Descriptor proposalKeyDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable proposalKeyFieldAccessorTable;
    public static final Descriptors.Descriptor signatureDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable signatureFieldAccessorTable;

    static {
        String[] transactionFields = {"Script", "Arguments", "ReferenceBlockId", "GasLimit", "ProposalKey", "Payer",
                "Authorizers", "PayloadSignatures", "EnvelopeSignatures"};
        transactionFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(transactionDescriptor, transactionFields);
        proposalKeyDescriptor = transactionDescriptor.getNestedTypes().get(0);
        String[] proposalKeyFields = {"Address", "KeyId", "SequenceNumber"};
        proposalKeyFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(proposalKeyDescriptor, proposalKeyFields);
        signatureDescriptor = transactionDescriptor.getNestedTypes().get(1);
        String[] signatureFields = {"Address", "KeyId", "Signature"};
        signatureFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(signatureDescriptor, signatureFields);
    }

    /**
     * Protobuf enum {@code flow.entities.TransactionStatus}
     */
    public enum TransactionStatus
            implements ProtocolMessageEnum {
        /**
         * <code>UNKNOWN = 0;</code>
         */
        UNKNOWN(0),
        /**
         * <code>PENDING = 1;</code>
         */
        PENDING(1),
        /**
         * <code>FINALIZED = 2;</code>
         */
        FINALIZED(2),
        /**
         * <code>EXECUTED = 3;</code>
         */
        EXECUTED(3),
        /**
         * <code>SEALED = 4;</code>
         */
        SEALED(4),
        /**
         * <code>EXPIRED = 5;</code>
         */
        EXPIRED(5),
        UNRECOGNIZED(-1);

        public final int number;

        static {
            values();
        }

        private TransactionStatus(int value) {
            this.number = value;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return TransactionOuterClass.descriptor.getEnumTypes().get(0);
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this != UNRECOGNIZED) {
                return TransactionOuterClass.descriptor.getEnumTypes().get(0).getValues().get(ordinal());
            }
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }
    }

    public interface TransactionOrBuilder extends MessageOrBuilder {
    }

    /**
     * Protobuf type {@code flow.entities.Transaction}
     */
    public static final class Transaction extends GeneratedMessageV3
            implements TransactionOrBuilder {
        public static final Parser PARSER = new TransactionParser();
        public static final Transaction DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Transaction();
        }

        public ByteString script_;
        public List<ByteString> arguments_;
        public ByteString referenceBlockId_;
        public long gasLimit_;
        public ProposalKey proposalKey_;
        public ByteString payer_;
        public List<ByteString> authorizers_;
        public List<Signature> payloadSignatures_;
        public List<Signature> envelopeSignatures_;
        public byte memoizedIsInitialized;

        public Transaction() {
            memoizedIsInitialized = -1;
            script_ = ByteString.EMPTY;
            arguments_ = Collections.emptyList();
            referenceBlockId_ = ByteString.EMPTY;
            payer_ = ByteString.EMPTY;
            authorizers_ = Collections.emptyList();
            payloadSignatures_ = Collections.emptyList();
            envelopeSignatures_ = Collections.emptyList();
        }

        public Transaction(CodedInputStream codedInputStream, ExtensionRegistryLite extension)
                throws InvalidProtocolBufferException {
            this();
            if (extension == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            // bits 1, 2, 4, 8: arguments, authorizers, payload and envelope signatures were made mutable
            int mutableBits = 0;
            try {
                while (!done) {
                    int tag = codedInputStream.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            script_ = codedInputStream.readBytes();
                            break;
                        case 18:
                            if ((mutableBits & 1) == 0) {
                                arguments_ = new ArrayList<ByteString>();
                                mutableBits |= 1;
                            }
                            arguments_.add(codedInputStream.readBytes());
                            break;
                        case 26:
                            referenceBlockId_ = codedInputStream.readBytes();
                            break;
                        case 32:
                            gasLimit_ = codedInputStream.readUInt64();
                            break;
                        case 42: {
                            ProposalKey.Builder subBuilder = null;
                            if (proposalKey_ != null) {
                                subBuilder = proposalKey_.toBuilder();
                            }
                            proposalKey_ = (ProposalKey) codedInputStream.readMessage(ProposalKey.PARSER, extension);
                            if (subBuilder != null) {
                                subBuilder.mergeProposalKey(proposalKey_);
                                proposalKey_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 50:
                            payer_ = codedInputStream.readBytes();
                            break;
                        case 58:
                            if ((mutableBits & 2) == 0) {
                                authorizers_ = new ArrayList<ByteString>();
                                mutableBits |= 2;
                            }
                            authorizers_.add(codedInputStream.readBytes());
                            break;
                        case 66:
                            if ((mutableBits & 4) == 0) {
                                payloadSignatures_ = new ArrayList<Signature>();
                                mutableBits |= 4;
                            }
                            payloadSignatures_.add((Signature) codedInputStream.readMessage(Signature.PARSER, extension));
                            break;
                        case 74:
                            if ((mutableBits & 8) == 0) {
                                envelopeSignatures_ = new ArrayList<Signature>();
                                mutableBits |= 8;
                            }
                            envelopeSignatures_.add((Signature) codedInputStream.readMessage(Signature.PARSER, extension));
                            break;
                        default:
                            if (!parseUnknownField(codedInputStream, unknownFieldsBuilder, extension, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutableBits & 1) != 0) {
                    arguments_ = Collections.unmodifiableList(arguments_);
                }
                if ((mutableBits & 2) != 0) {
                    authorizers_ = Collections.unmodifiableList(authorizers_);
                }
                if ((mutableBits & 4) != 0) {
                    payloadSignatures_ = Collections.unmodifiableList(payloadSignatures_);
                }
                if ((mutableBits & 8) != 0) {
                    envelopeSignatures_ = Collections.unmodifiableList(envelopeSignatures_);
                }
                unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public Transaction(GeneratedMessageV3.Builder builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        public static UnknownFieldSet getUnknownFieldsOf(Transaction transaction) {
            return transaction.unknownFields;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return transactionFieldAccessorTable.ensureFieldAccessorsInitialized(
                    Transaction.class,
                    (Class) Builder.class);
        }

        /**
         * <code>.flow.entities.Transaction.ProposalKey proposal_key = 5;</code>
         */
        public final ProposalKey getProposalKey() {
            ProposalKey localProposalKey;
            if (proposalKey_ == null) {
                localProposalKey = ProposalKey.DEFAULT_INSTANCE;
            } else {
                localProposalKey = proposalKey_;
            }
            return localProposalKey;
        }

        public ByteString getScript() {
            return script_;
        }

        public List<ByteString> getArgumentsList() {
            return arguments_;
        }

        public ByteString getArguments(int index) {
            return arguments_.get(index);
        }

        public int getArgumentsCount() {
            return arguments_.size();
        }

        public ByteString getReferenceBlockId() {
            return referenceBlockId_;
        }

        public long getGasLimit() {
            return gasLimit_;
        }

        public boolean hasProposalKey() {
            return proposalKey_ != null;
        }

        public ByteString getPayer() {
            return payer_;
        }

        public List<ByteString> getAuthorizersList() {
            return authorizers_;
        }

        public ByteString getAuthorizers(int index) {
            return authorizers_.get(index);
        }

        public int getAuthorizersCount() {
            return authorizers_.size();
        }

        public List<Signature> getPayloadSignaturesList() {
            return payloadSignatures_;
        }

        public Signature getPayloadSignatures(int index) {
            return payloadSignatures_.get(index);
        }

        public int getPayloadSignaturesCount() {
            return payloadSignatures_.size();
        }

        public List<Signature> getEnvelopeSignaturesList() {
            return envelopeSignatures_;
        }

        public Signature getEnvelopeSignatures(int index) {
            return envelopeSignatures_.get(index);
        }

        public int getEnvelopeSignaturesCount() {
            return envelopeSignatures_.size();
        }

        @Override
        public final boolean isInitialized() {
            boolean matches;
            byte ret = (byte) 1;
            if (ret == memoizedIsInitialized) {
                matches = true;
            } else {
                matches = false;
            }
            if (matches) {
                return true;
            } else {
                byte ret2 = (byte) 0;
                if (ret2 == memoizedIsInitialized) {
                    matches = true;
                } else {
                    matches = false;
                }
                if (matches) {
                    return false;
                }
                memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        @Override
        public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Transaction();
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        @Override
        public final Builder toBuilder() {
            Builder builder;
            if (this == DEFAULT_INSTANCE) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeTransaction(this);
            }
            return builder;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Transaction)) {
                return super.equals(o);
            }
            Transaction other = (Transaction) o;
            if (!script_.equals(other.script_)) {
                return false;
            }
            if (!arguments_.equals(other.arguments_)) {
                return false;
            }
            if (!referenceBlockId_.equals(other.referenceBlockId_)) {
                return false;
            }
            if (gasLimit_ != other.gasLimit_) {
                return false;
            }
            if ((proposalKey_ != null) != (other.proposalKey_ != null)) {
                return false;
            }
            if (proposalKey_ != null && !getProposalKey().equals(other.getProposalKey())) {
                return false;
            }
            if (!payer_.equals(other.payer_)) {
                return false;
            }
            if (!authorizers_.equals(other.authorizers_)) {
                return false;
            }
            if (!payloadSignatures_.equals(other.payloadSignatures_)) {
                return false;
            }
            if (!envelopeSignatures_.equals(other.envelopeSignatures_)) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public final Parser getParserForType() {
            return PARSER;
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!script_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(1, script_);
            }
            int dataSize = 0;
            for (int i = 0; i < arguments_.size(); i++) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag(arguments_.get(i));
            }
            // one tag byte per repeated element
            size += dataSize + 1 * arguments_.size();
            if (!referenceBlockId_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(3, referenceBlockId_);
            }
            if (gasLimit_ != 0L) {
                size += CodedOutputStream.computeUInt64Size(4, gasLimit_);
            }
            if (proposalKey_ != null) {
                size += CodedOutputStream.computeMessageSize(5, getProposalKey());
            }
            if (!payer_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(6, payer_);
            }
            dataSize = 0;
            for (int i = 0; i < authorizers_.size(); i++) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag(authorizers_.get(i));
            }
            size += dataSize + 1 * authorizers_.size();
            for (int i = 0; i < payloadSignatures_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(8, payloadSignatures_.get(i));
            }
            for (int i = 0; i < envelopeSignatures_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(9, envelopeSignatures_.get(i));
            }
            return memoizedSize = unknownFields.getSerializedSize() + size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public final int hashCode() {
            int memoized = memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            // 779 = 41 * 19, the usual protobuf seed
            int hash = ((transactionDescriptor.hashCode() + 779) * 37 + 1) * 53;
            hash = script_.hashCode() + hash;
            if (arguments_.size() > 0) {
                hash = (hash * 37 + 2) * 53;
                hash = arguments_.hashCode() + hash;
            }
            hash = (hash * 37 + 3) * 53;
            hash = ((referenceBlockId_.hashCode() + hash) * 37 + 4) * 53;
            hash = Internal.hashLong(gasLimit_) + hash;
            if (proposalKey_ != null) {
                hash = (hash * 37 + 5) * 53;
                hash = getProposalKey().hashCode() + hash;
            }
            hash = (hash * 37 + 6) * 53;
            hash = payer_.hashCode() + hash;
            if (authorizers_.size() > 0) {
                hash = (hash * 37 + 7) * 53;
                hash = authorizers_.hashCode() + hash;
            }
            if (payloadSignatures_.size() > 0) {
                hash = (hash * 37 + 8) * 53;
                hash = payloadSignatures_.hashCode() + hash;
            }
            if (envelopeSignatures_.size() > 0) {
                hash = (hash * 37 + 9) * 53;
                hash = envelopeSignatures_.hashCode() + hash;
            }
            hash = hash * 29;
            return memoizedHashCode = unknownFields.hashCode() + hash;
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!script_.isEmpty()) {
                codedOutputStream.writeBytes(1, script_);
            }
            int i = 0;
            while (i < this.arguments_.size()) {
                codedOutputStream.writeBytes(2, arguments_.get(i));
                i++;
            }
            if (!referenceBlockId_.isEmpty()) {
                codedOutputStream.writeBytes(3, referenceBlockId_);
            }
            if (gasLimit_ != 0L) {
                codedOutputStream.writeUInt64(4, gasLimit_);
            }
            if (proposalKey_ != null) {
                codedOutputStream.writeMessage(5, getProposalKey());
            }
            if (!payer_.isEmpty()) {
                codedOutputStream.writeBytes(6, payer_);
            }
            i = 0;
            while (i < this.authorizers_.size()) {
                codedOutputStream.writeBytes(7, authorizers_.get(i));
                i++;
            }
            i = 0;
            while (i < this.payloadSignatures_.size()) {
                codedOutputStream.writeMessage(8, payloadSignatures_.get(i));
                i++;
            }
            i = 0;
            while (i < this.envelopeSignatures_.size()) {
                codedOutputStream.writeMessage(9, envelopeSignatures_.get(i));
                i++;
            }
            unknownFields.writeTo(codedOutputStream);
        }

        /**
         * Protobuf type {@code flow.entities.Transaction}
         */
        public static final class Builder extends GeneratedMessageV3.Builder
                implements TransactionOrBuilder {
            public int bitField0_;
            public ByteString script_;
            public List<ByteString> arguments_;
            public ByteString referenceBlockId_;
            public long gasLimit_;
            public ProposalKey proposalKey_;
            public ByteString payer_;
            public List<ByteString> authorizers_;
            public List<Signature> payloadSignatures_;
            public RepeatedFieldBuilderV3 payloadSignaturesBuilder;
            public List<Signature> envelopeSignatures_;
            public RepeatedFieldBuilderV3 envelopeSignaturesBuilder;

            public Builder() {
                script_ = ByteString.EMPTY;
                arguments_ = Collections.emptyList();
                referenceBlockId_ = ByteString.EMPTY;
                payer_ = ByteString.EMPTY;
                authorizers_ = Collections.emptyList();
                payloadSignatures_ = Collections.emptyList();
                envelopeSignatures_ = Collections.emptyList();
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getPayloadSignaturesFieldBuilder();
                    getEnvelopeSignaturesFieldBuilder();
                }
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                script_ = ByteString.EMPTY;
                arguments_ = Collections.emptyList();
                referenceBlockId_ = ByteString.EMPTY;
                payer_ = ByteString.EMPTY;
                authorizers_ = Collections.emptyList();
                payloadSignatures_ = Collections.emptyList();
                envelopeSignatures_ = Collections.emptyList();
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getPayloadSignaturesFieldBuilder();
                    getEnvelopeSignaturesFieldBuilder();
                }
            }

            // Throws a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return transactionFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Transaction.class,
                                (Class) Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessage.Builder mergeFrom(Message message) {
                if (message instanceof Transaction) {
                    Transaction transaction = (Transaction) message;
                    mergeTransaction(transaction);
                } else {
                    super.mergeFrom(message);
                }
                return this;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return transactionDescriptor;
            }

            public ByteString getScript() {
                return script_;
            }

            public Builder setScript(ByteString value) {
                script_ = value;
                onChanged();
                return this;
            }

            public Builder clearScript() {
                script_ = ByteString.EMPTY;
                onChanged();
                return this;
            }

            public List<ByteString> getArgumentsList() {
                return Collections.unmodifiableList(arguments_);
            }

            public ByteString getArguments(int index) {
                return arguments_.get(index);
            }

            public Builder setArguments(int index, ByteString value) {
                if ((bitField0_ & 1) == 0) {
                    arguments_ = new ArrayList<ByteString>(arguments_);
                    bitField0_ |= 1;
                }
                arguments_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addArguments(ByteString value) {
                if ((bitField0_ & 1) == 0) {
                    arguments_ = new ArrayList<ByteString>(arguments_);
                    bitField0_ |= 1;
                }
                arguments_.add(value);
                onChanged();
                return this;
            }

            public int getArgumentsCount() {
                return arguments_.size();
            }

            public Builder clearArguments() {
                arguments_ = Collections.emptyList();
                bitField0_ = (bitField0_ & -2);
                onChanged();
                return this;
            }

            public ByteString getReferenceBlockId() {
                return referenceBlockId_;
            }

            public Builder setReferenceBlockId(ByteString value) {
                referenceBlockId_ = value;
                onChanged();
                return this;
            }

            public Builder clearReferenceBlockId() {
                referenceBlockId_ = ByteString.EMPTY;
                onChanged();
                return this;
            }

            public long getGasLimit() {
                return gasLimit_;
            }

            public Builder setGasLimit(long value) {
                gasLimit_ = value;
                onChanged();
                return this;
            }

            public Builder clearGasLimit() {
                gasLimit_ = 0L;
                onChanged();
                return this;
            }

            public boolean hasProposalKey() {
                return proposalKey_ != null;
            }

            public ProposalKey getProposalKey() {
                return proposalKey_ == null ? ProposalKey.DEFAULT_INSTANCE : proposalKey_;
            }

            public Builder setProposalKey(ProposalKey value) {
                proposalKey_ = value;
                onChanged();
                return this;
            }

            public Builder clearProposalKey() {
                proposalKey_ = null;
                onChanged();
                return this;
            }

            public ProposalKey.Builder getProposalKeyBuilder() {
                onChanged();
                return getProposalKey().toBuilder();
            }

            public ByteString getPayer() {
                return payer_;
            }

            public Builder setPayer(ByteString value) {
                payer_ = value;
                onChanged();
                return this;
            }

            public Builder clearPayer() {
                payer_ = ByteString.EMPTY;
                onChanged();
                return this;
            }

            public List<ByteString> getAuthorizersList() {
                return Collections.unmodifiableList(authorizers_);
            }

            public ByteString getAuthorizers(int index) {
                return authorizers_.get(index);
            }

            public Builder setAuthorizers(int index, ByteString value) {
                if ((bitField0_ & 2) == 0) {
                    authorizers_ = new ArrayList<ByteString>(authorizers_);
                    bitField0_ |= 2;
                }
                authorizers_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addAuthorizers(ByteString value) {
                if ((bitField0_ & 2) == 0) {
                    authorizers_ = new ArrayList<ByteString>(authorizers_);
                    bitField0_ |= 2;
                }
                authorizers_.add(value);
                onChanged();
                return this;
            }

            public int getAuthorizersCount() {
                return authorizers_.size();
            }

            public Builder clearAuthorizers() {
                authorizers_ = Collections.emptyList();
                bitField0_ = (bitField0_ & -3);
                onChanged();
                return this;
            }

            public List<Signature> getPayloadSignaturesList() {
                if (this.payloadSignaturesBuilder == null) {
                    return Collections.unmodifiableList(payloadSignatures_);
                }
                return this.payloadSignaturesBuilder.getMessageList();
            }

            public Signature getPayloadSignatures(int index) {
                if (this.payloadSignaturesBuilder == null) {
                    return payloadSignatures_.get(index);
                }
                return (Signature) this.payloadSignaturesBuilder.getMessage(index);
            }

            public Builder setPayloadSignatures(int index, Signature value) {
                if (this.payloadSignaturesBuilder == null) {
                    if ((bitField0_ & 4) == 0) {
                        payloadSignatures_ = new ArrayList<Signature>(payloadSignatures_);
                        bitField0_ |= 4;
                    }
                    payloadSignatures_.set(index, value);
                    onChanged();
                } else {
                    this.payloadSignaturesBuilder.setMessage(index, value);
                }
                return this;
            }

            public Builder addPayloadSignatures(Signature value) {
                if (this.payloadSignaturesBuilder == null) {
                    if ((bitField0_ & 4) == 0) {
                        payloadSignatures_ = new ArrayList<Signature>(payloadSignatures_);
                        bitField0_ |= 4;
                    }
                    payloadSignatures_.add(value);
                    onChanged();
                } else {
                    this.payloadSignaturesBuilder.addMessage(value);
                }
                return this;
            }

            public int getPayloadSignaturesCount() {
                if (this.payloadSignaturesBuilder == null) {
                    return payloadSignatures_.size();
                }
                return this.payloadSignaturesBuilder.getCount();
            }

            public Builder clearPayloadSignatures() {
                if (this.payloadSignaturesBuilder == null) {
                    payloadSignatures_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & -5);
                    onChanged();
                } else {
                    this.payloadSignaturesBuilder.clear();
                }
                return this;
            }

            public Signature.Builder getPayloadSignaturesBuilder(int index) {
                return (Signature.Builder) getPayloadSignaturesFieldBuilder().getBuilder(index);
            }

            public List<Signature> getEnvelopeSignaturesList() {
                if (this.envelopeSignaturesBuilder == null) {
                    return Collections.unmodifiableList(envelopeSignatures_);
                }
                return this.envelopeSignaturesBuilder.getMessageList();
            }

            public Signature getEnvelopeSignatures(int index) {
                if (this.envelopeSignaturesBuilder == null) {
                    return envelopeSignatures_.get(index);
                }
                return (Signature) this.envelopeSignaturesBuilder.getMessage(index);
            }

            public Builder setEnvelopeSignatures(int index, Signature value) {
                if (this.envelopeSignaturesBuilder == null) {
                    if ((bitField0_ & 8) == 0) {
                        envelopeSignatures_ = new ArrayList<Signature>(envelopeSignatures_);
                        bitField0_ |= 8;
                    }
                    envelopeSignatures_.set(index, value);
                    onChanged();
                } else {
                    this.envelopeSignaturesBuilder.setMessage(index, value);
                }
                return this;
            }

            public Builder addEnvelopeSignatures(Signature value) {
                if (this.envelopeSignaturesBuilder == null) {
                    if ((bitField0_ & 8) == 0) {
                        envelopeSignatures_ = new ArrayList<Signature>(envelopeSignatures_);
                        bitField0_ |= 8;
                    }
                    envelopeSignatures_.add(value);
                    onChanged();
                } else {
                    this.envelopeSignaturesBuilder.addMessage(value);
                }
                return this;
            }

            public int getEnvelopeSignaturesCount() {
                if (this.envelopeSignaturesBuilder == null) {
                    return envelopeSignatures_.size();
                }
                return this.envelopeSignaturesBuilder.getCount();
            }

            public Builder clearEnvelopeSignatures() {
                if (this.envelopeSignaturesBuilder == null) {
                    envelopeSignatures_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & -9);
                    onChanged();
                } else {
                    this.envelopeSignaturesBuilder.clear();
                }
                return this;
            }

            public Signature.Builder getEnvelopeSignaturesBuilder(int index) {
                return (Signature.Builder) getEnvelopeSignaturesFieldBuilder().getBuilder(index);
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return Transaction.DEFAULT_INSTANCE;
            }

            @Override
            public final Transaction build() {
                Transaction transaction = buildPartial();
                if (transaction.isInitialized()) {
                    return transaction;
                } else {
                    throw AbstractMessage.Builder.newUninitializedMessageException(transaction);
                }
            }

            @Override
            public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extension) {
                mergeFromStream(codedInputStream, extension);
                return this;
            }

            public final void mergeTransaction(Transaction transaction) {
                if (transaction == Transaction.DEFAULT_INSTANCE) {
                    return;
                }
                if (transaction.script_ != ByteString.EMPTY) {
                    script_ = transaction.script_;
                    onChanged();
                }
                if (!transaction.arguments_.isEmpty()) {
                    if (this.arguments_.isEmpty()) {
                        this.arguments_ = transaction.arguments_;
                        bitField0_ = (bitField0_ & -2);
                    } else {
                        if ((bitField0_ & 1) == 0) {
                            arguments_ = new ArrayList<ByteString>(this.arguments_);
                            bitField0_ |= 1;
                        }
                        this.arguments_.addAll(transaction.arguments_);
                    }
                    onChanged();
                }
                if (transaction.referenceBlockId_ != ByteString.EMPTY) {
                    referenceBlockId_ = transaction.referenceBlockId_;
                    onChanged();
                }
                if (transaction.gasLimit_ != 0L) {
                    gasLimit_ = transaction.gasLimit_;
                    onChanged();
                }
                if (transaction.proposalKey_ != null) {
                    ProposalKey proposalKey = transaction.getProposalKey();
                    if (proposalKey_ != null) {
                        ProposalKey.Builder builder = ProposalKey.DEFAULT_INSTANCE.toBuilder();
                        builder.mergeProposalKey(proposalKey_);
                        builder.mergeProposalKey(proposalKey);
                        proposalKey = builder.buildPartial();
                    }
                    proposalKey_ = proposalKey;
                    onChanged();
                }
                if (transaction.payer_ != ByteString.EMPTY) {
                    payer_ = transaction.payer_;
                    onChanged();
                }
                if (!transaction.authorizers_.isEmpty()) {
                    if (this.authorizers_.isEmpty()) {
                        this.authorizers_ = transaction.authorizers_;
                        bitField0_ = (bitField0_ & -3);
                    } else {
                        if ((bitField0_ & 2) == 0) {
                            authorizers_ = new ArrayList<ByteString>(this.authorizers_);
                            bitField0_ |= 2;
                        }
                        this.authorizers_.addAll(transaction.authorizers_);
                    }
                    onChanged();
                }
                if (this.payloadSignaturesBuilder == null) {
                    if (!transaction.payloadSignatures_.isEmpty()) {
                        if (this.payloadSignatures_.isEmpty()) {
                            this.payloadSignatures_ = transaction.payloadSignatures_;
                            bitField0_ = (bitField0_ & -5);
                        } else {
                            if ((bitField0_ & 4) == 0) {
                                payloadSignatures_ = new ArrayList<Signature>(this.payloadSignatures_);
                                bitField0_ |= 4;
                            }
                            this.payloadSignatures_.addAll(transaction.payloadSignatures_);
                        }
                        onChanged();
                    }
                } else if (!transaction.payloadSignatures_.isEmpty()) {
                    if (this.payloadSignaturesBuilder.isEmpty()) {
                        this.payloadSignaturesBuilder.dispose();
                        this.payloadSignaturesBuilder = null;
                        this.payloadSignatures_ = transaction.payloadSignatures_;
                        bitField0_ = (bitField0_ & -5);
                        this.payloadSignaturesBuilder =
                                GeneratedMessageV3.alwaysUseFieldBuilders ? getPayloadSignaturesFieldBuilder() : null;
                    } else {
                        this.payloadSignaturesBuilder.addAllMessages(transaction.payloadSignatures_);
                    }
                }
                if (this.envelopeSignaturesBuilder == null) {
                    if (!transaction.envelopeSignatures_.isEmpty()) {
                        if (this.envelopeSignatures_.isEmpty()) {
                            this.envelopeSignatures_ = transaction.envelopeSignatures_;
                            bitField0_ = (bitField0_ & -9);
                        } else {
                            if ((bitField0_ & 8) == 0) {
                                envelopeSignatures_ = new ArrayList<Signature>(this.envelopeSignatures_);
                                bitField0_ |= 8;
                            }
                            this.envelopeSignatures_.addAll(transaction.envelopeSignatures_);
                        }
                        onChanged();
                    }
                } else if (!transaction.envelopeSignatures_.isEmpty()) {
                    if (this.envelopeSignaturesBuilder.isEmpty()) {
                        this.envelopeSignaturesBuilder.dispose();
                        this.envelopeSignaturesBuilder = null;
                        this.envelopeSignatures_ = transaction.envelopeSignatures_;
                        bitField0_ = (bitField0_ & -9);
                        this.envelopeSignaturesBuilder =
                                GeneratedMessageV3.alwaysUseFieldBuilders ? getEnvelopeSignaturesFieldBuilder() : null;
                    } else {
                        this.envelopeSignaturesBuilder.addAllMessages(transaction.envelopeSignatures_);
                    }
                }
                mergeUnknownFields(getUnknownFieldsOf(transaction));
                onChanged();
            }

            public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extension) {
                try {
                    Transaction unfinished = null;
                    Transaction parsed;
                    try {
                        try {
                            parsed = (Transaction) ((TransactionParser) Transaction.PARSER)
                                    .parsePartialFrom(codedInputStream, extension);
                        } catch (InvalidProtocolBufferException e) {
                            unfinished = (Transaction) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable e) {
                        if (unfinished != null) {
                            mergeTransaction(unfinished);
                        }
                        throw e;
                    }
                    if (parsed != null) {
                        mergeTransaction(parsed);
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            public final RepeatedFieldBuilderV3 getPayloadSignaturesFieldBuilder() {
                if (this.payloadSignaturesBuilder == null) {
                    List<Signature> list = this.payloadSignatures_;
                    boolean isMutable = (bitField0_ & 4) != 0;
                    this.payloadSignaturesBuilder = new RepeatedFieldBuilderV3(list, isMutable, getParentForChildren(), isClean());
                    this.payloadSignatures_ = null;
                }
                return this.payloadSignaturesBuilder;
            }

            public final RepeatedFieldBuilderV3 getEnvelopeSignaturesFieldBuilder() {
                if (this.envelopeSignaturesBuilder == null) {
                    List<Signature> list = this.envelopeSignatures_;
                    boolean isMutable = (bitField0_ & 8) != 0;
                    this.envelopeSignaturesBuilder = new RepeatedFieldBuilderV3(list, isMutable, getParentForChildren(), isClean());
                    this.envelopeSignatures_ = null;
                }
                return this.envelopeSignaturesBuilder;
            }

            @Override
            public final GeneratedMessageV3.Builder clear() {
                resetFields();
                return this;
            }

            public final void resetFields() {
                super.clear();
                script_ = ByteString.EMPTY;
                arguments_ = Collections.emptyList();
                bitField0_ = (bitField0_ & -2);
                referenceBlockId_ = ByteString.EMPTY;
                gasLimit_ = 0L;
                proposalKey_ = null;
                payer_ = ByteString.EMPTY;
                authorizers_ = Collections.emptyList();
                bitField0_ = (bitField0_ & -3);
                if (this.payloadSignaturesBuilder == null) {
                    payloadSignatures_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & -5);
                } else {
                    payloadSignaturesBuilder.clear();
                }
                if (this.envelopeSignaturesBuilder == null) {
                    envelopeSignatures_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & -9);
                } else {
                    envelopeSignaturesBuilder.clear();
                }
            }

            @Override
            public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                Builder builder = (Builder) super.mergeUnknownFields(unknownFieldSet);
                return builder;
            }

            @Override
            public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public final Transaction buildPartial() {
                Transaction transaction = new Transaction(this);
                transaction.script_ = script_;
                if ((bitField0_ & 1) != 0) {
                    arguments_ = Collections.unmodifiableList(this.arguments_);
                    bitField0_ = (bitField0_ & -2);
                }
                transaction.arguments_ = arguments_;
                transaction.referenceBlockId_ = referenceBlockId_;
                transaction.gasLimit_ = gasLimit_;
                transaction.proposalKey_ = proposalKey_;
                transaction.payer_ = payer_;
                if ((bitField0_ & 2) != 0) {
                    authorizers_ = Collections.unmodifiableList(this.authorizers_);
                    bitField0_ = (bitField0_ & -3);
                }
                transaction.authorizers_ = authorizers_;
                if (this.payloadSignaturesBuilder == null) {
                    if ((bitField0_ & 4) != 0) {
                        payloadSignatures_ = Collections.unmodifiableList(this.payloadSignatures_);
                        bitField0_ = (bitField0_ & -5);
                    }
                    transaction.payloadSignatures_ = payloadSignatures_;
                } else {
                    transaction.payloadSignatures_ = payloadSignaturesBuilder.build();
                }
                if (this.envelopeSignaturesBuilder == null) {
                    if ((bitField0_ & 8) != 0) {
                        envelopeSignatures_ = Collections.unmodifiableList(this.envelopeSignatures_);
                        bitField0_ = (bitField0_ & -9);
                    }
                    transaction.envelopeSignatures_ = envelopeSignatures_;
                } else {
                    transaction.envelopeSignatures_ = envelopeSignaturesBuilder.build();
                }
                onBuilt();
                return transaction;
            }

            @Override
            public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                Builder builder = (Builder) super.addRepeatedField(field, value);
                return builder;
            }

            @Override
            public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor field) {
                Builder builder = (Builder) super.clearField(field);
                return builder;
            }

            @Override
            public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                Builder builder = (Builder) super.setField(field, value);
                return builder;
            }

            @Override
            public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                Builder builder = (Builder) super.setRepeatedField(field, index, value);
                return builder;
            }

            @Override
            public final Builder clone() {
                return (Builder) super.clone();
            }
        }

        public static final class Signature extends GeneratedMessageV3
                implements SignatureOrBuilder {
            public static final Parser PARSER = new SignatureParser();
            public static final Signature DEFAULT_INSTANCE;

            static {
                DEFAULT_INSTANCE = new Signature();
            }

            public ByteString address_;
            public int keyId_;
            public ByteString signature_;
            public byte memoizedIsInitialized;

            public Signature() {
                memoizedIsInitialized = -1;
                address_ = ByteString.EMPTY;
                signature_ = ByteString.EMPTY;
            }

            public Signature(CodedInputStream codedInputStream, ExtensionRegistryLite extension)
                    throws InvalidProtocolBufferException {
                this();
                if (extension == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                try {
                    while (!done) {
                        int tag = codedInputStream.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                address_ = codedInputStream.readBytes();
                                break;
                            case 16:
                                keyId_ = codedInputStream.readUInt32();
                                break;
                            case 26:
                                signature_ = codedInputStream.readBytes();
                                break;
                            default:
                                if (!parseUnknownField(codedInputStream, unknownFieldsBuilder, extension, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                }
            }

            public Signature(GeneratedMessageV3.Builder builder) {
                super(builder);
                memoizedIsInitialized = -1;
            }

            public static UnknownFieldSet getUnknownFieldsOf(Signature signature) {
                return signature.unknownFields;
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public ByteString getAddress() {
                return address_;
            }

            public int getKeyId() {
                return keyId_;
            }

            public ByteString getSignature() {
                return signature_;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public final Message.Builder newBuilderForType() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return signatureFieldAccessorTable.ensureFieldAccessorsInitialized(
                        Signature.class,
                        (Class) Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                boolean matches;
                byte ret = (byte) 1;
                if (ret == memoizedIsInitialized) {
                    matches = true;
                } else {
                    matches = false;
                }
                if (matches) {
                    return true;
                } else {
                    byte ret2 = (byte) 0;
                    if (ret2 == memoizedIsInitialized) {
                        matches = true;
                    } else {
                        matches = false;
                    }
                    if (matches) {
                        return false;
                    }
                    memoizedIsInitialized = (byte) 1;
                    return true;
                }
            }

            @Override
            public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new Signature();
            }

            @Override
            public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
                return new Builder(builderParent);
            }

            @Override
            public final Builder toBuilder() {
                Builder builder;
                if (this == DEFAULT_INSTANCE) {
                    builder = new Builder();
                } else {
                    builder = new Builder();
                    builder.mergeSignature(this);
                }
                return builder;
            }

            @Override
            public final boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof Signature)) {
                    return super.equals(o);
                }
                Signature other = (Signature) o;
                if (!address_.equals(other.address_)) {
                    return false;
                }
                if (keyId_ != other.keyId_) {
                    return false;
                }
                if (!signature_.equals(other.signature_)) {
                    return false;
                }
                if (!unknownFields.equals(other.unknownFields)) {
                    return false;
                }
                return true;
            }

            @Override
            public final Parser getParserForType() {
                return PARSER;
            }

            @Override
            public final int getSerializedSize() {
                int size = memoizedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if (!address_.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(1, address_);
                }
                if (keyId_ != 0) {
                    size += CodedOutputStream.computeUInt32Size(2, keyId_);
                }
                if (!signature_.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(3, signature_);
                }
                return memoizedSize = unknownFields.getSerializedSize() + size;
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return unknownFields;
            }

            @Override
            public final int hashCode() {
                int memoized = memoizedHashCode;
                if (memoized != 0) {
                    return memoized;
                }
                int hash = ((signatureDescriptor.hashCode() + 779) * 37 + 1) * 53;
                hash = ((address_.hashCode() + hash) * 37 + 2) * 53;
                hash = ((hash + keyId_) * 37 + 3) * 53;
                hash = (signature_.hashCode() + hash) * 29;
                return memoizedHashCode = unknownFields.hashCode() + hash;
            }

            @Override
            public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
                if (!address_.isEmpty()) {
                    codedOutputStream.writeBytes(1, address_);
                }
                if (keyId_ != 0) {
                    codedOutputStream.writeUInt32(2, keyId_);
                }
                if (!signature_.isEmpty()) {
                    codedOutputStream.writeBytes(3, signature_);
                }
                unknownFields.writeTo(codedOutputStream);
            }

            /**
             * Protobuf type {@code flow.entities.Transaction.Signature}
             */
            public static final class Builder extends GeneratedMessageV3.Builder
                    implements SignatureOrBuilder {
                public ByteString address_;
                public int keyId_;
                public ByteString signature_;

                public Builder() {
                    address_ = ByteString.EMPTY;
                    signature_ = ByteString.EMPTY;
                }

                public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                    super(builderParent);
                    address_ = ByteString.EMPTY;
                    signature_ = ByteString.EMPTY;
                }

                // Throws a checked exception without declaring it.
                private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }

                @Override
                public final GeneratedMessageV3.FieldAccessorTable
                internalGetFieldAccessorTable() {
                    return signatureFieldAccessorTable.ensureFieldAccessorsInitialized(
                            Signature.class,
                            (Class) Builder.class);
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extension) {
                    mergeFromStream(codedInputStream, extension);
                    return this;
                }

                @Override
                public final AbstractMessage.Builder mergeFrom(Message message) {
                    if (message instanceof Signature) {
                        Signature signature = (Signature) message;
                        mergeSignature(signature);
                    } else {
                        super.mergeFrom(message);
                    }
                    return this;
                }

                @Override
                public final Descriptors.Descriptor getDescriptorForType() {
                    return signatureDescriptor;
                }

                public ByteString getAddress() {
                    return address_;
                }

                public Builder setAddress(ByteString value) {
                    address_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearAddress() {
                    address_ = ByteString.EMPTY;
                    onChanged();
                    return this;
                }

                public int getKeyId() {
                    return keyId_;
                }

                public Builder setKeyId(int value) {
                    keyId_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearKeyId() {
                    keyId_ = 0;
                    onChanged();
                    return this;
                }

                public ByteString getSignature() {
                    return signature_;
                }

                public Builder setSignature(ByteString value) {
                    signature_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearSignature() {
                    signature_ = ByteString.EMPTY;
                    onChanged();
                    return this;
                }

                @Override
                public final Message getDefaultInstanceForType() {
                    return Signature.DEFAULT_INSTANCE;
                }

                @Override
                public final Signature build() {
                    Signature signature = buildPartial();
                    if (signature.isInitialized()) {
                        return signature;
                    } else {
                        throw AbstractMessage.Builder.newUninitializedMessageException(signature);
                    }
                }

                @Override
                public final Signature buildPartial() {
                    Signature signature = new Signature(this);
                    signature.address_ = address_;
                    signature.keyId_ = keyId_;
                    signature.signature_ = signature_;
                    onBuilt();
                    return signature;
                }

                @Override
                public final GeneratedMessageV3.Builder clear() {
                    resetFields();
                    return this;
                }

                public final void resetFields() {
                    super.clear();
                    address_ = ByteString.EMPTY;
                    keyId_ = 0;
                    signature_ = ByteString.EMPTY;
                }

                @Override
                public final Builder clone() {
                    return (Builder) super.clone();
                }

                @Override
                public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    Builder builder = (Builder) super.addRepeatedField(field, value);
                    return builder;
                }

                @Override
                public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor field) {
                    Builder builder = (Builder) super.clearField(field);
                    return builder;
                }

                @Override
                public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    Builder builder = (Builder) super.setField(field, value);
                    return builder;
                }

                @Override
                public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    Builder builder = (Builder) super.setRepeatedField(field, index, value);
                    return builder;
                }

                @Override
                public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFieldSet) {
                    return (Builder) super.setUnknownFields(unknownFieldSet);
                }

                @Override
                public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                    Builder builder = (Builder) super.mergeUnknownFields(unknownFieldSet);
                    return builder;
                }

                @Override
                public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return (Builder) super.clearOneof(oneof);
                }

                public final void mergeSignature(Signature signature) {
                    if (signature == DEFAULT_INSTANCE) {
                        return;
                    }
                    if (signature.address_ != ByteString.EMPTY) {
                        address_ = signature.address_;
                        onChanged();
                    }
                    if (signature.keyId_ != 0) {
                        keyId_ = signature.keyId_;
                        onChanged();
                    }
                    if (signature.signature_ != ByteString.EMPTY) {
                        signature_ = signature.signature_;
                        onChanged();
                    }
                    mergeUnknownFields(getUnknownFieldsOf(signature));
                    onChanged();
                }

                public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extension) {
                    try {
                        Signature unfinished = null;
                        Signature parsed;
                        try {
                            try {
                                parsed = (Signature) ((SignatureParser) Signature.PARSER)
                                        .parsePartialFrom(codedInputStream, extension);
                            } catch (InvalidProtocolBufferException e) {
                                unfinished = (Signature) e.getUnfinishedMessage();
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable e) {
                            if (unfinished != null) {
                                mergeSignature(unfinished);
                            }
                            throw e;
                        }
                        if (parsed != null) {
                            mergeSignature(parsed);
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }
            }
        }

        public static final class ProposalKey extends GeneratedMessageV3
                implements ProposalKeyOrBuilder {
            public static final Parser PARSER = new ProposalKeyParser();
            public static final ProposalKey DEFAULT_INSTANCE;

            static {
                DEFAULT_INSTANCE = new ProposalKey();
            }

            public byte memoizedIsInitialized;
            public ByteString address_;
            public int keyId_;
            public long sequenceNumber_;

            public ProposalKey() {
                memoizedIsInitialized = -1;
                address_ = ByteString.EMPTY;
            }

            public ProposalKey(CodedInputStream codedInputStream, ExtensionRegistryLite extension)
                    throws InvalidProtocolBufferException {
                this();
                if (extension == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                try {
                    while (!done) {
                        int tag = codedInputStream.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                address_ = codedInputStream.readBytes();
                                break;
                            case 16:
                                keyId_ = codedInputStream.readUInt32();
                                break;
                            case 24:
                                sequenceNumber_ = codedInputStream.readUInt64();
                                break;
                            default:
                                if (!parseUnknownField(codedInputStream, unknownFieldsBuilder, extension, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                }
            }

            public ProposalKey(GeneratedMessageV3.Builder builder) {
                super(builder);
                memoizedIsInitialized = -1;
            }

            public static UnknownFieldSet getUnknownFieldsOf(ProposalKey proposalKey) {
                return proposalKey.unknownFields;
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public ByteString getAddress() {
                return address_;
            }

            public int getKeyId() {
                return keyId_;
            }

            public long getSequenceNumber() {
                return sequenceNumber_;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public final Message.Builder newBuilderForType() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return proposalKeyFieldAccessorTable.ensureFieldAccessorsInitialized(
                        ProposalKey.class,
                        (Class) Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                boolean matches;
                byte ret = (byte) 1;
                if (ret == memoizedIsInitialized) {
                    matches = true;
                } else {
                    matches = false;
                }
                if (matches) {
                    return true;
                } else {
                    byte ret2 = (byte) 0;
                    if (ret2 == memoizedIsInitialized) {
                        matches = true;
                    } else {
                        matches = false;
                    }
                    if (matches) {
                        return false;
                    }
                    memoizedIsInitialized = (byte) 1;
                    return true;
                }
            }

            @Override
            public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new ProposalKey();
            }

            @Override
            public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
                return new Builder(builderParent);
            }

            @Override
            public final Builder toBuilder() {
                Builder builder;
                if (this == DEFAULT_INSTANCE) {
                    builder = new Builder();
                } else {
                    builder = new Builder();
                    builder.mergeProposalKey(this);
                }
                return builder;
            }

            @Override
            public final boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof ProposalKey)) {
                    return super.equals(o);
                }
                ProposalKey other = (ProposalKey) o;
                if (!address_.equals(other.address_)) {
                    return false;
                }
                if (keyId_ != other.keyId_) {
                    return false;
                }
                if (sequenceNumber_ != other.sequenceNumber_) {
                    return false;
                }
                if (!unknownFields.equals(other.unknownFields)) {
                    return false;
                }
                return true;
            }

            @Override
            public final Parser getParserForType() {
                return PARSER;
            }

            @Override
            public final int getSerializedSize() {
                int size = memoizedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if (!address_.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(1, address_);
                }
                if (keyId_ != 0) {
                    size += CodedOutputStream.computeUInt32Size(2, keyId_);
                }
                if (sequenceNumber_ != 0L) {
                    size += CodedOutputStream.computeUInt64Size(3, sequenceNumber_);
                }
                return memoizedSize = unknownFields.getSerializedSize() + size;
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return unknownFields;
            }

            @Override
            public final int hashCode() {
                int memoized = memoizedHashCode;
                if (memoized != 0) {
                    return memoized;
                }
                int hash = ((proposalKeyDescriptor.hashCode() + 779) * 37 + 1) * 53;
                hash = ((address_.hashCode() + hash) * 37 + 2) * 53;
                hash = ((hash + keyId_) * 37 + 3) * 53;
                hash = (Internal.hashLong(sequenceNumber_) + hash) * 29;
                return memoizedHashCode = unknownFields.hashCode() + hash;
            }

            @Override
            public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
                if (!address_.isEmpty()) {
                    codedOutputStream.writeBytes(1, address_);
                }
                if (keyId_ != 0) {
                    codedOutputStream.writeUInt32(2, keyId_);
                }
                if (sequenceNumber_ != 0L) {
                    codedOutputStream.writeUInt64(3, sequenceNumber_);
                }
                unknownFields.writeTo(codedOutputStream);
            }

            /**
             * Protobuf type {@code flow.entities.Transaction.ProposalKey}
             */
            public static final class Builder extends GeneratedMessageV3.Builder
                    implements ProposalKeyOrBuilder {
                public ByteString address_;
                public int keyId_;
                public long sequenceNumber_;

                public Builder() {
                    address_ = ByteString.EMPTY;
                }

                public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                    super(builderParent);
                    address_ = ByteString.EMPTY;
                }

                // Throws a checked exception without declaring it.
                private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }

                @Override
                public final GeneratedMessageV3.FieldAccessorTable
                internalGetFieldAccessorTable() {
                    return proposalKeyFieldAccessorTable.ensureFieldAccessorsInitialized(
                            ProposalKey.class,
                            (Class) Builder.class);
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extension) {
                    mergeFromStream(codedInputStream, extension);
                    return this;
                }

                @Override
                public final AbstractMessage.Builder mergeFrom(Message message) {
                    if (message instanceof ProposalKey) {
                        ProposalKey proposalKey = (ProposalKey) message;
                        mergeProposalKey(proposalKey);
                    } else {
                        super.mergeFrom(message);
                    }
                    return this;
                }

                @Override
                public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    Builder builder = (Builder) super.setRepeatedField(field, index, value);
                    return builder;
                }

                @Override
                public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    Builder builder = (Builder) super.setField(field, value);
                    return builder;
                }

                @Override
                public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    Builder builder = (Builder) super.addRepeatedField(field, value);
                    return builder;
                }

                @Override
                public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor field) {
                    Builder builder = (Builder) super.clearField(field);
                    return builder;
                }

                @Override
                public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return (Builder) super.clearOneof(oneof);
                }

                @Override
                public final Descriptors.Descriptor getDescriptorForType() {
                    return proposalKeyDescriptor;
                }

                public ByteString getAddress() {
                    return address_;
                }

                public Builder setAddress(ByteString value) {
                    address_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearAddress() {
                    address_ = ByteString.EMPTY;
                    onChanged();
                    return this;
                }

                public int getKeyId() {
                    return keyId_;
                }

                public Builder setKeyId(int value) {
                    keyId_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearKeyId() {
                    keyId_ = 0;
                    onChanged();
                    return this;
                }

                public long getSequenceNumber() {
                    return sequenceNumber_;
                }

                public Builder setSequenceNumber(long value) {
                    sequenceNumber_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearSequenceNumber() {
                    sequenceNumber_ = 0L;
                    onChanged();
                    return this;
                }

                @Override
                public final Message getDefaultInstanceForType() {
                    return ProposalKey.DEFAULT_INSTANCE;
                }

                @Override
                public final Message build() {
                    ProposalKey proposalKey = buildPartial();
                    if (proposalKey.isInitialized()) {
                        return proposalKey;
                    } else {
                        throw AbstractMessage.Builder.newUninitializedMessageException(proposalKey);
                    }
                }

                @Override
                public final ProposalKey buildPartial() {
                    ProposalKey proposalKey = new ProposalKey(this);
                    proposalKey.address_ = address_;
                    proposalKey.keyId_ = keyId_;
                    proposalKey.sequenceNumber_ = sequenceNumber_;
                    onBuilt();
                    return proposalKey;
                }

                @Override
                public final GeneratedMessageV3.Builder clear() {
                    resetFields();
                    return this;
                }

                public final void resetFields() {
                    super.clear();
                    address_ = ByteString.EMPTY;
                    keyId_ = 0;
                    sequenceNumber_ = 0L;
                }

                @Override
                public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFieldSet) {
                    Builder builder = (Builder) super.setUnknownFields(unknownFieldSet);
                    return builder;
                }

                @Override
                public final Builder clone() {
                    return (Builder) super.clone();
                }

                @Override
                public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                    Builder builder = (Builder) super.mergeUnknownFields(unknownFieldSet);
                    return builder;
                }

                public final void mergeProposalKey(ProposalKey proposalKey) {
                    if (proposalKey == DEFAULT_INSTANCE) {
                        return;
                    }
                    if (proposalKey.address_ != ByteString.EMPTY) {
                        address_ = proposalKey.address_;
                        onChanged();
                    }
                    if (proposalKey.keyId_ != 0) {
                        keyId_ = proposalKey.keyId_;
                        onChanged();
                    }
                    if (proposalKey.sequenceNumber_ != 0L) {
                        sequenceNumber_ = proposalKey.sequenceNumber_;
                        onChanged();
                    }
                    mergeUnknownFields(getUnknownFieldsOf(proposalKey));
                    onChanged();
                }

                public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extension) {
                    try {
                        ProposalKey unfinished = null;
                        ProposalKey parsed;
                        try {
                            try {
                                parsed = (ProposalKey) ((ProposalKeyParser) ProposalKey.PARSER)
                                        .parsePartialFrom(codedInputStream, extension);
                            } catch (InvalidProtocolBufferException e) {
                                unfinished = (ProposalKey) e.getUnfinishedMessage();
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable e) {
                            if (unfinished != null) {
                                mergeProposalKey(unfinished);
                            }
                            throw e;
                        }
                        if (parsed != null) {
                            mergeProposalKey(parsed);
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }
            }
        }

        public interface SignatureOrBuilder
                extends MessageOrBuilder {
        }

        public interface ProposalKeyOrBuilder extends MessageOrBuilder {
        }
    }
}
