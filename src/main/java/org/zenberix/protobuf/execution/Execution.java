/*
 * Defines the ten messages of the flow.execution proto file, plus the nested
 * GetEventsForBlockIDsResponse.Result. Each message's descriptor is built at class load and has no
 * fields. All of them extend ExecutionMessage, whose only state is one UnknownFieldSet. The
 * parsing constructor fills that set from the wire, writeTo and getSerializedSize use only that
 * set, and the shared Builder carries it into a fresh instance made by newMessage(). Each concrete
 * class only names its descriptor and supplies an empty instance, its default instance and its
 * parser. Any message constructor reads descriptor, so Execution's static block has run before it.
 */
package org.zenberix.protobuf.execution;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The execution API's requests and responses. Their parsers read no field by number, so each
 * message keeps every field it is given as an unknown field and writes them back unchanged.
 */
public final class Execution {
    /**
     * Assigned once in the static block at the end of this class. Every message constructor looks
     * up its type in it by name.
     */
    public static final Descriptors.FileDescriptor descriptor;
    /**
     * Holds accessor tables cached per message descriptor, shared by every instance of that type.
     * A concurrent map lets messages on several threads fill it.
     */
    static final Map<Descriptors.Descriptor, GeneratedMessageV3.FieldAccessorTable> fieldAccessorTables = new ConcurrentHashMap<>();

    /**
     * The class is only a holder for the nested types and the descriptor, and it is never
     * instantiated.
     */
    private Execution() {
    }

    /**
     * Base of every message here. A message is its descriptor plus the unknown fields it was
     * parsed or built with. Each subclass must return a new empty instance of itself from
     * newMessage().
     */
    public abstract static class ExecutionMessage extends GeneratedMessageV3 {
        /**
         * Descriptor of the concrete type, also used as the key for its cached accessor table.
         */
        private final Descriptors.Descriptor type;

        ExecutionMessage(Descriptors.Descriptor type) {
            this.type = type;
            // Starts with the shared empty set, so default instances and new messages serialize to
            // zero bytes.
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Parsing constructor that each subclass's stream constructor calls. A null registry
         * throws before any input is read.
         */
        ExecutionMessage(Descriptors.Descriptor type, CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this(type);
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                // reads up to the end of the input, or to tag 0
                unknownFieldsBuilder.mergeFrom(input);
            } catch (InvalidProtocolBufferException e) {
                // The unfinished message is this object. The finally block stores the set before
                // the exception leaves, so it carries every field read up to the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other read errors are wrapped, so callers see only
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
            }
        }

        // A new empty message of the same type, for the builder to fill.
        abstract ExecutionMessage newMessage();

        /**
         * Hands the fields to a fresh instance rather than to this one, so building never changes
         * a prototype such as DEFAULT_INSTANCE.
         */
        final ExecutionMessage withUnknownFields(UnknownFieldSet unknownFields) {
            ExecutionMessage result = newMessage();
            result.unknownFields = unknownFields;
            return result;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // The table is made once per descriptor with no field names, since these descriptors
            // have no fields. Every type passes the same Builder class because all of them share
            // it.
            return fieldAccessorTables.computeIfAbsent(this.type, type -> new GeneratedMessageV3.FieldAccessorTable(type, new String[0]))
                    .ensureFieldAccessorsInitialized(getClass(), Builder.class);
        }

        @Override
        public final Builder newBuilderForType() {
            // The builder keeps this message as its prototype, which fixes the type that build()
            // returns.
            return new Builder(this, null);
        }

        @Override
        public final Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(this, parent);
        }

        @Override
        public final Builder toBuilder() {
            Builder builder = new Builder(this, null);
            // Merging copies this message's unknown fields, its only content, into the builder.
            builder.mergeFrom(this);
            return builder;
        }

