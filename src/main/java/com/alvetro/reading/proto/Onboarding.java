package com.alvetro.reading.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Onboarding {
    private Onboarding() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    private static final Descriptors.Descriptor internal_static_com_alvetro_reading_proto_ShanyanMsg_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_alvetro_reading_proto_ShanyanMsg_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_alvetro_reading_proto_MobileMsg_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_alvetro_reading_proto_MobileMsg_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_alvetro_reading_proto_UserMsg_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_alvetro_reading_proto_UserMsg_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_alvetro_reading_proto_BabyMsg_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_alvetro_reading_proto_BabyMsg_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_alvetro_reading_proto_GuestLoginMsg_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_alvetro_reading_proto_GuestLoginMsg_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = new String[]{
                "\n)EventTracking/onboarding/Onboarding.proto\u0012\u001bcom.jiliguala.reading.proto\"U\n\nShanyanMsg\u0012\u000f\n\u0007ErrorID\u0018\u0001 \u0001(\t\u0012\u0010\n\bErrorMsg\u0018\u0002 \u0001(\t\u0012$\n\rHistoryRecord\u0018\u0003 \u0001(\tR\rHistoryRecord\"k\n\tMobileMsg\u0012\u0018\n\nMobileType\u0018\u0001 \u0001(\tR\u0004Type\u0012\u001c\n\fMobileSource\u0018\u0002 \u0001(\tR\u0006Source\u0012\u0011\n\tJLGLExist\u0018\u0003 \u0001(\t\u0012\u0013\n\u000bOverLimited\u0018\u0004 \u0001(\t\"\u0094\u0001\n\u0007UserMsg\u0012\u0016\n\u0006Source\u0018\u0001 \u0001(\tR\u0006Source\u0012\u0016\n\u0006Method\u0018\u0002 \u0001(\tR\u0006Method\u0012\u001e\n\nFirstLogin\u0018\u0004 \u0001(\tR\nFirstLogin\u0012\u0012\n\u0004Baby\u0018\u0005 \u0001(\tR\u0004Baby\u0012\u0010\n\bErrorMsg\u0018\u0006 \u0001(\t\u0012\u0013\n\u000bOverLimited\u0018\u0007 \u0001(\t\"\u0087\u0002\n\u0007BabyMsg\u0012\u0018\n\u0007BabyNum\u0018\u0001 \u0001(\tR\u0007BabyNum\u0012,\n\u0011GuaClassPurchased\u0018\u0002 \u0001(\tR\u0011GuaClassPurchased\u0012\u0012\n\u0004Name\u0018\u0003 \u0001(\tR\u0004Name\u0012\u0010\n\u0003Age\u0018\u0004 \u0001(\tR\u0003Age\u0012$\n\rChooseBabyNum\u0018\u0005 \u0001(\tR\rChooseBabyNum\u0012\u0018\n\u0007NewBaby\u0018\u0006 \u0001(\tR\u0007NewBaby\u0012\u0014\n\u0005Grade\u0018\u0007 \u0001(\tR\u0005Grade\u0012\u0010\n\u0003Msg\u0018\b \u0001(\tR\u0003Msg\u0012&\n\u000eRecommendLevel\u0018\t \u0001(\tR\u000eRecommendLevel\"K\n\rGuestLoginMsg\u0012\u0016\n\u0006Source\u0018\u0001 \u0001(\tR\u0006Source\u0012\"\n\fOneStepLogin\u0018\u0002 \u0001(\tR\fOneStepLoginB\b\u00ba\u0002\u0005Protob\u0006proto3"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                Onboarding.descriptor = fileDescriptor;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_com_alvetro_reading_proto_ShanyanMsg_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
        String[] fieldNames = new String[]{"ErrorID", "ErrorMsg", "HistoryRecord"};
        internal_static_com_alvetro_reading_proto_ShanyanMsg_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_alvetro_reading_proto_ShanyanMsg_descriptor, fieldNames);
        internal_static_com_alvetro_reading_proto_MobileMsg_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(1);
        fieldNames = new String[]{"MobileType", "MobileSource", "JLGLExist", "OverLimited"};
        internal_static_com_alvetro_reading_proto_MobileMsg_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_alvetro_reading_proto_MobileMsg_descriptor, fieldNames);
        internal_static_com_alvetro_reading_proto_UserMsg_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(2);
        fieldNames = new String[]{"Source", "Method", "FirstLogin", "Baby", "ErrorMsg", "OverLimited"};
        internal_static_com_alvetro_reading_proto_UserMsg_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_alvetro_reading_proto_UserMsg_descriptor, fieldNames);
        internal_static_com_alvetro_reading_proto_BabyMsg_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(3);
        fieldNames = new String[]{"BabyNum", "GuaClassPurchased", "Name", "Age", "ChooseBabyNum", "NewBaby", "Grade", "Msg", "RecommendLevel"};
        internal_static_com_alvetro_reading_proto_BabyMsg_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_alvetro_reading_proto_BabyMsg_descriptor, fieldNames);
        internal_static_com_alvetro_reading_proto_GuestLoginMsg_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(4);
        fieldNames = new String[]{"Source", "OneStepLogin"};
        internal_static_com_alvetro_reading_proto_GuestLoginMsg_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_alvetro_reading_proto_GuestLoginMsg_descriptor, fieldNames);
    }

    public interface GuestLoginMsgOrBuilder extends MessageOrBuilder {
        String getSource();

        ByteString getSourceBytes();

        String getOneStepLogin();

        ByteString getOneStepLoginBytes();
    }

    public static final class GuestLoginMsg extends GeneratedMessageV3 implements GuestLoginMsgOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int SOURCE_FIELD_NUMBER = 1;
        private volatile Object source_;
        public static final int ONESTEPLOGIN_FIELD_NUMBER = 2;
        private volatile Object oneStepLogin_;
        private byte memoizedIsInitialized = -1;
        private static final GuestLoginMsg DEFAULT_INSTANCE = new GuestLoginMsg();
        private static final Parser<GuestLoginMsg> PARSER = new AbstractParser<GuestLoginMsg>() {
            public GuestLoginMsg parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new GuestLoginMsg(codedInputStream, extensionRegistryLite);
            }
        };

        private GuestLoginMsg(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private GuestLoginMsg() {
            this.source_ = "";
            this.oneStepLogin_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private GuestLoginMsg(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if(extensionRegistryLite == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = codedInputStream.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.source_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 18:
                                this.oneStepLogin_ = codedInputStream.readStringRequireUtf8();
                                break;
                            default:
                                if(!parseUnknownFieldProto3(codedInputStream, builder, extensionRegistryLite, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = builder.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Onboarding.internal_static_com_alvetro_reading_proto_GuestLoginMsg_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Onboarding.internal_static_com_alvetro_reading_proto_GuestLoginMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(GuestLoginMsg.class, Builder.class);
        }

        public String getSource() {
            Object ref = this.source_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String s = bytes.toStringUtf8();
                this.source_ = s;
                return s;
            }
        }

        public ByteString getSourceBytes() {
            Object ref = this.source_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.source_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getOneStepLogin() {
            Object ref = this.oneStepLogin_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String s = bytes.toStringUtf8();
                this.oneStepLogin_ = s;
                return s;
            }
        }

        public ByteString getOneStepLoginBytes() {
            Object ref = this.oneStepLogin_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.oneStepLogin_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if(memoized == 1) {
                return true;
            } else if(memoized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if(!this.getSourceBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.source_);
            }

            if(!this.getOneStepLoginBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 2, this.oneStepLogin_);
            }

            this.unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;
                if(!this.getSourceBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.source_);
                }

                if(!this.getOneStepLoginBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.oneStepLogin_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof GuestLoginMsg)) {
                return super.equals(obj);
            } else {
                GuestLoginMsg other = (GuestLoginMsg)obj;
                boolean result = true;
                result = result && this.getSource().equals(other.getSource());
                result = result && this.getOneStepLogin().equals(other.getOneStepLogin());
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if(this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                byte seed = 41;
                int hash = 19 * seed + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getSource().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getOneStepLogin().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static GuestLoginMsg parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static GuestLoginMsg parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static GuestLoginMsg parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static GuestLoginMsg parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static GuestLoginMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GuestLoginMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static GuestLoginMsg parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static GuestLoginMsg parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static GuestLoginMsg parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static GuestLoginMsg parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static GuestLoginMsg parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static GuestLoginMsg parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(GuestLoginMsg prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE?new Builder():(new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            Builder builder = new Builder(builderParent);
            return builder;
        }

        public GuestLoginMsg getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static GuestLoginMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GuestLoginMsg> parser() {
            return PARSER;
        }

        public Parser<GuestLoginMsg> getParserForType() {
            return PARSER;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements GuestLoginMsgOrBuilder {
            private Object source_;
            private Object oneStepLogin_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Onboarding.internal_static_com_alvetro_reading_proto_GuestLoginMsg_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Onboarding.internal_static_com_alvetro_reading_proto_GuestLoginMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(GuestLoginMsg.class, Builder.class);
            }

            private Builder() {
                this.source_ = "";
                this.oneStepLogin_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.source_ = "";
                this.oneStepLogin_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.source_ = "";
                this.oneStepLogin_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Onboarding.internal_static_com_alvetro_reading_proto_GuestLoginMsg_descriptor;
            }

            public GuestLoginMsg getDefaultInstanceForType() {
                return GuestLoginMsg.getDefaultInstance();
            }

            public GuestLoginMsg build() {
                GuestLoginMsg result = this.buildPartial();
                if(!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public GuestLoginMsg buildPartial() {
                GuestLoginMsg result = new GuestLoginMsg(this);
                result.source_ = this.source_;
                result.oneStepLogin_ = this.oneStepLogin_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder)super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }

            public Builder mergeFrom(Message other) {
                return other instanceof GuestLoginMsg?this.mergeFrom((GuestLoginMsg) other):super.mergeFrom(other);
            }

            public Builder mergeFrom(GuestLoginMsg other) {
                if(other == GuestLoginMsg.getDefaultInstance()) {
                    return this;
                } else {
                    if(!other.getSource().isEmpty()) {
                        this.source_ = other.source_;
                        this.onChanged();
                    }

                    if(!other.getOneStepLogin().isEmpty()) {
                        this.oneStepLogin_ = other.oneStepLogin_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                GuestLoginMsg parsedMessage = null;

                try {
                    parsedMessage = (GuestLoginMsg)GuestLoginMsg.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GuestLoginMsg)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if(parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getSource() {
                Object ref = this.source_;
                if( !(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    this.source_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getSourceBytes() {
                Object ref = this.source_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.source_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setSource(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.source_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearSource() {
                this.source_ = GuestLoginMsg.getDefaultInstance().getSource();
                this.onChanged();
                return this;
            }

            public Builder setSourceBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.source_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getOneStepLogin() {
                Object ref = this.oneStepLogin_;
                if( !(ref instanceof String) ) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    this.oneStepLogin_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getOneStepLoginBytes() {
                Object ref = this.oneStepLogin_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.oneStepLogin_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setOneStepLogin(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.oneStepLogin_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearOneStepLogin() {
                this.oneStepLogin_ = GuestLoginMsg.getDefaultInstance().getOneStepLogin();
                this.onChanged();
                return this;
            }

            public Builder setOneStepLoginBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.oneStepLogin_ = value;
                    this.onChanged();
                    return this;
                }
            }
        }
    }

    public interface BabyMsgOrBuilder extends MessageOrBuilder {
        String getBabyNum();

        ByteString getBabyNumBytes();

        String getGuaClassPurchased();

        ByteString getGuaClassPurchasedBytes();

        String getName();

        ByteString getNameBytes();

        String getAge();

        ByteString getAgeBytes();

        String getChooseBabyNum();

        ByteString getChooseBabyNumBytes();

        String getNewBaby();

        ByteString getNewBabyBytes();

        String getGrade();

        ByteString getGradeBytes();

        String getMsg();

        ByteString getMsgBytes();

        String getRecommendLevel();

        ByteString getRecommendLevelBytes();
    }

    public static final class BabyMsg extends GeneratedMessageV3 implements BabyMsgOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int BABYNUM_FIELD_NUMBER = 1;
        private volatile Object babyNum_;
        public static final int GUACLASSPURCHASED_FIELD_NUMBER = 2;
        private volatile Object guaClassPurchased_;
        public static final int NAME_FIELD_NUMBER = 3;
        private volatile Object name_;
        public static final int AGE_FIELD_NUMBER = 4;
        private volatile Object age_;
        public static final int CHOOSEBABYNUM_FIELD_NUMBER = 5;
        private volatile Object chooseBabyNum_;
        public static final int NEWBABY_FIELD_NUMBER = 6;
        private volatile Object newBaby_;
        public static final int GRADE_FIELD_NUMBER = 7;
        private volatile Object grade_;
        public static final int MSG_FIELD_NUMBER = 8;
        private volatile Object msg_;
        public static final int RECOMMENDLEVEL_FIELD_NUMBER = 9;
        private volatile Object recommendLevel_;
        private byte memoizedIsInitialized = -1;
        private static final BabyMsg DEFAULT_INSTANCE = new BabyMsg();
        private static final Parser<BabyMsg> PARSER = new AbstractParser<BabyMsg>() {
            public BabyMsg parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new BabyMsg(codedInputStream, extensionRegistryLite);
            }
        };

        private BabyMsg(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private BabyMsg() {
            this.babyNum_ = "";
            this.guaClassPurchased_ = "";
            this.name_ = "";
            this.age_ = "";
            this.chooseBabyNum_ = "";
            this.newBaby_ = "";
            this.grade_ = "";
            this.msg_ = "";
            this.recommendLevel_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private BabyMsg(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if(extensionRegistryLite == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = codedInputStream.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.babyNum_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 18:
                                this.guaClassPurchased_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 26:
                                this.name_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 34:
                                this.age_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 42:
                                this.chooseBabyNum_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 50:
                                this.newBaby_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 58:
                                this.grade_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 66:
                                this.msg_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 74:
                                this.recommendLevel_ = codedInputStream.readStringRequireUtf8();
                                break;
                            default:
                                if (!parseUnknownFieldProto3(codedInputStream, builder, extensionRegistryLite, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = builder.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Onboarding.internal_static_com_alvetro_reading_proto_BabyMsg_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Onboarding.internal_static_com_alvetro_reading_proto_BabyMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(BabyMsg.class, Builder.class);
        }

        public String getBabyNum() {
            Object ref = this.babyNum_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String s = bytes.toStringUtf8();
                this.babyNum_ = s;
                return s;
            }
        }

        public ByteString getBabyNumBytes() {
            Object ref = this.babyNum_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.babyNum_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getGuaClassPurchased() {
            Object ref = this.guaClassPurchased_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String s = bytes.toStringUtf8();
                this.guaClassPurchased_ = s;
                return s;
            }
        }

        public ByteString getGuaClassPurchasedBytes() {
            Object ref = this.guaClassPurchased_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.guaClassPurchased_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getName() {
            Object ref = this.name_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String s = bytes.toStringUtf8();
                this.name_ = s;
                return s;
            }
        }

        public ByteString getNameBytes() {
            Object ref = this.name_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.name_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getAge() {
            Object ref = this.age_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String s = bytes.toStringUtf8();
                this.age_ = s;
                return s;
            }
        }

        public ByteString getAgeBytes() {
            Object ref = this.age_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.age_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getChooseBabyNum() {
            Object ref = this.chooseBabyNum_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String s = bytes.toStringUtf8();
                this.chooseBabyNum_ = s;
                return s;
            }
        }

        public ByteString getChooseBabyNumBytes() {
            Object ref = this.chooseBabyNum_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.chooseBabyNum_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getNewBaby() {
            Object ref = this.newBaby_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String s = bytes.toStringUtf8();
                this.newBaby_ = s;
                return s;
            }
        }

        public ByteString getNewBabyBytes() {
            Object ref = this.newBaby_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.newBaby_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getGrade() {
            Object ref = this.grade_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String s = bytes.toStringUtf8();
                this.grade_ = s;
                return s;
            }
        }

        public ByteString getGradeBytes() {
            Object ref = this.grade_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                this.grade_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getMsg() {
            Object ref = this.msg_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String s = bytes.toStringUtf8();
                this.msg_ = s;
                return s;
            }
        }

        public ByteString getMsgBytes() {
            Object ref = this.msg_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                this.msg_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getRecommendLevel() {
            Object ref = this.recommendLevel_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String s = bytes.toStringUtf8();
                this.recommendLevel_ = s;
                return s;
            }
        }

        public ByteString getRecommendLevelBytes() {
            Object ref = this.recommendLevel_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                this.recommendLevel_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if(memoized == 1) {
                return true;
            } else if(memoized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if(!this.getBabyNumBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.babyNum_);
            }

            if(!this.getGuaClassPurchasedBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.guaClassPurchased_);
            }

            if(!this.getNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.name_);
            }

            if(!this.getAgeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.age_);
            }

            if(!this.getChooseBabyNumBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.chooseBabyNum_);
            }

            if(!this.getNewBabyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, this.newBaby_);
            }

            if(!this.getGradeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, this.grade_);
            }

            if(!this.getMsgBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 8, this.msg_);
            }

            if(!this.getRecommendLevelBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 9, this.recommendLevel_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;
                if(!this.getBabyNumBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.babyNum_);
                }

                if(!this.getGuaClassPurchasedBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.guaClassPurchased_);
                }

                if(!this.getNameBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(3, this.name_);
                }

                if(!this.getAgeBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(4, this.age_);
                }

                if(!this.getChooseBabyNumBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(5, this.chooseBabyNum_);
                }

                if(!this.getNewBabyBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(6, this.newBaby_);
                }

                if(!this.getGradeBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(7, this.grade_);
                }

                if(!this.getMsgBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(8, this.msg_);
                }

                if(!this.getRecommendLevelBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(9, this.recommendLevel_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof BabyMsg)) {
                return super.equals(obj);
            } else {
                BabyMsg other = (BabyMsg)obj;
                boolean result = true;
                result = result && this.getBabyNum().equals(other.getBabyNum());
                result = result && this.getGuaClassPurchased().equals(other.getGuaClassPurchased());
                result = result && this.getName().equals(other.getName());
                result = result && this.getAge().equals(other.getAge());
                result = result && this.getChooseBabyNum().equals(other.getChooseBabyNum());
                result = result && this.getNewBaby().equals(other.getNewBaby());
                result = result && this.getGrade().equals(other.getGrade());
                result = result && this.getMsg().equals(other.getMsg());
                result = result && this.getRecommendLevel().equals(other.getRecommendLevel());
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if(this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                byte seed = 41;
                int hash = 19 * seed + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getBabyNum().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getGuaClassPurchased().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getName().hashCode();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getAge().hashCode();
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getChooseBabyNum().hashCode();
                hash = 37 * hash + 6;
                hash = 53 * hash + this.getNewBaby().hashCode();
                hash = 37 * hash + 7;
                hash = 53 * hash + this.getGrade().hashCode();
                hash = 37 * hash + 8;
                hash = 53 * hash + this.getMsg().hashCode();
                hash = 37 * hash + 9;
                hash = 53 * hash + this.getRecommendLevel().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static BabyMsg parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BabyMsg parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static BabyMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BabyMsg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static BabyMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BabyMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static BabyMsg parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BabyMsg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
        }

        public static BabyMsg parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static BabyMsg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistryLite);
        }

        public static BabyMsg parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BabyMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(BabyMsg prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE?new Builder():(new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public BabyMsg getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static BabyMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BabyMsg> parser() {
            return PARSER;
        }

        public Parser<BabyMsg> getParserForType() {
            return PARSER;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements BabyMsgOrBuilder {
            private Object babyNum_;
            private Object guaClassPurchased_;
            private Object name_;
            private Object age_;
            private Object chooseBabyNum_;
            private Object newBaby_;
            private Object grade_;
            private Object msg_;
            private Object recommendLevel_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Onboarding.internal_static_com_alvetro_reading_proto_BabyMsg_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Onboarding.internal_static_com_alvetro_reading_proto_BabyMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(BabyMsg.class, Builder.class);
            }

            private Builder() {
                this.babyNum_ = "";
                this.guaClassPurchased_ = "";
                this.name_ = "";
                this.age_ = "";
                this.chooseBabyNum_ = "";
                this.newBaby_ = "";
                this.grade_ = "";
                this.msg_ = "";
                this.recommendLevel_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.babyNum_ = "";
                this.guaClassPurchased_ = "";
                this.name_ = "";
                this.age_ = "";
                this.chooseBabyNum_ = "";
                this.newBaby_ = "";
                this.grade_ = "";
                this.msg_ = "";
                this.recommendLevel_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.babyNum_ = "";
                this.guaClassPurchased_ = "";
                this.name_ = "";
                this.age_ = "";
                this.chooseBabyNum_ = "";
                this.newBaby_ = "";
                this.grade_ = "";
                this.msg_ = "";
                this.recommendLevel_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Onboarding.internal_static_com_alvetro_reading_proto_BabyMsg_descriptor;
            }

            public BabyMsg getDefaultInstanceForType() {
                return BabyMsg.getDefaultInstance();
            }

            public BabyMsg build() {
                BabyMsg result = this.buildPartial();
                if(!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public BabyMsg buildPartial() {
                BabyMsg result = new BabyMsg(this);
                result.babyNum_ = this.babyNum_;
                result.guaClassPurchased_ = this.guaClassPurchased_;
                result.name_ = this.name_;
                result.age_ = this.age_;
                result.chooseBabyNum_ = this.chooseBabyNum_;
                result.newBaby_ = this.newBaby_;
                result.grade_ = this.grade_;
                result.msg_ = this.msg_;
                result.recommendLevel_ = this.recommendLevel_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder)super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }

            public Builder mergeFrom(Message other) {
                return other instanceof BabyMsg?this.mergeFrom((BabyMsg)other):super.mergeFrom(other);
            }

            public Builder mergeFrom(BabyMsg other) {
                if(other == BabyMsg.getDefaultInstance()) {
                    return this;
                } else {
                    if(!other.getBabyNum().isEmpty()) {
                        this.babyNum_ = other.babyNum_;
                        this.onChanged();
                    }

                    if(!other.getGuaClassPurchased().isEmpty()) {
                        this.guaClassPurchased_ = other.guaClassPurchased_;
                        this.onChanged();
                    }

                    if(!other.getName().isEmpty()) {
                        this.name_ = other.name_;
                        this.onChanged();
                    }

                    if(!other.getAge().isEmpty()) {
                        this.age_ = other.age_;
                        this.onChanged();
                    }

                    if(!other.getChooseBabyNum().isEmpty()) {
                        this.chooseBabyNum_ = other.chooseBabyNum_;
                        this.onChanged();
                    }

                    if(!other.getNewBaby().isEmpty()) {
                        this.newBaby_ = other.newBaby_;
                        this.onChanged();
                    }

                    if(!other.getGrade().isEmpty()) {
                        this.grade_ = other.grade_;
                        this.onChanged();
                    }

                    if(!other.getMsg().isEmpty()) {
                        this.msg_ = other.msg_;
                        this.onChanged();
                    }

                    if(!other.getRecommendLevel().isEmpty()) {
                        this.recommendLevel_ = other.recommendLevel_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                BabyMsg parsedMessage = null;

                try {
                    parsedMessage = (BabyMsg)BabyMsg.PARSER.parsePartialFrom(input, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (BabyMsg)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if(parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getBabyNum() {
                Object ref = this.babyNum_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    this.babyNum_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getBabyNumBytes() {
                Object ref = this.babyNum_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.babyNum_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setBabyNum(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.babyNum_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearBabyNum() {
                this.babyNum_ = BabyMsg.getDefaultInstance().getBabyNum();
                this.onChanged();
                return this;
            }

            public Builder setBabyNumBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.babyNum_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getGuaClassPurchased() {
                Object ref = this.guaClassPurchased_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    this.guaClassPurchased_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getGuaClassPurchasedBytes() {
                Object ref = this.guaClassPurchased_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.guaClassPurchased_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setGuaClassPurchased(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.guaClassPurchased_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearGuaClassPurchased() {
                this.guaClassPurchased_ = BabyMsg.getDefaultInstance().getGuaClassPurchased();
                this.onChanged();
                return this;
            }

            public Builder setGuaClassPurchasedBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.guaClassPurchased_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getName() {
                Object ref = this.name_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    this.name_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getNameBytes() {
                Object ref = this.name_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.name_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setName(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.name_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearName() {
                this.name_ = BabyMsg.getDefaultInstance().getName();
                this.onChanged();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.name_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getAge() {
                Object ref = this.age_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    this.age_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getAgeBytes() {
                Object ref = this.age_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.age_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setAge(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.age_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearAge() {
                this.age_ = BabyMsg.getDefaultInstance().getAge();
                this.onChanged();
                return this;
            }

            public Builder setAgeBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.age_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getChooseBabyNum() {
                Object ref = this.chooseBabyNum_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    this.chooseBabyNum_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getChooseBabyNumBytes() {
                Object ref = this.chooseBabyNum_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.chooseBabyNum_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setChooseBabyNum(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.chooseBabyNum_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearChooseBabyNum() {
                this.chooseBabyNum_ = BabyMsg.getDefaultInstance().getChooseBabyNum();
                this.onChanged();
                return this;
            }

            public Builder setChooseBabyNumBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.chooseBabyNum_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getNewBaby() {
                Object ref = this.newBaby_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    this.newBaby_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getNewBabyBytes() {
                Object ref = this.newBaby_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.newBaby_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setNewBaby(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.newBaby_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearNewBaby() {
                this.newBaby_ = BabyMsg.getDefaultInstance().getNewBaby();
                this.onChanged();
                return this;
            }

            public Builder setNewBabyBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.newBaby_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getGrade() {
                Object ref = this.grade_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    this.grade_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getGradeBytes() {
                Object ref = this.grade_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.grade_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setGrade(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.grade_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearGrade() {
                this.grade_ = BabyMsg.getDefaultInstance().getGrade();
                this.onChanged();
                return this;
            }

            public Builder setGradeBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.grade_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getMsg() {
                Object ref = this.msg_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    this.msg_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getMsgBytes() {
                Object ref = this.msg_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.msg_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setMsg(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.msg_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearMsg() {
                this.msg_ = BabyMsg.getDefaultInstance().getMsg();
                this.onChanged();
                return this;
            }

            public Builder setMsgBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.msg_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getRecommendLevel() {
                Object ref = this.recommendLevel_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    this.recommendLevel_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getRecommendLevelBytes() {
                Object ref = this.recommendLevel_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.recommendLevel_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setRecommendLevel(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.recommendLevel_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearRecommendLevel() {
                this.recommendLevel_ = BabyMsg.getDefaultInstance().getRecommendLevel();
                this.onChanged();
                return this;
            }

            public Builder setRecommendLevelBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.recommendLevel_ = value;
                    this.onChanged();
                    return this;
                }
            }
        }
    }

    public interface UserMsgOrBuilder extends MessageOrBuilder {
        String getSource();

        ByteString getSourceBytes();

        String getMethod();

        ByteString getMethodBytes();

        String getFirstLogin();

        ByteString getFirstLoginBytes();

        String getBaby();

        ByteString getBabyBytes();

        String getErrorMsg();

        ByteString getErrorMsgBytes();

        String getOverLimited();

        ByteString getOverLimitedBytes();
    }

    public static final class UserMsg extends GeneratedMessageV3 implements UserMsgOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int SOURCE_FIELD_NUMBER = 1;
        private volatile Object source_;
        public static final int METHOD_FIELD_NUMBER = 2;
        private volatile Object method_;
        public static final int FIRSTLOGIN_FIELD_NUMBER = 4;
        private volatile Object firstLogin_;
        public static final int BABY_FIELD_NUMBER = 5;
        private volatile Object baby_;
        public static final int ERRORMSG_FIELD_NUMBER = 6;
        private volatile Object errorMsg_;
        public static final int OVERLIMITED_FIELD_NUMBER = 7;
        private volatile Object overLimited_;
        private byte memoizedIsInitialized = -1;
        private static final UserMsg DEFAULT_INSTANCE = new UserMsg();
        private static final Parser<UserMsg> PARSER = new AbstractParser<UserMsg>() {
            public UserMsg parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new UserMsg(codedInputStream, extensionRegistryLite);
            }
        };

        private UserMsg(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private UserMsg() {
            this.source_ = "";
            this.method_ = "";
            this.firstLogin_ = "";
            this.baby_ = "";
            this.errorMsg_ = "";
            this.overLimited_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private UserMsg(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if(extensionRegistryLite == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = codedInputStream.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.source_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 18:
                                this.method_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 34:
                                this.firstLogin_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 42:
                                this.baby_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 50:
                                this.errorMsg_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 58:
                                this.overLimited_ = codedInputStream.readStringRequireUtf8();
                                break;
                            default:
                                if (!parseUnknownFieldProto3(codedInputStream, builder, extensionRegistryLite, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = builder.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Onboarding.internal_static_com_alvetro_reading_proto_UserMsg_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Onboarding.internal_static_com_alvetro_reading_proto_UserMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(UserMsg.class, Builder.class);
        }

        public String getSource() {
            Object ref = this.source_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String s = bytes.toStringUtf8();
                this.source_ = s;
                return s;
            }
        }

        public ByteString getSourceBytes() {
            Object ref = this.source_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.source_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getMethod() {
            Object ref = this.method_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String s = bytes.toStringUtf8();
                this.method_ = s;
                return s;
            }
        }

        public ByteString getMethodBytes() {
            Object ref = this.method_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.method_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getFirstLogin() {
            Object ref = this.firstLogin_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String s = bytes.toStringUtf8();
                this.firstLogin_ = s;
                return s;
            }
        }

        public ByteString getFirstLoginBytes() {
            Object ref = this.firstLogin_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.firstLogin_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getBaby() {
            Object ref = this.baby_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String s = bytes.toStringUtf8();
                this.baby_ = s;
                return s;
            }
        }

        public ByteString getBabyBytes() {
            Object ref = this.baby_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.baby_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getErrorMsg() {
            Object ref = this.errorMsg_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String s = bytes.toStringUtf8();
                this.errorMsg_ = s;
                return s;
            }
        }

        public ByteString getErrorMsgBytes() {
            Object ref = this.errorMsg_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.errorMsg_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getOverLimited() {
            Object ref = this.overLimited_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String s = bytes.toStringUtf8();
                this.overLimited_ = s;
                return s;
            }
        }

        public ByteString getOverLimitedBytes() {
            Object ref = this.overLimited_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.overLimited_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if(memoized == 1) {
                return true;
            } else if(memoized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if(!this.getSourceBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.source_);
            }

            if(!this.getMethodBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.method_);
            }

            if(!this.getFirstLoginBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.firstLogin_);
            }

            if(!this.getBabyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.baby_);
            }

            if(!this.getErrorMsgBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, this.errorMsg_);
            }

            if(!this.getOverLimitedBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, this.overLimited_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;
                if(!this.getSourceBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.source_);
                }

                if(!this.getMethodBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.method_);
                }

                if(!this.getFirstLoginBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(4, this.firstLogin_);
                }

                if(!this.getBabyBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(5, this.baby_);
                }

                if(!this.getErrorMsgBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(6, this.errorMsg_);
                }

                if(!this.getOverLimitedBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(7, this.overLimited_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof UserMsg)) {
                return super.equals(obj);
            } else {
                UserMsg other = (UserMsg)obj;
                boolean result = true;
                result = result && this.getSource().equals(other.getSource());
                result = result && this.getMethod().equals(other.getMethod());
                result = result && this.getFirstLogin().equals(other.getFirstLogin());
                result = result && this.getBaby().equals(other.getBaby());
                result = result && this.getErrorMsg().equals(other.getErrorMsg());
                result = result && this.getOverLimited().equals(other.getOverLimited());
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if(this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                byte seed = 41;
                int hash = 19 * seed + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getSource().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getMethod().hashCode();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getFirstLogin().hashCode();
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getBaby().hashCode();
                hash = 37 * hash + 6;
                hash = 53 * hash + this.getErrorMsg().hashCode();
                hash = 37 * hash + 7;
                hash = 53 * hash + this.getOverLimited().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static UserMsg parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UserMsg parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static UserMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UserMsg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static UserMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UserMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static UserMsg parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static UserMsg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
        }

        public static UserMsg parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static UserMsg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistryLite);
        }

        public static UserMsg parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static UserMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(UserMsg prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE?new Builder():(new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public UserMsg getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static UserMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UserMsg> parser() {
            return PARSER;
        }

        public Parser<UserMsg> getParserForType() {
            return PARSER;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements UserMsgOrBuilder {
            private Object source_;
            private Object method_;
            private Object firstLogin_;
            private Object baby_;
            private Object errorMsg_;
            private Object overLimited_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Onboarding.internal_static_com_alvetro_reading_proto_UserMsg_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Onboarding.internal_static_com_alvetro_reading_proto_UserMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(UserMsg.class, Builder.class);
            }

            private Builder() {
                this.source_ = "";
                this.method_ = "";
                this.firstLogin_ = "";
                this.baby_ = "";
                this.errorMsg_ = "";
                this.overLimited_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.source_ = "";
                this.method_ = "";
                this.firstLogin_ = "";
                this.baby_ = "";
                this.errorMsg_ = "";
                this.overLimited_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.source_ = "";
                this.method_ = "";
                this.firstLogin_ = "";
                this.baby_ = "";
                this.errorMsg_ = "";
                this.overLimited_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Onboarding.internal_static_com_alvetro_reading_proto_UserMsg_descriptor;
            }

            public UserMsg getDefaultInstanceForType() {
                return UserMsg.getDefaultInstance();
            }

            public UserMsg build() {
                UserMsg result = this.buildPartial();
                if(!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public UserMsg buildPartial() {
                UserMsg result = new UserMsg(this);
                result.source_ = this.source_;
                result.method_ = this.method_;
                result.firstLogin_ = this.firstLogin_;
                result.baby_ = this.baby_;
                result.errorMsg_ = this.errorMsg_;
                result.overLimited_ = this.overLimited_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder)super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }

            public Builder mergeFrom(Message other) {
                return other instanceof UserMsg?this.mergeFrom((UserMsg) other):super.mergeFrom(other);
            }

            public Builder mergeFrom(UserMsg other) {
                if(other == UserMsg.getDefaultInstance()) {
                    return this;
                } else {
                    if(!other.getSource().isEmpty()) {
                        this.source_ = other.source_;
                        this.onChanged();
                    }

                    if(!other.getMethod().isEmpty()) {
                        this.method_ = other.method_;
                        this.onChanged();
                    }

                    if(!other.getFirstLogin().isEmpty()) {
                        this.firstLogin_ = other.firstLogin_;
                        this.onChanged();
                    }

                    if(!other.getBaby().isEmpty()) {
                        this.baby_ = other.baby_;
                        this.onChanged();
                    }

                    if(!other.getErrorMsg().isEmpty()) {
                        this.errorMsg_ = other.errorMsg_;
                        this.onChanged();
                    }

                    if(!other.getOverLimited().isEmpty()) {
                        this.overLimited_ = other.overLimited_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                UserMsg parsedMessage = null;

                try {
                    parsedMessage = (UserMsg)UserMsg.PARSER.parsePartialFrom(input, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (UserMsg)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if(parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getSource() {
                Object ref = this.source_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    this.source_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getSourceBytes() {
                Object ref = this.source_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.source_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setSource(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.source_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearSource() {
                this.source_ = UserMsg.getDefaultInstance().getSource();
                this.onChanged();
                return this;
            }

            public Builder setSourceBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.source_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getMethod() {
                Object ref = this.method_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    this.method_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getMethodBytes() {
                Object ref = this.method_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.method_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setMethod(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.method_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearMethod() {
                this.method_ = UserMsg.getDefaultInstance().getMethod();
                this.onChanged();
                return this;
            }

            public Builder setMethodBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.method_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getFirstLogin() {
                Object ref = this.firstLogin_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    this.firstLogin_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getFirstLoginBytes() {
                Object ref = this.firstLogin_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.firstLogin_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setFirstLogin(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.firstLogin_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearFirstLogin() {
                this.firstLogin_ = UserMsg.getDefaultInstance().getFirstLogin();
                this.onChanged();
                return this;
            }

            public Builder setFirstLoginBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.firstLogin_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getBaby() {
                Object ref = this.baby_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    this.baby_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getBabyBytes() {
                Object ref = this.baby_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.baby_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setBaby(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.baby_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearBaby() {
                this.baby_ = UserMsg.getDefaultInstance().getBaby();
                this.onChanged();
                return this;
            }

            public Builder setBabyBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.baby_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getErrorMsg() {
                Object ref = this.errorMsg_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    this.errorMsg_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getErrorMsgBytes() {
                Object ref = this.errorMsg_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.errorMsg_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setErrorMsg(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.errorMsg_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearErrorMsg() {
                this.errorMsg_ = UserMsg.getDefaultInstance().getErrorMsg();
                this.onChanged();
                return this;
            }

            public Builder setErrorMsgBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.errorMsg_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getOverLimited() {
                Object ref = this.overLimited_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    this.overLimited_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getOverLimitedBytes() {
                Object ref = this.overLimited_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.overLimited_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setOverLimited(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.overLimited_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearOverLimited() {
                this.overLimited_ = UserMsg.getDefaultInstance().getOverLimited();
                this.onChanged();
                return this;
            }

            public Builder setOverLimitedBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.overLimited_ = value;
                    this.onChanged();
                    return this;
                }
            }
        }
    }

    public interface MobileMsgOrBuilder extends MessageOrBuilder {
        String getMobileType();

        ByteString getMobileTypeBytes();

        String getMobileSource();

        ByteString getMobileSourceBytes();

        String getJLGLExist();

        ByteString getJLGLExistBytes();

        String getOverLimited();

        ByteString getOverLimitedBytes();
    }

    public static final class MobileMsg extends GeneratedMessageV3 implements MobileMsgOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int MOBILETYPE_FIELD_NUMBER = 1;
        private volatile Object mobileType_;
        public static final int MOBILESOURCE_FIELD_NUMBER = 2;
        private volatile Object mobileSource_;
        public static final int JLGLEXIST_FIELD_NUMBER = 3;
        private volatile Object jLGLExist_;
        public static final int OVERLIMITED_FIELD_NUMBER = 4;
        private volatile Object overLimited_;
        private byte memoizedIsInitialized = -1;
        private static final MobileMsg DEFAULT_INSTANCE = new MobileMsg();
        private static final Parser<MobileMsg> PARSER = new AbstractParser<MobileMsg>() {
            public MobileMsg parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new MobileMsg(codedInputStream, extensionRegistryLite);
            }
        };

        private MobileMsg(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private MobileMsg() {
            this.mobileType_ = "";
            this.mobileSource_ = "";
            this.jLGLExist_ = "";
            this.overLimited_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private MobileMsg(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if(extensionRegistryLite == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = codedInputStream.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.mobileType_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 18:
                                this.mobileSource_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 26:
                                this.jLGLExist_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 34:
                                this.overLimited_ = codedInputStream.readStringRequireUtf8();
                                break;
                            default:
                                if (!parseUnknownFieldProto3(codedInputStream, builder, extensionRegistryLite, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = builder.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Onboarding.internal_static_com_alvetro_reading_proto_MobileMsg_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Onboarding.internal_static_com_alvetro_reading_proto_MobileMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(MobileMsg.class, Builder.class);
        }

        public String getMobileType() {
            Object ref = this.mobileType_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String s = bytes.toStringUtf8();
                this.mobileType_ = s;
                return s;
            }
        }

        public ByteString getMobileTypeBytes() {
            Object ref = this.mobileType_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.mobileType_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getMobileSource() {
            Object ref = this.mobileSource_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String s = bytes.toStringUtf8();
                this.mobileSource_ = s;
                return s;
            }
        }

        public ByteString getMobileSourceBytes() {
            Object ref = this.mobileSource_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.mobileSource_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getJLGLExist() {
            Object ref = this.jLGLExist_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String s = bytes.toStringUtf8();
                this.jLGLExist_ = s;
                return s;
            }
        }

        public ByteString getJLGLExistBytes() {
            Object ref = this.jLGLExist_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.jLGLExist_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getOverLimited() {
            Object ref = this.overLimited_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String s = bytes.toStringUtf8();
                this.overLimited_ = s;
                return s;
            }
        }

        public ByteString getOverLimitedBytes() {
            Object ref = this.overLimited_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.overLimited_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if(memoized == 1) {
                return true;
            } else if(memoized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if(!this.getMobileTypeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.mobileType_);
            }

            if(!this.getMobileSourceBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.mobileSource_);
            }

            if(!this.getJLGLExistBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.jLGLExist_);
            }

            if(!this.getOverLimitedBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.overLimited_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;
                if(!this.getMobileTypeBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.mobileType_);
                }

                if(!this.getMobileSourceBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.mobileSource_);
                }

                if(!this.getJLGLExistBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(3, this.jLGLExist_);
                }

                if(!this.getOverLimitedBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(4, this.overLimited_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof MobileMsg)) {
                return super.equals(obj);
            } else {
                MobileMsg other = (MobileMsg)obj;
                boolean result = true;
                result = result && this.getMobileType().equals(other.getMobileType());
                result = result && this.getMobileSource().equals(other.getMobileSource());
                result = result && this.getJLGLExist().equals(other.getJLGLExist());
                result = result && this.getOverLimited().equals(other.getOverLimited());
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if(this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                byte seed = 41;
                int hash = 19 * seed + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getMobileType().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getMobileSource().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getJLGLExist().hashCode();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getOverLimited().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static MobileMsg parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MobileMsg parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static MobileMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MobileMsg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static MobileMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MobileMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static MobileMsg parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MobileMsg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
        }

        public static MobileMsg parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static MobileMsg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistryLite);
        }

        public static MobileMsg parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MobileMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(MobileMsg prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE?new Builder():(new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public MobileMsg getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static MobileMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MobileMsg> parser() {
            return PARSER;
        }

        public Parser<MobileMsg> getParserForType() {
            return PARSER;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MobileMsgOrBuilder {
            private Object mobileType_;
            private Object mobileSource_;
            private Object jLGLExist_;
            private Object overLimited_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Onboarding.internal_static_com_alvetro_reading_proto_MobileMsg_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Onboarding.internal_static_com_alvetro_reading_proto_MobileMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(MobileMsg.class, Builder.class);
            }

            private Builder() {
                this.mobileType_ = "";
                this.mobileSource_ = "";
                this.jLGLExist_ = "";
                this.overLimited_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.mobileType_ = "";
                this.mobileSource_ = "";
                this.jLGLExist_ = "";
                this.overLimited_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.mobileType_ = "";
                this.mobileSource_ = "";
                this.jLGLExist_ = "";
                this.overLimited_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Onboarding.internal_static_com_alvetro_reading_proto_MobileMsg_descriptor;
            }

            public MobileMsg getDefaultInstanceForType() {
                return MobileMsg.getDefaultInstance();
            }

            public MobileMsg build() {
                MobileMsg result = this.buildPartial();
                if(!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public MobileMsg buildPartial() {
                MobileMsg result = new MobileMsg(this);
                result.mobileType_ = this.mobileType_;
                result.mobileSource_ = this.mobileSource_;
                result.jLGLExist_ = this.jLGLExist_;
                result.overLimited_ = this.overLimited_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder)super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }

            public Builder mergeFrom(Message other) {
                return other instanceof MobileMsg?this.mergeFrom((MobileMsg)other):super.mergeFrom(other);
            }

            public Builder mergeFrom(MobileMsg other) {
                if(other == MobileMsg.getDefaultInstance()) {
                    return this;
                } else {
                    if(!other.getMobileType().isEmpty()) {
                        this.mobileType_ = other.mobileType_;
                        this.onChanged();
                    }

                    if(!other.getMobileSource().isEmpty()) {
                        this.mobileSource_ = other.mobileSource_;
                        this.onChanged();
                    }

                    if(!other.getJLGLExist().isEmpty()) {
                        this.jLGLExist_ = other.jLGLExist_;
                        this.onChanged();
                    }

                    if(!other.getOverLimited().isEmpty()) {
                        this.overLimited_ = other.overLimited_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                MobileMsg parsedMessage = null;

                try {
                    parsedMessage = (MobileMsg)MobileMsg.PARSER.parsePartialFrom(input, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (MobileMsg)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if(parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getMobileType() {
                Object ref = this.mobileType_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    this.mobileType_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getMobileTypeBytes() {
                Object ref = this.mobileType_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.mobileType_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setMobileType(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.mobileType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearMobileType() {
                this.mobileType_ = MobileMsg.getDefaultInstance().getMobileType();
                this.onChanged();
                return this;
            }

            public Builder setMobileTypeBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.mobileType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getMobileSource() {
                Object ref = this.mobileSource_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    this.mobileSource_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getMobileSourceBytes() {
                Object ref = this.mobileSource_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.mobileSource_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setMobileSource(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.mobileSource_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearMobileSource() {
                this.mobileSource_ = MobileMsg.getDefaultInstance().getMobileSource();
                this.onChanged();
                return this;
            }

            public Builder setMobileSourceBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.mobileSource_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getJLGLExist() {
                Object ref = this.jLGLExist_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    this.jLGLExist_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getJLGLExistBytes() {
                Object ref = this.jLGLExist_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.jLGLExist_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setJLGLExist(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.jLGLExist_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearJLGLExist() {
                this.jLGLExist_ = MobileMsg.getDefaultInstance().getJLGLExist();
                this.onChanged();
                return this;
            }

            public Builder setJLGLExistBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.jLGLExist_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getOverLimited() {
                Object ref = this.overLimited_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    this.overLimited_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getOverLimitedBytes() {
                Object ref = this.overLimited_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.overLimited_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setOverLimited(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.overLimited_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearOverLimited() {
                this.overLimited_ = MobileMsg.getDefaultInstance().getOverLimited();
                this.onChanged();
                return this;
            }

            public Builder setOverLimitedBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.overLimited_ = value;
                    this.onChanged();
                    return this;
                }
            }
        }
    }

    public interface ShanyanMsgOrBuilder extends MessageOrBuilder {
        String getErrorID();

        ByteString getErrorIDBytes();

        String getErrorMsg();

        ByteString getErrorMsgBytes();

        String getHistoryRecord();

        ByteString getHistoryRecordBytes();
    }

    public static final class ShanyanMsg extends GeneratedMessageV3 implements ShanyanMsgOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int ERRORID_FIELD_NUMBER = 1;
        private volatile Object errorID_;
        public static final int ERRORMSG_FIELD_NUMBER = 2;
        private volatile Object errorMsg_;
        public static final int HISTORYRECORD_FIELD_NUMBER = 3;
        private volatile Object historyRecord_;
        private byte memoizedIsInitialized = -1;
        private static final ShanyanMsg DEFAULT_INSTANCE = new ShanyanMsg();
        private static final Parser<ShanyanMsg> PARSER = new AbstractParser<ShanyanMsg>() {
            public ShanyanMsg parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new ShanyanMsg(codedInputStream, extensionRegistryLite);
            }
        };

        private ShanyanMsg(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ShanyanMsg() {
            this.errorID_ = "";
            this.errorMsg_ = "";
            this.historyRecord_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private ShanyanMsg(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if(extensionRegistryLite == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = codedInputStream.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.errorID_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 18:
                                this.errorMsg_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 26:
                                this.historyRecord_ = codedInputStream.readStringRequireUtf8();
                                break;
                            default:
                                if (!parseUnknownFieldProto3(codedInputStream, builder, extensionRegistryLite, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = builder.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Onboarding.internal_static_com_alvetro_reading_proto_ShanyanMsg_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Onboarding.internal_static_com_alvetro_reading_proto_ShanyanMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(ShanyanMsg.class, Builder.class);
        }

        public String getErrorID() {
            Object ref = this.errorID_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String s = bytes.toStringUtf8();
                this.errorID_ = s;
                return s;
            }
        }

        public ByteString getErrorIDBytes() {
            Object ref = this.errorID_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.errorID_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getErrorMsg() {
            Object ref = this.errorMsg_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String s = bytes.toStringUtf8();
                this.errorMsg_ = s;
                return s;
            }
        }

        public ByteString getErrorMsgBytes() {
            Object ref = this.errorMsg_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.errorMsg_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getHistoryRecord() {
            Object ref = this.historyRecord_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String s = bytes.toStringUtf8();
                this.historyRecord_ = s;
                return s;
            }
        }

        public ByteString getHistoryRecordBytes() {
            Object ref = this.historyRecord_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.historyRecord_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if(memoized == 1) {
                return true;
            } else if(memoized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if(!this.getErrorIDBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.errorID_);
            }

            if(!this.getErrorMsgBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.errorMsg_);
            }

            if(!this.getHistoryRecordBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.historyRecord_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;
                if(!this.getErrorIDBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.errorID_);
                }

                if(!this.getErrorMsgBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.errorMsg_);
                }

                if(!this.getHistoryRecordBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(3, this.historyRecord_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof ShanyanMsg)) {
                return super.equals(obj);
            } else {
                ShanyanMsg other = (ShanyanMsg)obj;
                boolean result = true;
                result = result && this.getErrorID().equals(other.getErrorID());
                result = result && this.getErrorMsg().equals(other.getErrorMsg());
                result = result && this.getHistoryRecord().equals(other.getHistoryRecord());
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if(this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                byte seed = 41;
                int hash = 19 * seed + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getErrorID().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getErrorMsg().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getHistoryRecord().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static ShanyanMsg parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ShanyanMsg parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static ShanyanMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ShanyanMsg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static ShanyanMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ShanyanMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static ShanyanMsg parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ShanyanMsg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
        }

        public static ShanyanMsg parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ShanyanMsg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistryLite);
        }

        public static ShanyanMsg parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ShanyanMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ShanyanMsg prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE?new Builder():(new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public ShanyanMsg getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static ShanyanMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ShanyanMsg> parser() {
            return PARSER;
        }

        public Parser<ShanyanMsg> getParserForType() {
            return PARSER;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ShanyanMsgOrBuilder {
            private Object errorID_;
            private Object errorMsg_;
            private Object historyRecord_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Onboarding.internal_static_com_alvetro_reading_proto_ShanyanMsg_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Onboarding.internal_static_com_alvetro_reading_proto_ShanyanMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(ShanyanMsg.class, Builder.class);
            }

            private Builder() {
                this.errorID_ = "";
                this.errorMsg_ = "";
                this.historyRecord_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.errorID_ = "";
                this.errorMsg_ = "";
                this.historyRecord_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.errorID_ = "";
                this.errorMsg_ = "";
                this.historyRecord_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Onboarding.internal_static_com_alvetro_reading_proto_ShanyanMsg_descriptor;
            }

            public ShanyanMsg getDefaultInstanceForType() {
                return ShanyanMsg.getDefaultInstance();
            }

            public ShanyanMsg build() {
                ShanyanMsg result = this.buildPartial();
                if(!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ShanyanMsg buildPartial() {
                ShanyanMsg result = new ShanyanMsg(this);
                result.errorID_ = this.errorID_;
                result.errorMsg_ = this.errorMsg_;
                result.historyRecord_ = this.historyRecord_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder)super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }

            public Builder mergeFrom(Message other) {
                return other instanceof ShanyanMsg?this.mergeFrom((ShanyanMsg)other):super.mergeFrom(other);
            }

            public Builder mergeFrom(ShanyanMsg other) {
                if(other == ShanyanMsg.getDefaultInstance()) {
                    return this;
                } else {
                    if(!other.getErrorID().isEmpty()) {
                        this.errorID_ = other.errorID_;
                        this.onChanged();
                    }

                    if(!other.getErrorMsg().isEmpty()) {
                        this.errorMsg_ = other.errorMsg_;
                        this.onChanged();
                    }

                    if(!other.getHistoryRecord().isEmpty()) {
                        this.historyRecord_ = other.historyRecord_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                ShanyanMsg parsedMessage = null;

                try {
                    parsedMessage = (ShanyanMsg)ShanyanMsg.PARSER.parsePartialFrom(input, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ShanyanMsg)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if(parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getErrorID() {
                Object ref = this.errorID_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    this.errorID_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getErrorIDBytes() {
                Object ref = this.errorID_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.errorID_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setErrorID(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.errorID_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearErrorID() {
                this.errorID_ = ShanyanMsg.getDefaultInstance().getErrorID();
                this.onChanged();
                return this;
            }

            public Builder setErrorIDBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.errorID_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getErrorMsg() {
                Object ref = this.errorMsg_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    this.errorMsg_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getErrorMsgBytes() {
                Object ref = this.errorMsg_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.errorMsg_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setErrorMsg(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.errorMsg_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearErrorMsg() {
                this.errorMsg_ = ShanyanMsg.getDefaultInstance().getErrorMsg();
                this.onChanged();
                return this;
            }

            public Builder setErrorMsgBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.errorMsg_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getHistoryRecord() {
                Object ref = this.historyRecord_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    this.historyRecord_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getHistoryRecordBytes() {
                Object ref = this.historyRecord_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.historyRecord_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setHistoryRecord(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.historyRecord_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearHistoryRecord() {
                this.historyRecord_ = ShanyanMsg.getDefaultInstance().getHistoryRecord();
                this.onChanged();
                return this;
            }

            public Builder setHistoryRecordBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.historyRecord_ = value;
                    this.onChanged();
                    return this;
                }
            }
        }
    }
}
