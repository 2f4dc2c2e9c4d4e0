package org.zenberix.protobuf.legacy.entities;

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

public final class CollectionOuterClass {
   public static final Descriptors.FileDescriptor descriptor;
   public static final Descriptors.Descriptor collectionDescriptor;
   public static final GeneratedMessageV3.FieldAccessorTable collectionFieldAccessorTable;
   public static final Descriptors.Descriptor collectionGuaranteeDescriptor;
   public static final GeneratedMessageV3.FieldAccessorTable collectionGuaranteeFieldAccessorTable;

   static {
      String[] descriptorData = new String[]{"\n%flow/legacy/entities/collection.proto\u0012\bentities\"1\n\nCollection\u0012\n\n\u0002id\u0018\u0001 \u0001(\f\u0012\u0017\n\u000ftransaction_ids\u0018\u0002 \u0003(\f\"@\n\u0013CollectionGuarantee\u0012\u0015\n\rcollection_id\u0018\u0001 \u0001(\f\u0012\u0012\n\nsignatures\u0018\u0002 \u0003(\fB%\n#org.onflow.protobuf.legacy.entitiesb\u0006proto3"};
      descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
      collectionDescriptor = (Descriptors.Descriptor)descriptor.getMessageTypes().get(0);
      collectionFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
         collectionDescriptor, new String[]{"Id", "TransactionIds"}
      );
      collectionGuaranteeDescriptor = (Descriptors.Descriptor)descriptor.getMessageTypes().get(1);
      collectionGuaranteeFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
         collectionGuaranteeDescriptor, new String[]{"CollectionId", "Signatures"}
      );
   }

   public static final class Collection extends GeneratedMessageV3 implements CollectionOuterClass.CollectionOrBuilder {
      public static final CollectionOuterClass.Collection DEFAULT_INSTANCE = new CollectionOuterClass.Collection();
      public static final Parser<CollectionOuterClass.Collection> PARSER = new AbstractParser<CollectionOuterClass.Collection>() {
         @Override
         public final CollectionOuterClass.Collection parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new CollectionOuterClass.Collection(input, extensionRegistry);
         }
      };
      public ByteString id_;
      public byte memoizedIsInitialized;
      public List transactionIds_;

      public Collection() {
         this.memoizedIsInitialized = -1;
         this.id_ = ByteString.EMPTY;
         this.transactionIds_ = Collections.emptyList();
      }

      @Override
      public final CollectionOuterClass.Collection getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final CollectionOuterClass.Collection.Builder newBuilderForType() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public Collection(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         }
         UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
         boolean done = false;
         int mutableBitField = 0;

         try {
            while (!done) {
               int tag = input.readTag();
               if (tag == 0) {
                  done = true;
               } else if (tag == 10) {
                  this.id_ = input.readBytes();
               } else if (tag == 18) {
                  if ((mutableBitField & 1) == 0) {
                     this.transactionIds_ = new ArrayList();
                     mutableBitField |= 1;
                  }

                  this.transactionIds_.add(input.readBytes());
               } else if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                  done = true;
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            if ((mutableBitField & 1) != 0) {
               this.transactionIds_ = Collections.unmodifiableList(this.transactionIds_);
            }

            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
         }
      }

      public Collection(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      public ByteString getId() {
         return this.id_;
      }

      public List getTransactionIdsList() {
         return this.transactionIds_;
      }

      public ByteString getTransactionIds(int index) {
         return (ByteString)this.transactionIds_.get(index);
      }

      public int getTransactionIdsCount() {
         return this.transactionIds_.size();
      }

      @Override
      public final CollectionOuterClass.Collection.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         return new CollectionOuterClass.Collection.Builder(parent);
      }

      @Override
      public final CollectionOuterClass.Collection.Builder toBuilder() {
         CollectionOuterClass.Collection.Builder builder;
         if (this == DEFAULT_INSTANCE) {
            builder = new CollectionOuterClass.Collection.Builder();
         } else {
            builder = new CollectionOuterClass.Collection.Builder();
            builder.mergeFrom(this);
         }

         return builder;
      }

      @Override
      public final boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof CollectionOuterClass.Collection)) {
            return super.equals(obj);
         } else {
            CollectionOuterClass.Collection other = (CollectionOuterClass.Collection)obj;
            return !this.id_.equals(other.id_) ? false : (!this.transactionIds_.equals(other.transactionIds_) ? false : this.unknownFields.equals(other.unknownFields));
         }
      }

      @Override
      public final Parser<CollectionOuterClass.Collection> getParserForType() {
         return PARSER;
      }

      @Override
      public final int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (!this.id_.isEmpty()) {
               size = 0 + CodedOutputStream.computeBytesSize(1, this.id_);
            }

            int dataSize = 0;
            for(int i = 0; i < this.transactionIds_.size(); ++i) {
               dataSize += CodedOutputStream.computeBytesSizeNoTag((ByteString)this.transactionIds_.get(i));
            }

            size = size + dataSize + 1 * this.transactionIds_.size() + this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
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
         } else {
            hash = 779 + CollectionOuterClass.collectionDescriptor.hashCode();
            int result = (hash * 37 + 1) * 53 + this.id_.hashCode();
            hash = result;
            if (this.transactionIds_.size() > 0) {
               hash = (result * 37 + 2) * 53 + this.transactionIds_.hashCode();
            }

            result = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
         }
      }

      @Override
      public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return CollectionOuterClass.collectionFieldAccessorTable
            .ensureFieldAccessorsInitialized(CollectionOuterClass.Collection.class, CollectionOuterClass.Collection.Builder.class);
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
      public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
         return new CollectionOuterClass.Collection();
      }

      @Override
      public final void writeTo(CodedOutputStream output) throws IOException {
         if (!this.id_.isEmpty()) {
            output.writeBytes(1, this.id_);
         }

         for(int i = 0; i < this.transactionIds_.size(); ++i) {
            output.writeBytes(2, (ByteString)this.transactionIds_.get(i));
         }

         this.unknownFields.writeTo(output);
      }

      public static final class Builder extends GeneratedMessageV3.Builder<CollectionOuterClass.Collection.Builder> implements CollectionOuterClass.CollectionOrBuilder {
         public int bitField0_;
         public ByteString id_;
         public List transactionIds_;

         public Builder() {
            this.id_ = ByteString.EMPTY;
            this.transactionIds_ = Collections.emptyList();
         }

         public Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.id_ = ByteString.EMPTY;
            this.transactionIds_ = Collections.emptyList();
         }

         @Override
         public final CollectionOuterClass.Collection.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (CollectionOuterClass.Collection.Builder)super.addRepeatedField(field, value);
         }

         @Override
         public final CollectionOuterClass.Collection build() {
            CollectionOuterClass.Collection result = this.buildPartial();
            if (result.isInitialized()) {
               return result;
            } else {
               throw Builder.newUninitializedMessageException(result);
            }
         }

         @Override
         public final CollectionOuterClass.Collection buildPartial() {
            CollectionOuterClass.Collection result = new CollectionOuterClass.Collection(this);
            int fromBitField0 = this.bitField0_;
            result.id_ = this.id_;
            if ((fromBitField0 & 1) != 0) {
               this.transactionIds_ = Collections.unmodifiableList(this.transactionIds_);
               this.bitField0_ &= -2;
            }

            result.transactionIds_ = this.transactionIds_;
            this.onBuilt();
            return result;
         }

         @Override
         public final CollectionOuterClass.Collection.Builder clear() {
            super.clear();
            this.id_ = ByteString.EMPTY;
            this.transactionIds_ = Collections.emptyList();
            this.bitField0_ &= -2;
            return this;
         }

         @Override
         public final CollectionOuterClass.Collection.Builder clearField(Descriptors.FieldDescriptor field) {
            return (CollectionOuterClass.Collection.Builder)super.clearField(field);
         }

         @Override
         public final CollectionOuterClass.Collection.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (CollectionOuterClass.Collection.Builder)super.clearOneof(oneof);
         }

         @Override
         public final CollectionOuterClass.Collection.Builder clone() {
            return (CollectionOuterClass.Collection.Builder)super.clone();
         }

         @Override
         public final CollectionOuterClass.Collection getDefaultInstanceForType() {
            return CollectionOuterClass.Collection.DEFAULT_INSTANCE;
         }

         @Override
         public final Descriptors.Descriptor getDescriptorForType() {
            return CollectionOuterClass.collectionDescriptor;
         }

         public ByteString getId() {
            return this.id_;
         }

         public CollectionOuterClass.Collection.Builder setId(ByteString value) {
            this.id_ = value;
            this.onChanged();
            return this;
         }

         public CollectionOuterClass.Collection.Builder clearId() {
            this.id_ = ByteString.EMPTY;
            this.onChanged();
            return this;
         }

         public List getTransactionIdsList() {
            return Collections.unmodifiableList(this.transactionIds_);
         }

         public ByteString getTransactionIds(int index) {
            return (ByteString)this.transactionIds_.get(index);
         }

         public CollectionOuterClass.Collection.Builder setTransactionIds(int index, ByteString value) {
            if ((this.bitField0_ & 1) == 0) {
               this.transactionIds_ = new ArrayList(this.transactionIds_);
               this.bitField0_ |= 1;
            }

            this.transactionIds_.set(index, value);
            this.onChanged();
            return this;
         }

         public CollectionOuterClass.Collection.Builder addTransactionIds(ByteString value) {
            if ((this.bitField0_ & 1) == 0) {
               this.transactionIds_ = new ArrayList(this.transactionIds_);
               this.bitField0_ |= 1;
            }

            this.transactionIds_.add(value);
            this.onChanged();
            return this;
         }

         public int getTransactionIdsCount() {
            return this.transactionIds_.size();
         }

         public CollectionOuterClass.Collection.Builder clearTransactionIds() {
            this.transactionIds_ = Collections.emptyList();
            this.bitField0_ &= -2;
            this.onChanged();
            return this;
         }

         @Override
         public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return CollectionOuterClass.collectionFieldAccessorTable
               .ensureFieldAccessorsInitialized(CollectionOuterClass.Collection.class, CollectionOuterClass.Collection.Builder.class);
         }

         @Override
         public final boolean isInitialized() {
            return true;
         }

         @Override
         public final CollectionOuterClass.Collection.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this.mergeFromStream(input, extensionRegistry);
            return this;
         }

         @Override
         public final CollectionOuterClass.Collection.Builder mergeFrom(Message other) {
            if (other instanceof CollectionOuterClass.Collection) {
               this.mergeFrom((CollectionOuterClass.Collection)other);
            } else {
               super.mergeFrom(other);
            }

            return this;
         }

         public final void mergeFrom(CollectionOuterClass.Collection other) {
            if (other == CollectionOuterClass.Collection.DEFAULT_INSTANCE) {
               return;
            }

            ByteString otherId = other.id_;
            if (otherId != ByteString.EMPTY) {
               if (otherId == null) {
                  throw new NullPointerException();
               }

               this.id_ = otherId;
               this.onChanged();
            }

            if (!other.transactionIds_.isEmpty()) {
               if (this.transactionIds_.isEmpty()) {
                  this.transactionIds_ = other.transactionIds_;
                  this.bitField0_ &= -2;
               } else {
                  if ((this.bitField0_ & 1) == 0) {
                     this.transactionIds_ = new ArrayList(this.transactionIds_);
                     this.bitField0_ |= 1;
                  }

                  this.transactionIds_.addAll(other.transactionIds_);
               }

               this.onChanged();
            }

            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
         }

         public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            CollectionOuterClass.Collection parsed = null;
            try {
               parsed = CollectionOuterClass.Collection.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsed = (CollectionOuterClass.Collection)e.getUnfinishedMessage();
               throw sneakyThrow(e.unwrapIOException());
            } finally {
               if (parsed != null) {
                  this.mergeFrom(parsed);
               }
            }
         }

         @Override
         public final CollectionOuterClass.Collection.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (CollectionOuterClass.Collection.Builder)super.mergeUnknownFields(unknownFields);
         }

         @Override
         public final CollectionOuterClass.Collection.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (CollectionOuterClass.Collection.Builder)super.setField(field, value);
         }

         @Override
         public final CollectionOuterClass.Collection.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (CollectionOuterClass.Collection.Builder)super.setRepeatedField(field, index, value);
         }

         @Override
         public final CollectionOuterClass.Collection.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (CollectionOuterClass.Collection.Builder)super.setUnknownFields(unknownFields);
         }

         // Rethrows a checked exception without declaring it.
         @SuppressWarnings("unchecked")
         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T)thrown;
         }
      }
   }

   public interface CollectionOrBuilder extends MessageOrBuilder {
   }

   public static final class CollectionGuarantee extends GeneratedMessageV3 implements CollectionOuterClass.CollectionGuaranteeOrBuilder {
      public static final CollectionOuterClass.CollectionGuarantee DEFAULT_INSTANCE = new CollectionOuterClass.CollectionGuarantee();
      public static final Parser<CollectionOuterClass.CollectionGuarantee> PARSER = new AbstractParser<CollectionOuterClass.CollectionGuarantee>() {
         @Override
         public final CollectionOuterClass.CollectionGuarantee parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new CollectionOuterClass.CollectionGuarantee(input, extensionRegistry);
         }
      };
      public ByteString collectionId_;
      public byte memoizedIsInitialized;
      public List signatures_;

      public CollectionGuarantee() {
         this.memoizedIsInitialized = -1;
         this.collectionId_ = ByteString.EMPTY;
         this.signatures_ = Collections.emptyList();
      }

      @Override
      public final CollectionOuterClass.CollectionGuarantee getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final CollectionOuterClass.CollectionGuarantee.Builder newBuilderForType() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public CollectionGuarantee(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         }
         UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
         boolean done = false;
         int mutableBitField = 0;

         try {
            while (!done) {
               int tag = input.readTag();
               if (tag == 0) {
                  done = true;
               } else if (tag == 10) {
                  this.collectionId_ = input.readBytes();
               } else if (tag == 18) {
                  if ((mutableBitField & 1) == 0) {
                     this.signatures_ = new ArrayList();
                     mutableBitField |= 1;
                  }

                  this.signatures_.add(input.readBytes());
               } else if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                  done = true;
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            if ((mutableBitField & 1) != 0) {
               this.signatures_ = Collections.unmodifiableList(this.signatures_);
            }

            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
         }
      }

      public CollectionGuarantee(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      public static CollectionOuterClass.CollectionGuarantee.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public ByteString getCollectionId() {
         return this.collectionId_;
      }

      public List getSignaturesList() {
         return this.signatures_;
      }

      public ByteString getSignatures(int index) {
         return (ByteString)this.signatures_.get(index);
      }

      public int getSignaturesCount() {
         return this.signatures_.size();
      }

      @Override
      public final CollectionOuterClass.CollectionGuarantee.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         return new CollectionOuterClass.CollectionGuarantee.Builder(parent);
      }

      @Override
      public final CollectionOuterClass.CollectionGuarantee.Builder toBuilder() {
         CollectionOuterClass.CollectionGuarantee.Builder builder;
         if (this == DEFAULT_INSTANCE) {
            builder = new CollectionOuterClass.CollectionGuarantee.Builder();
         } else {
            builder = new CollectionOuterClass.CollectionGuarantee.Builder();
            builder.mergeFrom(this);
         }

         return builder;
      }

      @Override
      public final boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof CollectionOuterClass.CollectionGuarantee)) {
            return super.equals(obj);
         } else {
            CollectionOuterClass.CollectionGuarantee other = (CollectionOuterClass.CollectionGuarantee)obj;
            return !this.collectionId_.equals(other.collectionId_) ? false : (!this.signatures_.equals(other.signatures_) ? false : this.unknownFields.equals(other.unknownFields));
         }
      }

      @Override
      public final Parser<CollectionOuterClass.CollectionGuarantee> getParserForType() {
         return PARSER;
      }

      @Override
      public final int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (!this.collectionId_.isEmpty()) {
               size = 0 + CodedOutputStream.computeBytesSize(1, this.collectionId_);
            }

            int dataSize = 0;
            for(int i = 0; i < this.signatures_.size(); ++i) {
               dataSize += CodedOutputStream.computeBytesSizeNoTag((ByteString)this.signatures_.get(i));
            }

            size = size + dataSize + 1 * this.signatures_.size() + this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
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
         } else {
            hash = 779 + CollectionOuterClass.collectionGuaranteeDescriptor.hashCode();
            int result = (hash * 37 + 1) * 53 + this.collectionId_.hashCode();
            hash = result;
            if (this.signatures_.size() > 0) {
               hash = (result * 37 + 2) * 53 + this.signatures_.hashCode();
            }

            result = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
         }
      }

      @Override
      public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return CollectionOuterClass.collectionGuaranteeFieldAccessorTable
            .ensureFieldAccessorsInitialized(CollectionOuterClass.CollectionGuarantee.class, CollectionOuterClass.CollectionGuarantee.Builder.class);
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
      public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
         return new CollectionOuterClass.CollectionGuarantee();
      }

      @Override
      public final void writeTo(CodedOutputStream output) throws IOException {
         if (!this.collectionId_.isEmpty()) {
            output.writeBytes(1, this.collectionId_);
         }

         for(int i = 0; i < this.signatures_.size(); ++i) {
            output.writeBytes(2, (ByteString)this.signatures_.get(i));
         }

         this.unknownFields.writeTo(output);
      }

      public static final class Builder extends GeneratedMessageV3.Builder<CollectionOuterClass.CollectionGuarantee.Builder> implements CollectionOuterClass.CollectionGuaranteeOrBuilder {
         public int bitField0_;
         public ByteString collectionId_;
         public List signatures_;

         public Builder() {
            this.collectionId_ = ByteString.EMPTY;
            this.signatures_ = Collections.emptyList();
         }

         public Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.collectionId_ = ByteString.EMPTY;
            this.signatures_ = Collections.emptyList();
         }

         @Override
         public final CollectionOuterClass.CollectionGuarantee.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (CollectionOuterClass.CollectionGuarantee.Builder)super.addRepeatedField(field, value);
         }

         @Override
         public final CollectionOuterClass.CollectionGuarantee build() {
            CollectionOuterClass.CollectionGuarantee result = this.buildPartial();
            if (result.isInitialized()) {
               return result;
            } else {
               throw Builder.newUninitializedMessageException(result);
            }
         }

         @Override
         public final CollectionOuterClass.CollectionGuarantee buildPartial() {
            CollectionOuterClass.CollectionGuarantee result = new CollectionOuterClass.CollectionGuarantee(this);
            int fromBitField0 = this.bitField0_;
            result.collectionId_ = this.collectionId_;
            if ((fromBitField0 & 1) != 0) {
               this.signatures_ = Collections.unmodifiableList(this.signatures_);
               this.bitField0_ &= -2;
            }

            result.signatures_ = this.signatures_;
            this.onBuilt();
            return result;
         }

         @Override
         public final CollectionOuterClass.CollectionGuarantee.Builder clear() {
            super.clear();
            this.collectionId_ = ByteString.EMPTY;
            this.signatures_ = Collections.emptyList();
            this.bitField0_ &= -2;
            return this;
         }

         @Override
         public final CollectionOuterClass.CollectionGuarantee.Builder clearField(Descriptors.FieldDescriptor field) {
            return (CollectionOuterClass.CollectionGuarantee.Builder)super.clearField(field);
         }

         @Override
         public final CollectionOuterClass.CollectionGuarantee.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (CollectionOuterClass.CollectionGuarantee.Builder)super.clearOneof(oneof);
         }

         @Override
         public final CollectionOuterClass.CollectionGuarantee.Builder clone() {
            return (CollectionOuterClass.CollectionGuarantee.Builder)super.clone();
         }

         @Override
         public final CollectionOuterClass.CollectionGuarantee getDefaultInstanceForType() {
            return CollectionOuterClass.CollectionGuarantee.DEFAULT_INSTANCE;
         }

         @Override
         public final Descriptors.Descriptor getDescriptorForType() {
            return CollectionOuterClass.collectionGuaranteeDescriptor;
         }

         public ByteString getCollectionId() {
            return this.collectionId_;
         }

         public CollectionOuterClass.CollectionGuarantee.Builder setCollectionId(ByteString value) {
            this.collectionId_ = value;
            this.onChanged();
            return this;
         }

         public CollectionOuterClass.CollectionGuarantee.Builder clearCollectionId() {
            this.collectionId_ = ByteString.EMPTY;
            this.onChanged();
            return this;
         }

         public List getSignaturesList() {
            return Collections.unmodifiableList(this.signatures_);
         }

         public ByteString getSignatures(int index) {
            return (ByteString)this.signatures_.get(index);
         }

         public CollectionOuterClass.CollectionGuarantee.Builder setSignatures(int index, ByteString value) {
            if ((this.bitField0_ & 1) == 0) {
               this.signatures_ = new ArrayList(this.signatures_);
               this.bitField0_ |= 1;
            }

            this.signatures_.set(index, value);
            this.onChanged();
            return this;
         }

         public CollectionOuterClass.CollectionGuarantee.Builder addSignatures(ByteString value) {
            if ((this.bitField0_ & 1) == 0) {
               this.signatures_ = new ArrayList(this.signatures_);
               this.bitField0_ |= 1;
            }

            this.signatures_.add(value);
            this.onChanged();
            return this;
         }

         public int getSignaturesCount() {
            return this.signatures_.size();
         }

         public CollectionOuterClass.CollectionGuarantee.Builder clearSignatures() {
            this.signatures_ = Collections.emptyList();
            this.bitField0_ &= -2;
            this.onChanged();
            return this;
         }

         @Override
         public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return CollectionOuterClass.collectionGuaranteeFieldAccessorTable
               .ensureFieldAccessorsInitialized(CollectionOuterClass.CollectionGuarantee.class, CollectionOuterClass.CollectionGuarantee.Builder.class);
         }

         @Override
         public final boolean isInitialized() {
            return true;
         }

         @Override
         public final CollectionOuterClass.CollectionGuarantee.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this.mergeFromStream(input, extensionRegistry);
            return this;
         }

         @Override
         public final CollectionOuterClass.CollectionGuarantee.Builder mergeFrom(Message other) {
            if (other instanceof CollectionOuterClass.CollectionGuarantee) {
               this.mergeFrom((CollectionOuterClass.CollectionGuarantee)other);
            } else {
               super.mergeFrom(other);
            }

            return this;
         }

         public final void mergeFrom(CollectionOuterClass.CollectionGuarantee other) {
            if (other == CollectionOuterClass.CollectionGuarantee.DEFAULT_INSTANCE) {
               return;
            }

            ByteString otherCollectionId = other.collectionId_;
            if (otherCollectionId != ByteString.EMPTY) {
               if (otherCollectionId == null) {
                  throw new NullPointerException();
               }

               this.collectionId_ = otherCollectionId;
               this.onChanged();
            }

            if (!other.signatures_.isEmpty()) {
               if (this.signatures_.isEmpty()) {
                  this.signatures_ = other.signatures_;
                  this.bitField0_ &= -2;
               } else {
                  if ((this.bitField0_ & 1) == 0) {
                     this.signatures_ = new ArrayList(this.signatures_);
                     this.bitField0_ |= 1;
                  }

                  this.signatures_.addAll(other.signatures_);
               }

               this.onChanged();
            }

            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
         }

         public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            CollectionOuterClass.CollectionGuarantee parsed = null;
            try {
               parsed = CollectionOuterClass.CollectionGuarantee.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsed = (CollectionOuterClass.CollectionGuarantee)e.getUnfinishedMessage();
               throw sneakyThrow(e.unwrapIOException());
            } finally {
               if (parsed != null) {
                  this.mergeFrom(parsed);
               }
            }
         }

         @Override
         public final CollectionOuterClass.CollectionGuarantee.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (CollectionOuterClass.CollectionGuarantee.Builder)super.mergeUnknownFields(unknownFields);
         }

         @Override
         public final CollectionOuterClass.CollectionGuarantee.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (CollectionOuterClass.CollectionGuarantee.Builder)super.setField(field, value);
         }

         @Override
         public final CollectionOuterClass.CollectionGuarantee.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (CollectionOuterClass.CollectionGuarantee.Builder)super.setRepeatedField(field, index, value);
         }

         @Override
         public final CollectionOuterClass.CollectionGuarantee.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (CollectionOuterClass.CollectionGuarantee.Builder)super.setUnknownFields(unknownFields);
         }

         // Rethrows a checked exception without declaring it.
         @SuppressWarnings("unchecked")
         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T)thrown;
         }
      }
   }

   public interface CollectionGuaranteeOrBuilder extends MessageOrBuilder {
   }
}
