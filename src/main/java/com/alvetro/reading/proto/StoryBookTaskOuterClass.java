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

public final class StoryBookTaskOuterClass {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_com_alvetro_reading_proto_CoinMask_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_alvetro_reading_proto_CoinMask_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_alvetro_reading_proto_PlayMyRecord_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_alvetro_reading_proto_PlayMyRecord_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_alvetro_reading_proto_ReportInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_alvetro_reading_proto_ReportInfo_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_alvetro_reading_proto_StoryBookTask_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_alvetro_reading_proto_StoryBookTask_fieldAccessorTable;

    public interface CoinMaskOrBuilder extends MessageOrBuilder {
        String getCoinNum();

        ByteString getCoinNumBytes();

        String getType();

        ByteString getTypeBytes();

        String getVIPStatus();

        ByteString getVIPStatusBytes();
    }

    public interface PlayMyRecordOrBuilder extends MessageOrBuilder {
        String getBookID();

        ByteString getBookIDBytes();

        String getScore();

        ByteString getScoreBytes();

        String getSource();

        ByteString getSourceBytes();

        String getSubLessonID();

        ByteString getSubLessonIDBytes();

        String getVIPStatus();

        ByteString getVIPStatusBytes();
    }

    public interface ReportInfoOrBuilder extends MessageOrBuilder {
        String getBookID();

        ByteString getBookIDBytes();

        String getType();

        ByteString getTypeBytes();

        String getWordID();

        ByteString getWordIDBytes();
    }

    public interface StoryBookTaskOrBuilder extends MessageOrBuilder {
        String getBookID();

        ByteString getBookIDBytes();

        String getCheckFlag();

        ByteString getCheckFlagBytes();

        String getComplete();

        ByteString getCompleteBytes();

        String getErrorMsg();

        ByteString getErrorMsgBytes();

        String getIndependentFlag();

        ByteString getIndependentFlagBytes();

        String getNotRecordSectionNum();

        ByteString getNotRecordSectionNumBytes();

        String getRealScore();

        ByteString getRealScoreBytes();

        String getResult();

        ByteString getResultBytes();

        String getScore();

        ByteString getScoreBytes();

        String getSubLessonID();

        ByteString getSubLessonIDBytes();

        String getTimeCount();

        ByteString getTimeCountBytes();

        String getTimeOut();

        ByteString getTimeOutBytes();

        String getType();

        ByteString getTypeBytes();

        String getVIPDialog();

        ByteString getVIPDialogBytes();
    }

    private StoryBookTaskOuterClass() {
    }

