package org.zenberix.protobuf.entities;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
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

public final class EventOuterClass {
    public static final Descriptors.FileDescriptor descriptor;
    public static final Descriptors.Descriptor eventDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    public static final class Event extends GeneratedMessageV3 implements EventOrBuilder {
        public static final Event defaultInstance = new Event();
        public static final Parser parser = new AbstractParser<Event>() {
            @Override
            public Event parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Event(input, extensionRegistry);
            }
        };
        public int eventIndex_;
        public byte memoizedIsInitialized = -1;
        public volatile Object type_;
        public ByteString payload_;
        public ByteString transactionId_;
        public int transactionIndex_;

        @Override
        public final Message.Builder newBuilderForType() {
            return defaultInstance.toBuilder();
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final Parser getParserForType() {
            return parser;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return EventOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(Event.class, (Class) Builder.class);
        }

        public Event(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                this.type_ = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                this.transactionId_ = input.readBytes();
                            } else if (tag == 24) {
                                this.transactionIndex_ = input.readUInt32();
                            } else if (tag == 32) {
                                this.eventIndex_ = input.readUInt32();
                            } else if (tag == 42) {
                                this.payload_ = input.readBytes();
                            } else {
                                if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    done = true;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e;
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                }
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public Event() {
            this.type_ = "";
            this.transactionId_ = ByteString.EMPTY;
            this.payload_ = ByteString.EMPTY;
        }

        public Event(GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        @Override
        public final Event.Builder toBuilder() {
            Event.Builder builder;
            if (this == defaultInstance) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        @Override
        public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Event();
        }

        public final String getType() {
            Object ref = this.type_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.type_ = s;
            return s;
        }

        public ByteString getTypeBytes() {
            Object ref = this.type_;
            if (ref instanceof String) {
                ByteString bs = ByteString.copyFromUtf8((String) ref);
                this.type_ = bs;
                return bs;
            }
            return (ByteString) ref;
        }

        public ByteString getTransactionId() {
            return this.transactionId_;
        }

        public int getTransactionIndex() {
            return this.transactionIndex_;
        }

        public int getEventIndex() {
            return this.eventIndex_;
        }

        public ByteString getPayload() {
            return this.payload_;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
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
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            Object ref = this.type_;
            ByteString typeBytes;
            if (ref instanceof String) {
                typeBytes = ByteString.copyFromUtf8((String) ref);
                this.type_ = typeBytes;
            } else {
                typeBytes = (ByteString) ref;
            }
            if (!typeBytes.isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.type_);
            }
            if (!this.transactionId_.isEmpty()) {
                output.writeBytes(2, this.transactionId_);
            }
            int i = this.transactionIndex_;
            if (i != 0) {
                output.writeUInt32(3, i);
            }
            int i2 = this.eventIndex_;
            if (i2 != 0) {
                output.writeUInt32(4, i2);
            }
            if (!this.payload_.isEmpty()) {
                output.writeBytes(5, this.payload_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            Object ref = this.type_;
            ByteString typeBytes;
            if (ref instanceof String) {
                typeBytes = ByteString.copyFromUtf8((String) ref);
                this.type_ = typeBytes;
            } else {
                typeBytes = (ByteString) ref;
            }
            int size2 = 0;
            if (!typeBytes.isEmpty()) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.type_);
            }
            if (!this.transactionId_.isEmpty()) {
                size2 += CodedOutputStream.computeBytesSize(2, this.transactionId_);
            }
            int i = this.transactionIndex_;
            if (i != 0) {
                size2 += CodedOutputStream.computeUInt32Size(3, i);
            }
            int i2 = this.eventIndex_;
            if (i2 != 0) {
                size2 += CodedOutputStream.computeUInt32Size(4, i2);
            }
            if (!this.payload_.isEmpty()) {
                size2 += CodedOutputStream.computeBytesSize(5, this.payload_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Event)) {
                return super.equals(obj);
            }
            Event other = (Event) obj;
            return getType().equals(other.getType()) && this.transactionId_.equals(other.transactionId_) && this.transactionIndex_ == other.transactionIndex_ && this.eventIndex_ == other.eventIndex_ && this.payload_.equals(other.payload_) && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public final int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // descriptor first, then each field mixed in with its field number
            int hash = ((779 + EventOuterClass.eventDescriptor.hashCode()) * 37 + 1) * 53;
            hash = ((getType().hashCode() + hash) * 37 + 2) * 53;
            hash = ((this.transactionId_.hashCode() + hash) * 37 + 3) * 53;
            hash = ((this.transactionIndex_ + hash) * 37 + 4) * 53;
            hash = ((this.eventIndex_ + hash) * 37 + 5) * 53;
            hash = (this.payload_.hashCode() + hash) * 29;
            int hash2 = this.unknownFields.hashCode() + hash;
            this.memoizedHashCode = hash2;
            return hash2;
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder implements EventOrBuilder {
            public int eventIndex_;
            public int transactionIndex_;
            public Object type_;
            public ByteString transactionId_;
            public ByteString payload_;

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return EventOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(Event.class, (Class) Builder.class);
            }

            public Builder() {
                this.type_ = "";
                ByteString byteString = ByteString.EMPTY;
                this.transactionId_ = byteString;
                this.payload_ = byteString;
                // reads the default instance; the value is not used
                Event unused = Event.defaultInstance;
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.type_ = "";
                ByteString byteString = ByteString.EMPTY;
                this.transactionId_ = byteString;
                this.payload_ = byteString;
                // reads the default instance; the value is not used
                Event unused = Event.defaultInstance;
            }

            @Override
            public final GeneratedMessageV3.Builder clear() {
                resetFields();
                return this;
            }

            public final void resetFields() {
                super.clear();
                this.type_ = "";
                ByteString byteString = ByteString.EMPTY;
                this.transactionId_ = byteString;
                this.transactionIndex_ = 0;
                this.eventIndex_ = 0;
                this.payload_ = byteString;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return EventOuterClass.eventDescriptor;
            }

            public String getType() {
                Object ref = this.type_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.type_ = s;
                return s;
            }

            public Builder setType(String value) {
                this.type_ = value;
                onChanged();
                return this;
            }

            public Builder setTypeBytes(ByteString value) {
                checkByteStringIsUtf8(value);
                this.type_ = value;
                onChanged();
                return this;
            }

            public Builder clearType() {
                this.type_ = "";
                onChanged();
                return this;
            }

            public ByteString getTransactionId() {
                return this.transactionId_;
            }

            public Builder setTransactionId(ByteString value) {
                this.transactionId_ = value;
                onChanged();
                return this;
            }

            public Builder clearTransactionId() {
                this.transactionId_ = ByteString.EMPTY;
                onChanged();
                return this;
            }

            public int getTransactionIndex() {
                return this.transactionIndex_;
            }

            public Builder setTransactionIndex(int value) {
                this.transactionIndex_ = value;
                onChanged();
                return this;
            }

            public Builder clearTransactionIndex() {
                this.transactionIndex_ = 0;
                onChanged();
                return this;
            }

            public int getEventIndex() {
                return this.eventIndex_;
            }

            public Builder setEventIndex(int value) {
                this.eventIndex_ = value;
                onChanged();
                return this;
            }

            public Builder clearEventIndex() {
                this.eventIndex_ = 0;
                onChanged();
                return this;
            }

            public ByteString getPayload() {
                return this.payload_;
            }

            public Builder setPayload(ByteString value) {
                this.payload_ = value;
                onChanged();
                return this;
            }

            public Builder clearPayload() {
                this.payload_ = ByteString.EMPTY;
                onChanged();
                return this;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return Event.defaultInstance;
            }

            @Override
            public final Event build() {
                Event result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
            }

            @Override
            public final Event buildPartial() {
                Event result = new Event(this);
                result.type_ = this.type_;
                result.transactionId_ = this.transactionId_;
                result.transactionIndex_ = this.transactionIndex_;
                result.eventIndex_ = this.eventIndex_;
                result.payload_ = this.payload_;
                onBuilt();
                return result;
            }

            @Override
            public final Event.Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public final AbstractMessage.Builder mergeFrom(Message other) {
                if (other instanceof Event) {
                    mergeFrom((Event) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            public final void mergeFrom(Event other) {
                if (other == Event.defaultInstance) {
                    return;
                }
                if (!other.getType().isEmpty()) {
                    this.type_ = other.type_;
                    onChanged();
                }
                ByteString empty = ByteString.EMPTY;
                if (other.transactionId_ != empty) {
                    if (other.transactionId_ == null) {
                        throw new NullPointerException();
                    }
                    this.transactionId_ = other.transactionId_;
                    onChanged();
                }
                if (other.transactionIndex_ != 0) {
                    this.transactionIndex_ = other.transactionIndex_;
                    onChanged();
                }
                if (other.eventIndex_ != 0) {
                    this.eventIndex_ = other.eventIndex_;
                    onChanged();
                }
                if (other.payload_ != empty) {
                    if (other.payload_ == null) {
                        throw new NullPointerException();
                    }
                    this.payload_ = other.payload_;
                    onChanged();
                }
                super.mergeUnknownFields(other.unknownFields);
                onChanged();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    Event parsedMessage = null;
                    Event result;
                    try {
                        try {
                            result = (Event) Event.parser.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            parsedMessage = (Event) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                        throw th;
                    }
                    if (result != null) {
                        mergeFrom(result);
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // rethrows any throwable, checked or not, without declaring it
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

            @Override
            public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface EventOrBuilder extends MessageOrBuilder {
    }

    static {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0019flow/entities/event.proto\u0012\rflow.entities\"n\n\u0005Event\u0012\f\n\u0004type\u0018\u0001 \u0001(\t\u0012\u0016\n\u000etransaction_id\u0018\u0002 \u0001(\f\u0012\u0019\n\u0011transaction_index\u0018\u0003 \u0001(\r\u0012\u0013\n\u000bevent_index\u0018\u0004 \u0001(\r\u0012\u000f\n\u0007payload\u0018\u0005 \u0001(\fB(\n\u001corg.onflow.protobuf.entitiesZ\bentitiesb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
        eventDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(0);
        String[] fieldNames = {"Type", "TransactionId", "TransactionIndex", "EventIndex", "Payload"};
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(eventDescriptor, fieldNames);
    }
}
