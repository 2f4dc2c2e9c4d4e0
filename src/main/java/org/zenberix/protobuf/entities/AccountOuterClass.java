package org.zenberix.protobuf.entities;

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
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AccountOuterClass {
    public static final Descriptors.FileDescriptor descriptor;
    public static final Descriptors.Descriptor accountDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable accountFieldAccessorTable;
    public static final Descriptors.Descriptor contractsEntryDescriptor;
    public static final Descriptors.Descriptor accountKeyDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable accountKeyFieldAccessorTable;

    static {
        descriptor =
                Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001bflow/entities/account.proto\u0012\rflow.entities\"\u00ce\u0001\n\u0007Account\u0012\u000f\n\u0007address\u0018\u0001 \u0001(\f\u0012\u000f\n\u0007balance\u0018\u0002 \u0001(\u0004\u0012\f\n\u0004code\u0018\u0003 \u0001(\f\u0012'\n\u0004keys\u0018\u0004 \u0003(\u000b2\u0019.flow.entities.AccountKey\u00128\n\tcontracts\u0018\u0005 \u0003(\u000b2%.flow.entities.Account.ContractsEntry\u001a0\n\u000eContractsEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\f:\u00028\u0001\"\u008f\u0001\n\nAccountKey\u0012\r\n\u0005index\u0018\u0001 \u0001(\r\u0012\u0012\n\npublic_key\u0018\u0002 \u0001(\f\u0012\u0011\n\tsign_algo\u0018\u0003 \u0001(\r\u0012\u0011\n\thash_algo\u0018\u0004 \u0001(\r\u0012\u000e\n\u0006weight\u0018\u0005 \u0001(\r\u0012\u0017\n\u000fsequence_number\u0018\u0006 \u0001(\r\u0012\u000f\n\u0007revoked\u0018\u0007 \u0001(\bB(\n\u001corg.onflow.protobuf.entitiesZ\bentitiesb\u0006proto3"},
                        new Descriptors.FileDescriptor[]{});
        accountDescriptor =
                descriptor.getMessageTypes().get(0);
        accountFieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(
                        accountDescriptor,
                        new String[]{"Address", "Balance", "Code", "Keys", "Contracts"});
        contractsEntryDescriptor =
                accountDescriptor.getNestedTypes().get(0);
        // the accessor table of the map entry is built but not kept
        new GeneratedMessageV3.FieldAccessorTable(
                contractsEntryDescriptor,
                new String[]{"Key", "Value"});
        accountKeyDescriptor =
                descriptor.getMessageTypes().get(1);
        accountKeyFieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(
                        accountKeyDescriptor,
                        new String[]{"Index", "PublicKey", "SignAlgo", "HashAlgo", "Weight", "SequenceNumber", "Revoked"});
    }

    public interface AccountKeyOrBuilder
            extends MessageOrBuilder {
    }

    public interface AccountOrBuilder
            extends MessageOrBuilder {
    }

    public static final class Account
            extends GeneratedMessageV3
            implements AccountOrBuilder {
        public static final Account DEFAULT_INSTANCE = new Account();
        public static final Parser PARSER;

        static {
            PARSER = new AbstractParser() {
                @Override
                public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                        throws InvalidProtocolBufferException {
                    return new Account(codedInputStream, extensionRegistryLite);
                }
            };
        }

        public Account() {
            this.address = ByteString.EMPTY;
            this.code = ByteString.EMPTY;
            this.keys = Collections.emptyList();
        }

        public Account(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            int done = 0;
            // bit 1: keys list created, bit 2: contracts map created
            int mutableBits = 0;
            while (done == 0) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                this.address = codedInputStream.readBytes();
                                continue;
                            }
                            if (tag == 16) {
                                this.balance = codedInputStream.readUInt64();
                                continue;
                            }
                            if (tag == 26) {
                                this.code = codedInputStream.readBytes();
                                continue;
                            }
                            if (tag == 34) {
                                if ((mutableBits & 1) == 0) {
                                    this.keys = new ArrayList();
                                    mutableBits |= 1;
                                }
                                this.keys.add((AccountKey) codedInputStream.readMessage(AccountKey.PARSER, extensionRegistryLite));
                                continue;
                            }
                            if (tag == 42) {
                                if ((mutableBits & 2) == 0) {
                                    this.contracts = MapField.newMapField(ContractsDefaultEntryHolder.DEFAULT_ENTRY);
                                    mutableBits |= 2;
                                }
                                MapEntry mapEntry = (MapEntry) codedInputStream.readMessage(ContractsDefaultEntryHolder.DEFAULT_ENTRY.getParserForType(), extensionRegistryLite);
                                this.contracts.getMutableMap().put((String) mapEntry.getKey(), (ByteString) mapEntry.getValue());
                                continue;
                            }
                            if (this.parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    if ((mutableBits & 1) != 0) {
                        this.keys = Collections.unmodifiableList(this.keys);
                    }
                    this.unknownFields = unknownFieldsBuilder.build();
                    this.makeExtensionsImmutable();
                    throw e;
                }
            }
            if ((mutableBits & 1) != 0) {
                this.keys = Collections.unmodifiableList(this.keys);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }

        public Account(GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return Account.DEFAULT_INSTANCE;
        }

        public final MapField getContractsField() {
            if (this.contracts == null) {
                return MapField.emptyMapField(ContractsDefaultEntryHolder.DEFAULT_ENTRY);
            }
            return this.contracts;
        }

        @Override
        public final Parser getParserForType() {
            return Account.PARSER;
        }

        @Override
        public final int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int size = 0;
            if (!this.address.isEmpty()) {
                size = CodedOutputStream.computeBytesSize(1, this.address) + 0;
            }
            long balance = this.balance;
            if (balance != 0L) {
                size += CodedOutputStream.computeUInt64Size(2, balance);
            }
            if (!this.code.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(3, this.code);
            }
            for (int i = 0; i < this.keys.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(4, (MessageLite) this.keys.get(i));
            }
            for (Map.Entry entry : (Set<Map.Entry>) this.getContractsField().getMap().entrySet()) {
                size += CodedOutputStream.computeMessageSize(5, ContractsDefaultEntryHolder.DEFAULT_ENTRY.newBuilderForType().setKey((String) entry.getKey()).setValue((ByteString) entry.getValue()).build());
            }
            this.memoizedSize = size + this.unknownFields.getSerializedSize();
            return this.memoizedSize;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public final int hashCode() {
            int h = this.memoizedHashCode;
            if (h != 0) {
                return h;
            }
            // each present field adds (hash * 37 + fieldNumber) * 53 + its value hash
            int hash = 779 + AccountOuterClass.accountDescriptor.hashCode();
            hash = (hash * 37 + 1) * 53 + this.address.hashCode();
            hash = (hash * 37 + 2) * 53 + Internal.hashLong(this.balance);
            hash = (hash * 37 + 3) * 53 + this.code.hashCode();
            if (this.keys.size() > 0) {
                hash = (hash * 37 + 4) * 53 + this.keys.hashCode();
            }
            if (!this.getContractsField().getMap().isEmpty()) {
                hash = (hash * 37 + 5) * 53 + this.getContractsField().hashCode();
            }
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return this.memoizedHashCode;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AccountOuterClass.accountFieldAccessorTable.ensureFieldAccessorsInitialized(Account.class, (Class) Account.Builder.class);
        }

        @Override
        public final MapField internalGetMapField(int number) {
            if (number == 5) {
                return this.getContractsField();
            }
            throw new RuntimeException("Invalid map field number: " + number);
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
        public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new Account();
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!this.address.isEmpty()) {
                codedOutputStream.writeBytes(1, this.address);
            }
            long balance = this.balance;
            if (balance != 0L) {
                codedOutputStream.writeUInt64(2, balance);
            }
            if (!this.code.isEmpty()) {
                codedOutputStream.writeBytes(3, this.code);
            }
            for (int i = 0; i < this.keys.size(); ++i) {
                codedOutputStream.writeMessage(4, (MessageLite) this.keys.get(i));
            }
            GeneratedMessageV3.serializeStringMapTo(codedOutputStream, this.getContractsField(), ContractsDefaultEntryHolder.DEFAULT_ENTRY, 5);
            this.unknownFields.writeTo(codedOutputStream);
        }

        public byte memoizedIsInitialized = -1;
        public ByteString address;
        public long balance;
        public ByteString code;
        public List keys;
        public MapField contracts;

        public static Account getDefaultInstance() {
            return Account.DEFAULT_INSTANCE;
        }

        public ByteString getAddress() {
            return this.address;
        }

        public long getBalance() {
            return this.balance;
        }

        public ByteString getCode() {
            return this.code;
        }

        public List getKeysList() {
            return this.keys;
        }

        public AccountKey getKeys(int index) {
            return (AccountKey) this.keys.get(index);
        }

        public int getKeysCount() {
            return this.keys.size();
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return Account.DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final Account.Builder toBuilder() {
            Builder builder = new Builder();
            if (Account.DEFAULT_INSTANCE != this) {
                builder.mergeFrom(this);
            }
            return builder;
        }

        @Override
        public final boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof Account)) {
                return super.equals(object);
            }
            Account account = (Account) object;
            if (!this.address.equals(account.address)) {
                return false;
            }
            if (this.balance != account.balance) {
                return false;
            }
            if (!this.code.equals(account.code)) {
                return false;
            }
            if (!this.keys.equals(account.keys)) {
                return false;
            }
            if (!this.getContractsField().equals(account.getContractsField())) {
                return false;
            }
            return this.unknownFields.equals(account.unknownFields);
        }

        public static final class Builder
                extends GeneratedMessageV3.Builder implements AccountOrBuilder {

            public Builder() {
                ByteString byteString = ByteString.EMPTY;
                this.address = byteString;
                this.code = byteString;
                this.keys = Collections.emptyList();
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getKeysFieldBuilder();
                }
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                ByteString byteString = ByteString.EMPTY;
                this.address = byteString;
                this.code = byteString;
                this.keys = Collections.emptyList();
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getKeysFieldBuilder();
                }
            }

            @Override
            public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor descriptor, Object object) {
                return (Builder) super.addRepeatedField(descriptor, object);
            }

            @Override
            public final Message build() {
                Account account = this.buildPartial();
                if (!account.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(account);
                }
                return account;
            }

            @Override
            public final Account buildPartial() {
                Account account = new Account(this);
                int bits = this.bitField0_;
                account.address = this.address;
                account.balance = this.balance;
                account.code = this.code;
                RepeatedFieldBuilderV3 keysBuilder = this.keysBuilder_;
                if (keysBuilder == null) {
                    if ((bits & 1) != 0) {
                        this.keys = Collections.unmodifiableList(this.keys);
                        this.bitField0_ &= -2;
                    }
                    account.keys = this.keys;
                } else {
                    account.keys = keysBuilder.build();
                }
                MapField mapField = this.contracts;
                if (mapField == null) {
                    mapField = MapField.emptyMapField(ContractsDefaultEntryHolder.DEFAULT_ENTRY);
                }
                account.contracts = mapField;
                mapField.makeImmutable();
                this.onBuilt();
                return account;
            }

            @Override
            public final GeneratedMessageV3.Builder clear() {
                this.resetFields();
                return this;
            }

            public final void resetFields() {
                super.clear();
                ByteString byteString = ByteString.EMPTY;
                this.address = byteString;
                this.balance = 0L;
                this.code = byteString;
                RepeatedFieldBuilderV3 keysBuilder = this.keysBuilder_;
                if (keysBuilder == null) {
                    this.keys = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    keysBuilder.clear();
                }
                this.internalGetMutableContracts().clear();
            }

            @Override
            public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor descriptor) {
                return (Builder) super.clearField(descriptor);
            }

            @Override
            public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor descriptor) {
                return (Builder) super.clearOneof(descriptor);
            }

            @Override
            public final Account.Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return Account.DEFAULT_INSTANCE;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return AccountOuterClass.accountDescriptor;
            }

            public ByteString getAddress() {
                return this.address;
            }

            public Builder setAddress(ByteString value) {
                this.address = value;
                this.onChanged();
                return this;
            }

            public Builder clearAddress() {
                this.address = ByteString.EMPTY;
                this.onChanged();
                return this;
            }

            public long getBalance() {
                return this.balance;
            }

            public Builder setBalance(long value) {
                this.balance = value;
                this.onChanged();
                return this;
            }

            public Builder clearBalance() {
                this.balance = 0L;
                this.onChanged();
                return this;
            }

            public ByteString getCode() {
                return this.code;
            }

            public Builder setCode(ByteString value) {
                this.code = value;
                this.onChanged();
                return this;
            }

            public Builder clearCode() {
                this.code = ByteString.EMPTY;
                this.onChanged();
                return this;
            }

            public List getKeysList() {
                if (this.keysBuilder_ == null) {
                    return Collections.unmodifiableList(this.keys);
                }
                return this.keysBuilder_.getMessageList();
            }

            public AccountKey getKeys(int index) {
                if (this.keysBuilder_ == null) {
                    return (AccountKey) this.keys.get(index);
                }
                return (AccountKey) this.keysBuilder_.getMessage(index);
            }

            public Builder setKeys(int index, AccountKey value) {
                if (this.keysBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 0) {
                        this.keys = new ArrayList(this.keys);
                        this.bitField0_ |= 1;
                    }
                    this.keys.set(index, value);
                    this.onChanged();
                } else {
                    this.keysBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder addKeys(AccountKey value) {
                if (this.keysBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 0) {
                        this.keys = new ArrayList(this.keys);
                        this.bitField0_ |= 1;
                    }
                    this.keys.add(value);
                    this.onChanged();
                } else {
                    this.keysBuilder_.addMessage(value);
                }
                return this;
            }

            public int getKeysCount() {
                if (this.keysBuilder_ == null) {
                    return this.keys.size();
                }
                return this.keysBuilder_.getCount();
            }

            public Builder clearKeys() {
                if (this.keysBuilder_ == null) {
                    this.keys = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.keysBuilder_.clear();
                }
                return this;
            }

            public AccountKey.Builder getKeysBuilder(int index) {
                return (AccountKey.Builder) this.getKeysFieldBuilder().getBuilder(index);
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return AccountOuterClass.accountFieldAccessorTable.ensureFieldAccessorsInitialized(Account.class, (Class) Account.Builder.class);
            }

            @Override
            public final MapField internalGetMapField(int number) {
                if (number == 5) {
                    MapField mapField = this.contracts;
                    return mapField == null ? MapField.emptyMapField(ContractsDefaultEntryHolder.DEFAULT_ENTRY) : mapField;
                }
                throw new RuntimeException("Invalid map field number: " + number);
            }

            @Override
            public final MapField internalGetMutableMapField(int number) {
                if (number == 5) {
                    return this.internalGetMutableContracts();
                }
                throw new RuntimeException("Invalid map field number: " + number);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessage.Builder mergeFrom(Message message) {
                if (message instanceof Account) {
                    this.mergeFrom((Account) message);
                } else {
                    super.mergeFrom(message);
                }
                return this;
            }

            @Override
            public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                this.mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Account parsed = null;
                try {
                    parsed = (Account) Account.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    parsed = (Account) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsed != null) {
                        this.mergeFrom(parsed);
                    }
                }
            }

            public final void mergeFrom(Account account) {
                if (account == Account.DEFAULT_INSTANCE) {
                    return;
                }
                if (account.address != ByteString.EMPTY) {
                    if (account.address == null) {
                        throw new NullPointerException();
                    }
                    this.address = account.address;
                    this.onChanged();
                }
                long balance = account.balance;
                if (balance != 0L) {
                    this.balance = balance;
                    this.onChanged();
                }
                if (account.code != ByteString.EMPTY) {
                    if (account.code == null) {
                        throw new NullPointerException();
                    }
                    this.code = account.code;
                    this.onChanged();
                }
                if (this.keysBuilder_ == null) {
                    if (!account.keys.isEmpty()) {
                        if (this.keys.isEmpty()) {
                            this.keys = account.keys;
                            this.bitField0_ &= -2;
                        } else {
                            if ((this.bitField0_ & 1) == 0) {
                                this.keys = new ArrayList(this.keys);
                                this.bitField0_ |= 1;
                            }
                            this.keys.addAll(account.keys);
                        }
                        this.onChanged();
                    }
                } else if (!account.keys.isEmpty()) {
                    if (this.keysBuilder_.isEmpty()) {
                        this.keysBuilder_.dispose();
                        this.keysBuilder_ = null;
                        this.keys = account.keys;
                        this.bitField0_ &= -2;
                        this.keysBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getKeysFieldBuilder() : null;
                    } else {
                        this.keysBuilder_.addAllMessages(account.keys);
                    }
                }
                this.internalGetMutableContracts().mergeFrom(account.getContractsField());
                super.mergeUnknownFields(account.unknownFields);
                this.onChanged();
            }

            @Override
            public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor descriptor, Object object) {
                return (Builder) super.setField(descriptor, object);
            }

            @Override
            public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor descriptor, int index, Object object) {
                return (Builder) super.setRepeatedField(descriptor, index, object);
            }

            @Override
            public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            public final MapField internalGetMutableContracts() {
                this.onChanged();
                if (this.contracts == null) {
                    this.contracts = MapField.newMapField(ContractsDefaultEntryHolder.DEFAULT_ENTRY);
                }
                if (!this.contracts.isMutable()) {
                    this.contracts = this.contracts.copy();
                }
                return this.contracts;
            }

            public final RepeatedFieldBuilderV3 getKeysFieldBuilder() {
                if (this.keysBuilder_ == null) {
                    this.keysBuilder_ = new RepeatedFieldBuilderV3(this.keys, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                    this.keys = null;
                }
                return this.keysBuilder_;
            }

            public int bitField0_;
            public ByteString address;
            public long balance;
            public ByteString code;
            public List keys;
            public RepeatedFieldBuilderV3 keysBuilder_;
            public MapField contracts;
        }


        public static final class ContractsDefaultEntryHolder {
            public static final MapEntry DEFAULT_ENTRY;

            static {
                DEFAULT_ENTRY = MapEntry.newDefaultInstance(AccountOuterClass.contractsEntryDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.BYTES, ByteString.EMPTY);
            }
        }

    }

    public static final class AccountKey extends GeneratedMessageV3
            implements AccountKeyOrBuilder {
        public static final AccountKey DEFAULT_INSTANCE;
        public static final Parser PARSER;
        public byte memoizedIsInitialized = -1;
        public int index;
        public ByteString publicKey;
        public int signAlgo;
        public int hashAlgo;
        public int weight;
        public int sequenceNumber;
        public boolean revoked;


        static {
            DEFAULT_INSTANCE = new AccountKey();
            PARSER = new AbstractParser() {
                @Override
                public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                        throws InvalidProtocolBufferException {
                    return new AccountKey(codedInputStream, extensionRegistryLite);
                }
            };
        }

        public AccountKey() {
            this.publicKey = ByteString.EMPTY;
        }

        public static Builder newBuilder() {
            return AccountKey.DEFAULT_INSTANCE.toBuilder();
        }

        public int getIndex() {
            return this.index;
        }

        public ByteString getPublicKey() {
            return this.publicKey;
        }

        public int getSignAlgo() {
            return this.signAlgo;
        }

        public int getHashAlgo() {
            return this.hashAlgo;
        }

        public int getWeight() {
            return this.weight;
        }

        public int getSequenceNumber() {
            return this.sequenceNumber;
        }

        public boolean getRevoked() {
            return this.revoked;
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
                                this.index = codedInputStream.readUInt32();
                                continue;
                            }
                            if (tag == 18) {
                                this.publicKey = codedInputStream.readBytes();
                                continue;
                            }
                            if (tag == 24) {
                                this.signAlgo = codedInputStream.readUInt32();
                                continue;
                            }
                            if (tag == 32) {
                                this.hashAlgo = codedInputStream.readUInt32();
                                continue;
                            }
                            if (tag == 40) {
                                this.weight = codedInputStream.readUInt32();
                                continue;
                            }
                            if (tag == 48) {
                                this.sequenceNumber = codedInputStream.readUInt32();
                                continue;
                            }
                            if (tag == 56) {
                                this.revoked = codedInputStream.readBool();
                                continue;
                            }
                            if (this.parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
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
                    this.makeExtensionsImmutable();
                    throw e;
                }
            }
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }

        public AccountKey(GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return AccountKey.DEFAULT_INSTANCE;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AccountOuterClass.accountKeyFieldAccessorTable.ensureFieldAccessorsInitialized(AccountKey.class, (Class) AccountKey.Builder.class);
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
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new AccountKey();
        }

        @Override
        public final Parser getParserForType() {
            return AccountKey.PARSER;
        }

        @Override
        public final int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int size = 0;
            if (this.index != 0) {
                size = CodedOutputStream.computeUInt32Size(1, this.index) + 0;
            }
            if (!this.publicKey.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(2, this.publicKey);
            }
            if (this.signAlgo != 0) {
                size += CodedOutputStream.computeUInt32Size(3, this.signAlgo);
            }
            if (this.hashAlgo != 0) {
                size += CodedOutputStream.computeUInt32Size(4, this.hashAlgo);
            }
            if (this.weight != 0) {
                size += CodedOutputStream.computeUInt32Size(5, this.weight);
            }
            if (this.sequenceNumber != 0) {
                size += CodedOutputStream.computeUInt32Size(6, this.sequenceNumber);
            }
            if (this.revoked) {
                size += CodedOutputStream.computeBoolSize(7, this.revoked);
            }
            this.memoizedSize = size + this.unknownFields.getSerializedSize();
            return this.memoizedSize;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (this.index != 0) {
                codedOutputStream.writeUInt32(1, this.index);
            }
            if (!this.publicKey.isEmpty()) {
                codedOutputStream.writeBytes(2, this.publicKey);
            }
            if (this.signAlgo != 0) {
                codedOutputStream.writeUInt32(3, this.signAlgo);
            }
            if (this.hashAlgo != 0) {
                codedOutputStream.writeUInt32(4, this.hashAlgo);
            }
            if (this.weight != 0) {
                codedOutputStream.writeUInt32(5, this.weight);
            }
            if (this.sequenceNumber != 0) {
                codedOutputStream.writeUInt32(6, this.sequenceNumber);
            }
            if (this.revoked) {
                codedOutputStream.writeBool(7, this.revoked);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return AccountKey.DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final AccountKey.Builder toBuilder() {
            Builder builder = new Builder();
            if (AccountKey.DEFAULT_INSTANCE != this) {
                builder.mergeFrom(this);
            }
            return builder;
        }

        @Override
        public final boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof AccountKey)) {
                return super.equals(object);
            }
            AccountKey accountKey = (AccountKey) object;
            if (this.index != accountKey.index) {
                return false;
            }
            if (!this.publicKey.equals(accountKey.publicKey)) {
                return false;
            }
            if (this.signAlgo != accountKey.signAlgo) {
                return false;
            }
            if (this.hashAlgo != accountKey.hashAlgo) {
                return false;
            }
            if (this.weight != accountKey.weight) {
                return false;
            }
            if (this.sequenceNumber != accountKey.sequenceNumber) {
                return false;
            }
            if (this.revoked != accountKey.revoked) {
                return false;
            }
            return this.unknownFields.equals(accountKey.unknownFields);
        }

        @Override
        public final int hashCode() {
            int h = this.memoizedHashCode;
            if (h != 0) {
                return h;
            }
            // each field adds (hash * 37 + fieldNumber) * 53 + its value hash
            int hash = 779 + AccountOuterClass.accountKeyDescriptor.hashCode();
            hash = (hash * 37 + 1) * 53 + this.index;
            hash = (hash * 37 + 2) * 53 + this.publicKey.hashCode();
            hash = (hash * 37 + 3) * 53 + this.signAlgo;
            hash = (hash * 37 + 4) * 53 + this.hashAlgo;
            hash = (hash * 37 + 5) * 53 + this.weight;
            hash = (hash * 37 + 6) * 53 + this.sequenceNumber;
            hash = (hash * 37 + 7) * 53 + Internal.hashBoolean(this.revoked);
            this.memoizedHashCode = hash * 29 + this.unknownFields.hashCode();
            return this.memoizedHashCode;
        }

        public static final class Builder extends
        GeneratedMessageV3.Builder implements AccountKeyOrBuilder {
            public int index;
            public ByteString publicKey;
            public int signAlgo;
            public int hashAlgo;
            public int weight;
            public int sequenceNumber;
            public boolean revoked;

            public Builder() {
                this.publicKey = ByteString.EMPTY;
                // reading the default instance makes sure AccountKey is initialized
                AccountKey defaultInstance = AccountKey.DEFAULT_INSTANCE;
            }


            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.publicKey = ByteString.EMPTY;
                // reading the default instance makes sure AccountKey is initialized
                AccountKey defaultInstance = AccountKey.DEFAULT_INSTANCE;
            }

            @Override
            public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor descriptor, Object object) {
                return (Builder) super.addRepeatedField(descriptor, object);
            }

            @Override
            public final Message build() {
                AccountKey accountKey = this.buildPartial();
                if (!accountKey.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(accountKey);
                }
                return accountKey;
            }

            @Override
            public final AccountKey buildPartial() {
                AccountKey accountKey = new AccountKey(this);
                accountKey.index = this.index;
                accountKey.publicKey = this.publicKey;
                accountKey.signAlgo = this.signAlgo;
                accountKey.hashAlgo = this.hashAlgo;
                accountKey.weight = this.weight;
                accountKey.sequenceNumber = this.sequenceNumber;
                accountKey.revoked = this.revoked;
                this.onBuilt();
                return accountKey;
            }

            @Override
            public final GeneratedMessageV3.Builder clear() {
                this.resetFields();
                return this;
            }

            public final void resetFields() {
                super.clear();
                this.index = 0;
                this.publicKey = ByteString.EMPTY;
                this.signAlgo = 0;
                this.hashAlgo = 0;
                this.weight = 0;
                this.sequenceNumber = 0;
                this.revoked = false;
            }

            @Override
            public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor descriptor) {
                return (Builder) super.clearField(descriptor);
            }

            @Override
            public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor descriptor) {
                return (Builder) super.clearOneof(descriptor);
            }

            @Override
            public final AccountKey.Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return AccountKey.DEFAULT_INSTANCE;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return AccountOuterClass.accountKeyDescriptor;
            }

            public int getIndex() {
                return this.index;
            }

            public Builder setIndex(int value) {
                this.index = value;
                this.onChanged();
                return this;
            }

            public Builder clearIndex() {
                this.index = 0;
                this.onChanged();
                return this;
            }

            public ByteString getPublicKey() {
                return this.publicKey;
            }

            public Builder setPublicKey(ByteString value) {
                this.publicKey = value;
                this.onChanged();
                return this;
            }

            public Builder clearPublicKey() {
                this.publicKey = ByteString.EMPTY;
                this.onChanged();
                return this;
            }

            public int getSignAlgo() {
                return this.signAlgo;
            }

            public Builder setSignAlgo(int value) {
                this.signAlgo = value;
                this.onChanged();
                return this;
            }

            public Builder clearSignAlgo() {
                this.signAlgo = 0;
                this.onChanged();
                return this;
            }

            public int getHashAlgo() {
                return this.hashAlgo;
            }

            public Builder setHashAlgo(int value) {
                this.hashAlgo = value;
                this.onChanged();
                return this;
            }

            public Builder clearHashAlgo() {
                this.hashAlgo = 0;
                this.onChanged();
                return this;
            }

            public int getWeight() {
                return this.weight;
            }

            public Builder setWeight(int value) {
                this.weight = value;
                this.onChanged();
                return this;
            }

            public Builder clearWeight() {
                this.weight = 0;
                this.onChanged();
                return this;
            }

            public int getSequenceNumber() {
                return this.sequenceNumber;
            }

            public Builder setSequenceNumber(int value) {
                this.sequenceNumber = value;
                this.onChanged();
                return this;
            }

            public Builder clearSequenceNumber() {
                this.sequenceNumber = 0;
                this.onChanged();
                return this;
            }

            public boolean getRevoked() {
                return this.revoked;
            }

            public Builder setRevoked(boolean value) {
                this.revoked = value;
                this.onChanged();
                return this;
            }

            public Builder clearRevoked() {
                this.revoked = false;
                this.onChanged();
                return this;
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return AccountOuterClass.accountKeyFieldAccessorTable.ensureFieldAccessorsInitialized(AccountKey.class, (Class) AccountKey.Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessage.Builder mergeFrom(Message message) {
                if (message instanceof AccountKey) {
                    this.mergeFrom((AccountKey) message);
                } else {
                    super.mergeFrom(message);
                }
                return this;
            }

            @Override
            public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                this.mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                AccountKey parsed = null;
                try {
                    parsed = (AccountKey) AccountKey.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    parsed = (AccountKey) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsed != null) {
                        this.mergeFrom(parsed);
                    }
                }
            }

            public final void mergeFrom(AccountKey accountKey) {
                if (accountKey == AccountKey.DEFAULT_INSTANCE) {
                    return;
                }
                if (accountKey.index != 0) {
                    this.index = accountKey.index;
                    this.onChanged();
                }
                if (accountKey.publicKey != ByteString.EMPTY) {
                    if (accountKey.publicKey == null) {
                        throw new NullPointerException();
                    }
                    this.publicKey = accountKey.publicKey;
                    this.onChanged();
                }
                if (accountKey.signAlgo != 0) {
                    this.signAlgo = accountKey.signAlgo;
                    this.onChanged();
                }
                if (accountKey.hashAlgo != 0) {
                    this.hashAlgo = accountKey.hashAlgo;
                    this.onChanged();
                }
                if (accountKey.weight != 0) {
                    this.weight = accountKey.weight;
                    this.onChanged();
                }
                if (accountKey.sequenceNumber != 0) {
                    this.sequenceNumber = accountKey.sequenceNumber;
                    this.onChanged();
                }
                if (accountKey.revoked) {
                    this.revoked = accountKey.revoked;
                    this.onChanged();
                }
                super.mergeUnknownFields(accountKey.unknownFields);
                this.onChanged();
            }

            @Override
            public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor descriptor, Object object) {
                return (Builder) super.setField(descriptor, object);
            }

            @Override
            public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor descriptor, int index, Object object) {
                return (Builder) super.setRepeatedField(descriptor, index, object);
            }

            @Override
            public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

        }


    }
}