        @Override
        public final boolean isInitialized() {
            // Nothing can be missing: proto3 has no required fields, and these types have no
            // fields at all.
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Only the stored unknown fields are written. Parsed from the bytes 08 96 01 (field 1,
            // varint 150), a message writes those same three bytes back.
            this.unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // Must agree with writeTo; for the message above it returns 3.
            return this.unknownFields.getSerializedSize();
        }

        /**
         * One builder class serves every type here. It holds the prototype it came from and the
         * unknown fields collected by the base builder.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
            private final ExecutionMessage prototype;

            Builder(ExecutionMessage prototype, GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.prototype = prototype;
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                // Delegates so the builder reports its prototype's type rather than a fixed one.
                return this.prototype.internalGetFieldAccessorTable();
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return this.prototype.getDefaultInstanceForType();
            }

            @Override
            public final ExecutionMessage build() {
                // There is no check for missing fields, because isInitialized is always true, so
                // build and buildPartial give the same result.
                return buildPartial();
            }

            @Override
            public final ExecutionMessage buildPartial() {
                // The builder's unknown fields go into a new instance of the prototype's type,
                // made by newMessage().
                ExecutionMessage result = this.prototype.withUnknownFields(getUnknownFields());
                onBuilt();
                return result;
            }
        }
    }

    /**
     * Shows the pattern every message class below repeats. The name passed to
     * findMessageTypeByName in both constructors must be one added in the static block, since an
     * unknown name yields null.
     */
    public static final class PingRequest extends ExecutionMessage {
        /**
         * Made when this class is first initialized. Its constructor reads Execution.descriptor,
         * which runs Execution's static block first if it hasn't run yet.
         */
        public static final PingRequest DEFAULT_INSTANCE = new PingRequest();
        public static final Parser<PingRequest> PARSER = new PingRequestParser();

        PingRequest() {
            super(descriptor.findMessageTypeByName("PingRequest"));
        }

        /**
         * Stream constructor: every byte read goes to unknown fields through the base constructor.
         */
        PingRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            super(descriptor.findMessageTypeByName("PingRequest"), input, extensionRegistry);
        }

        @Override
        ExecutionMessage newMessage() {
            return new PingRequest();
        }

        @Override
        public PingRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<PingRequest> getParserForType() {
            return PARSER;
        }
    }

    public static final class PingResponse extends ExecutionMessage {
        /**
         * Like every DEFAULT_INSTANCE here, this is a shared empty message. toBuilder() on it
         * gives an empty builder, and building from that returns a new instance, not this one.
         */
        public static final PingResponse DEFAULT_INSTANCE = new PingResponse();
        public static final Parser<PingResponse> PARSER = new PingResponseParser();

        PingResponse() {
            super(descriptor.findMessageTypeByName("PingResponse"));
        }

        PingResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            super(descriptor.findMessageTypeByName("PingResponse"), input, extensionRegistry);
        }

        @Override
        ExecutionMessage newMessage() {
            return new PingResponse();
        }

