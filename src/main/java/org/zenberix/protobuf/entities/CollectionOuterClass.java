package org.zenberix.protobuf.entities;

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

public final class CollectionOuterClass {
  public static final com.google.protobuf.Descriptors.Descriptor internal_static_flow_entities_Collection_descriptor;
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_flow_entities_Collection_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor internal_static_flow_entities_CollectionGuarantee_descriptor;
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_flow_entities_CollectionGuarantee_fieldAccessorTable;
  
  public static final com.google.protobuf.Descriptors.FileDescriptor descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new java.lang.String[] { "\n\u001eflow/entities/collection.proto\u0012\rflow.entities\"1\n\nCollection\u0012\n\n\u0002id\u0018\u0001 \u0001(\f\u0012\u0017\n\u000ftransaction_ids\u0018\u0002 \u0003(\f\"@\n\u0013CollectionGuarantee\u0012\u0015\n\rcollection_id\u0018\u0001 \u0001(\f\u0012\u0012\n\nsignatures\u0018\u0002 \u0003(\fB(\n\u001corg.onflow.protobuf.entitiesZ\bentitiesb\u0006proto3" }, new com.google.protobuf.Descriptors.FileDescriptor[0]);

  static {
    internal_static_flow_entities_Collection_descriptor = descriptor.getMessageTypes().get(0);
    internal_static_flow_entities_Collection_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_flow_entities_Collection_descriptor,
        new java.lang.String[] { "Id", "TransactionIds" });
    internal_static_flow_entities_CollectionGuarantee_descriptor = descriptor.getMessageTypes().get(1);
    internal_static_flow_entities_CollectionGuarantee_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_flow_entities_CollectionGuarantee_descriptor,
        new java.lang.String[] { "CollectionId", "Signatures" });
  }

  public static final class Collection extends com.google.protobuf.GeneratedMessageV3 implements CollectionOrBuilder {
    public static final Collection DEFAULT_INSTANCE = new Collection();
    
    public static final com.google.protobuf.Parser<Collection> PARSER = new CollectionParser();
    
    public ByteString id_;
    
    public List<ByteString> transactionIds_;
    
    public byte memoizedIsInitialized;
    
    public Collection(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.id_ = ByteString.EMPTY;
      this.transactionIds_ = Collections.emptyList();
      this.memoizedIsInitialized = -1;
    }
    
    public Collection() {
      this.id_ = ByteString.EMPTY;
      this.transactionIds_ = Collections.emptyList();
      this.memoizedIsInitialized = -1;
    }
    
    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Collection();
    }
    
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }
    
    public ByteString getId() {
      return this.id_;
    }
    
    public List<ByteString> getTransactionIdsList() {
      return this.transactionIds_;
    }
    
    public ByteString getTransactionIds(int index) {
      return this.transactionIds_.get(index);
    }
    
    public int getTransactionIdsCount() {
      return this.transactionIds_.size();
    }
    
    public Collection(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      } 
      boolean mutable_bitField0_ = false;
      UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              continue;
            case 10:
              this.id_ = input.readBytes();
              continue;
            case 18:
              if (!(mutable_bitField0_ & true)) {
                this.transactionIds_ = new ArrayList<>();
                mutable_bitField0_ |= true;
              } 
              this.transactionIds_.add(input.readBytes());
              continue;
          } 
          if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
            done = true; 
        } 
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw (new InvalidProtocolBufferException(e))
          .setUnfinishedMessage(this);
      } finally {
        if (mutable_bitField0_ & true)
          this.transactionIds_ = Collections.unmodifiableList(this.transactionIds_); 
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      } 
    }
    
    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return CollectionOuterClass.internal_static_flow_entities_Collection_fieldAccessorTable.ensureFieldAccessorsInitialized(Collection.class, Builder.class);
    }
    
    @Override
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1)
        return true; 
      if (isInitialized == 0)
        return false; 
      this.memoizedIsInitialized = 1;
      return true;
    }
    
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      if (!this.id_.isEmpty())
        output.writeBytes(1, this.id_); 
      for (int i = 0; i < this.transactionIds_.size(); i++)
        output.writeBytes(2, this.transactionIds_.get(i)); 
      this.unknownFields.writeTo(output);
    }
    
    @Override
    public final int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1)
        return size; 
      size = 0;
      if (!this.id_.isEmpty())
        size += CodedOutputStream.computeBytesSize(1, this.id_); 
      int dataSize = 0;
      for (int i = 0; i < this.transactionIds_.size(); i++)
        dataSize += CodedOutputStream.computeBytesSizeNoTag(this.transactionIds_.get(i)); 
      size += dataSize;
      size += 1 * this.transactionIds_.size();
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }
    
    @Override
    public final boolean equals(Object obj) {
      if (obj == this)
        return true; 
      if (!(obj instanceof Collection))
        return super.equals(obj); 
      Collection other = (Collection)obj;
      if (!this.id_.equals(other.id_))
        return false; 
      if (!this.transactionIds_.equals(other.transactionIds_))
        return false; 
      if (!this.unknownFields.equals(other.unknownFields))
        return false; 
      return true;
    }
    
    @Override
    public final int hashCode() {
      if (this.memoizedHashCode != 0)
        return this.memoizedHashCode; 
      int hash = 41;
      hash = 19 * hash + CollectionOuterClass.internal_static_flow_entities_Collection_descriptor.hashCode();
      hash = 37 * hash + 1;
      hash = 53 * hash + this.id_.hashCode();
      if (this.transactionIds_.size() > 0) {
        hash = 37 * hash + 2;
        hash = 53 * hash + this.transactionIds_.hashCode();
      } 
      hash = 29 * hash + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }
    
    @Override
    public final Builder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    
    @Override
    public final Builder toBuilder() {
      Builder builder = new Builder();
      if (this != DEFAULT_INSTANCE)
        builder.mergeFrom(this); 
      return builder;
    }
    
    @Override
    public final Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }
    
    @Override
    public final Parser<Collection> getParserForType() {
      return PARSER;
    }
    
    @Override
    public final Collection getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
    
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CollectionOrBuilder {
      public int bitField0;
      
      public ByteString id_;
      
      public List<ByteString> transactionIds_;
      
      @Override
      public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return CollectionOuterClass.internal_static_flow_entities_Collection_fieldAccessorTable
          .ensureFieldAccessorsInitialized(CollectionOuterClass.Collection.class, Builder.class);
      }
      
      public Builder() {
        this.id_ = ByteString.EMPTY;
        this.transactionIds_ = Collections.emptyList();
        CollectionOuterClass.Collection defaultInstance = CollectionOuterClass.Collection.DEFAULT_INSTANCE;
      }
      
      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.id_ = ByteString.EMPTY;
        this.transactionIds_ = Collections.emptyList();
        CollectionOuterClass.Collection defaultInstance = CollectionOuterClass.Collection.DEFAULT_INSTANCE;
      }
      
      @Override
      public final Builder clear() {
        super.clear();
        this.id_ = ByteString.EMPTY;
        this.transactionIds_ = Collections.emptyList();
        this.bitField0 &= 0xFFFFFFFE;
        return this;
      }
      
      @Override
      public final Descriptors.Descriptor getDescriptorForType() {
        return CollectionOuterClass.internal_static_flow_entities_Collection_descriptor;
      }
      
      public ByteString getId() {
        return this.id_;
      }
      
      public Builder setId(ByteString value) {
        this.id_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearId() {
        this.id_ = ByteString.EMPTY;
        onChanged();
        return this;
      }
      
      public List<ByteString> getTransactionIdsList() {
        return Collections.unmodifiableList(this.transactionIds_);
      }
      
      public ByteString getTransactionIds(int index) {
        return this.transactionIds_.get(index);
      }
      
      public Builder setTransactionIds(int index, ByteString value) {
        if ((this.bitField0 & 0x1) == 0) {
          this.transactionIds_ = new ArrayList<>(this.transactionIds_);
          this.bitField0 |= 0x1;
        }
        this.transactionIds_.set(index, value);
        onChanged();
        return this;
      }
      
      public Builder addTransactionIds(ByteString value) {
        if ((this.bitField0 & 0x1) == 0) {
          this.transactionIds_ = new ArrayList<>(this.transactionIds_);
          this.bitField0 |= 0x1;
        }
        this.transactionIds_.add(value);
        onChanged();
        return this;
      }
      
      public int getTransactionIdsCount() {
        return this.transactionIds_.size();
      }
      
      public Builder clearTransactionIds() {
        this.transactionIds_ = Collections.emptyList();
        this.bitField0 &= 0xFFFFFFFE;
        onChanged();
        return this;
      }
      
      @Override
      public final CollectionOuterClass.Collection getDefaultInstanceForType() {
        return CollectionOuterClass.Collection.DEFAULT_INSTANCE;
      }
      
      @Override
      public final CollectionOuterClass.Collection build() {
        CollectionOuterClass.Collection result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException(result); 
        return result;
      }
      
      @Override
      public final CollectionOuterClass.Collection buildPartial() {
        CollectionOuterClass.Collection result = new CollectionOuterClass.Collection(this);
        int from_bitField0_ = this.bitField0;
        result.id_ = this.id_;
        if ((from_bitField0_ & 0x1) != 0) {
          this.transactionIds_ = Collections.unmodifiableList(this.transactionIds_);
          this.bitField0 &= 0xFFFFFFFE;
        } 
        result.transactionIds_ = this.transactionIds_;
        onBuilt();
        return result;
      }
      
      @Override
      public final Builder clone() {
        return (Builder)super.clone();
      }
      
      @Override
      public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return (Builder)super.setField(field, value);
      }
      
      @Override
      public final Builder clearField(Descriptors.FieldDescriptor field) {
        return (Builder)super.clearField(field);
      }
      
      @Override
      public final Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return (Builder)super.clearOneof(oneof);
      }
      
      @Override
      public final Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return (Builder)super.setRepeatedField(field, index, value);
      }
      
      @Override
      public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return (Builder)super.addRepeatedField(field, value);
      }
      
      @Override
      public final Builder mergeFrom(Message other) {
        if (other instanceof CollectionOuterClass.Collection) {
          mergeFrom((CollectionOuterClass.Collection)other);
          return this;
        } 
        super.mergeFrom(other);
        return this;
      }
      
      public final void mergeFrom(CollectionOuterClass.Collection other) {
        if (other == CollectionOuterClass.Collection.DEFAULT_INSTANCE)
          return; 
        ByteString value = other.id_;
        if (value != ByteString.EMPTY) {
          if (value == null)
            throw new NullPointerException(); 
          this.id_ = value;
          onChanged();
        } 
        if (!other.transactionIds_.isEmpty()) {
          if (this.transactionIds_.isEmpty()) {
            this.transactionIds_ = other.transactionIds_;
            this.bitField0 &= 0xFFFFFFFE;
          } else {
            if ((this.bitField0 & 0x1) == 0) {
              this.transactionIds_ = new ArrayList<>(this.transactionIds_);
              this.bitField0 |= 0x1;
            } 
            this.transactionIds_.addAll(other.transactionIds_);
          }  
          onChanged();
        } 
        mergeUnknownFields(other.unknownFields);
        onChanged();
      }
      
      @Override
      public final boolean isInitialized() {
        return true;
      }
      
      @Override
      public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        CollectionOuterClass.Collection parsedMessage = null;
        try {
          parsedMessage = (CollectionOuterClass.Collection)CollectionOuterClass.Collection.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CollectionOuterClass.Collection)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage); 
        } 
        return this;
      }
      
      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.setUnknownFields(unknownFields);
      }
      
      @Override
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.mergeUnknownFields(unknownFields);
      }
    }
  }
  
  public static final class CollectionGuarantee extends GeneratedMessageV3 implements CollectionGuaranteeOrBuilder {
    public static final CollectionGuarantee DEFAULT_INSTANCE = new CollectionGuarantee();
    
    public static final com.google.protobuf.Parser<CollectionGuarantee> PARSER = new CollectionGuaranteeParser();
    
    public ByteString collectionId_;
    
    public List<ByteString> signatures_;
    
    public byte memoizedIsInitialized;
    
    public CollectionGuarantee(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.collectionId_ = ByteString.EMPTY;
      this.signatures_ = Collections.emptyList();
      this.memoizedIsInitialized = -1;
    }
    
    public CollectionGuarantee() {
      this.collectionId_ = ByteString.EMPTY;
      this.signatures_ = Collections.emptyList();
      this.memoizedIsInitialized = -1;
    }
    
    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new CollectionGuarantee();
    }
    
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }
    
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    
    public ByteString getCollectionId() {
      return this.collectionId_;
    }
    
    public List<ByteString> getSignaturesList() {
      return this.signatures_;
    }
    
    public ByteString getSignatures(int index) {
      return this.signatures_.get(index);
    }
    
    public int getSignaturesCount() {
      return this.signatures_.size();
    }
    
    public CollectionGuarantee(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null)
        throw new NullPointerException(); 
      boolean mutable_bitField0_ = false;
      UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              continue;
            case 10:
              this.collectionId_ = input.readBytes();
              continue;
            case 18:
              if (!(mutable_bitField0_ & true)) {
                this.signatures_ = new ArrayList<>();
                mutable_bitField0_ |= true;
              } 
              this.signatures_.add(input.readBytes());
              continue;
          } 
          if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
            done = true; 
        } 
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw (new InvalidProtocolBufferException(e))
          .setUnfinishedMessage(this);
      } finally {
        if (mutable_bitField0_ & true)
          this.signatures_ = Collections.unmodifiableList(this.signatures_); 
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      } 
    }
    
    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return CollectionOuterClass.internal_static_flow_entities_CollectionGuarantee_fieldAccessorTable.ensureFieldAccessorsInitialized(CollectionGuarantee.class, Builder.class);
    }
    
    @Override
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1)
        return true; 
      if (isInitialized == 0)
        return false; 
      this.memoizedIsInitialized = 1;
      return true;
    }
    
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      if (!this.collectionId_.isEmpty())
        output.writeBytes(1, this.collectionId_); 
      for (int i = 0; i < this.signatures_.size(); i++)
        output.writeBytes(2, this.signatures_.get(i)); 
      this.unknownFields.writeTo(output);
    }
    
    @Override
    public final int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1)
        return size; 
      size = 0;
      if (!this.collectionId_.isEmpty())
        size += CodedOutputStream.computeBytesSize(1, this.collectionId_); 
      int dataSize = 0;
      for (int i = 0; i < this.signatures_.size(); i++)
        dataSize += CodedOutputStream.computeBytesSizeNoTag(this.signatures_.get(i)); 
      size += dataSize;
      size += 1 * this.signatures_.size();
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }
    
    @Override
    public final boolean equals(Object obj) {
      if (obj == this)
        return true; 
      if (!(obj instanceof CollectionGuarantee))
        return super.equals(obj); 
      CollectionGuarantee other = (CollectionGuarantee)obj;
      if (!this.collectionId_.equals(other.collectionId_))
        return false; 
      if (!this.signatures_.equals(other.signatures_))
        return false; 
      if (!this.unknownFields.equals(other.unknownFields))
        return false; 
      return true;
    }
    
    @Override
    public final int hashCode() {
      if (this.memoizedHashCode != 0)
        return this.memoizedHashCode; 
      int hash = 41;
      hash = 19 * hash + CollectionOuterClass.internal_static_flow_entities_CollectionGuarantee_descriptor.hashCode();
      hash = 37 * hash + 1;
      hash = 53 * hash + this.collectionId_.hashCode();
      if (this.signatures_.size() > 0) {
        hash = 37 * hash + 2;
        hash = 53 * hash + this.signatures_.hashCode();
      } 
      hash = 29 * hash + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }
    
    @Override
    public final Builder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    
    @Override
    public final Builder toBuilder() {
      Builder builder = new Builder();
      if (this != DEFAULT_INSTANCE)
        builder.mergeFrom(this); 
      return builder;
    }
    
    @Override
    public final Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }
    
    @Override
    public final Parser<CollectionGuarantee> getParserForType() {
      return PARSER;
    }
    
    @Override
    public final CollectionGuarantee getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
    
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CollectionOuterClass.CollectionGuaranteeOrBuilder {
      public int bitField0;
      
      public ByteString collectionId_;
      
      public List<ByteString> signatures_;
      
      @Override
      public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return CollectionOuterClass.internal_static_flow_entities_CollectionGuarantee_fieldAccessorTable
          .ensureFieldAccessorsInitialized(CollectionOuterClass.CollectionGuarantee.class, Builder.class);
      }
      
      public Builder() {
        this.collectionId_ = ByteString.EMPTY;
        this.signatures_ = Collections.emptyList();
        CollectionOuterClass.CollectionGuarantee defaultInstance = CollectionOuterClass.CollectionGuarantee.DEFAULT_INSTANCE;
      }
      
      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.collectionId_ = ByteString.EMPTY;
        this.signatures_ = Collections.emptyList();
        CollectionOuterClass.CollectionGuarantee defaultInstance = CollectionOuterClass.CollectionGuarantee.DEFAULT_INSTANCE;
      }
      
      @Override
      public final Builder clear() {
        super.clear();
        this.collectionId_ = ByteString.EMPTY;
        this.signatures_ = Collections.emptyList();
        this.bitField0 &= 0xFFFFFFFE;
        return this;
      }
      
      @Override
      public final Descriptors.Descriptor getDescriptorForType() {
        return CollectionOuterClass.internal_static_flow_entities_CollectionGuarantee_descriptor;
      }
      
      public ByteString getCollectionId() {
        return this.collectionId_;
      }
      
      public Builder setCollectionId(ByteString value) {
        this.collectionId_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearCollectionId() {
        this.collectionId_ = ByteString.EMPTY;
        onChanged();
        return this;
      }
      
      public List<ByteString> getSignaturesList() {
        return Collections.unmodifiableList(this.signatures_);
      }
      
      public ByteString getSignatures(int index) {
        return this.signatures_.get(index);
      }
      
      public Builder setSignatures(int index, ByteString value) {
        if ((this.bitField0 & 0x1) == 0) {
          this.signatures_ = new ArrayList<>(this.signatures_);
          this.bitField0 |= 0x1;
        }
        this.signatures_.set(index, value);
        onChanged();
        return this;
      }
      
      public Builder addSignatures(ByteString value) {
        if ((this.bitField0 & 0x1) == 0) {
          this.signatures_ = new ArrayList<>(this.signatures_);
          this.bitField0 |= 0x1;
        }
        this.signatures_.add(value);
        onChanged();
        return this;
      }
      
      public int getSignaturesCount() {
        return this.signatures_.size();
      }
      
      public Builder clearSignatures() {
        this.signatures_ = Collections.emptyList();
        this.bitField0 &= 0xFFFFFFFE;
        onChanged();
        return this;
      }
      
      @Override
      public final CollectionOuterClass.CollectionGuarantee getDefaultInstanceForType() {
        return CollectionOuterClass.CollectionGuarantee.DEFAULT_INSTANCE;
      }
      
      @Override
      public final CollectionOuterClass.CollectionGuarantee build() {
        CollectionOuterClass.CollectionGuarantee result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException(result); 
        return result;
      }
      
      @Override
      public final CollectionOuterClass.CollectionGuarantee buildPartial() {
        CollectionOuterClass.CollectionGuarantee result = new CollectionOuterClass.CollectionGuarantee(this);
        int from_bitField0_ = this.bitField0;
        result.collectionId_ = this.collectionId_;
        if ((from_bitField0_ & 0x1) != 0) {
          this.signatures_ = Collections.unmodifiableList(this.signatures_);
          this.bitField0 &= 0xFFFFFFFE;
        } 
        result.signatures_ = this.signatures_;
        onBuilt();
        return result;
      }
      
      @Override
      public final Builder clone() {
        return (Builder)super.clone();
      }
      
      @Override
      public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return (Builder)super.setField(field, value);
      }
      
      @Override
      public final Builder clearField(Descriptors.FieldDescriptor field) {
        return (Builder)super.clearField(field);
      }
      
      @Override
      public final Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return (Builder)super.clearOneof(oneof);
      }
      
      @Override
      public final Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return (Builder)super.setRepeatedField(field, index, value);
      }
      
      @Override
      public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return (Builder)super.addRepeatedField(field, value);
      }
      
      @Override
      public final Builder mergeFrom(Message other) {
        if (other instanceof CollectionOuterClass.CollectionGuarantee) {
          mergeFrom((CollectionOuterClass.CollectionGuarantee)other);
          return this;
        } 
        super.mergeFrom(other);
        return this;
      }
      
      public final void mergeFrom(CollectionOuterClass.CollectionGuarantee other) {
        if (other == CollectionOuterClass.CollectionGuarantee.DEFAULT_INSTANCE)
          return; 
        ByteString value = other.collectionId_;
        if (value != ByteString.EMPTY) {
          if (value == null)
            throw new NullPointerException(); 
          this.collectionId_ = value;
          onChanged();
        } 
        if (!other.signatures_.isEmpty()) {
          if (this.signatures_.isEmpty()) {
            this.signatures_ = other.signatures_;
            this.bitField0 &= 0xFFFFFFFE;
          } else {
            if ((this.bitField0 & 0x1) == 0) {
              this.signatures_ = new ArrayList<>(this.signatures_);
              this.bitField0 |= 0x1;
            } 
            this.signatures_.addAll(other.signatures_);
          }  
          onChanged();
        } 
        mergeUnknownFields(other.unknownFields);
        onChanged();
      }
      
      @Override
      public final boolean isInitialized() {
        return true;
      }
      
      @Override
      public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        CollectionOuterClass.CollectionGuarantee parsedMessage = null;
        try {
          parsedMessage = (CollectionOuterClass.CollectionGuarantee)CollectionOuterClass.CollectionGuarantee.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CollectionOuterClass.CollectionGuarantee)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage); 
        } 
        return this;
      }
      
      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.setUnknownFields(unknownFields);
      }
      
      @Override
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.mergeUnknownFields(unknownFields);
      }
    }
  }
  
  public static interface CollectionGuaranteeOrBuilder extends MessageOrBuilder {
  
  }
  
  public static interface CollectionOrBuilder extends MessageOrBuilder {
  
  }
}
