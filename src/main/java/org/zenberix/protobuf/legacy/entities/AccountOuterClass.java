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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AccountOuterClass {
    public static final Descriptors.Descriptor accountDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable accountFieldAccessorTable;
    public static final Descriptors.Descriptor accountKeyDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable accountKeyFieldAccessorTable;
    public static final Descriptors.FileDescriptor descriptor;

    public static final class Account extends GeneratedMessageV3 implements AccountOrBuilder {
        public static final Account DEFAULT_INSTANCE = new Account();
        public static final Parser<Account> PARSER = new AccountParser();
        public ByteString address_;
        public long balance_;
        public ByteString code_;
        public List<AccountKey> keys_;
        public byte memoizedIsInitialized;

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AccountOuterClass.accountFieldAccessorTable.ensureFieldAccessorsInitialized(Account.class, (Class) Builder.class);
        }

        public Account() {
            this.memoizedIsInitialized = -1;
            this.address_ = ByteString.EMPTY;
            this.code_ = ByteString.EMPTY;
            this.keys_ = Collections.emptyList();
        }

        public Account(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            // Bit 1 is set once keys_ has been replaced by a mutable list
            int mutableBitField = 0;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                this.address_ = codedInputStream.readBytes();
                                continue;
                            }
                            if (tag == 16) {
                                this.balance_ = codedInputStream.readUInt64();
                                continue;
                            }
                            if (tag == 26) {
                                this.code_ = codedInputStream.readBytes();
                                continue;
                            }
                            if (tag == 34) {
                                if ((mutableBitField & 1) == 0) {
                                    this.keys_ = new ArrayList<>();
                                    mutableBitField |= 1;
                                }
                                this.keys_.add((AccountKey) codedInputStream.readMessage(AccountKey.PARSER, extensionRegistryLite));
                                continue;
                            }
                            if (parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    if ((mutableBitField & 1) != 0) {
                        this.keys_ = Collections.unmodifiableList(this.keys_);
                    }
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            if ((mutableBitField & 1) != 0) {
                this.keys_ = Collections.unmodifiableList(this.keys_);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        public Account(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public ByteString getAddress() {
            return this.address_;
        }

        public long getBalance() {
            return this.balance_;
        }

        public ByteString getCode() {
            return this.code_;
        }

        public List<AccountKey> getKeysList() {
            return this.keys_;
        }

        public AccountKey getKeys(int index) {
            return this.keys_.get(index);
        }

        public int getKeysCount() {
            return this.keys_.size();
        }

        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!this.address_.isEmpty()) {
                codedOutputStream.writeBytes(1, this.address_);
            }
            long j = this.balance_;
            if (j != 0) {
                codedOutputStream.writeUInt64(2, j);
            }
            if (!this.code_.isEmpty()) {
                codedOutputStream.writeBytes(3, this.code_);
            }
            for (int i = 0; i < this.keys_.size(); i++) {
                codedOutputStream.writeMessage(4, (MessageLite) this.keys_.get(i));
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public final int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            if (!this.address_.isEmpty()) {
                i2 = 0 + CodedOutputStream.computeBytesSize(1, this.address_);
            }
            long j = this.balance_;
            if (j != 0) {
                i2 += CodedOutputStream.computeUInt64Size(2, j);
            }
            if (!this.code_.isEmpty()) {
                i2 += CodedOutputStream.computeBytesSize(3, this.code_);
            }
            for (int i3 = 0; i3 < this.keys_.size(); i3++) {
                i2 += CodedOutputStream.computeMessageSize(4, (MessageLite) this.keys_.get(i3));
            }
            int serializedSize = i2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Account)) {
                return super.equals(obj);
            }
            Account account = (Account) obj;
            if (this.address_.equals(account.address_) && this.balance_ == account.balance_ && this.code_.equals(account.code_) && this.keys_.equals(account.keys_) && this.unknownFields.equals(account.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // Mixes the descriptor and each field number with the field's value
            int hash = 779 + AccountOuterClass.accountDescriptor.hashCode();
            hash = (hash * 37 + 1) * 53 + this.address_.hashCode();
            hash = (hash * 37 + 2) * 53 + Internal.hashLong(this.balance_);
            hash = (hash * 37 + 3) * 53 + this.code_.hashCode();
            if (this.keys_.size() > 0) {
                hash = (hash * 37 + 4) * 53 + this.keys_.hashCode();
            }
            int hashCode = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Parser getParserForType() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new Account();
        }

        private static final class AccountParser extends AbstractParser<Account> {
            private AccountParser() {
            }

            @Override // com.google.protobuf.Parser
            public Account parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new Account(codedInputStream, extensionRegistryLite);
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder implements AccountOrBuilder {
            public int bitField0_;
            public ByteString address_;
            public long balance_;
            public ByteString code_;
            public RepeatedFieldBuilderV3 keysBuilder_;
            public List<AccountKey> keys_;

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return AccountOuterClass.accountFieldAccessorTable.ensureFieldAccessorsInitialized(Account.class, (Class) Builder.class);
            }

            public Builder() {
                this.address_ = ByteString.EMPTY;
                this.code_ = ByteString.EMPTY;
                this.keys_ = Collections.emptyList();
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getKeysFieldBuilder();
                }
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.address_ = ByteString.EMPTY;
                this.code_ = ByteString.EMPTY;
                this.keys_ = Collections.emptyList();
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getKeysFieldBuilder();
                }
            }

            @Override
            public final GeneratedMessageV3.Builder clear() {
                resetFields();
                return this;
            }

            public final void resetFields() {
                super.clear();
                ByteString byteString = ByteString.EMPTY;
                this.address_ = byteString;
                this.balance_ = 0;
                this.code_ = byteString;
                RepeatedFieldBuilderV3 repeatedFieldBuilderV3 = this.keysBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.keys_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    repeatedFieldBuilderV3.clear();
                }
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return AccountOuterClass.accountDescriptor;
            }

            public ByteString getAddress() {
                return this.address_;
            }

            public Builder setAddress(ByteString value) {
                this.address_ = value;
                onChanged();
                return this;
            }

            public Builder clearAddress() {
                this.address_ = ByteString.EMPTY;
                onChanged();
                return this;
            }

            public long getBalance() {
                return this.balance_;
            }

            public Builder setBalance(long value) {
                this.balance_ = value;
                onChanged();
                return this;
            }

            public Builder clearBalance() {
                this.balance_ = 0;
                onChanged();
                return this;
            }

            public ByteString getCode() {
                return this.code_;
            }

            public Builder setCode(ByteString value) {
                this.code_ = value;
                onChanged();
                return this;
            }

            public Builder clearCode() {
                this.code_ = ByteString.EMPTY;
                onChanged();
                return this;
            }

            public List<AccountKey> getKeysList() {
                if (this.keysBuilder_ == null) {
                    return Collections.unmodifiableList(this.keys_);
                }
                return this.keysBuilder_.getMessageList();
            }

            public AccountKey getKeys(int index) {
                if (this.keysBuilder_ == null) {
                    return this.keys_.get(index);
                }
                return (AccountKey) this.keysBuilder_.getMessage(index);
            }

            public Builder setKeys(int index, AccountKey value) {
                if (this.keysBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 0) {
                        this.keys_ = new ArrayList<>(this.keys_);
                        this.bitField0_ |= 1;
                    }
                    this.keys_.set(index, value);
                    onChanged();
                } else {
                    this.keysBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder addKeys(AccountKey value) {
                if (this.keysBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 0) {
                        this.keys_ = new ArrayList<>(this.keys_);
                        this.bitField0_ |= 1;
                    }
                    this.keys_.add(value);
                    onChanged();
                } else {
                    this.keysBuilder_.addMessage(value);
                }
                return this;
            }

            public int getKeysCount() {
                if (this.keysBuilder_ == null) {
                    return this.keys_.size();
                }
                return this.keysBuilder_.getCount();
            }

            public Builder clearKeys() {
                if (this.keysBuilder_ == null) {
                    this.keys_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    this.keysBuilder_.clear();
                }
                return this;
            }

            public AccountKey.Builder getKeysBuilder(int index) {
                return (AccountKey.Builder) getKeysFieldBuilder().getBuilder(index);
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return Account.DEFAULT_INSTANCE;
            }

            @Override
            public final Message build() {
                Account buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            @Override
            public final Account buildPartial() {
                List<AccountKey> list;
                Account account = new Account((GeneratedMessageV3.Builder) this);
                int fromBitField = this.bitField0_;
                account.address_ = this.address_;
                account.balance_ = this.balance_;
                account.code_ = this.code_;
                RepeatedFieldBuilderV3 repeatedFieldBuilderV3 = this.keysBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if ((fromBitField & 1) != 0) {
                        this.keys_ = Collections.unmodifiableList(this.keys_);
                        this.bitField0_ &= -2;
                    }
                    list = this.keys_;
                } else {
                    list = repeatedFieldBuilderV3.build();
                }
                account.keys_ = list;
                onBuilt();
                return account;
            }

            @Override
            public final Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            @Override
            public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            @Override
            public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            @Override
            public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public final AbstractMessage.Builder mergeFrom(Message message) {
                if (message instanceof Account) {
                    mergeFrom((Account) message);
                } else {
                    super.mergeFrom(message);
                }
                return this;
            }

            public final void mergeFrom(Account account) {
                RepeatedFieldBuilderV3 repeatedFieldBuilderV3;
                if (account == Account.DEFAULT_INSTANCE) {
                    return;
                }
                ByteString address = account.address_;
                if (address != ByteString.EMPTY) {
                    if (address == null) {
                        throw new NullPointerException();
                    }
                    this.address_ = address;
                    onChanged();
                }
                long balance = account.balance_;
                if (balance != 0) {
                    this.balance_ = balance;
                    onChanged();
                }
                ByteString code = account.code_;
                if (code != ByteString.EMPTY) {
                    if (code == null) {
                        throw new NullPointerException();
                    }
                    this.code_ = code;
                    onChanged();
                }
                if (this.keysBuilder_ == null) {
                    if (!account.keys_.isEmpty()) {
                        if (this.keys_.isEmpty()) {
                            this.keys_ = account.keys_;
                            this.bitField0_ &= -2;
                        } else {
                            if ((this.bitField0_ & 1) == 0) {
                                this.keys_ = new ArrayList<>(this.keys_);
                                this.bitField0_ |= 1;
                            }
                            this.keys_.addAll(account.keys_);
                        }
                        onChanged();
                    }
                } else if (!account.keys_.isEmpty()) {
                    if (this.keysBuilder_.isEmpty()) {
                        this.keysBuilder_.dispose();
                        this.keysBuilder_ = null;
                        this.keys_ = account.keys_;
                        this.bitField0_ &= -2;
                        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                            repeatedFieldBuilderV3 = getKeysFieldBuilder();
                        } else {
                            repeatedFieldBuilderV3 = null;
                        }
                        this.keysBuilder_ = repeatedFieldBuilderV3;
                    } else {
                        this.keysBuilder_.addAllMessages(account.keys_);
                    }
                }
                mergeUnknownFields(account.unknownFields);
                onChanged();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                parseAndMerge(codedInputStream, extensionRegistryLite);
                return this;
            }

            public final void parseAndMerge(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                try {
                    Account unfinished = null;
                    Account parsed;
                    try {
                        try {
                            parsed = Account.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                        } catch (InvalidProtocolBufferException e) {
                            unfinished = (Account) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable e) {
                        // Whatever was read before the failure is still merged
                        if (unfinished != null) {
                            mergeFrom(unfinished);
                        }
                        throw e;
                    }
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            public final RepeatedFieldBuilderV3 getKeysFieldBuilder() {
                if (this.keysBuilder_ == null) {
                    this.keysBuilder_ = new RepeatedFieldBuilderV3<>(this.keys_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.keys_ = null;
                }
                return this.keysBuilder_;
            }

            @Override
            public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            // Rethrows checked exceptions such as IOException without declaring them
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    public interface AccountOrBuilder extends MessageOrBuilder {
    }

    public static final class AccountKey extends GeneratedMessageV3 implements AccountKeyOrBuilder {
        public static final AccountKey DEFAULT_INSTANCE = new AccountKey();
        public static final Parser<AccountKey> PARSER = new AccountKeyParser();
        public int hashAlgo_;
        public int index_;
        public byte memoizedIsInitialized;
        public ByteString publicKey_;
        public int sequenceNumber_;
        public int signAlgo_;
        public int weight_;

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AccountOuterClass.accountKeyFieldAccessorTable.ensureFieldAccessorsInitialized(AccountKey.class, (Class) Builder.class);
        }

        public AccountKey() {
            this.memoizedIsInitialized = -1;
            this.publicKey_ = ByteString.EMPTY;
        }

        public AccountKey(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.index_ = codedInputStream.readUInt32();
                                continue;
                            }
                            if (tag == 18) {
                                this.publicKey_ = codedInputStream.readBytes();
                                continue;
                            }
                            if (tag == 24) {
                                this.signAlgo_ = codedInputStream.readUInt32();
                                continue;
                            }
                            if (tag == 32) {
                                this.hashAlgo_ = codedInputStream.readUInt32();
                                continue;
                            }
                            if (tag == 40) {
                                this.weight_ = codedInputStream.readUInt32();
                                continue;
                            }
                            if (tag == 48) {
                                this.sequenceNumber_ = codedInputStream.readUInt32();
                                continue;
                            }
                            if (parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        public AccountKey(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public int getIndex() {
            return this.index_;
        }

        public ByteString getPublicKey() {
            return this.publicKey_;
        }

        public int getSignAlgo() {
            return this.signAlgo_;
        }

        public int getHashAlgo() {
            return this.hashAlgo_;
        }

        public int getWeight() {
            return this.weight_;
        }

        public int getSequenceNumber() {
            return this.sequenceNumber_;
        }

        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            int i = this.index_;
            if (i != 0) {
                codedOutputStream.writeUInt32(1, i);
            }
            if (!this.publicKey_.isEmpty()) {
                codedOutputStream.writeBytes(2, this.publicKey_);
            }
            int i2 = this.signAlgo_;
            if (i2 != 0) {
                codedOutputStream.writeUInt32(3, i2);
            }
            int i3 = this.hashAlgo_;
            if (i3 != 0) {
                codedOutputStream.writeUInt32(4, i3);
            }
            int i4 = this.weight_;
            if (i4 != 0) {
                codedOutputStream.writeUInt32(5, i4);
            }
            int i5 = this.sequenceNumber_;
            if (i5 != 0) {
                codedOutputStream.writeUInt32(6, i5);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public final int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            int i3 = this.index_;
            if (i3 != 0) {
                i2 = 0 + CodedOutputStream.computeUInt32Size(1, i3);
            }
            if (!this.publicKey_.isEmpty()) {
                i2 += CodedOutputStream.computeBytesSize(2, this.publicKey_);
            }
            int i4 = this.signAlgo_;
            if (i4 != 0) {
                i2 += CodedOutputStream.computeUInt32Size(3, i4);
            }
            int i5 = this.hashAlgo_;
            if (i5 != 0) {
                i2 += CodedOutputStream.computeUInt32Size(4, i5);
            }
            int i6 = this.weight_;
            if (i6 != 0) {
                i2 += CodedOutputStream.computeUInt32Size(5, i6);
            }
            int i7 = this.sequenceNumber_;
            if (i7 != 0) {
                i2 += CodedOutputStream.computeUInt32Size(6, i7);
            }
            int serializedSize = i2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AccountKey)) {
                return super.equals(obj);
            }
            AccountKey accountKey = (AccountKey) obj;
            if (this.index_ == accountKey.index_ && this.publicKey_.equals(accountKey.publicKey_) && this.signAlgo_ == accountKey.signAlgo_ && this.hashAlgo_ == accountKey.hashAlgo_ && this.weight_ == accountKey.weight_ && this.sequenceNumber_ == accountKey.sequenceNumber_ && this.unknownFields.equals(accountKey.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // Mixes the descriptor and each field number with the field's value
            int hash = 779 + AccountOuterClass.accountKeyDescriptor.hashCode();
            hash = (hash * 37 + 1) * 53 + this.index_;
            hash = (hash * 37 + 2) * 53 + this.publicKey_.hashCode();
            hash = (hash * 37 + 3) * 53 + this.signAlgo_;
            hash = (hash * 37 + 4) * 53 + this.hashAlgo_;
            hash = (hash * 37 + 5) * 53 + this.weight_;
            hash = (hash * 37 + 6) * 53 + this.sequenceNumber_;
            int hashCode = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Parser getParserForType() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new AccountKey();
        }

        private static final class AccountKeyParser extends AbstractParser<AccountKey> {
            private AccountKeyParser() {
            }

            @Override // com.google.protobuf.Parser
            public AccountKey parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new AccountKey(codedInputStream, extensionRegistryLite);
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder implements AccountKeyOrBuilder {
            public int hashAlgo_;
            public int index_;
            public ByteString publicKey_;
            public int sequenceNumber_;
            public int signAlgo_;
            public int weight_;

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return AccountOuterClass.accountKeyFieldAccessorTable.ensureFieldAccessorsInitialized(AccountKey.class, (Class) Builder.class);
            }

            public Builder() {
                this.publicKey_ = ByteString.EMPTY;
                // Touches the default instance so the message class is initialized
                AccountKey defaultInstance = AccountKey.DEFAULT_INSTANCE;
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.publicKey_ = ByteString.EMPTY;
                // Touches the default instance so the message class is initialized
                AccountKey defaultInstance = AccountKey.DEFAULT_INSTANCE;
            }

            @Override
            public final GeneratedMessageV3.Builder clear() {
                resetFields();
                return this;
            }

            public final void resetFields() {
                super.clear();
                this.index_ = 0;
                this.publicKey_ = ByteString.EMPTY;
                this.signAlgo_ = 0;
                this.hashAlgo_ = 0;
                this.weight_ = 0;
                this.sequenceNumber_ = 0;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return AccountOuterClass.accountKeyDescriptor;
            }

            public int getIndex() {
                return this.index_;
            }

            public Builder setIndex(int value) {
                this.index_ = value;
                onChanged();
                return this;
            }

            public Builder clearIndex() {
                this.index_ = 0;
                onChanged();
                return this;
            }

            public ByteString getPublicKey() {
                return this.publicKey_;
            }

            public Builder setPublicKey(ByteString value) {
                this.publicKey_ = value;
                onChanged();
                return this;
            }

            public Builder clearPublicKey() {
                this.publicKey_ = ByteString.EMPTY;
                onChanged();
                return this;
            }

            public int getSignAlgo() {
                return this.signAlgo_;
            }

            public Builder setSignAlgo(int value) {
                this.signAlgo_ = value;
                onChanged();
                return this;
            }

            public Builder clearSignAlgo() {
                this.signAlgo_ = 0;
                onChanged();
                return this;
            }

            public int getHashAlgo() {
                return this.hashAlgo_;
            }

            public Builder setHashAlgo(int value) {
                this.hashAlgo_ = value;
                onChanged();
                return this;
            }

            public Builder clearHashAlgo() {
                this.hashAlgo_ = 0;
                onChanged();
                return this;
            }

            public int getWeight() {
                return this.weight_;
            }

            public Builder setWeight(int value) {
                this.weight_ = value;
                onChanged();
                return this;
            }

            public Builder clearWeight() {
                this.weight_ = 0;
                onChanged();
                return this;
            }

            public int getSequenceNumber() {
                return this.sequenceNumber_;
            }

            public Builder setSequenceNumber(int value) {
                this.sequenceNumber_ = value;
                onChanged();
                return this;
            }

            public Builder clearSequenceNumber() {
                this.sequenceNumber_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return AccountKey.DEFAULT_INSTANCE;
            }

            @Override
            public final Message build() {
                AccountKey buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            @Override
            public final AccountKey buildPartial() {
                AccountKey accountKey = new AccountKey((GeneratedMessageV3.Builder) this);
                accountKey.index_ = this.index_;
                accountKey.publicKey_ = this.publicKey_;
                accountKey.signAlgo_ = this.signAlgo_;
                accountKey.hashAlgo_ = this.hashAlgo_;
                accountKey.weight_ = this.weight_;
                accountKey.sequenceNumber_ = this.sequenceNumber_;
                onBuilt();
                return accountKey;
            }

            @Override
            public final Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            @Override
            public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            @Override
            public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            @Override
            public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public final AbstractMessage.Builder mergeFrom(Message message) {
                if (message instanceof AccountKey) {
                    mergeFrom((AccountKey) message);
                } else {
                    super.mergeFrom(message);
                }
                return this;
            }

            public final void mergeFrom(AccountKey accountKey) {
                if (accountKey == AccountKey.DEFAULT_INSTANCE) {
                    return;
                }
                int index = accountKey.index_;
                if (index != 0) {
                    this.index_ = index;
                    onChanged();
                }
                ByteString publicKey = accountKey.publicKey_;
                if (publicKey != ByteString.EMPTY) {
                    if (publicKey == null) {
                        throw new NullPointerException();
                    }
                    this.publicKey_ = publicKey;
                    onChanged();
                }
                int signAlgo = accountKey.signAlgo_;
                if (signAlgo != 0) {
                    this.signAlgo_ = signAlgo;
                    onChanged();
                }
                int hashAlgo = accountKey.hashAlgo_;
                if (hashAlgo != 0) {
                    this.hashAlgo_ = hashAlgo;
                    onChanged();
                }
                int weight = accountKey.weight_;
                if (weight != 0) {
                    this.weight_ = weight;
                    onChanged();
                }
                int sequenceNumber = accountKey.sequenceNumber_;
                if (sequenceNumber != 0) {
                    this.sequenceNumber_ = sequenceNumber;
                    onChanged();
                }
                mergeUnknownFields(accountKey.unknownFields);
                onChanged();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                parseAndMerge(codedInputStream, extensionRegistryLite);
                return this;
            }

            public final void parseAndMerge(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                try {
                    AccountKey unfinished = null;
                    AccountKey parsed;
                    try {
                        try {
                            parsed = AccountKey.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                        } catch (InvalidProtocolBufferException e) {
                            unfinished = (AccountKey) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable e) {
                        // Whatever was read before the failure is still merged
                        if (unfinished != null) {
                            mergeFrom(unfinished);
                        }
                        throw e;
                    }
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            // Rethrows checked exceptions such as IOException without declaring them
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    public interface AccountKeyOrBuilder extends MessageOrBuilder {
    }

    static {
        Descriptors.FileDescriptor internalBuildGeneratedFileFrom = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\"flow/legacy/entities/account.proto\u0012\bentities\"]\n\u0007Account\u0012\u000f\n\u0007address\u0018\u0001 \u0001(\f\u0012\u000f\n\u0007balance\u0018\u0002 \u0001(\u0004\u0012\f\n\u0004code\u0018\u0003 \u0001(\f\u0012\"\n\u0004keys\u0018\u0004 \u0003(\u000b2\u0014.entities.AccountKey\"~\n\nAccountKey\u0012\r\n\u0005index\u0018\u0001 \u0001(\r\u0012\u0012\n\npublic_key\u0018\u0002 \u0001(\f\u0012\u0011\n\tsign_algo\u0018\u0003 \u0001(\r\u0012\u0011\n\thash_algo\u0018\u0004 \u0001(\r\u0012\u000e\n\u0006weight\u0018\u0005 \u0001(\r\u0012\u0017\n\u000fsequence_number\u0018\u0006 \u0001(\rB%\n#org.onflow.protobuf.legacy.entitiesb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
        descriptor = internalBuildGeneratedFileFrom;
        Descriptors.Descriptor descriptor2 = (Descriptors.Descriptor) internalBuildGeneratedFileFrom.getMessageTypes().get(0);
        accountDescriptor = descriptor2;
        accountFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor2, new String[]{"Address", "Balance", "Code", "Keys"});
        Descriptors.Descriptor descriptor3 = (Descriptors.Descriptor) descriptor.getMessageTypes().get(1);
        accountKeyDescriptor = descriptor3;
        accountKeyFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor3, new String[]{"Index", "PublicKey", "SignAlgo", "HashAlgo", "Weight", "SequenceNumber"});
    }
}
