package com.alvetro.reading.proto;

import com.google.protobuf.AbstractMessage;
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

public final class CommonInfoOuterClass {
    private static Descriptors.Descriptor internal_static_com_alvetro_reading_proto_CommonInfo_descriptor;
    private static Descriptors.FileDescriptor descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_com_alvetro_reading_proto_CommonInfo_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_com_alvetro_reading_proto_DebugInfo_descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_com_alvetro_reading_proto_DebugInfo_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_com_alvetro_reading_proto_EmptyMessage_descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_com_alvetro_reading_proto_EmptyMessage_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_com_alvetro_reading_proto_Error_descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_com_alvetro_reading_proto_Error_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_com_alvetro_reading_proto_HintMessage_descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_com_alvetro_reading_proto_HintMessage_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_com_alvetro_reading_proto_ShareInfo_descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_com_alvetro_reading_proto_ShareInfo_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_com_alvetro_reading_proto_SwitchLevelInfo_descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_com_alvetro_reading_proto_SwitchLevelInfo_fieldAccessorTable;

    private CommonInfoOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        CommonInfoOuterClass.registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] stringArray = new String[]{"\n%EventTracking/Common/CommonInfo.proto\u0012\u001bcom.jiliguala.reading.proto\"\u00a5\u0001\n\nCommonInfo\u0012\u0016\n\u0006source\u0018\u0001 \u0001(\tR\u0006Source\u0012\u0012\n\u0004Type\u0018\u0002 \u0001(\tR\u0004Type\u0012\u001a\n\bErrorMsg\u0018\u0003 \u0001(\tR\bErrorMsg\u0012\u0016\n\u0006Result\u0018\u0004 \u0001(\tR\u0006Result\u0012\u0010\n\u0003URL\u0018\u0005 \u0001(\tR\u0003URL\u0012\u0016\n\u0006Mobile\u0018\u0006 \u0001(\tR\u0006Mobile\u0012\r\n\u0005State\u0018\u0007 \u0001(\t\"\u000e\n\fEmptyMessage\"\u001f\n\u000bHintMessage\u0012\u0010\n\u0003msg\u0018\u0001 \u0001(\tR\u0003Msg\"=\n\u0005Error\u0012\u0018\n\u0007ErrorID\u0018\u0001 \u0001(\tR\u0007ErrorID\u0012\u001a\n\bErrorMsg\u0018\u0002 \u0001(\tR\bErrorMsg\"a\n\tShareInfo\u0012\u0011\n\tVIPStauts\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006BookID\u0018\u0002 \u0001(\t\u0012\u0013\n\u000bSublessonID\u0018\u0003 \u0001(\t\u0012\u000e\n\u0006Source\u0018\u0004 \u0001(\t\u0012\f\n\u0004Type\u0018\u0005 \u0001(\t\"&\n\tDebugInfo\u0012\f\n\u0004Time\u0018\u0001 \u0001(\t\u0012\u000b\n\u0003URL\u0018\u0002 \u0001(\t\"0\n\u000fSwitchLevelInfo\u0012\u000e\n\u0006Switch\u0018\u0001 \u0001(\t\u0012\r\n\u0005Level\u0018\u0002 \u0001(\tB\b\u00ba\u0002\u0005Protob\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner internalDescriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner(){

            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                descriptor = fileDescriptor;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(stringArray, new Descriptors.FileDescriptor[0], internalDescriptorAssigner);
        internal_static_com_alvetro_reading_proto_CommonInfo_descriptor = (Descriptors.Descriptor)CommonInfoOuterClass.getDescriptor().getMessageTypes().get(0);
        internal_static_com_alvetro_reading_proto_CommonInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_alvetro_reading_proto_CommonInfo_descriptor, new String[]{"Source", "Type", "ErrorMsg", "Result", "URL", "Mobile", "State"});
        internal_static_com_alvetro_reading_proto_EmptyMessage_descriptor = (Descriptors.Descriptor)CommonInfoOuterClass.getDescriptor().getMessageTypes().get(1);
        internal_static_com_alvetro_reading_proto_EmptyMessage_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_alvetro_reading_proto_EmptyMessage_descriptor, new String[0]);
        internal_static_com_alvetro_reading_proto_HintMessage_descriptor = (Descriptors.Descriptor)CommonInfoOuterClass.getDescriptor().getMessageTypes().get(2);
        internal_static_com_alvetro_reading_proto_HintMessage_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_alvetro_reading_proto_HintMessage_descriptor, new String[]{"Msg"});
        internal_static_com_alvetro_reading_proto_Error_descriptor = (Descriptors.Descriptor)CommonInfoOuterClass.getDescriptor().getMessageTypes().get(3);
        internal_static_com_alvetro_reading_proto_Error_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_alvetro_reading_proto_Error_descriptor, new String[]{"ErrorID", "ErrorMsg"});
        internal_static_com_alvetro_reading_proto_ShareInfo_descriptor = (Descriptors.Descriptor)CommonInfoOuterClass.getDescriptor().getMessageTypes().get(4);
        internal_static_com_alvetro_reading_proto_ShareInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_alvetro_reading_proto_ShareInfo_descriptor, new String[]{"VIPStauts", "BookID", "SublessonID", "Source", "Type"});
        internal_static_com_alvetro_reading_proto_DebugInfo_descriptor = (Descriptors.Descriptor)CommonInfoOuterClass.getDescriptor().getMessageTypes().get(5);
        internal_static_com_alvetro_reading_proto_DebugInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_alvetro_reading_proto_DebugInfo_descriptor, new String[]{"Time", "URL"});
        internal_static_com_alvetro_reading_proto_SwitchLevelInfo_descriptor = (Descriptors.Descriptor)CommonInfoOuterClass.getDescriptor().getMessageTypes().get(6);
        internal_static_com_alvetro_reading_proto_SwitchLevelInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_alvetro_reading_proto_SwitchLevelInfo_descriptor, new String[]{"Switch", "Level"});
    }

    public static final class SwitchLevelInfo
    extends GeneratedMessageV3
    implements SwitchLevelInfoOrBuilder {
        public static final int SWITCH_FIELD_NUMBER = 1;
        private volatile Object switch_;
        public static final int LEVEL_FIELD_NUMBER = 2;
        private volatile Object level_;
        private byte memoizedIsInitialized = (byte)-1;
        private static final long serialVersionUID = 0L;
        private static final SwitchLevelInfo DEFAULT_INSTANCE = new SwitchLevelInfo();
        private static final Parser<SwitchLevelInfo> PARSER = new AbstractParser<SwitchLevelInfo>(){

            @Override
            public SwitchLevelInfo parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new SwitchLevelInfo(codedInputStream, extensionRegistryLite);
            }
        };

        private SwitchLevelInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private SwitchLevelInfo() {
            this.switch_ = "";
            this.level_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private SwitchLevelInfo(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            try {
                boolean bl = false;
                while (!bl) {
                    int n = codedInputStream.readTag();
                    switch (n) {
                        case 0: {
                            bl = true;
                            break;
                        }
                        default: {
                            if (this.parseUnknownFieldProto3(codedInputStream, builder, extensionRegistryLite, n)) break;
                            bl = true;
                            break;
                        }
                        case 10: {
                            this.switch_ = codedInputStream.readStringRequireUtf8();
                            break;
                        }
                        case 18: {
                            this.level_ = codedInputStream.readStringRequireUtf8();
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                throw invalidProtocolBufferException.setUnfinishedMessage(this);
            }
            catch (IOException iOException) {
                throw new InvalidProtocolBufferException(iOException).setUnfinishedMessage(this);
            }
            finally {
                this.unknownFields = builder.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_com_alvetro_reading_proto_SwitchLevelInfo_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_alvetro_reading_proto_SwitchLevelInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(SwitchLevelInfo.class, Builder.class);
        }

        @Override
        public String getSwitch() {
            Object object = this.switch_;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString byteString = (ByteString)object;
            String string = byteString.toStringUtf8();
            this.switch_ = string;
            return string;
        }

        @Override
        public ByteString getSwitchBytes() {
            Object object = this.switch_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.switch_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }

        @Override
        public String getLevel() {
            Object object = this.level_;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString byteString = (ByteString)object;
            String string = byteString.toStringUtf8();
            this.level_ = string;
            return string;
        }

        @Override
        public ByteString getLevelBytes() {
            Object object = this.level_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.level_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }

        public final boolean isInitialized() {
            byte by = this.memoizedIsInitialized;
            if (by == 1) {
                return true;
            }
            if (by == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte)1;
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!this.getSwitchBytes().isEmpty()) {
                SwitchLevelInfo.writeString(codedOutputStream, 1, this.switch_);
            }
            if (!this.getLevelBytes().isEmpty()) {
                SwitchLevelInfo.writeString(codedOutputStream, 2, this.level_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int n = this.memoizedSize;
            if (n != -1) {
                return n;
            }
            n = 0;
            if (!this.getSwitchBytes().isEmpty()) {
                n += SwitchLevelInfo.computeStringSize(1, this.switch_);
            }
            if (!this.getLevelBytes().isEmpty()) {
                n += SwitchLevelInfo.computeStringSize(2, this.level_);
            }
            n += this.unknownFields.getSerializedSize();
            this.memoizedSize = n;
            return n;
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof SwitchLevelInfo)) {
                return super.equals(object);
            }
            SwitchLevelInfo switchLevelInfo = (SwitchLevelInfo)object;
            boolean bl = true;
            bl = (bl ? this.getSwitch().equals(switchLevelInfo.getSwitch()) : false) ? this.getLevel().equals(switchLevelInfo.getLevel()) : false;
            return bl && this.unknownFields.equals(switchLevelInfo.unknownFields);
        }

        @Override
        public int hashCode() {
            int n2 = this.memoizedHashCode;
            if (n2 != 0) {
                return n2;
            }
            n2 = 779 + SwitchLevelInfo.getDescriptor().hashCode();
            n2 = 37 * n2 + 1;
            n2 = 53 * n2 + this.getSwitch().hashCode();
            n2 = 37 * n2 + 2;
            n2 = 53 * n2 + this.getLevel().hashCode();
            n2 = 29 * n2 + this.unknownFields.hashCode();
            this.memoizedHashCode = n2;
            return n2;
        }

        public static SwitchLevelInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static SwitchLevelInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static SwitchLevelInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static SwitchLevelInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static SwitchLevelInfo parseFrom(byte[] byArray) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byArray);
        }

        public static SwitchLevelInfo parseFrom(byte[] byArray, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byArray, extensionRegistryLite);
        }

        public static SwitchLevelInfo parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static SwitchLevelInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static SwitchLevelInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static SwitchLevelInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static SwitchLevelInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static SwitchLevelInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return SwitchLevelInfo.newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SwitchLevelInfo switchLevelInfo) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(switchLevelInfo);
        }

        @Override
        public Builder toBuilder() {
            return DEFAULT_INSTANCE == this ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            Builder builder = new Builder(builderParent);
            return builder;
        }

        public static SwitchLevelInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SwitchLevelInfo> parser() {
            return PARSER;
        }

        public Parser<SwitchLevelInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public SwitchLevelInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder
        extends GeneratedMessageV3.Builder<Builder>
        implements SwitchLevelInfoOrBuilder {
            private Object switch_ = "";
            private Object level_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_com_alvetro_reading_proto_SwitchLevelInfo_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_com_alvetro_reading_proto_SwitchLevelInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(SwitchLevelInfo.class, Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.switch_ = "";
                this.level_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_com_alvetro_reading_proto_SwitchLevelInfo_descriptor;
            }

            @Override
            public SwitchLevelInfo getDefaultInstanceForType() {
                return SwitchLevelInfo.getDefaultInstance();
            }

            @Override
            public SwitchLevelInfo build() {
                SwitchLevelInfo switchLevelInfo = this.buildPartial();
                if (!switchLevelInfo.isInitialized()) {
                    throw Builder.newUninitializedMessageException(switchLevelInfo);
                }
                return switchLevelInfo;
            }

            @Override
            public SwitchLevelInfo buildPartial() {
                SwitchLevelInfo switchLevelInfo = new SwitchLevelInfo(this);
                switchLevelInfo.switch_ = this.switch_;
                switchLevelInfo.level_ = this.level_;
                this.onBuilt();
                return switchLevelInfo;
            }

            @Override
            public Builder clone() {
                return (Builder)super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return (Builder)super.setField(fieldDescriptor, object);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder)super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder)super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int n, Object object) {
                return (Builder)super.setRepeatedField(fieldDescriptor, n, object);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return (Builder)super.addRepeatedField(fieldDescriptor, object);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof SwitchLevelInfo) {
                    return this.mergeFrom((SwitchLevelInfo)message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(SwitchLevelInfo switchLevelInfo) {
                if (switchLevelInfo == SwitchLevelInfo.getDefaultInstance()) {
                    return this;
                }
                if (!switchLevelInfo.getSwitch().isEmpty()) {
                    this.switch_ = switchLevelInfo.switch_;
                    this.onChanged();
                }
                if (!switchLevelInfo.getLevel().isEmpty()) {
                    this.level_ = switchLevelInfo.level_;
                    this.onChanged();
                }
                this.mergeUnknownFields(switchLevelInfo.unknownFields);
                this.onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                SwitchLevelInfo switchLevelInfo = null;
                try {
                    switchLevelInfo = (SwitchLevelInfo)PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    switchLevelInfo = (SwitchLevelInfo)invalidProtocolBufferException.getUnfinishedMessage();
                    throw invalidProtocolBufferException.unwrapIOException();
                }
                finally {
                    if (switchLevelInfo != null) {
                        this.mergeFrom(switchLevelInfo);
                    }
                }
                return this;
            }

            @Override
            public String getSwitch() {
                Object object = this.switch_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString)object;
                    String string = byteString.toStringUtf8();
                    this.switch_ = string;
                    return string;
                }
                return (String)object;
            }

            @Override
            public ByteString getSwitchBytes() {
                Object object = this.switch_;
                if (object instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String)object);
                    this.switch_ = byteString;
                    return byteString;
                }
                return (ByteString)object;
            }

            public Builder setSwitch(String string) {
                if (string == null) {
                    throw new NullPointerException();
                }
                this.switch_ = string;
                this.onChanged();
                return this;
            }

            public Builder clearSwitch() {
                this.switch_ = SwitchLevelInfo.getDefaultInstance().getSwitch();
                this.onChanged();
                return this;
            }

            public Builder setSwitchBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.switch_ = byteString;
                this.onChanged();
                return this;
            }

            @Override
            public String getLevel() {
                Object object = this.level_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString)object;
                    String string = byteString.toStringUtf8();
                    this.level_ = string;
                    return string;
                }
                return (String)object;
            }

            @Override
            public ByteString getLevelBytes() {
                Object object = this.level_;
                if (object instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String)object);
                    this.level_ = byteString;
                    return byteString;
                }
                return (ByteString)object;
            }

            public Builder setLevel(String string) {
                if (string == null) {
                    throw new NullPointerException();
                }
                this.level_ = string;
                this.onChanged();
                return this;
            }

            public Builder clearLevel() {
                this.level_ = SwitchLevelInfo.getDefaultInstance().getLevel();
                this.onChanged();
                return this;
            }

            public Builder setLevelBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.level_ = byteString;
                this.onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder)super.setUnknownFieldsProto3(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder)super.mergeUnknownFields(unknownFieldSet);
            }
        }
    }

    public static interface SwitchLevelInfoOrBuilder
    extends MessageOrBuilder {
        public String getSwitch();

        public ByteString getSwitchBytes();

        public String getLevel();

        public ByteString getLevelBytes();
    }

    public static final class DebugInfo
    extends GeneratedMessageV3
    implements DebugInfoOrBuilder {
        public static final int TIME_FIELD_NUMBER = 1;
        private volatile Object time_;
        public static final int URL_FIELD_NUMBER = 2;
        private volatile Object uRL_;
        private byte memoizedIsInitialized = (byte)-1;
        private static final long serialVersionUID = 0L;
        private static final DebugInfo DEFAULT_INSTANCE = new DebugInfo();
        private static final Parser<DebugInfo> PARSER = new AbstractParser<DebugInfo>(){

            @Override
            public DebugInfo parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new DebugInfo(codedInputStream, extensionRegistryLite);
            }
        };

        private DebugInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private DebugInfo() {
            this.time_ = "";
            this.uRL_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private DebugInfo(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            try {
                boolean bl = false;
                while (!bl) {
                    int n = codedInputStream.readTag();
                    switch (n) {
                        case 0: {
                            bl = true;
                            break;
                        }
                        default: {
                            if (this.parseUnknownFieldProto3(codedInputStream, builder, extensionRegistryLite, n)) break;
                            bl = true;
                            break;
                        }
                        case 10: {
                            this.time_ = codedInputStream.readStringRequireUtf8();
                            break;
                        }
                        case 18: {
                            this.uRL_ = codedInputStream.readStringRequireUtf8();
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                throw invalidProtocolBufferException.setUnfinishedMessage(this);
            }
            catch (IOException iOException) {
                throw new InvalidProtocolBufferException(iOException).setUnfinishedMessage(this);
            }
            finally {
                this.unknownFields = builder.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_com_alvetro_reading_proto_DebugInfo_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_alvetro_reading_proto_DebugInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(DebugInfo.class, Builder.class);
        }

        @Override
        public String getTime() {
            Object object = this.time_;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString byteString = (ByteString)object;
            String string = byteString.toStringUtf8();
            this.time_ = string;
            return string;
        }

        @Override
        public ByteString getTimeBytes() {
            Object object = this.time_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.time_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }

        @Override
        public String getURL() {
            Object object = this.uRL_;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString byteString = (ByteString)object;
            String string = byteString.toStringUtf8();
            this.uRL_ = string;
            return string;
        }

        @Override
        public ByteString getURLBytes() {
            Object object = this.uRL_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.uRL_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }

        public final boolean isInitialized() {
            byte by = this.memoizedIsInitialized;
            if (by == 1) {
                return true;
            }
            if (by == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte)1;
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!this.getTimeBytes().isEmpty()) {
                DebugInfo.writeString(codedOutputStream, 1, this.time_);
            }
            if (!this.getURLBytes().isEmpty()) {
                DebugInfo.writeString(codedOutputStream, 2, this.uRL_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int n = this.memoizedSize;
            if (n != -1) {
                return n;
            }
            n = 0;
            if (!this.getTimeBytes().isEmpty()) {
                n += DebugInfo.computeStringSize(1, this.time_);
            }
            if (!this.getURLBytes().isEmpty()) {
                n += DebugInfo.computeStringSize(2, this.uRL_);
            }
            n += this.unknownFields.getSerializedSize();
            this.memoizedSize = n;
            return n;
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof DebugInfo)) {
                return super.equals(object);
            }
            DebugInfo debugInfo = (DebugInfo)object;
            boolean bl = true;
            bl = (bl ? this.getTime().equals(debugInfo.getTime()) : false) ? this.getURL().equals(debugInfo.getURL()) : false;
            return bl && this.unknownFields.equals(debugInfo.unknownFields);
        }

        @Override
        public int hashCode() {
            int n2 = this.memoizedHashCode;
            if (n2 != 0) {
                return n2;
            }
            n2 = 779 + DebugInfo.getDescriptor().hashCode();
            n2 = 37 * n2 + 1;
            n2 = 53 * n2 + this.getTime().hashCode();
            n2 = 37 * n2 + 2;
            n2 = 53 * n2 + this.getURL().hashCode();
            n2 = 29 * n2 + this.unknownFields.hashCode();
            this.memoizedHashCode = n2;
            return n2;
        }

        public static DebugInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static DebugInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static DebugInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static DebugInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static DebugInfo parseFrom(byte[] byArray) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byArray);
        }

        public static DebugInfo parseFrom(byte[] byArray, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byArray, extensionRegistryLite);
        }

        public static DebugInfo parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static DebugInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static DebugInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static DebugInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static DebugInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static DebugInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return DebugInfo.newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DebugInfo debugInfo) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(debugInfo);
        }

        @Override
        public Builder toBuilder() {
            return DEFAULT_INSTANCE == this ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            Builder builder = new Builder(builderParent);
            return builder;
        }

        public static DebugInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DebugInfo> parser() {
            return PARSER;
        }

        public Parser<DebugInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public DebugInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder
        extends GeneratedMessageV3.Builder<Builder>
        implements DebugInfoOrBuilder {
            private Object time_ = "";
            private Object uRL_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_com_alvetro_reading_proto_DebugInfo_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_com_alvetro_reading_proto_DebugInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(DebugInfo.class, Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.time_ = "";
                this.uRL_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_com_alvetro_reading_proto_DebugInfo_descriptor;
            }

            @Override
            public DebugInfo getDefaultInstanceForType() {
                return DebugInfo.getDefaultInstance();
            }

            @Override
            public DebugInfo build() {
                DebugInfo debugInfo = this.buildPartial();
                if (!debugInfo.isInitialized()) {
                    throw Builder.newUninitializedMessageException(debugInfo);
                }
                return debugInfo;
            }

            @Override
            public DebugInfo buildPartial() {
                DebugInfo debugInfo = new DebugInfo(this);
                debugInfo.time_ = this.time_;
                debugInfo.uRL_ = this.uRL_;
                this.onBuilt();
                return debugInfo;
            }

            @Override
            public Builder clone() {
                return (Builder)super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return (Builder)super.setField(fieldDescriptor, object);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder)super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder)super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int n, Object object) {
                return (Builder)super.setRepeatedField(fieldDescriptor, n, object);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return (Builder)super.addRepeatedField(fieldDescriptor, object);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof DebugInfo) {
                    return this.mergeFrom((DebugInfo)message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(DebugInfo debugInfo) {
                if (debugInfo == DebugInfo.getDefaultInstance()) {
                    return this;
                }
                if (!debugInfo.getTime().isEmpty()) {
                    this.time_ = debugInfo.time_;
                    this.onChanged();
                }
                if (!debugInfo.getURL().isEmpty()) {
                    this.uRL_ = debugInfo.uRL_;
                    this.onChanged();
                }
                this.mergeUnknownFields(debugInfo.unknownFields);
                this.onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                DebugInfo debugInfo = null;
                try {
                    debugInfo = (DebugInfo)PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    debugInfo = (DebugInfo)invalidProtocolBufferException.getUnfinishedMessage();
                    throw invalidProtocolBufferException.unwrapIOException();
                }
                finally {
                    if (debugInfo != null) {
                        this.mergeFrom(debugInfo);
                    }
                }
                return this;
            }

            @Override
            public String getTime() {
                Object object = this.time_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString)object;
                    String string = byteString.toStringUtf8();
                    this.time_ = string;
                    return string;
                }
                return (String)object;
            }

            @Override
            public ByteString getTimeBytes() {
                Object object = this.time_;
                if (object instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String)object);
                    this.time_ = byteString;
                    return byteString;
                }
                return (ByteString)object;
            }

            public Builder setTime(String string) {
                if (string == null) {
                    throw new NullPointerException();
                }
                this.time_ = string;
                this.onChanged();
                return this;
            }

            public Builder clearTime() {
                this.time_ = DebugInfo.getDefaultInstance().getTime();
                this.onChanged();
                return this;
            }

            public Builder setTimeBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.time_ = byteString;
                this.onChanged();
                return this;
            }

            @Override
            public String getURL() {
                Object object = this.uRL_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString)object;
                    String string = byteString.toStringUtf8();
                    this.uRL_ = string;
                    return string;
                }
                return (String)object;
            }

            @Override
            public ByteString getURLBytes() {
                Object object = this.uRL_;
                if (object instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String)object);
                    this.uRL_ = byteString;
                    return byteString;
                }
                return (ByteString)object;
            }

            public Builder setURL(String string) {
                if (string == null) {
                    throw new NullPointerException();
                }
                this.uRL_ = string;
                this.onChanged();
                return this;
            }

            public Builder clearURL() {
                this.uRL_ = DebugInfo.getDefaultInstance().getURL();
                this.onChanged();
                return this;
            }

            public Builder setURLBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.uRL_ = byteString;
                this.onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder)super.setUnknownFieldsProto3(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder)super.mergeUnknownFields(unknownFieldSet);
            }
        }
    }

    public static interface DebugInfoOrBuilder
    extends MessageOrBuilder {
        public String getTime();

        public ByteString getTimeBytes();

        public String getURL();

        public ByteString getURLBytes();
    }

    public static final class ShareInfo
    extends GeneratedMessageV3
    implements ShareInfoOrBuilder {
        public static final int VIPSTAUTS_FIELD_NUMBER = 1;
        private volatile Object vIPStauts_;
        public static final int BOOKID_FIELD_NUMBER = 2;
        private volatile Object bookID_;
        public static final int SUBLESSONID_FIELD_NUMBER = 3;
        private volatile Object sublessonID_;
        public static final int SOURCE_FIELD_NUMBER = 4;
        private volatile Object source_;
        public static final int TYPE_FIELD_NUMBER = 5;
        private volatile Object type_;
        private byte memoizedIsInitialized = (byte)-1;
        private static final long serialVersionUID = 0L;
        private static final ShareInfo DEFAULT_INSTANCE = new ShareInfo();
        private static final Parser<ShareInfo> PARSER = new AbstractParser<ShareInfo>(){

            @Override
            public ShareInfo parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new ShareInfo(codedInputStream, extensionRegistryLite);
            }
        };

        private ShareInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ShareInfo() {
            this.vIPStauts_ = "";
            this.bookID_ = "";
            this.sublessonID_ = "";
            this.source_ = "";
            this.type_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private ShareInfo(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            try {
                boolean bl = false;
                while (!bl) {
                    int n = codedInputStream.readTag();
                    switch (n) {
                        case 0: {
                            bl = true;
                            break;
                        }
                        default: {
                            if (this.parseUnknownFieldProto3(codedInputStream, builder, extensionRegistryLite, n)) break;
                            bl = true;
                            break;
                        }
                        case 10: {
                            this.vIPStauts_ = codedInputStream.readStringRequireUtf8();
                            break;
                        }
                        case 18: {
                            this.bookID_ = codedInputStream.readStringRequireUtf8();
                            break;
                        }
                        case 26: {
                            this.sublessonID_ = codedInputStream.readStringRequireUtf8();
                            break;
                        }
                        case 34: {
                            this.source_ = codedInputStream.readStringRequireUtf8();
                            break;
                        }
                        case 42: {
                            this.type_ = codedInputStream.readStringRequireUtf8();
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                throw invalidProtocolBufferException.setUnfinishedMessage(this);
            }
            catch (IOException iOException) {
                throw new InvalidProtocolBufferException(iOException).setUnfinishedMessage(this);
            }
            finally {
                this.unknownFields = builder.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_com_alvetro_reading_proto_ShareInfo_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_alvetro_reading_proto_ShareInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(ShareInfo.class, Builder.class);
        }

        @Override
        public String getVIPStauts() {
            Object object = this.vIPStauts_;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString byteString = (ByteString)object;
            String string = byteString.toStringUtf8();
            this.vIPStauts_ = string;
            return string;
        }

        @Override
        public ByteString getVIPStautsBytes() {
            Object object = this.vIPStauts_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.vIPStauts_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }

        @Override
        public String getBookID() {
            Object object = this.bookID_;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString byteString = (ByteString)object;
            String string = byteString.toStringUtf8();
            this.bookID_ = string;
            return string;
        }

        @Override
        public ByteString getBookIDBytes() {
            Object object = this.bookID_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.bookID_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }

        @Override
        public String getSublessonID() {
            Object object = this.sublessonID_;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString byteString = (ByteString)object;
            String string = byteString.toStringUtf8();
            this.sublessonID_ = string;
            return string;
        }

        @Override
        public ByteString getSublessonIDBytes() {
            Object object = this.sublessonID_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.sublessonID_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }

        @Override
        public String getSource() {
            Object object = this.source_;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString byteString = (ByteString)object;
            String string = byteString.toStringUtf8();
            this.source_ = string;
            return string;
        }

        @Override
        public ByteString getSourceBytes() {
            Object object = this.source_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.source_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }

        @Override
        public String getType() {
            Object object = this.type_;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString byteString = (ByteString)object;
            String string = byteString.toStringUtf8();
            this.type_ = string;
            return string;
        }

        @Override
        public ByteString getTypeBytes() {
            Object object = this.type_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.type_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }

        public final boolean isInitialized() {
            byte by = this.memoizedIsInitialized;
            if (by == 1) {
                return true;
            }
            if (by == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte)1;
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!this.getVIPStautsBytes().isEmpty()) {
                ShareInfo.writeString(codedOutputStream, 1, this.vIPStauts_);
            }
            if (!this.getBookIDBytes().isEmpty()) {
                ShareInfo.writeString(codedOutputStream, 2, this.bookID_);
            }
            if (!this.getSublessonIDBytes().isEmpty()) {
                ShareInfo.writeString(codedOutputStream, 3, this.sublessonID_);
            }
            if (!this.getSourceBytes().isEmpty()) {
                ShareInfo.writeString(codedOutputStream, 4, this.source_);
            }
            if (!this.getTypeBytes().isEmpty()) {
                ShareInfo.writeString(codedOutputStream, 5, this.type_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int n = this.memoizedSize;
            if (n != -1) {
                return n;
            }
            int n2 = 0;
            if (!this.getVIPStautsBytes().isEmpty()) {
                n2 += ShareInfo.computeStringSize(1, this.vIPStauts_);
            }
            if (!this.getBookIDBytes().isEmpty()) {
                n2 += ShareInfo.computeStringSize(2, this.bookID_);
            }
            if (!this.getSublessonIDBytes().isEmpty()) {
                n2 += ShareInfo.computeStringSize(3, this.sublessonID_);
            }
            if (!this.getSourceBytes().isEmpty()) {
                n2 += ShareInfo.computeStringSize(4, this.source_);
            }
            if (!this.getTypeBytes().isEmpty()) {
                n2 += ShareInfo.computeStringSize(5, this.type_);
            }
            n2 += this.unknownFields.getSerializedSize();
            this.memoizedSize = n2;
            return n2;
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof ShareInfo)) {
                return super.equals(object);
            }
            ShareInfo shareInfo = (ShareInfo)object;
            boolean bl = true;
            bl = (bl ? this.getVIPStauts().equals(shareInfo.getVIPStauts()) : false) ? this.getBookID().equals(shareInfo.getBookID()) : false;
            bl = bl ? this.getSublessonID().equals(shareInfo.getSublessonID()) : false;
            bl = bl ? this.getSource().equals(shareInfo.getSource()) : false;
            bl = bl ? this.getType().equals(shareInfo.getType()) : false;
            return bl && this.unknownFields.equals(shareInfo.unknownFields);
        }

        @Override
        public int hashCode() {
            int n2 = this.memoizedHashCode;
            if (n2 != 0) {
                return n2;
            }
            n2 = 779 + ShareInfo.getDescriptor().hashCode();
            n2 = 37 * n2 + 1;
            n2 = 53 * n2 + this.getVIPStauts().hashCode();
            n2 = 37 * n2 + 2;
            n2 = 53 * n2 + this.getBookID().hashCode();
            n2 = 37 * n2 + 3;
            n2 = 53 * n2 + this.getSublessonID().hashCode();
            n2 = 37 * n2 + 4;
            n2 = 53 * n2 + this.getSource().hashCode();
            n2 = 37 * n2 + 5;
            n2 = 53 * n2 + this.getType().hashCode();
            n2 = 29 * n2 + this.unknownFields.hashCode();
            this.memoizedHashCode = n2;
            return n2;
        }

        public static ShareInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static ShareInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static ShareInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static ShareInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static ShareInfo parseFrom(byte[] byArray) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byArray);
        }

        public static ShareInfo parseFrom(byte[] byArray, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byArray, extensionRegistryLite);
        }

        public static ShareInfo parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static ShareInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static ShareInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static ShareInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static ShareInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static ShareInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return ShareInfo.newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ShareInfo shareInfo) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(shareInfo);
        }

        @Override
        public Builder toBuilder() {
            return DEFAULT_INSTANCE == this ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            Builder builder = new Builder(builderParent);
            return builder;
        }

        public static ShareInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ShareInfo> parser() {
            return PARSER;
        }

        public Parser<ShareInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public ShareInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder
        extends GeneratedMessageV3.Builder<Builder>
        implements ShareInfoOrBuilder {
            private Object vIPStauts_ = "";
            private Object bookID_ = "";
            private Object sublessonID_ = "";
            private Object source_ = "";
            private Object type_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_com_alvetro_reading_proto_ShareInfo_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_com_alvetro_reading_proto_ShareInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(ShareInfo.class, Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.vIPStauts_ = "";
                this.bookID_ = "";
                this.sublessonID_ = "";
                this.source_ = "";
                this.type_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_com_alvetro_reading_proto_ShareInfo_descriptor;
            }

            @Override
            public ShareInfo getDefaultInstanceForType() {
                return ShareInfo.getDefaultInstance();
            }

            @Override
            public ShareInfo build() {
                ShareInfo shareInfo = this.buildPartial();
                if (!shareInfo.isInitialized()) {
                    throw Builder.newUninitializedMessageException(shareInfo);
                }
                return shareInfo;
            }

            @Override
            public ShareInfo buildPartial() {
                ShareInfo shareInfo = new ShareInfo(this);
                shareInfo.vIPStauts_ = this.vIPStauts_;
                shareInfo.bookID_ = this.bookID_;
                shareInfo.sublessonID_ = this.sublessonID_;
                shareInfo.source_ = this.source_;
                shareInfo.type_ = this.type_;
                this.onBuilt();
                return shareInfo;
            }

            @Override
            public Builder clone() {
                return (Builder)super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return (Builder)super.setField(fieldDescriptor, object);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder)super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder)super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int n, Object object) {
                return (Builder)super.setRepeatedField(fieldDescriptor, n, object);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return (Builder)super.addRepeatedField(fieldDescriptor, object);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof ShareInfo) {
                    return this.mergeFrom((ShareInfo)message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(ShareInfo shareInfo) {
                if (shareInfo == ShareInfo.getDefaultInstance()) {
                    return this;
                }
                if (!shareInfo.getVIPStauts().isEmpty()) {
                    this.vIPStauts_ = shareInfo.vIPStauts_;
                    this.onChanged();
                }
                if (!shareInfo.getBookID().isEmpty()) {
                    this.bookID_ = shareInfo.bookID_;
                    this.onChanged();
                }
                if (!shareInfo.getSublessonID().isEmpty()) {
                    this.sublessonID_ = shareInfo.sublessonID_;
                    this.onChanged();
                }
                if (!shareInfo.getSource().isEmpty()) {
                    this.source_ = shareInfo.source_;
                    this.onChanged();
                }
                if (!shareInfo.getType().isEmpty()) {
                    this.type_ = shareInfo.type_;
                    this.onChanged();
                }
                this.mergeUnknownFields(shareInfo.unknownFields);
                this.onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                ShareInfo shareInfo = null;
                try {
                    shareInfo = (ShareInfo)PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    shareInfo = (ShareInfo)invalidProtocolBufferException.getUnfinishedMessage();
                    throw invalidProtocolBufferException.unwrapIOException();
                }
                finally {
                    if (shareInfo != null) {
                        this.mergeFrom(shareInfo);
                    }
                }
                return this;
            }

            @Override
            public String getVIPStauts() {
                Object object = this.vIPStauts_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString)object;
                    String string = byteString.toStringUtf8();
                    this.vIPStauts_ = string;
                    return string;
                }
                return (String)object;
            }

            @Override
            public ByteString getVIPStautsBytes() {
                Object object = this.vIPStauts_;
                if (object instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String)object);
                    this.vIPStauts_ = byteString;
                    return byteString;
                }
                return (ByteString)object;
            }

            public Builder setVIPStauts(String string) {
                if (string == null) {
                    throw new NullPointerException();
                }
                this.vIPStauts_ = string;
                this.onChanged();
                return this;
            }

            public Builder clearVIPStauts() {
                this.vIPStauts_ = ShareInfo.getDefaultInstance().getVIPStauts();
                this.onChanged();
                return this;
            }

            public Builder setVIPStautsBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.vIPStauts_ = byteString;
                this.onChanged();
                return this;
            }

            @Override
            public String getBookID() {
                Object object = this.bookID_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString)object;
                    String string = byteString.toStringUtf8();
                    this.bookID_ = string;
                    return string;
                }
                return (String)object;
            }

            @Override
            public ByteString getBookIDBytes() {
                Object object = this.bookID_;
                if (object instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String)object);
                    this.bookID_ = byteString;
                    return byteString;
                }
                return (ByteString)object;
            }

            public Builder setBookID(String string) {
                if (string == null) {
                    throw new NullPointerException();
                }
                this.bookID_ = string;
                this.onChanged();
                return this;
            }

            public Builder clearBookID() {
                this.bookID_ = ShareInfo.getDefaultInstance().getBookID();
                this.onChanged();
                return this;
            }

            public Builder setBookIDBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.bookID_ = byteString;
                this.onChanged();
                return this;
            }

            @Override
            public String getSublessonID() {
                Object object = this.sublessonID_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString)object;
                    String string = byteString.toStringUtf8();
                    this.sublessonID_ = string;
                    return string;
                }
                return (String)object;
            }

            @Override
            public ByteString getSublessonIDBytes() {
                Object object = this.sublessonID_;
                if (object instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String)object);
                    this.sublessonID_ = byteString;
                    return byteString;
                }
                return (ByteString)object;
            }

            public Builder setSublessonID(String string) {
                if (string == null) {
                    throw new NullPointerException();
                }
                this.sublessonID_ = string;
                this.onChanged();
                return this;
            }

            public Builder clearSublessonID() {
                this.sublessonID_ = ShareInfo.getDefaultInstance().getSublessonID();
                this.onChanged();
                return this;
            }

            public Builder setSublessonIDBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.sublessonID_ = byteString;
                this.onChanged();
                return this;
            }

            @Override
            public String getSource() {
                Object object = this.source_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString)object;
                    String string = byteString.toStringUtf8();
                    this.source_ = string;
                    return string;
                }
                return (String)object;
            }

            @Override
            public ByteString getSourceBytes() {
                Object object = this.source_;
                if (object instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String)object);
                    this.source_ = byteString;
                    return byteString;
                }
                return (ByteString)object;
            }

            public Builder setSource(String string) {
                if (string == null) {
                    throw new NullPointerException();
                }
                this.source_ = string;
                this.onChanged();
                return this;
            }

            public Builder clearSource() {
                this.source_ = ShareInfo.getDefaultInstance().getSource();
                this.onChanged();
                return this;
            }

            public Builder setSourceBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.source_ = byteString;
                this.onChanged();
                return this;
            }

            @Override
            public String getType() {
                Object object = this.type_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString)object;
                    String string = byteString.toStringUtf8();
                    this.type_ = string;
                    return string;
                }
                return (String)object;
            }

            @Override
            public ByteString getTypeBytes() {
                Object object = this.type_;
                if (object instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String)object);
                    this.type_ = byteString;
                    return byteString;
                }
                return (ByteString)object;
            }

            public Builder setType(String string) {
                if (string == null) {
                    throw new NullPointerException();
                }
                this.type_ = string;
                this.onChanged();
                return this;
            }

            public Builder clearType() {
                this.type_ = ShareInfo.getDefaultInstance().getType();
                this.onChanged();
                return this;
            }

            public Builder setTypeBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.type_ = byteString;
                this.onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder)super.setUnknownFieldsProto3(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder)super.mergeUnknownFields(unknownFieldSet);
            }
        }
    }

    public static interface ShareInfoOrBuilder
    extends MessageOrBuilder {
        public String getVIPStauts();

        public ByteString getVIPStautsBytes();

        public String getBookID();

        public ByteString getBookIDBytes();

        public String getSublessonID();

        public ByteString getSublessonIDBytes();

        public String getSource();

        public ByteString getSourceBytes();

        public String getType();

        public ByteString getTypeBytes();
    }

    public static final class Error
    extends GeneratedMessageV3
    implements ErrorOrBuilder {
        public static final int ERRORID_FIELD_NUMBER = 1;
        private volatile Object errorID_;
        public static final int ERRORMSG_FIELD_NUMBER = 2;
        private volatile Object errorMsg_;
        private byte memoizedIsInitialized = (byte)-1;
        private static final long serialVersionUID = 0L;
        private static final Error DEFAULT_INSTANCE = new Error();
        private static final Parser<Error> PARSER = new AbstractParser<Error>(){

            @Override
            public Error parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new Error(codedInputStream, extensionRegistryLite);
            }
        };

        private Error(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Error() {
            this.errorID_ = "";
            this.errorMsg_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Error(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            try {
                boolean bl = false;
                while (!bl) {
                    int n = codedInputStream.readTag();
                    switch (n) {
                        case 0: {
                            bl = true;
                            break;
                        }
                        default: {
                            if (this.parseUnknownFieldProto3(codedInputStream, builder, extensionRegistryLite, n)) break;
                            bl = true;
                            break;
                        }
                        case 10: {
                            this.errorID_ = codedInputStream.readStringRequireUtf8();
                            break;
                        }
                        case 18: {
                            this.errorMsg_ = codedInputStream.readStringRequireUtf8();
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                throw invalidProtocolBufferException.setUnfinishedMessage(this);
            }
            catch (IOException iOException) {
                throw new InvalidProtocolBufferException(iOException).setUnfinishedMessage(this);
            }
            finally {
                this.unknownFields = builder.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_com_alvetro_reading_proto_Error_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_alvetro_reading_proto_Error_fieldAccessorTable.ensureFieldAccessorsInitialized(Error.class, Builder.class);
        }

        @Override
        public String getErrorID() {
            Object object = this.errorID_;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString byteString = (ByteString)object;
            String string = byteString.toStringUtf8();
            this.errorID_ = string;
            return string;
        }

        @Override
        public ByteString getErrorIDBytes() {
            Object object = this.errorID_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.errorID_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }

        @Override
        public String getErrorMsg() {
            Object object = this.errorMsg_;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString byteString = (ByteString)object;
            String string = byteString.toStringUtf8();
            this.errorMsg_ = string;
            return string;
        }

        @Override
        public ByteString getErrorMsgBytes() {
            Object object = this.errorMsg_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.errorMsg_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }

        public final boolean isInitialized() {
            byte by = this.memoizedIsInitialized;
            if (by == 1) {
                return true;
            }
            if (by == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte)1;
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!this.getErrorIDBytes().isEmpty()) {
                Error.writeString(codedOutputStream, 1, this.errorID_);
            }
            if (!this.getErrorMsgBytes().isEmpty()) {
                Error.writeString(codedOutputStream, 2, this.errorMsg_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int n = this.memoizedSize;
            if (n != -1) {
                return n;
            }
            n = 0;
            if (!this.getErrorIDBytes().isEmpty()) {
                n += Error.computeStringSize(1, this.errorID_);
            }
            if (!this.getErrorMsgBytes().isEmpty()) {
                n += Error.computeStringSize(2, this.errorMsg_);
            }
            n += this.unknownFields.getSerializedSize();
            this.memoizedSize = n;
            return n;
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof Error)) {
                return super.equals(object);
            }
            Error error = (Error)object;
            boolean bl = true;
            bl = (bl ? this.getErrorID().equals(error.getErrorID()) : false) ? this.getErrorMsg().equals(error.getErrorMsg()) : false;
            return bl && this.unknownFields.equals(error.unknownFields);
        }

        @Override
        public int hashCode() {
            int n2 = this.memoizedHashCode;
            if (n2 != 0) {
                return n2;
            }
            n2 = 779 + Error.getDescriptor().hashCode();
            n2 = 37 * n2 + 1;
            n2 = 53 * n2 + this.getErrorID().hashCode();
            n2 = 37 * n2 + 2;
            n2 = 53 * n2 + this.getErrorMsg().hashCode();
            n2 = 29 * n2 + this.unknownFields.hashCode();
            this.memoizedHashCode = n2;
            return n2;
        }

        public static Error parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Error parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static Error parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Error parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Error parseFrom(byte[] byArray) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byArray);
        }

        public static Error parseFrom(byte[] byArray, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byArray, extensionRegistryLite);
        }

        public static Error parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static Error parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Error parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static Error parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Error parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static Error parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return Error.newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Error error) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(error);
        }

        @Override
        public Builder toBuilder() {
            return DEFAULT_INSTANCE == this ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            Builder builder = new Builder(builderParent);
            return builder;
        }

        public static Error getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Error> parser() {
            return PARSER;
        }

        public Parser<Error> getParserForType() {
            return PARSER;
        }

        @Override
        public Error getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder
        extends GeneratedMessageV3.Builder<Builder>
        implements ErrorOrBuilder {
            private Object errorID_ = "";
            private Object errorMsg_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_com_alvetro_reading_proto_Error_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_com_alvetro_reading_proto_Error_fieldAccessorTable.ensureFieldAccessorsInitialized(Error.class, Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.errorID_ = "";
                this.errorMsg_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_com_alvetro_reading_proto_Error_descriptor;
            }

            @Override
            public Error getDefaultInstanceForType() {
                return Error.getDefaultInstance();
            }

            @Override
            public Error build() {
                Error error = this.buildPartial();
                if (!error.isInitialized()) {
                    throw Builder.newUninitializedMessageException(error);
                }
                return error;
            }

            @Override
            public Error buildPartial() {
                Error error = new Error(this);
                error.errorID_ = this.errorID_;
                error.errorMsg_ = this.errorMsg_;
                this.onBuilt();
                return error;
            }

            @Override
            public Builder clone() {
                return (Builder)super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return (Builder)super.setField(fieldDescriptor, object);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder)super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder)super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int n, Object object) {
                return (Builder)super.setRepeatedField(fieldDescriptor, n, object);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return (Builder)super.addRepeatedField(fieldDescriptor, object);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof Error) {
                    return this.mergeFrom((Error)message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(Error error) {
                if (error == Error.getDefaultInstance()) {
                    return this;
                }
                if (!error.getErrorID().isEmpty()) {
                    this.errorID_ = error.errorID_;
                    this.onChanged();
                }
                if (!error.getErrorMsg().isEmpty()) {
                    this.errorMsg_ = error.errorMsg_;
                    this.onChanged();
                }
                this.mergeUnknownFields(error.unknownFields);
                this.onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Error error = null;
                try {
                    error = (Error)PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    error = (Error)invalidProtocolBufferException.getUnfinishedMessage();
                    throw invalidProtocolBufferException.unwrapIOException();
                }
                finally {
                    if (error != null) {
                        this.mergeFrom(error);
                    }
                }
                return this;
            }

            @Override
            public String getErrorID() {
                Object object = this.errorID_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString)object;
                    String string = byteString.toStringUtf8();
                    this.errorID_ = string;
                    return string;
                }
                return (String)object;
            }

            @Override
            public ByteString getErrorIDBytes() {
                Object object = this.errorID_;
                if (object instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String)object);
                    this.errorID_ = byteString;
                    return byteString;
                }
                return (ByteString)object;
            }

            public Builder setErrorID(String string) {
                if (string == null) {
                    throw new NullPointerException();
                }
                this.errorID_ = string;
                this.onChanged();
                return this;
            }

            public Builder clearErrorID() {
                this.errorID_ = Error.getDefaultInstance().getErrorID();
                this.onChanged();
                return this;
            }

            public Builder setErrorIDBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.errorID_ = byteString;
                this.onChanged();
                return this;
            }

            @Override
            public String getErrorMsg() {
                Object object = this.errorMsg_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString)object;
                    String string = byteString.toStringUtf8();
                    this.errorMsg_ = string;
                    return string;
                }
                return (String)object;
            }

            @Override
            public ByteString getErrorMsgBytes() {
                Object object = this.errorMsg_;
                if (object instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String)object);
                    this.errorMsg_ = byteString;
                    return byteString;
                }
                return (ByteString)object;
            }

            public Builder setErrorMsg(String string) {
                if (string == null) {
                    throw new NullPointerException();
                }
                this.errorMsg_ = string;
                this.onChanged();
                return this;
            }

            public Builder clearErrorMsg() {
                this.errorMsg_ = Error.getDefaultInstance().getErrorMsg();
                this.onChanged();
                return this;
            }

            public Builder setErrorMsgBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.errorMsg_ = byteString;
                this.onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder)super.setUnknownFieldsProto3(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder)super.mergeUnknownFields(unknownFieldSet);
            }
        }
    }

    public static interface ErrorOrBuilder
    extends MessageOrBuilder {
        public String getErrorID();

        public ByteString getErrorIDBytes();

        public String getErrorMsg();

        public ByteString getErrorMsgBytes();
    }

    public static final class HintMessage
    extends GeneratedMessageV3
    implements HintMessageOrBuilder {
        public static final int MSG_FIELD_NUMBER = 1;
        private volatile Object msg_;
        private byte memoizedIsInitialized = (byte)-1;
        private static final long serialVersionUID = 0L;
        private static final HintMessage DEFAULT_INSTANCE = new HintMessage();
        private static final Parser<HintMessage> PARSER = new AbstractParser<HintMessage>(){

            @Override
            public HintMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new HintMessage(codedInputStream, extensionRegistryLite);
            }
        };

        private HintMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private HintMessage() {
            this.msg_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private HintMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            try {
                boolean bl = false;
                while (!bl) {
                    int n = codedInputStream.readTag();
                    switch (n) {
                        case 0: {
                            bl = true;
                            break;
                        }
                        default: {
                            if (this.parseUnknownFieldProto3(codedInputStream, builder, extensionRegistryLite, n)) break;
                            bl = true;
                            break;
                        }
                        case 10: {
                            this.msg_ = codedInputStream.readStringRequireUtf8();
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                throw invalidProtocolBufferException.setUnfinishedMessage(this);
            }
            catch (IOException iOException) {
                throw new InvalidProtocolBufferException(iOException).setUnfinishedMessage(this);
            }
            finally {
                this.unknownFields = builder.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_com_alvetro_reading_proto_HintMessage_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_alvetro_reading_proto_HintMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(HintMessage.class, Builder.class);
        }

        @Override
        public String getMsg() {
            Object object = this.msg_;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString byteString = (ByteString)object;
            String string = byteString.toStringUtf8();
            this.msg_ = string;
            return string;
        }

        @Override
        public ByteString getMsgBytes() {
            Object object = this.msg_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.msg_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }

        public final boolean isInitialized() {
            byte by = this.memoizedIsInitialized;
            if (by == 1) {
                return true;
            }
            if (by == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte)1;
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!this.getMsgBytes().isEmpty()) {
                HintMessage.writeString(codedOutputStream, 1, this.msg_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int n = this.memoizedSize;
            if (n != -1) {
                return n;
            }
            n = 0;
            if (!this.getMsgBytes().isEmpty()) {
                n += HintMessage.computeStringSize(1, this.msg_);
            }
            n += this.unknownFields.getSerializedSize();
            this.memoizedSize = n;
            return n;
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof HintMessage)) {
                return super.equals(object);
            }
            HintMessage hintMessage = (HintMessage)object;
            boolean bl = true;
            bl = (bl ? this.getMsg().equals(hintMessage.getMsg()) : false) ? this.unknownFields.equals(hintMessage.unknownFields) : false;
            return bl;
        }

        @Override
        public int hashCode() {
            int n2 = this.memoizedHashCode;
            if (n2 != 0) {
                return n2;
            }
            n2 = 779 + HintMessage.getDescriptor().hashCode();
            n2 = 37 * n2 + 1;
            n2 = 53 * n2 + this.getMsg().hashCode();
            n2 = 29 * n2 + this.unknownFields.hashCode();
            this.memoizedHashCode = n2;
            return n2;
        }

        public static HintMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static HintMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static HintMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static HintMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static HintMessage parseFrom(byte[] byArray) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byArray);
        }

        public static HintMessage parseFrom(byte[] byArray, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byArray, extensionRegistryLite);
        }

        public static HintMessage parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static HintMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static HintMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static HintMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static HintMessage parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static HintMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return HintMessage.newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(HintMessage hintMessage) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(hintMessage);
        }

        @Override
        public Builder toBuilder() {
            return DEFAULT_INSTANCE == this ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            Builder builder = new Builder(builderParent);
            return builder;
        }

        public static HintMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<HintMessage> parser() {
            return PARSER;
        }

        public Parser<HintMessage> getParserForType() {
            return PARSER;
        }

        @Override
        public HintMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder
        extends GeneratedMessageV3.Builder<Builder>
        implements HintMessageOrBuilder {
            private Object msg_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_com_alvetro_reading_proto_HintMessage_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_com_alvetro_reading_proto_HintMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(HintMessage.class, Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.msg_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_com_alvetro_reading_proto_HintMessage_descriptor;
            }

            @Override
            public HintMessage getDefaultInstanceForType() {
                return HintMessage.getDefaultInstance();
            }

            @Override
            public HintMessage build() {
                HintMessage hintMessage = this.buildPartial();
                if (!hintMessage.isInitialized()) {
                    throw Builder.newUninitializedMessageException(hintMessage);
                }
                return hintMessage;
            }

            @Override
            public HintMessage buildPartial() {
                HintMessage hintMessage = new HintMessage(this);
                hintMessage.msg_ = this.msg_;
                this.onBuilt();
                return hintMessage;
            }

            @Override
            public Builder clone() {
                return (Builder)super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return (Builder)super.setField(fieldDescriptor, object);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder)super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder)super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int n, Object object) {
                return (Builder)super.setRepeatedField(fieldDescriptor, n, object);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return (Builder)super.addRepeatedField(fieldDescriptor, object);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof HintMessage) {
                    return this.mergeFrom((HintMessage)message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(HintMessage hintMessage) {
                if (hintMessage == HintMessage.getDefaultInstance()) {
                    return this;
                }
                if (!hintMessage.getMsg().isEmpty()) {
                    this.msg_ = hintMessage.msg_;
                    this.onChanged();
                }
                this.mergeUnknownFields(hintMessage.unknownFields);
                this.onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                HintMessage hintMessage = null;
                try {
                    hintMessage = (HintMessage)PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    hintMessage = (HintMessage)invalidProtocolBufferException.getUnfinishedMessage();
                    throw invalidProtocolBufferException.unwrapIOException();
                }
                finally {
                    if (hintMessage != null) {
                        this.mergeFrom(hintMessage);
                    }
                }
                return this;
            }

            @Override
            public String getMsg() {
                Object object = this.msg_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString)object;
                    String string = byteString.toStringUtf8();
                    this.msg_ = string;
                    return string;
                }
                return (String)object;
            }

            @Override
            public ByteString getMsgBytes() {
                Object object = this.msg_;
                if (object instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String)object);
                    this.msg_ = byteString;
                    return byteString;
                }
                return (ByteString)object;
            }

            public Builder setMsg(String string) {
                if (string == null) {
                    throw new NullPointerException();
                }
                this.msg_ = string;
                this.onChanged();
                return this;
            }

            public Builder clearMsg() {
                this.msg_ = HintMessage.getDefaultInstance().getMsg();
                this.onChanged();
                return this;
            }

            public Builder setMsgBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.msg_ = byteString;
                this.onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder)super.setUnknownFieldsProto3(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder)super.mergeUnknownFields(unknownFieldSet);
            }
        }
    }

    public static interface HintMessageOrBuilder
    extends MessageOrBuilder {
        public String getMsg();

        public ByteString getMsgBytes();
    }

    public static final class EmptyMessage
    extends GeneratedMessageV3
    implements EmptyMessageOrBuilder {
        private byte memoizedIsInitialized = (byte)-1;
        private static final long serialVersionUID = 0L;
        private static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();
        private static final Parser<EmptyMessage> PARSER = new AbstractParser<EmptyMessage>(){

            @Override
            public EmptyMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new EmptyMessage(codedInputStream, extensionRegistryLite);
            }
        };

        private EmptyMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private EmptyMessage() {
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private EmptyMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            try {
                boolean bl = false;
                while (!bl) {
                    int n = codedInputStream.readTag();
                    switch (n) {
                        case 0: {
                            bl = true;
                            break;
                        }
                        default: {
                            if (this.parseUnknownFieldProto3(codedInputStream, builder, extensionRegistryLite, n)) break;
                            bl = true;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                throw invalidProtocolBufferException.setUnfinishedMessage(this);
            }
            catch (IOException iOException) {
                throw new InvalidProtocolBufferException(iOException).setUnfinishedMessage(this);
            }
            finally {
                this.unknownFields = builder.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_com_alvetro_reading_proto_EmptyMessage_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_alvetro_reading_proto_EmptyMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(EmptyMessage.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte by = this.memoizedIsInitialized;
            if (by == 1) {
                return true;
            }
            if (by == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte)1;
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            this.unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int n = this.memoizedSize;
            if (n != -1) {
                return n;
            }
            n = 0;
            n += this.unknownFields.getSerializedSize();
            this.memoizedSize = n;
            return n;
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof EmptyMessage)) {
                return super.equals(object);
            }
            EmptyMessage emptyMessage = (EmptyMessage)object;
            boolean bl = true;
            bl = bl && this.unknownFields.equals(emptyMessage.unknownFields);
            return bl;
        }

        @Override
        public int hashCode() {
            int n2 = this.memoizedHashCode;
            if (n2 != 0) {
                return n2;
            }
            n2 = 779 + EmptyMessage.getDescriptor().hashCode();
            n2 = 29 * n2 + this.unknownFields.hashCode();
            this.memoizedHashCode = n2;
            return n2;
        }

        public static EmptyMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static EmptyMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static EmptyMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static EmptyMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static EmptyMessage parseFrom(byte[] byArray) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byArray);
        }

        public static EmptyMessage parseFrom(byte[] byArray, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byArray, extensionRegistryLite);
        }

        public static EmptyMessage parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static EmptyMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static EmptyMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static EmptyMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static EmptyMessage parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static EmptyMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return EmptyMessage.newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(EmptyMessage emptyMessage) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(emptyMessage);
        }

        @Override
        public Builder toBuilder() {
            return DEFAULT_INSTANCE == this ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            Builder builder = new Builder(builderParent);
            return builder;
        }

        public static EmptyMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<EmptyMessage> parser() {
            return PARSER;
        }

        public Parser<EmptyMessage> getParserForType() {
            return PARSER;
        }

        @Override
        public EmptyMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder
        extends GeneratedMessageV3.Builder<Builder>
        implements EmptyMessageOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_com_alvetro_reading_proto_EmptyMessage_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_com_alvetro_reading_proto_EmptyMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(EmptyMessage.class, Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_com_alvetro_reading_proto_EmptyMessage_descriptor;
            }

            @Override
            public EmptyMessage getDefaultInstanceForType() {
                return EmptyMessage.getDefaultInstance();
            }

            @Override
            public EmptyMessage build() {
                EmptyMessage emptyMessage = this.buildPartial();
                if (!emptyMessage.isInitialized()) {
                    throw Builder.newUninitializedMessageException(emptyMessage);
                }
                return emptyMessage;
            }

            @Override
            public EmptyMessage buildPartial() {
                EmptyMessage emptyMessage = new EmptyMessage(this);
                this.onBuilt();
                return emptyMessage;
            }

            @Override
            public Builder clone() {
                return (Builder)super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return (Builder)super.setField(fieldDescriptor, object);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder)super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder)super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int n, Object object) {
                return (Builder)super.setRepeatedField(fieldDescriptor, n, object);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return (Builder)super.addRepeatedField(fieldDescriptor, object);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof EmptyMessage) {
                    return this.mergeFrom((EmptyMessage)message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(EmptyMessage emptyMessage) {
                if (emptyMessage == EmptyMessage.getDefaultInstance()) {
                    return this;
                }
                this.mergeUnknownFields(emptyMessage.unknownFields);
                this.onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                EmptyMessage emptyMessage = null;
                try {
                    emptyMessage = (EmptyMessage)PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    emptyMessage = (EmptyMessage)invalidProtocolBufferException.getUnfinishedMessage();
                    throw invalidProtocolBufferException.unwrapIOException();
                }
                finally {
                    if (emptyMessage != null) {
                        this.mergeFrom(emptyMessage);
                    }
                }
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder)super.setUnknownFieldsProto3(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder)super.mergeUnknownFields(unknownFieldSet);
            }
        }
    }

    public static interface EmptyMessageOrBuilder
    extends MessageOrBuilder {
    }

    public static final class CommonInfo
    extends GeneratedMessageV3
    implements CommonInfoOrBuilder {
        public static final int SOURCE_FIELD_NUMBER = 1;
        private volatile Object source_;
        public static final int TYPE_FIELD_NUMBER = 2;
        private volatile Object type_;
        public static final int ERRORMSG_FIELD_NUMBER = 3;
        private volatile Object errorMsg_;
        public static final int RESULT_FIELD_NUMBER = 4;
        private volatile Object result_;
        public static final int URL_FIELD_NUMBER = 5;
        private volatile Object uRL_;
        public static final int MOBILE_FIELD_NUMBER = 6;
        private volatile Object mobile_;
        public static final int STATE_FIELD_NUMBER = 7;
        private volatile Object state_;
        private byte memoizedIsInitialized = (byte)-1;
        private static final long serialVersionUID = 0L;
        private static final CommonInfo DEFAULT_INSTANCE = new CommonInfo();
        private static final Parser<CommonInfo> PARSER = new AbstractParser<CommonInfo>(){

            @Override
            public CommonInfo parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new CommonInfo(codedInputStream, extensionRegistryLite);
            }
        };

        private CommonInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private CommonInfo() {
            this.source_ = "";
            this.type_ = "";
            this.errorMsg_ = "";
            this.result_ = "";
            this.uRL_ = "";
            this.mobile_ = "";
            this.state_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private CommonInfo(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            try {
                boolean bl = false;
                while (!bl) {
                    int n = codedInputStream.readTag();
                    switch (n) {
                        case 0: {
                            bl = true;
                            break;
                        }
                        default: {
                            if (this.parseUnknownFieldProto3(codedInputStream, builder, extensionRegistryLite, n)) break;
                            bl = true;
                            break;
                        }
                        case 10: {
                            this.source_ = codedInputStream.readStringRequireUtf8();
                            break;
                        }
                        case 18: {
                            this.type_ = codedInputStream.readStringRequireUtf8();
                            break;
                        }
                        case 26: {
                            this.errorMsg_ = codedInputStream.readStringRequireUtf8();
                            break;
                        }
                        case 34: {
                            this.result_ = codedInputStream.readStringRequireUtf8();
                            break;
                        }
                        case 42: {
                            this.uRL_ = codedInputStream.readStringRequireUtf8();
                            break;
                        }
                        case 50: {
                            this.mobile_ = codedInputStream.readStringRequireUtf8();
                            break;
                        }
                        case 58: {
                            this.state_ = codedInputStream.readStringRequireUtf8();
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                throw invalidProtocolBufferException.setUnfinishedMessage(this);
            }
            catch (IOException iOException) {
                throw new InvalidProtocolBufferException(iOException).setUnfinishedMessage(this);
            }
            finally {
                this.unknownFields = builder.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_com_alvetro_reading_proto_CommonInfo_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_alvetro_reading_proto_CommonInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonInfo.class, Builder.class);
        }

        @Override
        public String getSource() {
            Object object = this.source_;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString byteString = (ByteString)object;
            String string = byteString.toStringUtf8();
            this.source_ = string;
            return string;
        }

        @Override
        public ByteString getSourceBytes() {
            Object object = this.source_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.source_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }

        @Override
        public String getType() {
            Object object = this.type_;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString byteString = (ByteString)object;
            String string = byteString.toStringUtf8();
            this.type_ = string;
            return string;
        }

        @Override
        public ByteString getTypeBytes() {
            Object object = this.type_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.type_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }

        @Override
        public String getErrorMsg() {
            Object object = this.errorMsg_;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString byteString = (ByteString)object;
            String string = byteString.toStringUtf8();
            this.errorMsg_ = string;
            return string;
        }

        @Override
        public ByteString getErrorMsgBytes() {
            Object object = this.errorMsg_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.errorMsg_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }

        @Override
        public String getResult() {
            Object object = this.result_;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString byteString = (ByteString)object;
            String string = byteString.toStringUtf8();
            this.result_ = string;
            return string;
        }

        @Override
        public ByteString getResultBytes() {
            Object object = this.result_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.result_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }

        @Override
        public String getURL() {
            Object object = this.uRL_;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString byteString = (ByteString)object;
            String string = byteString.toStringUtf8();
            this.uRL_ = string;
            return string;
        }

        @Override
        public ByteString getURLBytes() {
            Object object = this.uRL_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.uRL_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }

        @Override
        public String getMobile() {
            Object object = this.mobile_;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString byteString = (ByteString)object;
            String string = byteString.toStringUtf8();
            this.mobile_ = string;
            return string;
        }

        @Override
        public ByteString getMobileBytes() {
            Object object = this.mobile_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.mobile_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }

        @Override
        public String getState() {
            Object object = this.state_;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString byteString = (ByteString)object;
            String string = byteString.toStringUtf8();
            this.state_ = string;
            return string;
        }

        @Override
        public ByteString getStateBytes() {
            Object object = this.state_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.state_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }

        public final boolean isInitialized() {
            byte by = this.memoizedIsInitialized;
            if (by == 1) {
                return true;
            }
            if (by == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte)1;
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!this.getSourceBytes().isEmpty()) {
                CommonInfo.writeString(codedOutputStream, 1, this.source_);
            }
            if (!this.getTypeBytes().isEmpty()) {
                CommonInfo.writeString(codedOutputStream, 2, this.type_);
            }
            if (!this.getErrorMsgBytes().isEmpty()) {
                CommonInfo.writeString(codedOutputStream, 3, this.errorMsg_);
            }
            if (!this.getResultBytes().isEmpty()) {
                CommonInfo.writeString(codedOutputStream, 4, this.result_);
            }
            if (!this.getURLBytes().isEmpty()) {
                CommonInfo.writeString(codedOutputStream, 5, this.uRL_);
            }
            if (!this.getMobileBytes().isEmpty()) {
                CommonInfo.writeString(codedOutputStream, 6, this.mobile_);
            }
            if (!this.getStateBytes().isEmpty()) {
                CommonInfo.writeString(codedOutputStream, 7, this.state_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int n = this.memoizedSize;
            if (n != -1) {
                return n;
            }
            n = 0;
            if (!this.getSourceBytes().isEmpty()) {
                n += CommonInfo.computeStringSize(1, this.source_);
            }
            if (!this.getTypeBytes().isEmpty()) {
                n += CommonInfo.computeStringSize(2, this.type_);
            }
            if (!this.getErrorMsgBytes().isEmpty()) {
                n += CommonInfo.computeStringSize(3, this.errorMsg_);
            }
            if (!this.getResultBytes().isEmpty()) {
                n += CommonInfo.computeStringSize(4, this.result_);
            }
            if (!this.getURLBytes().isEmpty()) {
                n += CommonInfo.computeStringSize(5, this.uRL_);
            }
            if (!this.getMobileBytes().isEmpty()) {
                n += CommonInfo.computeStringSize(6, this.mobile_);
            }
            if (!this.getStateBytes().isEmpty()) {
                n += CommonInfo.computeStringSize(7, this.state_);
            }
            n += this.unknownFields.getSerializedSize();
            this.memoizedSize = n;
            return n;
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof CommonInfo)) {
                return super.equals(object);
            }
            CommonInfo commonInfo = (CommonInfo)object;
            boolean bl = true;
            bl = (bl ? this.getSource().equals(commonInfo.getSource()) : false) ? this.getType().equals(commonInfo.getType()) : false;
            bl = bl ? this.getErrorMsg().equals(commonInfo.getErrorMsg()) : false;
            bl = bl ? this.getResult().equals(commonInfo.getResult()) : false;
            bl = bl ? this.getURL().equals(commonInfo.getURL()) : false;
            bl = bl ? this.getMobile().equals(commonInfo.getMobile()) : false;
            bl = bl ? this.getState().equals(commonInfo.getState()) : false;
            return bl && this.unknownFields.equals(commonInfo.unknownFields);
        }

        @Override
        public int hashCode() {
            int n2 = this.memoizedHashCode;
            if (n2 != 0) {
                return n2;
            }
            n2 = 779 + CommonInfo.getDescriptor().hashCode();
            n2 = 37 * n2 + 1;
            n2 = 53 * n2 + this.getSource().hashCode();
            n2 = 37 * n2 + 2;
            n2 = 53 * n2 + this.getType().hashCode();
            n2 = 37 * n2 + 3;
            n2 = 53 * n2 + this.getErrorMsg().hashCode();
            n2 = 37 * n2 + 4;
            n2 = 53 * n2 + this.getResult().hashCode();
            n2 = 37 * n2 + 5;
            n2 = 53 * n2 + this.getURL().hashCode();
            n2 = 37 * n2 + 6;
            n2 = 53 * n2 + this.getMobile().hashCode();
            n2 = 37 * n2 + 7;
            n2 = 53 * n2 + this.getState().hashCode();
            n2 = 29 * n2 + this.unknownFields.hashCode();
            this.memoizedHashCode = n2;
            return n2;
        }

        public static CommonInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static CommonInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static CommonInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static CommonInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static CommonInfo parseFrom(byte[] byArray) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byArray);
        }

        public static CommonInfo parseFrom(byte[] byArray, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byArray, extensionRegistryLite);
        }

        public static CommonInfo parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static CommonInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static CommonInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static CommonInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static CommonInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static CommonInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return CommonInfo.newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CommonInfo commonInfo) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(commonInfo);
        }

        @Override
        public Builder toBuilder() {
            return DEFAULT_INSTANCE == this ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            Builder builder = new Builder(builderParent);
            return builder;
        }

        public static CommonInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CommonInfo> parser() {
            return PARSER;
        }

        public Parser<CommonInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public CommonInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder
        extends GeneratedMessageV3.Builder<Builder>
        implements CommonInfoOrBuilder {
            private Object source_ = "";
            private Object type_ = "";
            private Object errorMsg_ = "";
            private Object result_ = "";
            private Object uRL_ = "";
            private Object mobile_ = "";
            private Object state_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_com_alvetro_reading_proto_CommonInfo_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_com_alvetro_reading_proto_CommonInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonInfo.class, Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.source_ = "";
                this.type_ = "";
                this.errorMsg_ = "";
                this.result_ = "";
                this.uRL_ = "";
                this.mobile_ = "";
                this.state_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_com_alvetro_reading_proto_CommonInfo_descriptor;
            }

            @Override
            public CommonInfo getDefaultInstanceForType() {
                return CommonInfo.getDefaultInstance();
            }

            @Override
            public CommonInfo build() {
                CommonInfo commonInfo = this.buildPartial();
                if (!commonInfo.isInitialized()) {
                    throw Builder.newUninitializedMessageException(commonInfo);
                }
                return commonInfo;
            }

            @Override
            public CommonInfo buildPartial() {
                CommonInfo commonInfo = new CommonInfo(this);
                commonInfo.source_ = this.source_;
                commonInfo.type_ = this.type_;
                commonInfo.errorMsg_ = this.errorMsg_;
                commonInfo.result_ = this.result_;
                commonInfo.uRL_ = this.uRL_;
                commonInfo.mobile_ = this.mobile_;
                commonInfo.state_ = this.state_;
                this.onBuilt();
                return commonInfo;
            }

            @Override
            public Builder clone() {
                return (Builder)super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return (Builder)super.setField(fieldDescriptor, object);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder)super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder)super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int n, Object object) {
                return (Builder)super.setRepeatedField(fieldDescriptor, n, object);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return (Builder)super.addRepeatedField(fieldDescriptor, object);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof CommonInfo) {
                    return this.mergeFrom((CommonInfo)message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(CommonInfo commonInfo) {
                if (commonInfo == CommonInfo.getDefaultInstance()) {
                    return this;
                }
                if (!commonInfo.getSource().isEmpty()) {
                    this.source_ = commonInfo.source_;
                    this.onChanged();
                }
                if (!commonInfo.getType().isEmpty()) {
                    this.type_ = commonInfo.type_;
                    this.onChanged();
                }
                if (!commonInfo.getErrorMsg().isEmpty()) {
                    this.errorMsg_ = commonInfo.errorMsg_;
                    this.onChanged();
                }
                if (!commonInfo.getResult().isEmpty()) {
                    this.result_ = commonInfo.result_;
                    this.onChanged();
                }
                if (!commonInfo.getURL().isEmpty()) {
                    this.uRL_ = commonInfo.uRL_;
                    this.onChanged();
                }
                if (!commonInfo.getMobile().isEmpty()) {
                    this.mobile_ = commonInfo.mobile_;
                    this.onChanged();
                }
                if (!commonInfo.getState().isEmpty()) {
                    this.state_ = commonInfo.state_;
                    this.onChanged();
                }
                this.mergeUnknownFields(commonInfo.unknownFields);
                this.onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                CommonInfo commonInfo = null;
                try {
                    commonInfo = (CommonInfo)PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    commonInfo = (CommonInfo)invalidProtocolBufferException.getUnfinishedMessage();
                    throw invalidProtocolBufferException.unwrapIOException();
                }
                finally {
                    if (commonInfo != null) {
                        this.mergeFrom(commonInfo);
                    }
                }
                return this;
            }

            @Override
            public String getSource() {
                Object object = this.source_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString)object;
                    String string = byteString.toStringUtf8();
                    this.source_ = string;
                    return string;
                }
                return (String)object;
            }

            @Override
            public ByteString getSourceBytes() {
                Object object = this.source_;
                if (object instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String)object);
                    this.source_ = byteString;
                    return byteString;
                }
                return (ByteString)object;
            }

            public Builder setSource(String string) {
                if (string == null) {
                    throw new NullPointerException();
                }
                this.source_ = string;
                this.onChanged();
                return this;
            }

            public Builder clearSource() {
                this.source_ = CommonInfo.getDefaultInstance().getSource();
                this.onChanged();
                return this;
            }

            public Builder setSourceBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.source_ = byteString;
                this.onChanged();
                return this;
            }

            @Override
            public String getType() {
                Object object = this.type_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString)object;
                    String string = byteString.toStringUtf8();
                    this.type_ = string;
                    return string;
                }
                return (String)object;
            }

            @Override
            public ByteString getTypeBytes() {
                Object object = this.type_;
                if (object instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String)object);
                    this.type_ = byteString;
                    return byteString;
                }
                return (ByteString)object;
            }

            public Builder setType(String string) {
                if (string == null) {
                    throw new NullPointerException();
                }
                this.type_ = string;
                this.onChanged();
                return this;
            }

            public Builder clearType() {
                this.type_ = CommonInfo.getDefaultInstance().getType();
                this.onChanged();
                return this;
            }

            public Builder setTypeBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.type_ = byteString;
                this.onChanged();
                return this;
            }

            @Override
            public String getErrorMsg() {
                Object object = this.errorMsg_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString)object;
                    String string = byteString.toStringUtf8();
                    this.errorMsg_ = string;
                    return string;
                }
                return (String)object;
            }

            @Override
            public ByteString getErrorMsgBytes() {
                Object object = this.errorMsg_;
                if (object instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String)object);
                    this.errorMsg_ = byteString;
                    return byteString;
                }
                return (ByteString)object;
            }

            public Builder setErrorMsg(String string) {
                if (string == null) {
                    throw new NullPointerException();
                }
                this.errorMsg_ = string;
                this.onChanged();
                return this;
            }

            public Builder clearErrorMsg() {
                this.errorMsg_ = CommonInfo.getDefaultInstance().getErrorMsg();
                this.onChanged();
                return this;
            }

            public Builder setErrorMsgBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.errorMsg_ = byteString;
                this.onChanged();
                return this;
            }

            @Override
            public String getResult() {
                Object object = this.result_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString)object;
                    String string = byteString.toStringUtf8();
                    this.result_ = string;
                    return string;
                }
                return (String)object;
            }

            @Override
            public ByteString getResultBytes() {
                Object object = this.result_;
                if (object instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String)object);
                    this.result_ = byteString;
                    return byteString;
                }
                return (ByteString)object;
            }

            public Builder setResult(String string) {
                if (string == null) {
                    throw new NullPointerException();
                }
                this.result_ = string;
                this.onChanged();
                return this;
            }

            public Builder clearResult() {
                this.result_ = CommonInfo.getDefaultInstance().getResult();
                this.onChanged();
                return this;
            }

            public Builder setResultBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.result_ = byteString;
                this.onChanged();
                return this;
            }

            @Override
            public String getURL() {
                Object object = this.uRL_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString)object;
                    String string = byteString.toStringUtf8();
                    this.uRL_ = string;
                    return string;
                }
                return (String)object;
            }

            @Override
            public ByteString getURLBytes() {
                Object object = this.uRL_;
                if (object instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String)object);
                    this.uRL_ = byteString;
                    return byteString;
                }
                return (ByteString)object;
            }

            public Builder setURL(String string) {
                if (string == null) {
                    throw new NullPointerException();
                }
                this.uRL_ = string;
                this.onChanged();
                return this;
            }

            public Builder clearURL() {
                this.uRL_ = CommonInfo.getDefaultInstance().getURL();
                this.onChanged();
                return this;
            }

            public Builder setURLBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.uRL_ = byteString;
                this.onChanged();
                return this;
            }

            @Override
            public String getMobile() {
                Object object = this.mobile_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString)object;
                    String string = byteString.toStringUtf8();
                    this.mobile_ = string;
                    return string;
                }
                return (String)object;
            }

            @Override
            public ByteString getMobileBytes() {
                Object object = this.mobile_;
                if (object instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String)object);
                    this.mobile_ = byteString;
                    return byteString;
                }
                return (ByteString)object;
            }

            public Builder setMobile(String string) {
                if (string == null) {
                    throw new NullPointerException();
                }
                this.mobile_ = string;
                this.onChanged();
                return this;
            }

            public Builder clearMobile() {
                this.mobile_ = CommonInfo.getDefaultInstance().getMobile();
                this.onChanged();
                return this;
            }

            public Builder setMobileBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.mobile_ = byteString;
                this.onChanged();
                return this;
            }

            @Override
            public String getState() {
                Object object = this.state_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString)object;
                    String string = byteString.toStringUtf8();
                    this.state_ = string;
                    return string;
                }
                return (String)object;
            }

            @Override
            public ByteString getStateBytes() {
                Object object = this.state_;
                if (object instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String)object);
                    this.state_ = byteString;
                    return byteString;
                }
                return (ByteString)object;
            }

            public Builder setState(String string) {
                if (string == null) {
                    throw new NullPointerException();
                }
                this.state_ = string;
                this.onChanged();
                return this;
            }

            public Builder clearState() {
                this.state_ = CommonInfo.getDefaultInstance().getState();
                this.onChanged();
                return this;
            }

            public Builder setStateBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.state_ = byteString;
                this.onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder)super.setUnknownFieldsProto3(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder)super.mergeUnknownFields(unknownFieldSet);
            }
        }
    }

    public static interface CommonInfoOrBuilder
    extends MessageOrBuilder {
        public String getSource();

        public ByteString getSourceBytes();

        public String getType();

        public ByteString getTypeBytes();

        public String getErrorMsg();

        public ByteString getErrorMsgBytes();

        public String getResult();

        public ByteString getResultBytes();

        public String getURL();

        public ByteString getURLBytes();

        public String getMobile();

        public ByteString getMobileBytes();

        public String getState();

        public ByteString getStateBytes();
    }
}