        @Override
        public PingResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<PingResponse> getParserForType() {
            return PARSER;
        }
    }

    /**
     * Its name is third in the static block's list, but the lookup is by name, so the order of
     * that list doesn't matter to these constructors.
     */
    public static final class GetAccountAtBlockIDRequest extends ExecutionMessage {
        public static final GetAccountAtBlockIDRequest DEFAULT_INSTANCE = new GetAccountAtBlockIDRequest();
        public static final Parser<GetAccountAtBlockIDRequest> PARSER = new GetAccountAtBlockIDRequestParser();

        GetAccountAtBlockIDRequest() {
            super(descriptor.findMessageTypeByName("GetAccountAtBlockIDRequest"));
        }

        GetAccountAtBlockIDRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            super(descriptor.findMessageTypeByName("GetAccountAtBlockIDRequest"), input, extensionRegistry);
        }

        @Override
        ExecutionMessage newMessage() {
            return new GetAccountAtBlockIDRequest();
        }

        @Override
        public GetAccountAtBlockIDRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<GetAccountAtBlockIDRequest> getParserForType() {
            return PARSER;
        }
    }

    public static final class GetAccountAtBlockIDResponse extends ExecutionMessage {
        public static final GetAccountAtBlockIDResponse DEFAULT_INSTANCE = new GetAccountAtBlockIDResponse();
        public static final Parser<GetAccountAtBlockIDResponse> PARSER = new GetAccountAtBlockIDResponseParser();

        GetAccountAtBlockIDResponse() {
            super(descriptor.findMessageTypeByName("GetAccountAtBlockIDResponse"));
        }

        GetAccountAtBlockIDResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            super(descriptor.findMessageTypeByName("GetAccountAtBlockIDResponse"), input, extensionRegistry);
        }

        @Override
        ExecutionMessage newMessage() {
            return new GetAccountAtBlockIDResponse();
        }

        @Override
        public GetAccountAtBlockIDResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<GetAccountAtBlockIDResponse> getParserForType() {
            return PARSER;
        }
    }

    public static final class ExecuteScriptAtBlockIDRequest extends ExecutionMessage {
        public static final ExecuteScriptAtBlockIDRequest DEFAULT_INSTANCE = new ExecuteScriptAtBlockIDRequest();
        public static final Parser<ExecuteScriptAtBlockIDRequest> PARSER = new ExecuteScriptAtBlockIDRequestParser();

        ExecuteScriptAtBlockIDRequest() {
            super(descriptor.findMessageTypeByName("ExecuteScriptAtBlockIDRequest"));
        }

        ExecuteScriptAtBlockIDRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            super(descriptor.findMessageTypeByName("ExecuteScriptAtBlockIDRequest"), input, extensionRegistry);
        }

        @Override
        ExecutionMessage newMessage() {
            return new ExecuteScriptAtBlockIDRequest();
        }

        @Override
        public ExecuteScriptAtBlockIDRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<ExecuteScriptAtBlockIDRequest> getParserForType() {
            return PARSER;
        }
    }

    public static final class ExecuteScriptAtBlockIDResponse extends ExecutionMessage {
        public static final ExecuteScriptAtBlockIDResponse DEFAULT_INSTANCE = new ExecuteScriptAtBlockIDResponse();
        public static final Parser<ExecuteScriptAtBlockIDResponse> PARSER = new ExecuteScriptAtBlockIDResponseParser();

        ExecuteScriptAtBlockIDResponse() {
            super(descriptor.findMessageTypeByName("ExecuteScriptAtBlockIDResponse"));
        }

        ExecuteScriptAtBlockIDResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            super(descriptor.findMessageTypeByName("ExecuteScriptAtBlockIDResponse"), input, extensionRegistry);
        }

        @Override
        ExecutionMessage newMessage() {
            return new ExecuteScriptAtBlockIDResponse();
        }

        @Override
        public ExecuteScriptAtBlockIDResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<ExecuteScriptAtBlockIDResponse> getParserForType() {
            return PARSER;
        }
    }

    public static final class GetEventsForBlockIDsRequest extends ExecutionMessage {
        public static final GetEventsForBlockIDsRequest DEFAULT_INSTANCE = new GetEventsForBlockIDsRequest();
        public static final Parser<GetEventsForBlockIDsRequest> PARSER = new GetEventsForBlockIDsRequestParser();

        GetEventsForBlockIDsRequest() {
            super(descriptor.findMessageTypeByName("GetEventsForBlockIDsRequest"));
        }

        GetEventsForBlockIDsRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            super(descriptor.findMessageTypeByName("GetEventsForBlockIDsRequest"), input, extensionRegistry);
        }

        @Override
        ExecutionMessage newMessage() {
            return new GetEventsForBlockIDsRequest();
        }

        @Override
        public GetEventsForBlockIDsRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<GetEventsForBlockIDsRequest> getParserForType() {
            return PARSER;
        }
    }

    /**
     * The only message here with a nested type, Result, which is declared inside it to mirror the
     * nested descriptor.
     */
    public static final class GetEventsForBlockIDsResponse extends ExecutionMessage {
        public static final GetEventsForBlockIDsResponse DEFAULT_INSTANCE = new GetEventsForBlockIDsResponse();
        public static final Parser<GetEventsForBlockIDsResponse> PARSER = new GetEventsForBlockIDsResponseParser();

        GetEventsForBlockIDsResponse() {
            super(descriptor.findMessageTypeByName("GetEventsForBlockIDsResponse"));
        }

        GetEventsForBlockIDsResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            super(descriptor.findMessageTypeByName("GetEventsForBlockIDsResponse"), input, extensionRegistry);
        }

        @Override
        ExecutionMessage newMessage() {
            return new GetEventsForBlockIDsResponse();
        }

        @Override
        public GetEventsForBlockIDsResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<GetEventsForBlockIDsResponse> getParserForType() {
            return PARSER;
        }

        /**
         * Its descriptor comes from findNestedTypeByName on GetEventsForBlockIDsResponse, matching
         * the one nested type the static block adds there. A top-level lookup of Result would give
         * null.
         */
        public static final class Result extends ExecutionMessage {
            public static final Result DEFAULT_INSTANCE = new Result();
            public static final Parser<Result> PARSER = new GetEventsForBlockIDsResponseResultParser();

            Result() {
                super(descriptor.findMessageTypeByName("GetEventsForBlockIDsResponse").findNestedTypeByName("Result"));
            }

            Result(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                super(descriptor.findMessageTypeByName("GetEventsForBlockIDsResponse").findNestedTypeByName("Result"), input, extensionRegistry);
            }

            @Override
            ExecutionMessage newMessage() {
                return new Result();
            }

            @Override
            public Result getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Parser<Result> getParserForType() {
                return PARSER;
            }
        }
    }

    /**
     * Part of the last pair in the static block's list. Like every class here, it supplies only
     * its descriptor name, default instance, parser and newMessage, and ExecutionMessage does the
     * rest.
     */
    public static final class GetTransactionResultRequest extends ExecutionMessage {
        public static final GetTransactionResultRequest DEFAULT_INSTANCE = new GetTransactionResultRequest();
        public static final Parser<GetTransactionResultRequest> PARSER = new GetTransactionResultRequestParser();

        GetTransactionResultRequest() {
            super(descriptor.findMessageTypeByName("GetTransactionResultRequest"));
        }

        GetTransactionResultRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            super(descriptor.findMessageTypeByName("GetTransactionResultRequest"), input, extensionRegistry);
        }

        @Override
        ExecutionMessage newMessage() {
            return new GetTransactionResultRequest();
        }

        @Override
        public GetTransactionResultRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<GetTransactionResultRequest> getParserForType() {
            return PARSER;
        }
    }

    public static final class GetTransactionResultResponse extends ExecutionMessage {
        public static final GetTransactionResultResponse DEFAULT_INSTANCE = new GetTransactionResultResponse();
        public static final Parser<GetTransactionResultResponse> PARSER = new GetTransactionResultResponseParser();

        GetTransactionResultResponse() {
            super(descriptor.findMessageTypeByName("GetTransactionResultResponse"));
        }

        GetTransactionResultResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            super(descriptor.findMessageTypeByName("GetTransactionResultResponse"), input, extensionRegistry);
        }

        @Override
        ExecutionMessage newMessage() {
            return new GetTransactionResultResponse();
        }

        @Override
        public GetTransactionResultResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<GetTransactionResultResponse> getParserForType() {
            return PARSER;
        }
    }

    static {
        // Builds the file descriptor by hand: a proto3 file in package flow.execution whose
        // message types are the names below, each with no fields. Static initializers run in
        // textual order, so this runs after fieldAccessorTables is set.
        DescriptorProtos.FileDescriptorProto.Builder file = DescriptorProtos.FileDescriptorProto.newBuilder()
                .setName("flow/execution/execution.proto")
                .setPackage("flow.execution")
                .setSyntax("proto3");
        // Every name here must match the string a message class passes to findMessageTypeByName.
        for (String name : new String[]{"PingRequest", "PingResponse", "GetAccountAtBlockIDRequest", "GetAccountAtBlockIDResponse",
                "ExecuteScriptAtBlockIDRequest", "ExecuteScriptAtBlockIDResponse", "GetEventsForBlockIDsRequest",
                "GetEventsForBlockIDsResponse", "GetTransactionResultRequest", "GetTransactionResultResponse"}) {
            DescriptorProtos.DescriptorProto.Builder message = DescriptorProtos.DescriptorProto.newBuilder().setName(name);
            // Only GetEventsForBlockIDsResponse gets a nested type, Result, which its class later
            // finds through findNestedTypeByName.
            if (name.equals("GetEventsForBlockIDsResponse")) {
                message.addNestedType(DescriptorProtos.DescriptorProto.newBuilder().setName("Result"));
            }
            file.addMessageType(message);
        }
        try {
            // No dependencies are given, which works because no message refers to another type.
            descriptor = Descriptors.FileDescriptor.buildFrom(file.build(), new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            // A validation failure is rethrown unchecked. Thrown from a static initializer, it
            // makes the first use of Execution fail with ExceptionInInitializerError.
            throw new IllegalStateException(e);
        }
    }
}
