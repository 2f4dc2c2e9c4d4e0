package org.zenberix.protobuf.legacy.entities;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BlockSealOuterClass {
  public static final Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
      new String[] {
        "\n%flow/legacy/entities/block_seal.proto\u0012\bentities\"\u0085\u0001\n\tBlockSeal\u0012\u0010\n\bblock_id\u0018\u0001 \u0001(\f\u0012\u001c\n\u0014execution_receipt_id\u0018\u0002 \u0001(\f\u0012$\n\u001cexecution_receipt_signatures\u0018\u0003 \u0003(\f\u0012\"\n\u001aresult_approval_signatures\u0018\u0004 \u0003(\fB%\n#org.onflow.protobuf.legacy.entitiesb\u0006proto3"
      },
      new Descriptors.FileDescriptor[]{});


  public static final Descriptors.Descriptor blockSealDescriptor = descriptor.getMessageTypes().get(0);


  public static final GeneratedMessageV3.FieldAccessorTable blockSealFieldAccessorTable;

  static {
    String[] fieldNames = {
      "BlockId",
      "ExecutionReceiptId",
      "ExecutionReceiptSignatures",
      "ResultApprovalSignatures",
    };
    blockSealFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(blockSealDescriptor, fieldNames);
  }


  public interface BlockSealOrBuilder extends
          MessageOrBuilder {
  }


  public static final class BlockSeal extends
          GeneratedMessageV3 implements
          BlockSealOrBuilder {

    public static final BlockSeal DEFAULT_INSTANCE = new BlockSeal();

    public static final Parser<BlockSeal> PARSER =
            new AbstractParser<BlockSeal>() {
              @Override
              public BlockSeal parsePartialFrom(
                      CodedInputStream input,
                      ExtensionRegistryLite extensionRegistryLite)
                      throws InvalidProtocolBufferException {
                return new BlockSeal(input, extensionRegistryLite);
              }
            };

    public BlockSeal(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    public BlockSeal() {
      this.blockId = ByteString.EMPTY;
      this.executionReceiptId = ByteString.EMPTY;
      this.executionReceiptSignatures = Collections.emptyList();
      this.resultApprovalSignatures = Collections.emptyList();
    }

    @SuppressWarnings({"unused"})
    @Override
    public final Object newInstance(
            UnusedPrivateParameter unused) {
      return new BlockSeal();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    public static UnknownFieldSet getUnknownFieldsOf(BlockSeal blockSeal) {
      return blockSeal.unknownFields;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public ByteString getBlockId() {
      return this.blockId;
    }

    public ByteString getExecutionReceiptId() {
      return this.executionReceiptId;
    }

    public List<ByteString> getExecutionReceiptSignaturesList() {
      return this.executionReceiptSignatures;
    }

    public ByteString getExecutionReceiptSignatures(int index) {
      return this.executionReceiptSignatures.get(index);
    }

    public int getExecutionReceiptSignaturesCount() {
      return this.executionReceiptSignatures.size();
    }

    public List<ByteString> getResultApprovalSignaturesList() {
      return this.resultApprovalSignatures;
    }

    public ByteString getResultApprovalSignatures(int index) {
      return this.resultApprovalSignatures.get(index);
    }

    public int getResultApprovalSignaturesCount() {
      return this.resultApprovalSignatures.size();
    }

    public BlockSeal(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
      this();
      extensionRegistryLite.getClass();

      int memoizedIsInitialized = 0;
      UnknownFieldSet.Builder unknownFieldsBuilder =
        UnknownFieldSet.newBuilder();

      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();

          switch(tag) {
            case 0: {
              done = true;
              break;
            }

            case 10: {
              this.blockId = input.readBytes();
              break;
            }
            case 18: {
              this.executionReceiptId = input.readBytes();
              break;
            }
            case 26: {
              if ((memoizedIsInitialized & 1) == 0) {
                this.executionReceiptSignatures =
                        new ArrayList<>();
                memoizedIsInitialized |= 1;
              }
              this.executionReceiptSignatures.add(input.readBytes());
              break;
            }
            case 34: {
              if ((memoizedIsInitialized & 2) == 0) {
                this.resultApprovalSignatures =
                        new ArrayList<>();
                memoizedIsInitialized |= 2;
              }
              this.resultApprovalSignatures.add(input.readBytes());
              break;
            }

            default: {
              if (!parseUnknownField(
                      input, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
                .setUnfinishedMessage(this);
      } finally {
        if ((memoizedIsInitialized & 1) != 0) {
          this.executionReceiptSignatures = Collections.unmodifiableList(this.executionReceiptSignatures);
        }
        if ((memoizedIsInitialized & 2) != 0) {
          this.resultApprovalSignatures = Collections.unmodifiableList(this.resultApprovalSignatures);
        }
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
      return blockSealFieldAccessorTable
              .ensureFieldAccessorsInitialized(
                      BlockSeal.class, (Class) BlockSeal.Builder.class);
    }

    public ByteString blockId;

    public ByteString executionReceiptId;

    public List<ByteString> executionReceiptSignatures;

    public List<ByteString> resultApprovalSignatures;

    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;

      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      this.memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
      if (!this.blockId.isEmpty()) {
        output.writeBytes(1, this.blockId);
      }
      if (!this.executionReceiptId.isEmpty()) {
        output.writeBytes(2, this.executionReceiptId);
      }
      for (int i = 0; i < this.executionReceiptSignatures.size(); i++) {
        output.writeBytes(
                3, this.executionReceiptSignatures.get(i));
      }
      for (int i = 0; i < this.resultApprovalSignatures.size(); i++) {
        output.writeBytes(
                4, this.resultApprovalSignatures.get(i));
      }
      this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!this.blockId.isEmpty()) {
        size += CodedOutputStream
                .computeBytesSize(1, this.blockId);
      }
      if (!this.executionReceiptId.isEmpty()) {
        size += CodedOutputStream
                .computeBytesSize(2, this.executionReceiptId);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < this.executionReceiptSignatures.size(); i++) {
          dataSize += CodedOutputStream
                  .computeBytesSizeNoTag(
                          this.executionReceiptSignatures.get(i));
        }
        size += dataSize;
        size += 1 * this.executionReceiptSignatures.size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < this.resultApprovalSignatures.size(); i++) {
          dataSize += CodedOutputStream
                  .computeBytesSizeNoTag(
                          this.resultApprovalSignatures.get(i));
        }
        size += dataSize;
        size += 1 * this.resultApprovalSignatures.size();
      }
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    @Override
    public final boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof BlockSeal)) {
        return super.equals(obj);
      }
      BlockSeal other = (BlockSeal) obj;

      if (!this.blockId
              .equals(other.blockId)) return false;
      if (!this.executionReceiptId
              .equals(other.executionReceiptId)) return false;
      if (!this.executionReceiptSignatures
              .equals(other.executionReceiptSignatures)) return false;
      if (!this.resultApprovalSignatures
              .equals(other.resultApprovalSignatures)) return false;
      if (!this.unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public final int hashCode() {
      if (this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + blockSealDescriptor.hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + this.blockId.hashCode();
      hash = (37 * hash) + 2;
      hash = (53 * hash) + this.executionReceiptId.hashCode();
      if (this.executionReceiptSignatures.size() > 0) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + this.executionReceiptSignatures.hashCode();
      }
      if (this.resultApprovalSignatures.size() > 0) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + this.resultApprovalSignatures.hashCode();
      }
      hash = (29 * hash) + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    @Override
    public final Message.Builder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Message.Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent builderParent) {
      return new Builder(builderParent);
    }

    @Override
    public final BlockSeal.Builder toBuilder() {
      BlockSeal.Builder builder;
      if (this == DEFAULT_INSTANCE) {
        builder = new BlockSeal.Builder();
      } else {
        builder = new BlockSeal.Builder();
        builder.mergeFrom(this);
      }
      return builder;
    }

    @Override
    public final Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final Parser<BlockSeal> getParserForType() {
      return PARSER;
    }

    public static final class Builder extends GeneratedMessageV3.Builder implements BlockSealOrBuilder {
      public int bitField0_;

      public ByteString blockId = ByteString.EMPTY;

      public ByteString executionReceiptId = ByteString.EMPTY;

      public List<ByteString> executionReceiptSignatures =
              Collections.emptyList();

      public List<ByteString> resultApprovalSignatures =
              Collections.emptyList();

      public Builder() {
        BlockSeal defaultInstanceForBuilder = BlockSeal.DEFAULT_INSTANCE;
      }

      public Builder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
        BlockSeal defaultInstanceForBuilder = BlockSeal.DEFAULT_INSTANCE;
      }

      @Override
      public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return (BlockSeal.Builder) super.addRepeatedField(field, value);
      }

      @Override
      public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor field) {
        return (BlockSeal.Builder) super.clearField(field);
      }

      @Override
      public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return (BlockSeal.Builder) super.setField(field, value);
      }

      @Override
      public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index,
              Object value) {
        return (BlockSeal.Builder) super.setRepeatedField(field, index, value);
      }

      @Override
      public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return (BlockSeal.Builder) super.clearOneof(oneof);
      }

      @Override
      public final Descriptors.Descriptor
      getDescriptorForType() {
        return blockSealDescriptor;
      }

      public ByteString getBlockId() {
        return this.blockId;
      }

      public Builder setBlockId(ByteString value) {
        this.blockId = value;
        onChanged();
        return this;
      }

      public Builder clearBlockId() {
        this.blockId = ByteString.EMPTY;
        onChanged();
        return this;
      }

      public ByteString getExecutionReceiptId() {
        return this.executionReceiptId;
      }

      public Builder setExecutionReceiptId(ByteString value) {
        this.executionReceiptId = value;
        onChanged();
        return this;
      }

      public Builder clearExecutionReceiptId() {
        this.executionReceiptId = ByteString.EMPTY;
        onChanged();
        return this;
      }

      public List<ByteString> getExecutionReceiptSignaturesList() {
        return Collections.unmodifiableList(this.executionReceiptSignatures);
      }

      public ByteString getExecutionReceiptSignatures(int index) {
        return this.executionReceiptSignatures.get(index);
      }

      public Builder setExecutionReceiptSignatures(int index, ByteString value) {
        if ((bitField0_ & 1) == 0) {
          executionReceiptSignatures = new ArrayList<>(executionReceiptSignatures);
          bitField0_ |= 1;
        }
        this.executionReceiptSignatures.set(index, value);
        onChanged();
        return this;
      }

      public Builder addExecutionReceiptSignatures(ByteString value) {
        if ((bitField0_ & 1) == 0) {
          executionReceiptSignatures = new ArrayList<>(executionReceiptSignatures);
          bitField0_ |= 1;
        }
        this.executionReceiptSignatures.add(value);
        onChanged();
        return this;
      }

      public int getExecutionReceiptSignaturesCount() {
        return this.executionReceiptSignatures.size();
      }

      public Builder clearExecutionReceiptSignatures() {
        this.executionReceiptSignatures = Collections.emptyList();
        bitField0_ &= ~1;
        onChanged();
        return this;
      }

      public List<ByteString> getResultApprovalSignaturesList() {
        return Collections.unmodifiableList(this.resultApprovalSignatures);
      }

      public ByteString getResultApprovalSignatures(int index) {
        return this.resultApprovalSignatures.get(index);
      }

      public Builder setResultApprovalSignatures(int index, ByteString value) {
        if ((bitField0_ & 2) == 0) {
          resultApprovalSignatures = new ArrayList<>(resultApprovalSignatures);
          bitField0_ |= 2;
        }
        this.resultApprovalSignatures.set(index, value);
        onChanged();
        return this;
      }

      public Builder addResultApprovalSignatures(ByteString value) {
        if ((bitField0_ & 2) == 0) {
          resultApprovalSignatures = new ArrayList<>(resultApprovalSignatures);
          bitField0_ |= 2;
        }
        this.resultApprovalSignatures.add(value);
        onChanged();
        return this;
      }

      public int getResultApprovalSignaturesCount() {
        return this.resultApprovalSignatures.size();
      }

      public Builder clearResultApprovalSignatures() {
        this.resultApprovalSignatures = Collections.emptyList();
        bitField0_ &= ~2;
        onChanged();
        return this;
      }

      @Override
      public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
        return blockSealFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        BlockSeal.class, (Class) BlockSeal.Builder.class);
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
      }

      public final void resetFields() {
        super.clear();
        this.blockId = ByteString.EMPTY;
        this.executionReceiptId = ByteString.EMPTY;
        this.executionReceiptSignatures = Collections.emptyList();
        bitField0_ &= ~1;
        this.resultApprovalSignatures = Collections.emptyList();
        bitField0_ &= ~2;
      }

      @Override
      public final Message getDefaultInstanceForType() {
        return BlockSeal.DEFAULT_INSTANCE;
      }

      @Override
      public final Message build() {
        BlockSeal result = buildPartial();
        if (! result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public final BlockSeal buildPartial() {
        BlockSeal result = new BlockSeal(this);
        int from_bitField0_ = this.bitField0_;
        result.blockId = this.blockId;
        result.executionReceiptId = this.executionReceiptId;
        if ((from_bitField0_ & 1) != 0) {
          this.executionReceiptSignatures = Collections.unmodifiableList(this.executionReceiptSignatures);
          this.bitField0_ &= ~1;
        }
        result.executionReceiptSignatures = this.executionReceiptSignatures;
        if ((this.bitField0_ & 2) != 0) {
          this.resultApprovalSignatures = Collections.unmodifiableList(this.resultApprovalSignatures);
          this.bitField0_ &= ~2;
        }
        result.resultApprovalSignatures = this.resultApprovalSignatures;
        onBuilt();
        return result;
      }

      @Override
      public final BlockSeal.Builder clone() {
        return (BlockSeal.Builder) super.clone();
      }

      @Override
      public final AbstractMessage.Builder mergeFrom(final Message other) {
        if (other instanceof BlockSeal) {
          mergeFrom((BlockSeal) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      public final void mergeFrom(final BlockSeal other) {
        if (other == BlockSeal.DEFAULT_INSTANCE) {
          return;
        }
        if (other.blockId != ByteString.EMPTY) {
          this.blockId = other.blockId;
          onChanged();
        }
        if (other.executionReceiptId != ByteString.EMPTY) {
          this.executionReceiptId = other.executionReceiptId;
          onChanged();
        }
        if (!other.executionReceiptSignatures.isEmpty()) {
          if (this.executionReceiptSignatures.isEmpty()) {
            this.executionReceiptSignatures = other.executionReceiptSignatures;
            bitField0_ = (bitField0_ & ~1);
          } else {
            if ((bitField0_ & 1) == 0) {
              executionReceiptSignatures =
                      new ArrayList<>(executionReceiptSignatures);
              bitField0_ |= 1;
            }
            this.executionReceiptSignatures.addAll(
                    other.executionReceiptSignatures);
          }
          onChanged();
        }
        if (!other.resultApprovalSignatures.isEmpty()) {
          if (this.resultApprovalSignatures.isEmpty()) {
            this.resultApprovalSignatures = other.resultApprovalSignatures;
            bitField0_ = (bitField0_ & ~2);
          } else {
            if ((bitField0_ & 2) == 0) {
              resultApprovalSignatures =
                      new ArrayList<>(resultApprovalSignatures);
              bitField0_ |= 2;
            }
            this.resultApprovalSignatures.addAll(
                    other.resultApprovalSignatures);
          }
          onChanged();
        }
        super.mergeUnknownFields(BlockSeal.getUnknownFieldsOf(other));
        onChanged();
      }

      @Override
      public final AbstractMessage.Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistryLite) throws IOException {
        mergeFromStream(input, extensionRegistryLite);
        return this;
      }

      // Merges whatever was parsed, including a partially parsed message when parsing fails.
      public final void mergeFromStream(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistryLite) throws IOException {
        BlockSeal parsedMessage = null;
        try {
          parsedMessage = BlockSeal.PARSER.parsePartialFrom(input, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (BlockSeal) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
      }

      @Override
      public final GeneratedMessageV3.Builder setUnknownFields(
              final UnknownFieldSet unknownFields) {
        return (BlockSeal.Builder) super.setUnknownFields(unknownFields);
      }

      @Override
      public final GeneratedMessageV3.Builder mergeUnknownFields(
              final UnknownFieldSet unknownFields) {
        return (BlockSeal.Builder) super.mergeUnknownFields(unknownFields);
      }
    }
  }
}