    static {
        String[] descriptorData = {"\n+EventTracking/StoryBook/StoryBookTask.proto\u0012\u001bcom.jiliguala.reading.proto\"\u0098\u0002\n\rStoryBookTask\u0012\f\n\u0004Type\u0018\u0001 \u0001(\t\u0012\u0010\n\bComplete\u0018\u0002 \u0001(\t\u0012\u0011\n\tVIPDialog\u0018\u0003 \u0001(\t\u0012\u0013\n\u000bSubLessonID\u0018\u0004 \u0001(\t\u0012\u000e\n\u0006BookID\u0018\u0005 \u0001(\t\u0012\u000e\n\u0006Result\u0018\u0006 \u0001(\t\u0012\u0010\n\bErrorMsg\u0018\u0007 \u0001(\t\u0012\u0011\n\tTimeCount\u0018\b \u0001(\t\u0012\r\n\u0005Score\u0018\t \u0001(\t\u0012\u0011\n\tCheckFlag\u0018\n \u0001(\t\u0012\u001b\n\u0013NotRecordSectionNum\u0018\u000b \u0001(\t\u0012\u000f\n\u0007TimeOut\u0018\f \u0001(\t\u0012\u0011\n\tRealScore\u0018\r \u0001(\t\u0012\u0017\n\u000fIndependentFlag\u0018\u000e \u0001(\t\"<\n\bCoinMask\u0012\u0011\n\tVIPStatus\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007CoinNum\u0018\u0002 \u0001(\t\u0012\f\n\u0004Type\u0018\u0003 \u0001(\t\":\n\nReportInfo\u0012\u000e\n\u0006WordID\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006BookID\u0018\u0002 \u0001(\t\u0012\f\n\u0004Type\u0018\u0003 \u0001(\t\"e\n\fPlayMyRecord\u0012\u0011\n\tVIPStatus\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006BookID\u0018\u0002 \u0001(\t\u0012\u000e\n\u0006Source\u0018\u0003 \u0001(\t\u0012\u0013\n\u000bSubLessonID\u0018\u0004 \u0001(\t\u0012\r\n\u0005Score\u0018\u0005 \u0001(\tB\b\u00ba\u0002\u0005Protob\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                StoryBookTaskOuterClass.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_com_alvetro_reading_proto_StoryBookTask_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        String[] storyBookTaskFieldNames = {"Type", "Complete", "VIPDialog", "SubLessonID", "BookID", "Result", "ErrorMsg", "TimeCount", "Score", "CheckFlag", "NotRecordSectionNum", "TimeOut", "RealScore", "IndependentFlag"};
        internal_static_com_alvetro_reading_proto_StoryBookTask_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_alvetro_reading_proto_StoryBookTask_descriptor, storyBookTaskFieldNames);
        internal_static_com_alvetro_reading_proto_CoinMask_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        String[] coinMaskFieldNames = {"VIPStatus", "CoinNum", "Type"};
        internal_static_com_alvetro_reading_proto_CoinMask_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_alvetro_reading_proto_CoinMask_descriptor, coinMaskFieldNames);
        internal_static_com_alvetro_reading_proto_ReportInfo_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(2);
        String[] reportInfoFieldNames = {"WordID", "BookID", "Type"};
        internal_static_com_alvetro_reading_proto_ReportInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_alvetro_reading_proto_ReportInfo_descriptor, reportInfoFieldNames);
        internal_static_com_alvetro_reading_proto_PlayMyRecord_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(3);
        String[] playMyRecordFieldNames = {"VIPStatus", "BookID", "Source", "SubLessonID", "Score"};
        internal_static_com_alvetro_reading_proto_PlayMyRecord_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_alvetro_reading_proto_PlayMyRecord_descriptor, playMyRecordFieldNames);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static final class StoryBookTask extends GeneratedMessageV3 implements StoryBookTaskOrBuilder {
        public static final int BOOKID_FIELD_NUMBER = 5;
        public static final int CHECKFLAG_FIELD_NUMBER = 10;
        public static final int COMPLETE_FIELD_NUMBER = 2;
        public static final int ERRORMSG_FIELD_NUMBER = 7;
        public static final int INDEPENDENTFLAG_FIELD_NUMBER = 14;
        public static final int NOTRECORDSECTIONNUM_FIELD_NUMBER = 11;
        public static final int REALSCORE_FIELD_NUMBER = 13;
        public static final int RESULT_FIELD_NUMBER = 6;
        public static final int SCORE_FIELD_NUMBER = 9;
        public static final int SUBLESSONID_FIELD_NUMBER = 4;
        public static final int TIMECOUNT_FIELD_NUMBER = 8;
        public static final int TIMEOUT_FIELD_NUMBER = 12;
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int VIPDIALOG_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized = (byte)-1;
        private volatile Object bookID_;
        private volatile Object checkFlag_;
        private volatile Object complete_;
        private volatile Object errorMsg_;
        private volatile Object independentFlag_;
        private volatile Object notRecordSectionNum_;
        private volatile Object realScore_;
        private volatile Object result_;
        private volatile Object score_;
        private volatile Object subLessonID_;
        private volatile Object timeCount_;
        private volatile Object timeOut_;
        private volatile Object type_;
        private volatile Object vIPDialog_;

        private StoryBookTask(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private StoryBookTask() {
            this.type_ = "";
            this.complete_ = "";
            this.vIPDialog_ = "";
            this.subLessonID_ = "";
            this.bookID_ = "";
            this.result_ = "";
            this.errorMsg_ = "";
            this.timeCount_ = "";
            this.score_ = "";
            this.checkFlag_ = "";
            this.notRecordSectionNum_ = "";
            this.timeOut_ = "";
            this.realScore_ = "";
            this.independentFlag_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private StoryBookTask(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    this.type_ = input.readStringRequireUtf8();
                                    break;
                                case 18:
                                    this.complete_ = input.readStringRequireUtf8();
                                    break;
                                case 26:
                                    this.vIPDialog_ = input.readStringRequireUtf8();
                                    break;
                                case 34:
                                    this.subLessonID_ = input.readStringRequireUtf8();
                                    break;
                                case 42:
                                    this.bookID_ = input.readStringRequireUtf8();
                                    break;
                                case 50:
                                    this.result_ = input.readStringRequireUtf8();
                                    break;
                                case 58:
                                    this.errorMsg_ = input.readStringRequireUtf8();
                                    break;
                                case 66:
                                    this.timeCount_ = input.readStringRequireUtf8();
                                    break;
                                case 74:
                                    this.score_ = input.readStringRequireUtf8();
                                    break;
                                case 82:
                                    this.checkFlag_ = input.readStringRequireUtf8();
                                    break;
                                case 90:
                                    this.notRecordSectionNum_ = input.readStringRequireUtf8();
                                    break;
                                case 98:
                                    this.timeOut_ = input.readStringRequireUtf8();
                                    break;
                                case 106:
                                    this.realScore_ = input.readStringRequireUtf8();
                                    break;
                                case 114:
                                    this.independentFlag_ = input.readStringRequireUtf8();
                                    break;
                                default:
                                    if (parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                        break;
                                    } else {
                                        done = true;
                                        break;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    } catch (Throwable t) {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw t;
                    }
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return StoryBookTaskOuterClass.internal_static_com_alvetro_reading_proto_StoryBookTask_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return StoryBookTaskOuterClass.internal_static_com_alvetro_reading_proto_StoryBookTask_fieldAccessorTable.ensureFieldAccessorsInitialized(StoryBookTask.class, Builder.class);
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

        public ByteString getTypeBytes() {
            Object ref = this.type_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.type_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getComplete() {
            Object ref = this.complete_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.complete_ = s;
            return s;
        }

        public ByteString getCompleteBytes() {
            Object ref = this.complete_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.complete_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getVIPDialog() {
            Object ref = this.vIPDialog_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.vIPDialog_ = s;
            return s;
        }

        public ByteString getVIPDialogBytes() {
            Object ref = this.vIPDialog_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.vIPDialog_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getSubLessonID() {
            Object ref = this.subLessonID_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.subLessonID_ = s;
            return s;
        }

        public ByteString getSubLessonIDBytes() {
            Object ref = this.subLessonID_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.subLessonID_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getBookID() {
            Object ref = this.bookID_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.bookID_ = s;
            return s;
        }

        public ByteString getBookIDBytes() {
            Object ref = this.bookID_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.bookID_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getResult() {
            Object ref = this.result_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.result_ = s;
            return s;
        }

        public ByteString getResultBytes() {
            Object ref = this.result_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.result_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getErrorMsg() {
            Object ref = this.errorMsg_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.errorMsg_ = s;
            return s;
        }

        public ByteString getErrorMsgBytes() {
            Object ref = this.errorMsg_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.errorMsg_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getTimeCount() {
            Object ref = this.timeCount_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.timeCount_ = s;
            return s;
        }

        public ByteString getTimeCountBytes() {
            Object ref = this.timeCount_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.timeCount_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getScore() {
            Object ref = this.score_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.score_ = s;
            return s;
        }

        public ByteString getScoreBytes() {
            Object ref = this.score_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.score_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getCheckFlag() {
            Object ref = this.checkFlag_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.checkFlag_ = s;
            return s;
        }

        public ByteString getCheckFlagBytes() {
            Object ref = this.checkFlag_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.checkFlag_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getNotRecordSectionNum() {
            Object ref = this.notRecordSectionNum_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.notRecordSectionNum_ = s;
            return s;
        }

        public ByteString getNotRecordSectionNumBytes() {
            Object ref = this.notRecordSectionNum_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.notRecordSectionNum_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getTimeOut() {
            Object ref = this.timeOut_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.timeOut_ = s;
            return s;
        }

        public ByteString getTimeOutBytes() {
            Object ref = this.timeOut_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.timeOut_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getRealScore() {
            Object ref = this.realScore_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.realScore_ = s;
            return s;
        }

        public ByteString getRealScoreBytes() {
            Object ref = this.realScore_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.realScore_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getIndependentFlag() {
            Object ref = this.independentFlag_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.independentFlag_ = s;
            return s;
        }

        public ByteString getIndependentFlagBytes() {
            Object ref = this.independentFlag_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.independentFlag_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getTypeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.type_);
            }
            if (!getCompleteBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.complete_);
            }
            if (!getVIPDialogBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.vIPDialog_);
            }
            if (!getSubLessonIDBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.subLessonID_);
            }
            if (!getBookIDBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.bookID_);
            }
            if (!getResultBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, this.result_);
            }
            if (!getErrorMsgBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, this.errorMsg_);
            }
            if (!getTimeCountBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 8, this.timeCount_);
            }
            if (!getScoreBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 9, this.score_);
            }
            if (!getCheckFlagBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 10, this.checkFlag_);
            }
            if (!getNotRecordSectionNumBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 11, this.notRecordSectionNum_);
            }
            if (!getTimeOutBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 12, this.timeOut_);
            }
            if (!getRealScoreBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 13, this.realScore_);
            }
            if (!getIndependentFlagBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 14, this.independentFlag_);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int result = this.memoizedSize;
            if (result != -1) {
                return result;
            }
            int size = 0;
            if (!getTypeBytes().isEmpty()) {
                size = 0 + GeneratedMessageV3.computeStringSize(1, this.type_);
            }
            if (!getCompleteBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.complete_);
            }
            if (!getVIPDialogBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.vIPDialog_);
            }
            if (!getSubLessonIDBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, this.subLessonID_);
            }
            if (!getBookIDBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, this.bookID_);
            }
            if (!getResultBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, this.result_);
            }
            if (!getErrorMsgBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, this.errorMsg_);
            }
            if (!getTimeCountBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(8, this.timeCount_);
            }
            if (!getScoreBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(9, this.score_);
            }
            if (!getCheckFlagBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(10, this.checkFlag_);
            }
            if (!getNotRecordSectionNumBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(11, this.notRecordSectionNum_);
            }
            if (!getTimeOutBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(12, this.timeOut_);
            }
            if (!getRealScoreBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(13, this.realScore_);
            }
            if (!getIndependentFlagBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(14, this.independentFlag_);
            }
            int totalSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = totalSize;
            return totalSize;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StoryBookTask)) {
                return super.equals(obj);
            }
            StoryBookTask other = (StoryBookTask) obj;
            if (!getType().equals(other.getType()) || !getComplete().equals(other.getComplete()) || !getVIPDialog().equals(other.getVIPDialog()) || !getSubLessonID().equals(other.getSubLessonID()) || !getBookID().equals(other.getBookID()) || !getResult().equals(other.getResult()) || !getErrorMsg().equals(other.getErrorMsg()) || !getTimeCount().equals(other.getTimeCount()) || !getScore().equals(other.getScore()) || !getCheckFlag().equals(other.getCheckFlag()) || !getNotRecordSectionNum().equals(other.getNotRecordSectionNum()) || !getTimeOut().equals(other.getTimeOut()) || !getRealScore().equals(other.getRealScore()) || !getIndependentFlag().equals(other.getIndependentFlag()) || !this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int cached = this.memoizedHashCode;
            if (cached != 0) {
                return cached;
            }
            int hash = (((((((((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + getType().hashCode()) * 37 + 2) * 53 + getComplete().hashCode()) * 37 + 3) * 53 + getVIPDialog().hashCode()) * 37 + 4) * 53 + getSubLessonID().hashCode()) * 37 + 5) * 53 + getBookID().hashCode()) * 37 + 6) * 53 + getResult().hashCode()) * 37 + 7) * 53 + getErrorMsg().hashCode()) * 37 + 8) * 53 + getTimeCount().hashCode()) * 37 + 9) * 53 + getScore().hashCode()) * 37 + 10) * 53 + getCheckFlag().hashCode()) * 37 + 11) * 53 + getNotRecordSectionNum().hashCode()) * 37 + 12) * 53 + getTimeOut().hashCode()) * 37 + 13) * 53 + getRealScore().hashCode()) * 37 + 14) * 53 + getIndependentFlag().hashCode()) * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static StoryBookTask parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StoryBookTask parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StoryBookTask parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StoryBookTask parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StoryBookTask parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StoryBookTask parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StoryBookTask parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static StoryBookTask parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static StoryBookTask parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static StoryBookTask parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static StoryBookTask parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static StoryBookTask parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(StoryBookTask prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements StoryBookTaskOrBuilder {
            private Object bookID_;
            private Object checkFlag_;
            private Object complete_;
            private Object errorMsg_;
            private Object independentFlag_;
            private Object notRecordSectionNum_;
            private Object realScore_;
            private Object result_;
            private Object score_;
            private Object subLessonID_;
            private Object timeCount_;
            private Object timeOut_;
            private Object type_;
            private Object vIPDialog_;

            public static final Descriptors.Descriptor getDescriptor() {
                return StoryBookTaskOuterClass.internal_static_com_alvetro_reading_proto_StoryBookTask_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return StoryBookTaskOuterClass.internal_static_com_alvetro_reading_proto_StoryBookTask_fieldAccessorTable.ensureFieldAccessorsInitialized(StoryBookTask.class, Builder.class);
            }

            private Builder() {
                this.type_ = "";
                this.complete_ = "";
                this.vIPDialog_ = "";
                this.subLessonID_ = "";
                this.bookID_ = "";
                this.result_ = "";
                this.errorMsg_ = "";
                this.timeCount_ = "";
                this.score_ = "";
                this.checkFlag_ = "";
                this.notRecordSectionNum_ = "";
                this.timeOut_ = "";
                this.realScore_ = "";
                this.independentFlag_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.type_ = "";
                this.complete_ = "";
                this.vIPDialog_ = "";
                this.subLessonID_ = "";
                this.bookID_ = "";
                this.result_ = "";
                this.errorMsg_ = "";
                this.timeCount_ = "";
                this.score_ = "";
                this.checkFlag_ = "";
                this.notRecordSectionNum_ = "";
                this.timeOut_ = "";
                this.realScore_ = "";
                this.independentFlag_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (StoryBookTask.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                this.type_ = "";
                this.complete_ = "";
                this.vIPDialog_ = "";
                this.subLessonID_ = "";
                this.bookID_ = "";
                this.result_ = "";
                this.errorMsg_ = "";
                this.timeCount_ = "";
                this.score_ = "";
                this.checkFlag_ = "";
                this.notRecordSectionNum_ = "";
                this.timeOut_ = "";
                this.realScore_ = "";
                this.independentFlag_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return StoryBookTaskOuterClass.internal_static_com_alvetro_reading_proto_StoryBookTask_descriptor;
            }

            public StoryBookTask getDefaultInstanceForType() {
                return StoryBookTask.getDefaultInstance();
            }

            public StoryBookTask build() {
                StoryBookTask result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            public StoryBookTask buildPartial() {
                StoryBookTask result = new StoryBookTask(this);
                result.type_ = this.type_;
                result.complete_ = this.complete_;
                result.vIPDialog_ = this.vIPDialog_;
                result.subLessonID_ = this.subLessonID_;
                result.bookID_ = this.bookID_;
                result.result_ = this.result_;
                result.errorMsg_ = this.errorMsg_;
                result.timeCount_ = this.timeCount_;
                result.score_ = this.score_;
                result.checkFlag_ = this.checkFlag_;
                result.notRecordSectionNum_ = this.notRecordSectionNum_;
                result.timeOut_ = this.timeOut_;
                result.realScore_ = this.realScore_;
                result.independentFlag_ = this.independentFlag_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof StoryBookTask) {
                    return mergeFrom((StoryBookTask) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(StoryBookTask other) {
                if (other == StoryBookTask.getDefaultInstance()) {
                    return this;
                }
                if (!other.getType().isEmpty()) {
                    this.type_ = other.type_;
                    onChanged();
                }
                if (!other.getComplete().isEmpty()) {
                    this.complete_ = other.complete_;
                    onChanged();
                }
                if (!other.getVIPDialog().isEmpty()) {
                    this.vIPDialog_ = other.vIPDialog_;
                    onChanged();
                }
                if (!other.getSubLessonID().isEmpty()) {
                    this.subLessonID_ = other.subLessonID_;
                    onChanged();
                }
                if (!other.getBookID().isEmpty()) {
                    this.bookID_ = other.bookID_;
                    onChanged();
                }
                if (!other.getResult().isEmpty()) {
                    this.result_ = other.result_;
                    onChanged();
                }
                if (!other.getErrorMsg().isEmpty()) {
                    this.errorMsg_ = other.errorMsg_;
                    onChanged();
                }
                if (!other.getTimeCount().isEmpty()) {
                    this.timeCount_ = other.timeCount_;
                    onChanged();
                }
                if (!other.getScore().isEmpty()) {
                    this.score_ = other.score_;
                    onChanged();
                }
                if (!other.getCheckFlag().isEmpty()) {
                    this.checkFlag_ = other.checkFlag_;
                    onChanged();
                }
                if (!other.getNotRecordSectionNum().isEmpty()) {
                    this.notRecordSectionNum_ = other.notRecordSectionNum_;
                    onChanged();
                }
                if (!other.getTimeOut().isEmpty()) {
                    this.timeOut_ = other.timeOut_;
                    onChanged();
                }
                if (!other.getRealScore().isEmpty()) {
                    this.realScore_ = other.realScore_;
                    onChanged();
                }
                if (!other.getIndependentFlag().isEmpty()) {
                    this.independentFlag_ = other.independentFlag_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                StoryBookTask unfinishedMessage = null;
                StoryBookTask parsedMessage;
                try {
                    try {
                        parsedMessage = (StoryBookTask) StoryBookTask.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedMessage = (StoryBookTask) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (unfinishedMessage != null) {
                        mergeFrom(unfinishedMessage);
                    }
                    throw t;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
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

            public ByteString getTypeBytes() {
                Object ref = this.type_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.type_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setType(String value) {
                if (value != null) {
                    this.type_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearType() {
                this.type_ = StoryBookTask.getDefaultInstance().getType();
                onChanged();
                return this;
            }

            public Builder setTypeBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.type_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getComplete() {
                Object ref = this.complete_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.complete_ = s;
                return s;
            }

            public ByteString getCompleteBytes() {
                Object ref = this.complete_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.complete_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setComplete(String value) {
                if (value != null) {
                    this.complete_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearComplete() {
                this.complete_ = StoryBookTask.getDefaultInstance().getComplete();
                onChanged();
                return this;
            }

            public Builder setCompleteBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.complete_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getVIPDialog() {
                Object ref = this.vIPDialog_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.vIPDialog_ = s;
                return s;
            }

            public ByteString getVIPDialogBytes() {
                Object ref = this.vIPDialog_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.vIPDialog_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setVIPDialog(String value) {
                if (value != null) {
                    this.vIPDialog_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearVIPDialog() {
                this.vIPDialog_ = StoryBookTask.getDefaultInstance().getVIPDialog();
                onChanged();
                return this;
            }

            public Builder setVIPDialogBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.vIPDialog_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getSubLessonID() {
                Object ref = this.subLessonID_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.subLessonID_ = s;
                return s;
            }

            public ByteString getSubLessonIDBytes() {
                Object ref = this.subLessonID_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.subLessonID_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setSubLessonID(String value) {
                if (value != null) {
                    this.subLessonID_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearSubLessonID() {
                this.subLessonID_ = StoryBookTask.getDefaultInstance().getSubLessonID();
                onChanged();
                return this;
            }

            public Builder setSubLessonIDBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.subLessonID_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getBookID() {
                Object ref = this.bookID_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.bookID_ = s;
                return s;
            }

            public ByteString getBookIDBytes() {
                Object ref = this.bookID_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.bookID_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setBookID(String value) {
                if (value != null) {
                    this.bookID_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearBookID() {
                this.bookID_ = StoryBookTask.getDefaultInstance().getBookID();
                onChanged();
                return this;
            }

            public Builder setBookIDBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.bookID_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getResult() {
                Object ref = this.result_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.result_ = s;
                return s;
            }

            public ByteString getResultBytes() {
                Object ref = this.result_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.result_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setResult(String value) {
                if (value != null) {
                    this.result_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearResult() {
                this.result_ = StoryBookTask.getDefaultInstance().getResult();
                onChanged();
                return this;
            }

            public Builder setResultBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.result_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getErrorMsg() {
                Object ref = this.errorMsg_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.errorMsg_ = s;
                return s;
            }

            public ByteString getErrorMsgBytes() {
                Object ref = this.errorMsg_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.errorMsg_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setErrorMsg(String value) {
                if (value != null) {
                    this.errorMsg_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearErrorMsg() {
                this.errorMsg_ = StoryBookTask.getDefaultInstance().getErrorMsg();
                onChanged();
                return this;
            }

            public Builder setErrorMsgBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.errorMsg_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getTimeCount() {
                Object ref = this.timeCount_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.timeCount_ = s;
                return s;
            }

            public ByteString getTimeCountBytes() {
                Object ref = this.timeCount_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.timeCount_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setTimeCount(String value) {
                if (value != null) {
                    this.timeCount_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearTimeCount() {
                this.timeCount_ = StoryBookTask.getDefaultInstance().getTimeCount();
                onChanged();
                return this;
            }

            public Builder setTimeCountBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.timeCount_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getScore() {
                Object ref = this.score_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.score_ = s;
                return s;
            }

            public ByteString getScoreBytes() {
                Object ref = this.score_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.score_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setScore(String value) {
                if (value != null) {
                    this.score_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearScore() {
                this.score_ = StoryBookTask.getDefaultInstance().getScore();
                onChanged();
                return this;
            }

            public Builder setScoreBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.score_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getCheckFlag() {
                Object ref = this.checkFlag_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.checkFlag_ = s;
                return s;
            }

            public ByteString getCheckFlagBytes() {
                Object ref = this.checkFlag_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.checkFlag_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setCheckFlag(String value) {
                if (value != null) {
                    this.checkFlag_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearCheckFlag() {
                this.checkFlag_ = StoryBookTask.getDefaultInstance().getCheckFlag();
                onChanged();
                return this;
            }

            public Builder setCheckFlagBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.checkFlag_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getNotRecordSectionNum() {
                Object ref = this.notRecordSectionNum_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.notRecordSectionNum_ = s;
                return s;
            }

            public ByteString getNotRecordSectionNumBytes() {
                Object ref = this.notRecordSectionNum_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.notRecordSectionNum_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setNotRecordSectionNum(String value) {
                if (value != null) {
                    this.notRecordSectionNum_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearNotRecordSectionNum() {
                this.notRecordSectionNum_ = StoryBookTask.getDefaultInstance().getNotRecordSectionNum();
                onChanged();
                return this;
            }

            public Builder setNotRecordSectionNumBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.notRecordSectionNum_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getTimeOut() {
                Object ref = this.timeOut_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.timeOut_ = s;
                return s;
            }

            public ByteString getTimeOutBytes() {
                Object ref = this.timeOut_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.timeOut_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setTimeOut(String value) {
                if (value != null) {
                    this.timeOut_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearTimeOut() {
                this.timeOut_ = StoryBookTask.getDefaultInstance().getTimeOut();
                onChanged();
                return this;
            }

            public Builder setTimeOutBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.timeOut_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getRealScore() {
                Object ref = this.realScore_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.realScore_ = s;
                return s;
            }

            public ByteString getRealScoreBytes() {
                Object ref = this.realScore_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.realScore_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setRealScore(String value) {
                if (value != null) {
                    this.realScore_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearRealScore() {
                this.realScore_ = StoryBookTask.getDefaultInstance().getRealScore();
                onChanged();
                return this;
            }

            public Builder setRealScoreBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.realScore_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getIndependentFlag() {
                Object ref = this.independentFlag_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.independentFlag_ = s;
                return s;
            }

            public ByteString getIndependentFlagBytes() {
                Object ref = this.independentFlag_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.independentFlag_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setIndependentFlag(String value) {
                if (value != null) {
                    this.independentFlag_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearIndependentFlag() {
                this.independentFlag_ = StoryBookTask.getDefaultInstance().getIndependentFlag();
                onChanged();
                return this;
            }

            public Builder setIndependentFlagBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.independentFlag_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public static StoryBookTask getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final StoryBookTask DEFAULT_INSTANCE = new StoryBookTask();

        private static final Parser<StoryBookTask> PARSER = new AbstractParser<StoryBookTask>() {
            public StoryBookTask parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new StoryBookTask(input, extensionRegistry);
            }
        };

        public static Parser<StoryBookTask> parser() {
            return PARSER;
        }

        public Parser<StoryBookTask> getParserForType() {
            return PARSER;
        }

        public StoryBookTask getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class CoinMask extends GeneratedMessageV3 implements CoinMaskOrBuilder {
        public static final int COINNUM_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 3;
        public static final int VIPSTATUS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized = (byte)-1;
        private volatile Object coinNum_;
        private volatile Object type_;
        private volatile Object vIPStatus_;

        private CoinMask(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private CoinMask() {
            this.vIPStatus_ = "";
            this.coinNum_ = "";
            this.type_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private CoinMask(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 10) {
                                    this.vIPStatus_ = input.readStringRequireUtf8();
                                } else if (tag == 18) {
                                    this.coinNum_ = input.readStringRequireUtf8();
                                } else if (tag != 26) {
                                    if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                } else {
                                    this.type_ = input.readStringRequireUtf8();
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    } catch (Throwable t) {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw t;
                    }
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return StoryBookTaskOuterClass.internal_static_com_alvetro_reading_proto_CoinMask_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return StoryBookTaskOuterClass.internal_static_com_alvetro_reading_proto_CoinMask_fieldAccessorTable.ensureFieldAccessorsInitialized(CoinMask.class, Builder.class);
        }

        public String getVIPStatus() {
            Object ref = this.vIPStatus_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.vIPStatus_ = s;
            return s;
        }

        public ByteString getVIPStatusBytes() {
            Object ref = this.vIPStatus_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.vIPStatus_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getCoinNum() {
            Object ref = this.coinNum_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.coinNum_ = s;
            return s;
        }

        public ByteString getCoinNumBytes() {
            Object ref = this.coinNum_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.coinNum_ = b;
                return b;
            }
            return (ByteString) ref;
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

        public ByteString getTypeBytes() {
            Object ref = this.type_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.type_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getVIPStatusBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.vIPStatus_);
            }
            if (!getCoinNumBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.coinNum_);
            }
            if (!getTypeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.type_);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int result = this.memoizedSize;
            if (result != -1) {
                return result;
            }
            int size = 0;
            if (!getVIPStatusBytes().isEmpty()) {
                size = 0 + GeneratedMessageV3.computeStringSize(1, this.vIPStatus_);
            }
            if (!getCoinNumBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.coinNum_);
            }
            if (!getTypeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.type_);
            }
            int totalSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = totalSize;
            return totalSize;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CoinMask)) {
                return super.equals(obj);
            }
            CoinMask other = (CoinMask) obj;
            if (!getVIPStatus().equals(other.getVIPStatus()) || !getCoinNum().equals(other.getCoinNum()) || !getType().equals(other.getType()) || !this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int cached = this.memoizedHashCode;
            if (cached != 0) {
                return cached;
            }
            int hash = (((((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + getVIPStatus().hashCode()) * 37 + 2) * 53 + getCoinNum().hashCode()) * 37 + 3) * 53 + getType().hashCode()) * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static CoinMask parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CoinMask parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CoinMask parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CoinMask parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CoinMask parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CoinMask parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CoinMask parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CoinMask parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CoinMask parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CoinMask parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CoinMask parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CoinMask parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CoinMask prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CoinMaskOrBuilder {
            private Object coinNum_;
            private Object type_;
            private Object vIPStatus_;

            public static final Descriptors.Descriptor getDescriptor() {
                return StoryBookTaskOuterClass.internal_static_com_alvetro_reading_proto_CoinMask_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return StoryBookTaskOuterClass.internal_static_com_alvetro_reading_proto_CoinMask_fieldAccessorTable.ensureFieldAccessorsInitialized(CoinMask.class, Builder.class);
            }

            private Builder() {
                this.vIPStatus_ = "";
                this.coinNum_ = "";
                this.type_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.vIPStatus_ = "";
                this.coinNum_ = "";
                this.type_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (CoinMask.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                this.vIPStatus_ = "";
                this.coinNum_ = "";
                this.type_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return StoryBookTaskOuterClass.internal_static_com_alvetro_reading_proto_CoinMask_descriptor;
            }

            public CoinMask getDefaultInstanceForType() {
                return CoinMask.getDefaultInstance();
            }

            public CoinMask build() {
                CoinMask result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            public CoinMask buildPartial() {
                CoinMask result = new CoinMask(this);
                result.vIPStatus_ = this.vIPStatus_;
                result.coinNum_ = this.coinNum_;
                result.type_ = this.type_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof CoinMask) {
                    return mergeFrom((CoinMask) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CoinMask other) {
                if (other == CoinMask.getDefaultInstance()) {
                    return this;
                }
                if (!other.getVIPStatus().isEmpty()) {
                    this.vIPStatus_ = other.vIPStatus_;
                    onChanged();
                }
                if (!other.getCoinNum().isEmpty()) {
                    this.coinNum_ = other.coinNum_;
                    onChanged();
                }
                if (!other.getType().isEmpty()) {
                    this.type_ = other.type_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CoinMask unfinishedMessage = null;
                CoinMask parsedMessage;
                try {
                    try {
                        parsedMessage = (CoinMask) CoinMask.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedMessage = (CoinMask) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (unfinishedMessage != null) {
                        mergeFrom(unfinishedMessage);
                    }
                    throw t;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            public String getVIPStatus() {
                Object ref = this.vIPStatus_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.vIPStatus_ = s;
                return s;
            }

            public ByteString getVIPStatusBytes() {
                Object ref = this.vIPStatus_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.vIPStatus_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setVIPStatus(String value) {
                if (value != null) {
                    this.vIPStatus_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearVIPStatus() {
                this.vIPStatus_ = CoinMask.getDefaultInstance().getVIPStatus();
                onChanged();
                return this;
            }

            public Builder setVIPStatusBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.vIPStatus_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getCoinNum() {
                Object ref = this.coinNum_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.coinNum_ = s;
                return s;
            }

            public ByteString getCoinNumBytes() {
                Object ref = this.coinNum_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.coinNum_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setCoinNum(String value) {
                if (value != null) {
                    this.coinNum_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearCoinNum() {
                this.coinNum_ = CoinMask.getDefaultInstance().getCoinNum();
                onChanged();
                return this;
            }

            public Builder setCoinNumBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.coinNum_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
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

            public ByteString getTypeBytes() {
                Object ref = this.type_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.type_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setType(String value) {
                if (value != null) {
                    this.type_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearType() {
                this.type_ = CoinMask.getDefaultInstance().getType();
                onChanged();
                return this;
            }

            public Builder setTypeBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.type_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public static CoinMask getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final CoinMask DEFAULT_INSTANCE = new CoinMask();

        private static final Parser<CoinMask> PARSER = new AbstractParser<CoinMask>() {
            public CoinMask parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CoinMask(input, extensionRegistry);
            }
        };

        public static Parser<CoinMask> parser() {
            return PARSER;
        }

        public Parser<CoinMask> getParserForType() {
            return PARSER;
        }

        public CoinMask getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class ReportInfo extends GeneratedMessageV3 implements ReportInfoOrBuilder {
        public static final int BOOKID_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 3;
        public static final int WORDID_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized = (byte)-1;
        private volatile Object bookID_;
        private volatile Object type_;
        private volatile Object wordID_;

        private ReportInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ReportInfo() {
            this.wordID_ = "";
            this.bookID_ = "";
            this.type_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private ReportInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 10) {
                                    this.wordID_ = input.readStringRequireUtf8();
                                } else if (tag == 18) {
                                    this.bookID_ = input.readStringRequireUtf8();
                                } else if (tag != 26) {
                                    if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                } else {
                                    this.type_ = input.readStringRequireUtf8();
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    } catch (Throwable t) {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw t;
                    }
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return StoryBookTaskOuterClass.internal_static_com_alvetro_reading_proto_ReportInfo_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return StoryBookTaskOuterClass.internal_static_com_alvetro_reading_proto_ReportInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(ReportInfo.class, Builder.class);
        }

        public String getWordID() {
            Object ref = this.wordID_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.wordID_ = s;
            return s;
        }

        public ByteString getWordIDBytes() {
            Object ref = this.wordID_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.wordID_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getBookID() {
            Object ref = this.bookID_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.bookID_ = s;
            return s;
        }

        public ByteString getBookIDBytes() {
            Object ref = this.bookID_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.bookID_ = b;
                return b;
            }
            return (ByteString) ref;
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

        public ByteString getTypeBytes() {
            Object ref = this.type_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.type_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getWordIDBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.wordID_);
            }
            if (!getBookIDBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.bookID_);
            }
            if (!getTypeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.type_);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int result = this.memoizedSize;
            if (result != -1) {
                return result;
            }
            int size = 0;
            if (!getWordIDBytes().isEmpty()) {
                size = 0 + GeneratedMessageV3.computeStringSize(1, this.wordID_);
            }
            if (!getBookIDBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.bookID_);
            }
            if (!getTypeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.type_);
            }
            int totalSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = totalSize;
            return totalSize;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ReportInfo)) {
                return super.equals(obj);
            }
            ReportInfo other = (ReportInfo) obj;
            if (!getWordID().equals(other.getWordID()) || !getBookID().equals(other.getBookID()) || !getType().equals(other.getType()) || !this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int cached = this.memoizedHashCode;
            if (cached != 0) {
                return cached;
            }
            int hash = (((((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + getWordID().hashCode()) * 37 + 2) * 53 + getBookID().hashCode()) * 37 + 3) * 53 + getType().hashCode()) * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static ReportInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReportInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReportInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReportInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReportInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReportInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReportInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReportInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReportInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ReportInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReportInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReportInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReportInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ReportInfoOrBuilder {
            private Object bookID_;
            private Object type_;
            private Object wordID_;

            public static final Descriptors.Descriptor getDescriptor() {
                return StoryBookTaskOuterClass.internal_static_com_alvetro_reading_proto_ReportInfo_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return StoryBookTaskOuterClass.internal_static_com_alvetro_reading_proto_ReportInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(ReportInfo.class, Builder.class);
            }

            private Builder() {
                this.wordID_ = "";
                this.bookID_ = "";
                this.type_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.wordID_ = "";
                this.bookID_ = "";
                this.type_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ReportInfo.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                this.wordID_ = "";
                this.bookID_ = "";
                this.type_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return StoryBookTaskOuterClass.internal_static_com_alvetro_reading_proto_ReportInfo_descriptor;
            }

            public ReportInfo getDefaultInstanceForType() {
                return ReportInfo.getDefaultInstance();
            }

            public ReportInfo build() {
                ReportInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            public ReportInfo buildPartial() {
                ReportInfo result = new ReportInfo(this);
                result.wordID_ = this.wordID_;
                result.bookID_ = this.bookID_;
                result.type_ = this.type_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ReportInfo) {
                    return mergeFrom((ReportInfo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(ReportInfo other) {
                if (other == ReportInfo.getDefaultInstance()) {
                    return this;
                }
                if (!other.getWordID().isEmpty()) {
                    this.wordID_ = other.wordID_;
                    onChanged();
                }
                if (!other.getBookID().isEmpty()) {
                    this.bookID_ = other.bookID_;
                    onChanged();
                }
                if (!other.getType().isEmpty()) {
                    this.type_ = other.type_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ReportInfo unfinishedMessage = null;
                ReportInfo parsedMessage;
                try {
                    try {
                        parsedMessage = (ReportInfo) ReportInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedMessage = (ReportInfo) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (unfinishedMessage != null) {
                        mergeFrom(unfinishedMessage);
                    }
                    throw t;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            public String getWordID() {
                Object ref = this.wordID_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.wordID_ = s;
                return s;
            }

            public ByteString getWordIDBytes() {
                Object ref = this.wordID_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.wordID_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setWordID(String value) {
                if (value != null) {
                    this.wordID_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearWordID() {
                this.wordID_ = ReportInfo.getDefaultInstance().getWordID();
                onChanged();
                return this;
            }

            public Builder setWordIDBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.wordID_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getBookID() {
                Object ref = this.bookID_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.bookID_ = s;
                return s;
            }

            public ByteString getBookIDBytes() {
                Object ref = this.bookID_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.bookID_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setBookID(String value) {
                if (value != null) {
                    this.bookID_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearBookID() {
                this.bookID_ = ReportInfo.getDefaultInstance().getBookID();
                onChanged();
                return this;
            }

            public Builder setBookIDBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.bookID_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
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

            public ByteString getTypeBytes() {
                Object ref = this.type_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.type_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setType(String value) {
                if (value != null) {
                    this.type_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearType() {
                this.type_ = ReportInfo.getDefaultInstance().getType();
                onChanged();
                return this;
            }

            public Builder setTypeBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.type_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public static ReportInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final ReportInfo DEFAULT_INSTANCE = new ReportInfo();

        private static final Parser<ReportInfo> PARSER = new AbstractParser<ReportInfo>() {
            public ReportInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ReportInfo(input, extensionRegistry);
            }
        };

        public static Parser<ReportInfo> parser() {
            return PARSER;
        }

        public Parser<ReportInfo> getParserForType() {
            return PARSER;
        }

        public ReportInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class PlayMyRecord extends GeneratedMessageV3 implements PlayMyRecordOrBuilder {
        public static final int BOOKID_FIELD_NUMBER = 2;
        public static final int SCORE_FIELD_NUMBER = 5;
        public static final int SOURCE_FIELD_NUMBER = 3;
        public static final int SUBLESSONID_FIELD_NUMBER = 4;
        public static final int VIPSTATUS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized = (byte)-1;
        private volatile Object bookID_;
        private volatile Object score_;
        private volatile Object source_;
        private volatile Object subLessonID_;
        private volatile Object vIPStatus_;

        private PlayMyRecord(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private PlayMyRecord() {
            this.vIPStatus_ = "";
            this.bookID_ = "";
            this.source_ = "";
            this.subLessonID_ = "";
            this.score_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private PlayMyRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 10) {
                                    this.vIPStatus_ = input.readStringRequireUtf8();
                                } else if (tag == 18) {
                                    this.bookID_ = input.readStringRequireUtf8();
                                } else if (tag == 26) {
                                    this.source_ = input.readStringRequireUtf8();
                                } else if (tag == 34) {
                                    this.subLessonID_ = input.readStringRequireUtf8();
                                } else if (tag != 42) {
                                    if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                } else {
                                    this.score_ = input.readStringRequireUtf8();
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    } catch (Throwable t) {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw t;
                    }
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return StoryBookTaskOuterClass.internal_static_com_alvetro_reading_proto_PlayMyRecord_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return StoryBookTaskOuterClass.internal_static_com_alvetro_reading_proto_PlayMyRecord_fieldAccessorTable.ensureFieldAccessorsInitialized(PlayMyRecord.class, Builder.class);
        }

        public String getVIPStatus() {
            Object ref = this.vIPStatus_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.vIPStatus_ = s;
            return s;
        }

        public ByteString getVIPStatusBytes() {
            Object ref = this.vIPStatus_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.vIPStatus_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getBookID() {
            Object ref = this.bookID_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.bookID_ = s;
            return s;
        }

        public ByteString getBookIDBytes() {
            Object ref = this.bookID_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.bookID_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getSource() {
            Object ref = this.source_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.source_ = s;
            return s;
        }

        public ByteString getSourceBytes() {
            Object ref = this.source_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.source_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getSubLessonID() {
            Object ref = this.subLessonID_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.subLessonID_ = s;
            return s;
        }

        public ByteString getSubLessonIDBytes() {
            Object ref = this.subLessonID_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.subLessonID_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getScore() {
            Object ref = this.score_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.score_ = s;
            return s;
        }

        public ByteString getScoreBytes() {
            Object ref = this.score_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.score_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getVIPStatusBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.vIPStatus_);
            }
            if (!getBookIDBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.bookID_);
            }
            if (!getSourceBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.source_);
            }
            if (!getSubLessonIDBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.subLessonID_);
            }
            if (!getScoreBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.score_);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int result = this.memoizedSize;
            if (result != -1) {
                return result;
            }
            int size = 0;
            if (!getVIPStatusBytes().isEmpty()) {
                size = 0 + GeneratedMessageV3.computeStringSize(1, this.vIPStatus_);
            }
            if (!getBookIDBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.bookID_);
            }
            if (!getSourceBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.source_);
            }
            if (!getSubLessonIDBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, this.subLessonID_);
            }
            if (!getScoreBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, this.score_);
            }
            int totalSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = totalSize;
            return totalSize;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PlayMyRecord)) {
                return super.equals(obj);
            }
            PlayMyRecord other = (PlayMyRecord) obj;
            if (!getVIPStatus().equals(other.getVIPStatus()) || !getBookID().equals(other.getBookID()) || !getSource().equals(other.getSource()) || !getSubLessonID().equals(other.getSubLessonID()) || !getScore().equals(other.getScore()) || !this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int cached = this.memoizedHashCode;
            if (cached != 0) {
                return cached;
            }
            int hash = (((((((((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + getVIPStatus().hashCode()) * 37 + 2) * 53 + getBookID().hashCode()) * 37 + 3) * 53 + getSource().hashCode()) * 37 + 4) * 53 + getSubLessonID().hashCode()) * 37 + 5) * 53 + getScore().hashCode()) * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static PlayMyRecord parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PlayMyRecord parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PlayMyRecord parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PlayMyRecord parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PlayMyRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PlayMyRecord parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PlayMyRecord parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PlayMyRecord parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PlayMyRecord parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PlayMyRecord parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PlayMyRecord parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PlayMyRecord parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PlayMyRecord prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PlayMyRecordOrBuilder {
            private Object bookID_;
            private Object score_;
            private Object source_;
            private Object subLessonID_;
            private Object vIPStatus_;

            public static final Descriptors.Descriptor getDescriptor() {
                return StoryBookTaskOuterClass.internal_static_com_alvetro_reading_proto_PlayMyRecord_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return StoryBookTaskOuterClass.internal_static_com_alvetro_reading_proto_PlayMyRecord_fieldAccessorTable.ensureFieldAccessorsInitialized(PlayMyRecord.class, Builder.class);
            }

            private Builder() {
                this.vIPStatus_ = "";
                this.bookID_ = "";
                this.source_ = "";
                this.subLessonID_ = "";
                this.score_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.vIPStatus_ = "";
                this.bookID_ = "";
                this.source_ = "";
                this.subLessonID_ = "";
                this.score_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (PlayMyRecord.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                this.vIPStatus_ = "";
                this.bookID_ = "";
                this.source_ = "";
                this.subLessonID_ = "";
                this.score_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return StoryBookTaskOuterClass.internal_static_com_alvetro_reading_proto_PlayMyRecord_descriptor;
            }

            public PlayMyRecord getDefaultInstanceForType() {
                return PlayMyRecord.getDefaultInstance();
            }

            public PlayMyRecord build() {
                PlayMyRecord result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            public PlayMyRecord buildPartial() {
                PlayMyRecord result = new PlayMyRecord(this);
                result.vIPStatus_ = this.vIPStatus_;
                result.bookID_ = this.bookID_;
                result.source_ = this.source_;
                result.subLessonID_ = this.subLessonID_;
                result.score_ = this.score_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof PlayMyRecord) {
                    return mergeFrom((PlayMyRecord) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(PlayMyRecord other) {
                if (other == PlayMyRecord.getDefaultInstance()) {
                    return this;
                }
                if (!other.getVIPStatus().isEmpty()) {
                    this.vIPStatus_ = other.vIPStatus_;
                    onChanged();
                }
                if (!other.getBookID().isEmpty()) {
                    this.bookID_ = other.bookID_;
                    onChanged();
                }
                if (!other.getSource().isEmpty()) {
                    this.source_ = other.source_;
                    onChanged();
                }
                if (!other.getSubLessonID().isEmpty()) {
                    this.subLessonID_ = other.subLessonID_;
                    onChanged();
                }
                if (!other.getScore().isEmpty()) {
                    this.score_ = other.score_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PlayMyRecord unfinishedMessage = null;
                PlayMyRecord parsedMessage;
                try {
                    try {
                        parsedMessage = (PlayMyRecord) PlayMyRecord.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedMessage = (PlayMyRecord) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (unfinishedMessage != null) {
                        mergeFrom(unfinishedMessage);
                    }
                    throw t;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            public String getVIPStatus() {
                Object ref = this.vIPStatus_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.vIPStatus_ = s;
                return s;
            }

            public ByteString getVIPStatusBytes() {
                Object ref = this.vIPStatus_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.vIPStatus_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setVIPStatus(String value) {
                if (value != null) {
                    this.vIPStatus_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearVIPStatus() {
                this.vIPStatus_ = PlayMyRecord.getDefaultInstance().getVIPStatus();
                onChanged();
                return this;
            }

            public Builder setVIPStatusBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.vIPStatus_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getBookID() {
                Object ref = this.bookID_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.bookID_ = s;
                return s;
            }

            public ByteString getBookIDBytes() {
                Object ref = this.bookID_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.bookID_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setBookID(String value) {
                if (value != null) {
                    this.bookID_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearBookID() {
                this.bookID_ = PlayMyRecord.getDefaultInstance().getBookID();
                onChanged();
                return this;
            }

            public Builder setBookIDBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.bookID_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getSource() {
                Object ref = this.source_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.source_ = s;
                return s;
            }

            public ByteString getSourceBytes() {
                Object ref = this.source_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.source_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setSource(String value) {
                if (value != null) {
                    this.source_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearSource() {
                this.source_ = PlayMyRecord.getDefaultInstance().getSource();
                onChanged();
                return this;
            }

            public Builder setSourceBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.source_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getSubLessonID() {
                Object ref = this.subLessonID_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.subLessonID_ = s;
                return s;
            }

            public ByteString getSubLessonIDBytes() {
                Object ref = this.subLessonID_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.subLessonID_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setSubLessonID(String value) {
                if (value != null) {
                    this.subLessonID_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearSubLessonID() {
                this.subLessonID_ = PlayMyRecord.getDefaultInstance().getSubLessonID();
                onChanged();
                return this;
            }

            public Builder setSubLessonIDBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.subLessonID_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getScore() {
                Object ref = this.score_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.score_ = s;
                return s;
            }

            public ByteString getScoreBytes() {
                Object ref = this.score_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.score_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setScore(String value) {
                if (value != null) {
                    this.score_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearScore() {
                this.score_ = PlayMyRecord.getDefaultInstance().getScore();
                onChanged();
                return this;
            }

            public Builder setScoreBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.score_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public static PlayMyRecord getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final PlayMyRecord DEFAULT_INSTANCE = new PlayMyRecord();

        private static final Parser<PlayMyRecord> PARSER = new AbstractParser<PlayMyRecord>() {
            public PlayMyRecord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PlayMyRecord(input, extensionRegistry);
            }
        };

        public static Parser<PlayMyRecord> parser() {
            return PARSER;
        }

        public Parser<PlayMyRecord> getParserForType() {
            return PARSER;
        }

        public PlayMyRecord getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }
}
