/*
 * Defines a proto3-style message with seventeen string fields, numbered 1 to 9 and 12 to 19, along
 * with its builder, its binary parser and the descriptor that reflection relies on. Bytes come in
 * through the static parseFrom methods or Builder.mergeFrom. Both hand a CodedInputStream to
 * PARSER, and from there to the private parsing constructor. Bytes go out through writeTo, whose
 * length getSerializedSize computes and caches. A built User is immutable, while Builder holds a
 * mutable copy that buildPartial hands over field by field. Each field is an Object holding either
 * a String or its UTF-8 ByteString, and the getters convert between the two and cache the result
 * in place.
 */
package com.alvetro.reading.proto;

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

public final class UserOuterClass {
  /**
   * The private constructor keeps the holder from being instantiated, since every member is static
   * or a nested type.
   */
  private UserOuterClass() {}

  /**
   * No extensions are declared here, so there is nothing to add and the registry is left as it
   * was.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    // The cast picks the ExtensionRegistryLite overload. Without it the call would resolve to this
    // same, more specific method and recurse without end.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by User and User.Builder, so code that only reads fields can take either
   * one. Each field has a String getter and a ByteString getter that returns the same text as
   * UTF-8 bytes.
   */
  public interface UserOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.alvetro.reading.proto.User)
      MessageOrBuilder {

    /**
     * <code>string account = 1;</code>
     */
    String getAccount();
    /**
     * <code>string account = 1;</code>
     */
    ByteString
        getAccountBytes();

    /**
     * <code>string accountCreated = 2;</code>
     */
    String getAccountCreated();
    /**
     * <code>string accountCreated = 2;</code>
     */
    ByteString
        getAccountCreatedBytes();

    /**
     * <code>string userID = 3;</code>
     */
    String getUserID();
    /**
     * <code>string userID = 3;</code>
     */
    ByteString
        getUserIDBytes();

    /**
     * <code>string userName = 4;</code>
     */
    String getUserName();
    /**
     * <code>string userName = 4;</code>
     */
    ByteString
        getUserNameBytes();

    /**
     * <code>string guaID = 5;</code>
     */
    String getGuaID();
    /**
     * <code>string guaID = 5;</code>
     */
    ByteString
        getGuaIDBytes();

    /**
     * <code>string babyCount = 6;</code>
     */
    String getBabyCount();
    /**
     * <code>string babyCount = 6;</code>
     */
    ByteString
        getBabyCountBytes();

    /**
     * <code>string pushPermission = 7;</code>
     */
    String getPushPermission();
    /**
     * <code>string pushPermission = 7;</code>
     */
    ByteString
        getPushPermissionBytes();

    /**
     * <code>string pushType = 8;</code>
     */
    String getPushType();
    /**
     * <code>string pushType = 8;</code>
     */
    ByteString
        getPushTypeBytes();

    /**
     * <code>string mobile = 9;</code>
     */
    String getMobile();
    /**
     * <code>string mobile = 9;</code>
     */
    ByteString
        getMobileBytes();

    /**
     * <code>string currentBabyID = 12;</code>
     */
    String getCurrentBabyID();
    /**
     * <code>string currentBabyID = 12;</code>
     */
    ByteString
        getCurrentBabyIDBytes();

    /**
     * <code>string currentBabyBirthday = 13;</code>
     */
    String getCurrentBabyBirthday();
    /**
     * <code>string currentBabyBirthday = 13;</code>
     */
    ByteString
        getCurrentBabyBirthdayBytes();

    /**
     * <code>string currentBabyAge = 14;</code>
     */
    String getCurrentBabyAge();
    /**
     * <code>string currentBabyAge = 14;</code>
     */
    ByteString
        getCurrentBabyAgeBytes();

    /**
     * <code>string currentLevel = 15;</code>
     */
    String getCurrentLevel();
    /**
     * <code>string currentLevel = 15;</code>
     */
    ByteString
        getCurrentLevelBytes();

    /**
     * <code>string vipDays = 16;</code>
     */
    String getVipDays();
    /**
     * <code>string vipDays = 16;</code>
     */
    ByteString
        getVipDaysBytes();

    /**
     * <code>string recemmendLevel = 17;</code>
     */
    String getRecemmendLevel();
    /**
     * <code>string recemmendLevel = 17;</code>
     */
    ByteString
        getRecemmendLevelBytes();

    /**
     * <code>string readingTask = 18;</code>
     */
    String getReadingTask();
    /**
     * <code>string readingTask = 18;</code>
     */
    ByteString
        getReadingTaskBytes();

    /**
     * <code>string guaClassPurchased = 19;</code>
     */
    String getGuaClassPurchased();
    /**
     * <code>string guaClassPurchased = 19;</code>
     */
    ByteString
        getGuaClassPurchasedBytes();
  }
  /**
   * Protobuf type {@code com.alvetro.reading.proto.User}
   */
  public  static final class User extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:com.alvetro.reading.proto.User)
      UserOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use User.newBuilder() to construct.
    private User(GeneratedMessageV3.Builder<?> builder) {
      // Used only by Builder.buildPartial. The superclass takes over the builder's unknown fields,
      // and buildPartial then assigns the seventeen fields itself.
      super(builder);
    }
    /**
     * Fills every field with the empty string, the proto3 default. DEFAULT_INSTANCE and the
     * parsing constructor both start here, so an absent field reads as "" and never as null.
     */
    private User() {
      account_ = "";
      accountCreated_ = "";
      userID_ = "";
      userName_ = "";
      guaID_ = "";
      babyCount_ = "";
      pushPermission_ = "";
      pushType_ = "";
      mobile_ = "";
      currentBabyID_ = "";
      currentBabyBirthday_ = "";
      currentBabyAge_ = "";
      currentLevel_ = "";
      vipDays_ = "";
      recemmendLevel_ = "";
      readingTask_ = "";
      guaClassPurchased_ = "";
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Returns the data the parser could not match to a field, kept so it is written back out by
      // writeTo and compared by equals.
      return this.unknownFields;
    }
    /**
     * Reads tag after tag until the input ends, storing each known string field and keeping
     * everything else as unknown fields. A tag is the field number shifted left three bits, OR'd
     * with wire type 2 for length-delimited data. So account (field 1) arrives as tag 10, and
     * guaClassPurchased (field 19) as 19*8+2 = 154.
     */
    private User(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Running the no-arg constructor first sets every field to "", so any field absent from the
      // input keeps that default.
      this();
      // A null registry is refused before a single byte is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Gathers tags that match no case; in the finally block they become this message's
      // unknownFields.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, which case 0 turns into the end of the
          // loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Handles any tag not listed below. This includes field numbers 10 and 11, and a
              // known number sent with another wire type (for example tag 8, which is field 1 as a
              // varint). Such tags are kept as unknown fields, and a false return ends the loop.
              // The position of this label first in the switch does not affect which case matches.
              if (!parseUnknownFieldProto3(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1, tag 1*8+2 = 10. If the tag appears twice, the second assignment overwrites
            // the first, so the last occurrence wins.
            case 10: {
              // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that are not
              // valid UTF-8, so each parsed value is stored as a proper String.
              String s = input.readStringRequireUtf8();

              account_ = s;
              break;
            }
            // Field 2, tag 2*8+2 = 18. Like every string case, this stores the decoded String form
            // in the field.
            case 18: {
              String s = input.readStringRequireUtf8();

              accountCreated_ = s;
              break;
            }
            // Field 3, tag 26.
            case 26: {
              String s = input.readStringRequireUtf8();

              userID_ = s;
              break;
            }
            case 34: {
              String s = input.readStringRequireUtf8();

              userName_ = s;
              break;
            }
            case 42: {
              String s = input.readStringRequireUtf8();

              guaID_ = s;
              break;
            }
            // Field 6, tag 6*8+2 = 50. The value is text on the wire, so the message itself does
            // no numeric check.
            case 50: {
              String s = input.readStringRequireUtf8();

              babyCount_ = s;
              break;
            }
            case 58: {
              String s = input.readStringRequireUtf8();

              pushPermission_ = s;
              break;
            }
            case 66: {
              String s = input.readStringRequireUtf8();

              pushType_ = s;
              break;
            }
            // Field 9, tag 74; this is the last tag below the gap.
            case 74: {
              String s = input.readStringRequireUtf8();

              mobile_ = s;
              break;
            }
            // Field 12, tag 12*8+2 = 98. The jump from 74 comes from the unused numbers 10 and 11,
            // whose tags 82 and 90 fall through to the default branch.
            case 98: {
              String s = input.readStringRequireUtf8();

              currentBabyID_ = s;
              break;
            }
            case 106: {
              String s = input.readStringRequireUtf8();

              currentBabyBirthday_ = s;
              break;
            }
            case 114: {
              String s = input.readStringRequireUtf8();

              currentBabyAge_ = s;
              break;
            }
            // Field 15, tag 122. This is the highest tag whose varint still fits in one byte.
            case 122: {
              String s = input.readStringRequireUtf8();

              currentLevel_ = s;
              break;
            }
            // Field 16, tag 16*8+2 = 130. Anything above 127 takes two varint bytes on the wire,
            // but readTag has already decoded it, so it compares as a plain int.
            case 130: {
              String s = input.readStringRequireUtf8();

              vipDays_ = s;
              break;
            }
            case 138: {
              String s = input.readStringRequireUtf8();

              recemmendLevel_ = s;
              break;
            }
            case 146: {
              String s = input.readStringRequireUtf8();

              readingTask_ = s;
              break;
            }
            // Field 19, tag 154; this is the highest field number in the message.
            case 154: {
              String s = input.readStringRequireUtf8();

              guaClassPurchased_ = s;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches this partly filled message to the exception, so callers such as
        // Builder.mergeFrom can still use the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Wraps other I/O errors so the constructor only throws InvalidProtocolBufferException,
        // again carrying the partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even a half-read message carries the unknown fields
        // gathered so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Reads a static field set by the outer class's static initializer. The first call therefore
      // triggers that initialization if it has not run yet.
      return UserOuterClass.internal_static_com_alvetro_reading_proto_User_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // On first use, ensureFieldAccessorsInitialized binds the table's field names to methods of
      // User and Builder; after that it returns the same table. Reflective calls such as getField
      // go through it.
      return UserOuterClass.internal_static_com_alvetro_reading_proto_User_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              User.class, Builder.class);
    }

    /**
     * The wire number of account, reused by hashCode. Changing it would break compatibility with
     * data already encoded.
     */
    public static final int ACCOUNT_FIELD_NUMBER = 1;
    /**
     * Holds either the decoded String or its UTF-8 ByteString. It is volatile so that a form
     * cached by one thread is seen as a complete reference by another.
     */
    private volatile Object account_;
    /**
     * <code>string account = 1;</code>
     */
    public String getAccount() {
      // When the field holds a String, it is returned at once. Otherwise the ByteString is decoded
      // as UTF-8 and the String is written back into account_, so the next call skips the
      // decoding.
      Object ref = account_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        account_ = s;
        return s;
      }
    }
    /**
     * <code>string account = 1;</code>
     */
    public ByteString
        getAccountBytes() {
      // The mirror of getAccount: it encodes a String once and caches the resulting ByteString,
      // which writeTo and getSerializedSize then reuse. Calling the two getters in turn flips the
      // field between forms, costing one conversion per switch.
      Object ref = account_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        account_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 2 on the wire, tag 18. It is stored and cached exactly like account_.
     */
    public static final int ACCOUNTCREATED_FIELD_NUMBER = 2;
    private volatile Object accountCreated_;
    /**
     * <code>string accountCreated = 2;</code>
     */
    public String getAccountCreated() {
      // With nothing parsed or set, this returns the "" placed by the no-arg constructor, never
      // null.
      Object ref = accountCreated_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        accountCreated_ = s;
        return s;
      }
    }
    /**
     * <code>string accountCreated = 2;</code>
     */
    public ByteString
        getAccountCreatedBytes() {
      // The cached ByteString replaces the String in accountCreated_. Later String reads decode it
      // again.
      Object ref = accountCreated_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        accountCreated_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 3, tag 26.
     */
    public static final int USERID_FIELD_NUMBER = 3;
    private volatile Object userID_;
    /**
     * <code>string userID = 3;</code>
     */
    public String getUserID() {
      // The cast is only reached when the field is not a String; nothing but String and ByteString
      // is ever stored here.
      Object ref = userID_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        userID_ = s;
        return s;
      }
    }
    /**
     * <code>string userID = 3;</code>
     */
    public ByteString
        getUserIDBytes() {
      Object ref = userID_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        userID_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 4, tag 34.
     */
    public static final int USERNAME_FIELD_NUMBER = 4;
    private volatile Object userName_;
    /**
     * <code>string userName = 4;</code>
     */
    public String getUserName() {
      Object ref = userName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        userName_ = s;
        return s;
      }
    }
    /**
     * <code>string userName = 4;</code>
     */
    public ByteString
        getUserNameBytes() {
      // Encoding counts UTF-8 bytes, not Java chars: a value of two characters, one of them "é",
      // becomes three bytes.
      Object ref = userName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        userName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 5, tag 42.
     */
    public static final int GUAID_FIELD_NUMBER = 5;
    private volatile Object guaID_;
    /**
     * <code>string guaID = 5;</code>
     */
    public String getGuaID() {
      Object ref = guaID_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        guaID_ = s;
        return s;
      }
    }
    /**
     * <code>string guaID = 5;</code>
     */
    public ByteString
        getGuaIDBytes() {
      Object ref = guaID_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        guaID_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 6, tag 50. The value is carried as text, so any number it holds is for callers to
     * interpret.
     */
    public static final int BABYCOUNT_FIELD_NUMBER = 6;
    private volatile Object babyCount_;
    /**
     * <code>string babyCount = 6;</code>
     */
    public String getBabyCount() {
      Object ref = babyCount_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        babyCount_ = s;
        return s;
      }
    }
    /**
     * <code>string babyCount = 6;</code>
     */
    public ByteString
        getBabyCountBytes() {
      Object ref = babyCount_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        babyCount_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 7, tag 58.
     */
    public static final int PUSHPERMISSION_FIELD_NUMBER = 7;
    private volatile Object pushPermission_;
    /**
     * <code>string pushPermission = 7;</code>
     */
    public String getPushPermission() {
      Object ref = pushPermission_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        pushPermission_ = s;
        return s;
      }
    }
    /**
     * <code>string pushPermission = 7;</code>
     */
    public ByteString
        getPushPermissionBytes() {
      Object ref = pushPermission_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        pushPermission_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 8, tag 66.
     */
    public static final int PUSHTYPE_FIELD_NUMBER = 8;
    private volatile Object pushType_;
    /**
     * <code>string pushType = 8;</code>
     */
    public String getPushType() {
      Object ref = pushType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        pushType_ = s;
        return s;
      }
    }
    /**
     * <code>string pushType = 8;</code>
     */
    public ByteString
        getPushTypeBytes() {
      Object ref = pushType_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        pushType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 9, tag 74; this is the last field before the unused numbers 10 and 11.
     */
    public static final int MOBILE_FIELD_NUMBER = 9;
    private volatile Object mobile_;
    /**
     * <code>string mobile = 9;</code>
     */
    public String getMobile() {
      Object ref = mobile_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        mobile_ = s;
        return s;
      }
    }
    /**
     * <code>string mobile = 9;</code>
     */
    public ByteString
        getMobileBytes() {
      Object ref = mobile_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        mobile_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Numbering resumes at 12. Input that carries numbers 10 or 11 is kept among the unknown
     * fields, not lost.
     */
    public static final int CURRENTBABYID_FIELD_NUMBER = 12;
    private volatile Object currentBabyID_;
    /**
     * <code>string currentBabyID = 12;</code>
     */
    public String getCurrentBabyID() {
      Object ref = currentBabyID_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        currentBabyID_ = s;
        return s;
      }
    }
    /**
     * <code>string currentBabyID = 12;</code>
     */
    public ByteString
        getCurrentBabyIDBytes() {
      Object ref = currentBabyID_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        currentBabyID_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 13, tag 106. It is stored as free text; no date parsing happens in this class.
     */
    public static final int CURRENTBABYBIRTHDAY_FIELD_NUMBER = 13;
    private volatile Object currentBabyBirthday_;
    /**
     * <code>string currentBabyBirthday = 13;</code>
     */
    public String getCurrentBabyBirthday() {
      Object ref = currentBabyBirthday_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        currentBabyBirthday_ = s;
        return s;
      }
    }
    /**
     * <code>string currentBabyBirthday = 13;</code>
     */
    public ByteString
        getCurrentBabyBirthdayBytes() {
      Object ref = currentBabyBirthday_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        currentBabyBirthday_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 14, tag 114.
     */
    public static final int CURRENTBABYAGE_FIELD_NUMBER = 14;
    private volatile Object currentBabyAge_;
    /**
     * <code>string currentBabyAge = 14;</code>
     */
    public String getCurrentBabyAge() {
      Object ref = currentBabyAge_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        currentBabyAge_ = s;
        return s;
      }
    }
    /**
     * <code>string currentBabyAge = 14;</code>
     */
    public ByteString
        getCurrentBabyAgeBytes() {
      Object ref = currentBabyAge_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        currentBabyAge_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 15, tag 122. Field numbers up to 15 keep the tag to a single byte.
     */
    public static final int CURRENTLEVEL_FIELD_NUMBER = 15;
    private volatile Object currentLevel_;
    /**
     * <code>string currentLevel = 15;</code>
     */
    public String getCurrentLevel() {
      Object ref = currentLevel_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        currentLevel_ = s;
        return s;
      }
    }
    /**
     * <code>string currentLevel = 15;</code>
     */
    public ByteString
        getCurrentLevelBytes() {
      Object ref = currentLevel_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        currentLevel_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 16, tag 130. From here on each tag costs two bytes when written.
     */
    public static final int VIPDAYS_FIELD_NUMBER = 16;
    private volatile Object vipDays_;
    /**
     * <code>string vipDays = 16;</code>
     */
    public String getVipDays() {
      Object ref = vipDays_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        vipDays_ = s;
        return s;
      }
    }
    /**
     * <code>string vipDays = 16;</code>
     */
    public ByteString
        getVipDaysBytes() {
      Object ref = vipDays_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        vipDays_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 17, tag 138. The constant is spelled the same way as the field name in the descriptor
     * and the accessor table.
     */
    public static final int RECEMMENDLEVEL_FIELD_NUMBER = 17;
    private volatile Object recemmendLevel_;
    /**
     * <code>string recemmendLevel = 17;</code>
     */
    public String getRecemmendLevel() {
      Object ref = recemmendLevel_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        recemmendLevel_ = s;
        return s;
      }
    }
    /**
     * <code>string recemmendLevel = 17;</code>
     */
    public ByteString
        getRecemmendLevelBytes() {
      Object ref = recemmendLevel_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        recemmendLevel_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 18, tag 146.
     */
    public static final int READINGTASK_FIELD_NUMBER = 18;
    private volatile Object readingTask_;
    /**
     * <code>string readingTask = 18;</code>
     */
    public String getReadingTask() {
      Object ref = readingTask_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        readingTask_ = s;
        return s;
      }
    }
    /**
     * <code>string readingTask = 18;</code>
     */
    public ByteString
        getReadingTaskBytes() {
      Object ref = readingTask_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        readingTask_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 19, tag 154.
     */
    public static final int GUACLASSPURCHASED_FIELD_NUMBER = 19;
    private volatile Object guaClassPurchased_;
    /**
     * <code>string guaClassPurchased = 19;</code>
     */
    public String getGuaClassPurchased() {
      Object ref = guaClassPurchased_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        guaClassPurchased_ = s;
        return s;
      }
    }
    /**
     * <code>string guaClassPurchased = 19;</code>
     */
    public ByteString
        getGuaClassPurchasedBytes() {
      // Like the other byte getters, this may replace the String with a ByteString; equals and
      // hashCode still compare decoded text, so the swap is invisible to them.
      Object ref = guaClassPurchased_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        guaClassPurchased_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * A three-state cache: -1 means not yet computed, 1 means initialized and 0 means not
     * initialized.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // There are no required fields to check, so the first call records 1 and every call returns
      // true. The branch returning false is never taken.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Writes fields in ascending field-number order and skips any whose bytes are empty, so ""
      // and a field never set produce the same output. Calling getAccountBytes first caches the
      // ByteString form in account_, which writeString then emits without encoding it again.
      if (!getAccountBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, account_);
      }
      if (!getAccountCreatedBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, accountCreated_);
      }
      if (!getUserIDBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 3, userID_);
      }
      if (!getUserNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, userName_);
      }
      if (!getGuaIDBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, guaID_);
      }
      if (!getBabyCountBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 6, babyCount_);
      }
      if (!getPushPermissionBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 7, pushPermission_);
      }
      if (!getPushTypeBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 8, pushType_);
      }
      if (!getMobileBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 9, mobile_);
      }
      if (!getCurrentBabyIDBytes().isEmpty()) {
        // Field 12 follows field 9 directly, since nothing is written for 10 or 11 unless it came
        // in as an unknown field.
        GeneratedMessageV3.writeString(output, 12, currentBabyID_);
      }
      if (!getCurrentBabyBirthdayBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 13, currentBabyBirthday_);
      }
      if (!getCurrentBabyAgeBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 14, currentBabyAge_);
      }
      if (!getCurrentLevelBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 15, currentLevel_);
      }
      if (!getVipDaysBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 16, vipDays_);
      }
      if (!getRecemmendLevelBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 17, recemmendLevel_);
      }
      if (!getReadingTaskBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 18, readingTask_);
      }
      if (!getGuaClassPurchasedBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 19, guaClassPurchased_);
      }
      // Unknown fields follow the known ones, so data this code does not recognise is passed
      // through unchanged.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize is -1 until the first computation. The message is immutable, so the cached
      // total stays correct afterwards.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Each non-empty field adds its tag bytes, a varint length and its UTF-8 bytes: account
      // "abc" adds 1 + 1 + 3 = 5. The emptiness tests match writeTo, so this total equals the
      // number of bytes writeTo produces.
      if (!getAccountBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, account_);
      }
      if (!getAccountCreatedBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, accountCreated_);
      }
      if (!getUserIDBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(3, userID_);
      }
      if (!getUserNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, userName_);
      }
      if (!getGuaIDBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, guaID_);
      }
      if (!getBabyCountBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(6, babyCount_);
      }
      if (!getPushPermissionBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(7, pushPermission_);
      }
      if (!getPushTypeBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(8, pushType_);
      }
      if (!getMobileBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(9, mobile_);
      }
      if (!getCurrentBabyIDBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(12, currentBabyID_);
      }
      if (!getCurrentBabyBirthdayBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(13, currentBabyBirthday_);
      }
      if (!getCurrentBabyAgeBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(14, currentBabyAge_);
      }
      if (!getCurrentLevelBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(15, currentLevel_);
      }
      if (!getVipDaysBytes().isEmpty()) {
        // Tag 130 takes two varint bytes, so vipDays "30" adds 2 + 1 + 2 = 5.
        size += GeneratedMessageV3.computeStringSize(16, vipDays_);
      }
      if (!getRecemmendLevelBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(17, recemmendLevel_);
      }
      if (!getReadingTaskBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(18, readingTask_);
      }
      if (!getGuaClassPurchasedBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(19, guaClassPurchased_);
      }
      // Unknown fields are counted too, because writeTo writes them after the known ones.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Objects of other types are left to the base class comparison.
      if (!(obj instanceof User)) {
        return super.equals(obj);
      }
      User other = (User) obj;

      // Compares decoded Strings, so two messages holding the same text in different forms (String
      // in one, ByteString in the other) are equal. The && chain stops calling getters after the
      // first mismatch.
      boolean result = true;
      result = result && getAccount()
          .equals(other.getAccount());
      result = result && getAccountCreated()
          .equals(other.getAccountCreated());
      result = result && getUserID()
          .equals(other.getUserID());
      result = result && getUserName()
          .equals(other.getUserName());
      result = result && getGuaID()
          .equals(other.getGuaID());
      result = result && getBabyCount()
          .equals(other.getBabyCount());
      result = result && getPushPermission()
          .equals(other.getPushPermission());
      result = result && getPushType()
          .equals(other.getPushType());
      result = result && getMobile()
          .equals(other.getMobile());
      result = result && getCurrentBabyID()
          .equals(other.getCurrentBabyID());
      result = result && getCurrentBabyBirthday()
          .equals(other.getCurrentBabyBirthday());
      result = result && getCurrentBabyAge()
          .equals(other.getCurrentBabyAge());
      result = result && getCurrentLevel()
          .equals(other.getCurrentLevel());
      result = result && getVipDays()
          .equals(other.getVipDays());
      result = result && getRecemmendLevel()
          .equals(other.getRecemmendLevel());
      result = result && getReadingTask()
          .equals(other.getReadingTask());
      result = result && getGuaClassPurchased()
          .equals(other.getGuaClassPurchased());
      // Unknown fields must match as well: two Users with the same seventeen values but different
      // unknown data are not equal.
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public int hashCode() {
      // The hash is cached in memoizedHashCode, where 0 stands for "not yet computed".
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes in the descriptor, then each field's number and the hash of its String value, then
      // the unknown fields. Because decoded Strings are hashed, the result agrees with equals
      // whichever form a field is stored in.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + ACCOUNT_FIELD_NUMBER;
      hash = (53 * hash) + getAccount().hashCode();
      hash = (37 * hash) + ACCOUNTCREATED_FIELD_NUMBER;
      hash = (53 * hash) + getAccountCreated().hashCode();
      hash = (37 * hash) + USERID_FIELD_NUMBER;
      hash = (53 * hash) + getUserID().hashCode();
      hash = (37 * hash) + USERNAME_FIELD_NUMBER;
      hash = (53 * hash) + getUserName().hashCode();
      hash = (37 * hash) + GUAID_FIELD_NUMBER;
      hash = (53 * hash) + getGuaID().hashCode();
      hash = (37 * hash) + BABYCOUNT_FIELD_NUMBER;
      hash = (53 * hash) + getBabyCount().hashCode();
      hash = (37 * hash) + PUSHPERMISSION_FIELD_NUMBER;
      hash = (53 * hash) + getPushPermission().hashCode();
      hash = (37 * hash) + PUSHTYPE_FIELD_NUMBER;
      hash = (53 * hash) + getPushType().hashCode();
      hash = (37 * hash) + MOBILE_FIELD_NUMBER;
      hash = (53 * hash) + getMobile().hashCode();
      hash = (37 * hash) + CURRENTBABYID_FIELD_NUMBER;
      hash = (53 * hash) + getCurrentBabyID().hashCode();
      hash = (37 * hash) + CURRENTBABYBIRTHDAY_FIELD_NUMBER;
      hash = (53 * hash) + getCurrentBabyBirthday().hashCode();
      hash = (37 * hash) + CURRENTBABYAGE_FIELD_NUMBER;
      hash = (53 * hash) + getCurrentBabyAge().hashCode();
      hash = (37 * hash) + CURRENTLEVEL_FIELD_NUMBER;
      hash = (53 * hash) + getCurrentLevel().hashCode();
      hash = (37 * hash) + VIPDAYS_FIELD_NUMBER;
      hash = (53 * hash) + getVipDays().hashCode();
      hash = (37 * hash) + RECEMMENDLEVEL_FIELD_NUMBER;
      hash = (53 * hash) + getRecemmendLevel().hashCode();
      hash = (37 * hash) + READINGTASK_FIELD_NUMBER;
      hash = (53 * hash) + getReadingTask().hashCode();
      hash = (37 * hash) + GUACLASSPURCHASED_FIELD_NUMBER;
      hash = (53 * hash) + getGuaClassPurchased().hashCode();
      // Unknown fields enter the hash last, just as equals checks them last.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static User parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // The ByteBuffer, ByteString and byte-array overloads all hand the data to PARSER, which
      // builds the User through the parsing constructor. Malformed input, including invalid UTF-8
      // in any field, throws InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static User parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // This variant passes the registry to the parser. Since no extensions are declared, the
      // registry only has to be non-null, which the parsing constructor checks.
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static User parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static User parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static User parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static User parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static User parseFrom(InputStream input)
        throws IOException {
      // Stream variants go through parseWithIOException, which lets a plain read failure surface
      // as IOException instead of being wrapped as a protocol error.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static User parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static User parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads a varint length first and then exactly that many bytes, so several Users can sit
      // back to back in one stream. If the stream is already at its end, it returns null.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static User parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static User parseFrom(
        CodedInputStream input)
        throws IOException {
      // Parses from an existing CodedInputStream, reading until its end or until a tag ends the
      // message.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static User parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from DEFAULT_INSTANCE.toBuilder(), which gives a fresh, empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(User prototype) {
      // Copies only the prototype's non-empty fields and its unknown fields, following the rules
      // of mergeFrom(User).
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so it gets a bare Builder. Any other User is
      // merged into a new one.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      // The parent passed in is notified through onChanged when this builder changes; the base
      // class uses this for nested builders.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.alvetro.reading.proto.User}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:com.alvetro.reading.proto.User)
        UserOrBuilder {
      /**
       * Builder keeps its own copy of the seventeen fields in plain, non-volatile fields, using
       * the same String-or-ByteString caching as User. build and buildPartial turn it into a User,
       * while the set, clear and merge methods change it.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return UserOuterClass.internal_static_com_alvetro_reading_proto_User_descriptor;
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return UserOuterClass.internal_static_com_alvetro_reading_proto_User_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                User.class, Builder.class);
      }

      // Construct using com.alvetro.reading.proto.UserOuterClass.User.newBuilder()
      private Builder() {
        // Both constructors call the same hook so that any setup it does applies however the
        // builder was created.
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // The if body is empty, since no field here is a nested message that would need a field
        // builder, so the hook does nothing.
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // super.clear() drops the unknown fields. Each field is then reset to "" directly, without
        // the per-field onChanged calls used by the clear methods.
        super.clear();
        account_ = "";

        accountCreated_ = "";

        userID_ = "";

        userName_ = "";

        guaID_ = "";

        babyCount_ = "";

        pushPermission_ = "";

        pushType_ = "";

        mobile_ = "";

        currentBabyID_ = "";

        currentBabyBirthday_ = "";

        currentBabyAge_ = "";

        currentLevel_ = "";

        vipDays_ = "";

        recemmendLevel_ = "";

        readingTask_ = "";

        guaClassPurchased_ = "";

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return UserOuterClass.internal_static_com_alvetro_reading_proto_User_descriptor;
      }

      @Override
      public User getDefaultInstanceForType() {
        // Returns the shared all-empty User, the same object that newBuilder, clearX and mergeFrom
        // use as the default.
        return User.getDefaultInstance();
      }

      @Override
      public User build() {
        User result = buildPartial();
        // User.isInitialized always returns true, so this never throws and build behaves like
        // buildPartial.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public User buildPartial() {
        // The new User takes the builder's current field objects, whether String or ByteString.
        // Both are immutable and the builder only ever reassigns its fields, so later changes to
        // the builder do not reach the built message.
        User result = new User(this);
        result.account_ = account_;
        result.accountCreated_ = accountCreated_;
        result.userID_ = userID_;
        result.userName_ = userName_;
        result.guaID_ = guaID_;
        result.babyCount_ = babyCount_;
        result.pushPermission_ = pushPermission_;
        result.pushType_ = pushType_;
        result.mobile_ = mobile_;
        result.currentBabyID_ = currentBabyID_;
        result.currentBabyBirthday_ = currentBabyBirthday_;
        result.currentBabyAge_ = currentBabyAge_;
        result.currentLevel_ = currentLevel_;
        result.vipDays_ = vipDays_;
        result.recemmendLevel_ = recemmendLevel_;
        result.readingTask_ = readingTask_;
        result.guaClassPurchased_ = guaClassPurchased_;
        // Tells the base builder that a message has been built from it.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        // These overrides call the reflective base versions and only narrow the return type to
        // Builder, so chained calls keep the concrete type.
        return (Builder) super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // A User goes to the typed merge below. Any other Message is merged by the base class
        // through field descriptors.
        if (other instanceof User) {
          return mergeFrom((User)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(User other) {
        // Merging the shared default instance would change nothing, so the method returns at once.
        if (other == User.getDefaultInstance()) return this;
        // Only non-empty fields overwrite, so merging can never clear a field back to "". For
        // example, if this builder holds account "a" and other holds "", account stays "a". The
        // other message's stored object is copied in whichever form it has.
        if (!other.getAccount().isEmpty()) {
          account_ = other.account_;
          onChanged();
        }
        if (!other.getAccountCreated().isEmpty()) {
          accountCreated_ = other.accountCreated_;
          onChanged();
        }
        if (!other.getUserID().isEmpty()) {
          userID_ = other.userID_;
          onChanged();
        }
        if (!other.getUserName().isEmpty()) {
          userName_ = other.userName_;
          onChanged();
        }
        if (!other.getGuaID().isEmpty()) {
          guaID_ = other.guaID_;
          onChanged();
        }
        if (!other.getBabyCount().isEmpty()) {
          babyCount_ = other.babyCount_;
          onChanged();
        }
        if (!other.getPushPermission().isEmpty()) {
          pushPermission_ = other.pushPermission_;
          onChanged();
        }
        if (!other.getPushType().isEmpty()) {
          pushType_ = other.pushType_;
          onChanged();
        }
        if (!other.getMobile().isEmpty()) {
          mobile_ = other.mobile_;
          onChanged();
        }
        if (!other.getCurrentBabyID().isEmpty()) {
          currentBabyID_ = other.currentBabyID_;
          onChanged();
        }
        if (!other.getCurrentBabyBirthday().isEmpty()) {
          currentBabyBirthday_ = other.currentBabyBirthday_;
          onChanged();
        }
        if (!other.getCurrentBabyAge().isEmpty()) {
          currentBabyAge_ = other.currentBabyAge_;
          onChanged();
        }
        if (!other.getCurrentLevel().isEmpty()) {
          currentLevel_ = other.currentLevel_;
          onChanged();
        }
        if (!other.getVipDays().isEmpty()) {
          vipDays_ = other.vipDays_;
          onChanged();
        }
        if (!other.getRecemmendLevel().isEmpty()) {
          recemmendLevel_ = other.recemmendLevel_;
          onChanged();
        }
        if (!other.getReadingTask().isEmpty()) {
          readingTask_ = other.readingTask_;
          onChanged();
        }
        if (!other.getGuaClassPurchased().isEmpty()) {
          guaClassPurchased_ = other.guaClassPurchased_;
          onChanged();
        }
        // Unknown fields are merged, not replaced, and onChanged fires once more even when no
        // field differed.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No field is required, so a builder always counts as initialized.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Parses a whole User and merges it in the finally block. If parsing fails, the partial
        // message is still merged before the unwrapped IOException is thrown, so the builder keeps
        // the fields read before the failure.
        User parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The parsing constructor attached the half-filled User, so the cast cannot fail. Its
          // empty fields are skipped by mergeFrom like any others.
          parsedMessage = (User) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Starts at "". setAccount stores a String, setAccountBytes stores a ByteString, and the
       * getters convert on demand, caching the result.
       */
      private Object account_ = "";
      /**
       * <code>string account = 1;</code>
       */
      public String getAccount() {
        // The test is written the other way round from User.getAccount, but the outcome is the
        // same: bytes are decoded once and cached, and a String is returned as it is.
        Object ref = account_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          account_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string account = 1;</code>
       */
      public ByteString
          getAccountBytes() {
        Object ref = account_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          account_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string account = 1;</code>
       */
      public Builder setAccount(
          String value) {
        // Null is refused with NullPointerException. For an empty value, pass "" or call
        // clearAccount.
        if (value == null) {
    throw new NullPointerException();
  }
  
        account_ = value;
        // onChanged tells a parent builder, if one exists, that this builder's content changed.
        onChanged();
        return this;
      }
      /**
       * <code>string account = 1;</code>
       */
      public Builder clearAccount() {
        
        // Takes the default instance's value, which is "" because of User's no-arg constructor.
        account_ = getDefaultInstance().getAccount();
        onChanged();
        return this;
      }
      /**
       * <code>string account = 1;</code>
       */
      public Builder setAccountBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // checkByteStringIsUtf8 rejects bytes that are not valid UTF-8. This keeps the rule the parser
  // enforces, so a later getAccount can always decode the value.
  checkByteStringIsUtf8(value);
        
        // The ByteString is stored as given; decoding waits until a String getter asks for it.
        account_ = value;
        onChanged();
        return this;
      }

      /**
       * Same two-form storage as account_, starting at "".
       */
      private Object accountCreated_ = "";
      /**
       * <code>string accountCreated = 2;</code>
       */
      public String getAccountCreated() {
        Object ref = accountCreated_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          accountCreated_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string accountCreated = 2;</code>
       */
      public ByteString
          getAccountCreatedBytes() {
        Object ref = accountCreated_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          accountCreated_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string accountCreated = 2;</code>
       */
      public Builder setAccountCreated(
          String value) {
        // Accepts any non-null String, "" included. Storing "" means writeTo will leave field 2
        // out.
        if (value == null) {
    throw new NullPointerException();
  }
  
        accountCreated_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string accountCreated = 2;</code>
       */
      public Builder clearAccountCreated() {
        
        // Resets to "" through the default instance, just as clearAccount does.
        accountCreated_ = getDefaultInstance().getAccountCreated();
        onChanged();
        return this;
      }
      /**
       * <code>string accountCreated = 2;</code>
       */
      public Builder setAccountCreatedBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setAccountBytes. An empty ByteString passes and acts like
  // clearAccountCreated.
  checkByteStringIsUtf8(value);
        
        accountCreated_ = value;
        onChanged();
        return this;
      }

      /**
       * Backing field for field 3, initially "".
       */
      private Object userID_ = "";
      /**
       * <code>string userID = 3;</code>
       */
      public String getUserID() {
        Object ref = userID_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          userID_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string userID = 3;</code>
       */
      public ByteString
          getUserIDBytes() {
        Object ref = userID_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          userID_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string userID = 3;</code>
       */
      public Builder setUserID(
          String value) {
        // A set always counts as a change, even when the new value equals the old one.
        if (value == null) {
    throw new NullPointerException();
  }
  
        userID_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string userID = 3;</code>
       */
      public Builder clearUserID() {
        
        userID_ = getDefaultInstance().getUserID();
        onChanged();
        return this;
      }
      /**
       * <code>string userID = 3;</code>
       */
      public Builder setUserIDBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8, so parsed and hand-set values obey the same rule.
  checkByteStringIsUtf8(value);
        
        userID_ = value;
        onChanged();
        return this;
      }

      /**
       * Backing field for field 4.
       */
      private Object userName_ = "";
      /**
       * <code>string userName = 4;</code>
       */
      public String getUserName() {
        Object ref = userName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          userName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string userName = 4;</code>
       */
      public ByteString
          getUserNameBytes() {
        Object ref = userName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          // After this call userName_ holds a ByteString; buildPartial passes that form straight
          // to the message.
          userName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string userName = 4;</code>
       */
      public Builder setUserName(
          String value) {
        // Null is refused here too. Absence is expressed only as "".
        if (value == null) {
    throw new NullPointerException();
  }
  
        userName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string userName = 4;</code>
       */
      public Builder clearUserName() {
        
        userName_ = getDefaultInstance().getUserName();
        onChanged();
        return this;
      }
      /**
       * <code>string userName = 4;</code>
       */
      public Builder setUserNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        userName_ = value;
        onChanged();
        return this;
      }

      /**
       * Backing field for field 5, initially "".
       */
      private Object guaID_ = "";
      /**
       * <code>string guaID = 5;</code>
       */
      public String getGuaID() {
        Object ref = guaID_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          guaID_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string guaID = 5;</code>
       */
      public ByteString
          getGuaIDBytes() {
        Object ref = guaID_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          guaID_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string guaID = 5;</code>
       */
      public Builder setGuaID(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        guaID_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string guaID = 5;</code>
       */
      public Builder clearGuaID() {
        
        // As with the other clear methods, the value comes from getDefaultInstance(), so it always
        // matches the message default.
        guaID_ = getDefaultInstance().getGuaID();
        onChanged();
        return this;
      }
      /**
       * <code>string guaID = 5;</code>
       */
      public Builder setGuaIDBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        guaID_ = value;
        onChanged();
        return this;
      }

      /**
       * Backing field for field 6; it is text, so counts are kept as their written digits.
       */
      private Object babyCount_ = "";
      /**
       * <code>string babyCount = 6;</code>
       */
      public String getBabyCount() {
        Object ref = babyCount_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          babyCount_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string babyCount = 6;</code>
       */
      public ByteString
          getBabyCountBytes() {
        Object ref = babyCount_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          babyCount_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string babyCount = 6;</code>
       */
      public Builder setBabyCount(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // The text is stored as given; no format or range is checked.
        babyCount_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string babyCount = 6;</code>
       */
      public Builder clearBabyCount() {
        
        babyCount_ = getDefaultInstance().getBabyCount();
        onChanged();
        return this;
      }
      /**
       * <code>string babyCount = 6;</code>
       */
      public Builder setBabyCountBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        babyCount_ = value;
        onChanged();
        return this;
      }

      /**
       * Backing field for field 7.
       */
      private Object pushPermission_ = "";
      /**
       * <code>string pushPermission = 7;</code>
       */
      public String getPushPermission() {
        Object ref = pushPermission_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          pushPermission_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string pushPermission = 7;</code>
       */
      public ByteString
          getPushPermissionBytes() {
        Object ref = pushPermission_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          pushPermission_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string pushPermission = 7;</code>
       */
      public Builder setPushPermission(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        pushPermission_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string pushPermission = 7;</code>
       */
      public Builder clearPushPermission() {
        
        pushPermission_ = getDefaultInstance().getPushPermission();
        onChanged();
        return this;
      }
      /**
       * <code>string pushPermission = 7;</code>
       */
      public Builder setPushPermissionBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        // A validated ByteString is stored as is and only decoded on a later getPushPermission
        // call.
        pushPermission_ = value;
        onChanged();
        return this;
      }

      /**
       * Backing field for field 8.
       */
      private Object pushType_ = "";
      /**
       * <code>string pushType = 8;</code>
       */
      public String getPushType() {
        Object ref = pushType_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          pushType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string pushType = 8;</code>
       */
      public ByteString
          getPushTypeBytes() {
        Object ref = pushType_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          pushType_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string pushType = 8;</code>
       */
      public Builder setPushType(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        pushType_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string pushType = 8;</code>
       */
      public Builder clearPushType() {
        
        pushType_ = getDefaultInstance().getPushType();
        onChanged();
        return this;
      }
      /**
       * <code>string pushType = 8;</code>
       */
      public Builder setPushTypeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        pushType_ = value;
        onChanged();
        return this;
      }

      /**
       * Backing field for field 9, the last field before the unused numbers 10 and 11.
       */
      private Object mobile_ = "";
      /**
       * <code>string mobile = 9;</code>
       */
      public String getMobile() {
        Object ref = mobile_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          mobile_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string mobile = 9;</code>
       */
      public ByteString
          getMobileBytes() {
        Object ref = mobile_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          mobile_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string mobile = 9;</code>
       */
      public Builder setMobile(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // No format check is applied; any non-null text is kept.
        mobile_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string mobile = 9;</code>
       */
      public Builder clearMobile() {
        
        mobile_ = getDefaultInstance().getMobile();
        onChanged();
        return this;
      }
      /**
       * <code>string mobile = 9;</code>
       */
      public Builder setMobileBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        mobile_ = value;
        onChanged();
        return this;
      }

      /**
       * Backing field for field 12.
       */
      private Object currentBabyID_ = "";
      /**
       * <code>string currentBabyID = 12;</code>
       */
      public String getCurrentBabyID() {
        Object ref = currentBabyID_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          currentBabyID_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string currentBabyID = 12;</code>
       */
      public ByteString
          getCurrentBabyIDBytes() {
        Object ref = currentBabyID_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          currentBabyID_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string currentBabyID = 12;</code>
       */
      public Builder setCurrentBabyID(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        currentBabyID_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string currentBabyID = 12;</code>
       */
      public Builder clearCurrentBabyID() {
        
        // Clearing sets "", which mergeFrom(User) treats as "nothing to copy" when this builder's
        // message is later merged elsewhere.
        currentBabyID_ = getDefaultInstance().getCurrentBabyID();
        onChanged();
        return this;
      }
      /**
       * <code>string currentBabyID = 12;</code>
       */
      public Builder setCurrentBabyIDBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        currentBabyID_ = value;
        onChanged();
        return this;
      }

      /**
       * Backing field for field 13; dates are stored as free text.
       */
      private Object currentBabyBirthday_ = "";
      /**
       * <code>string currentBabyBirthday = 13;</code>
       */
      public String getCurrentBabyBirthday() {
        Object ref = currentBabyBirthday_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          currentBabyBirthday_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string currentBabyBirthday = 13;</code>
       */
      public ByteString
          getCurrentBabyBirthdayBytes() {
        Object ref = currentBabyBirthday_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          currentBabyBirthday_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string currentBabyBirthday = 13;</code>
       */
      public Builder setCurrentBabyBirthday(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // The text is stored unchanged; nothing here checks it is a valid date.
        currentBabyBirthday_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string currentBabyBirthday = 13;</code>
       */
      public Builder clearCurrentBabyBirthday() {
        
        currentBabyBirthday_ = getDefaultInstance().getCurrentBabyBirthday();
        onChanged();
        return this;
      }
      /**
       * <code>string currentBabyBirthday = 13;</code>
       */
      public Builder setCurrentBabyBirthdayBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        currentBabyBirthday_ = value;
        onChanged();
        return this;
      }

      /**
       * Backing field for field 14.
       */
      private Object currentBabyAge_ = "";
      /**
       * <code>string currentBabyAge = 14;</code>
       */
      public String getCurrentBabyAge() {
        Object ref = currentBabyAge_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          currentBabyAge_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string currentBabyAge = 14;</code>
       */
      public ByteString
          getCurrentBabyAgeBytes() {
        Object ref = currentBabyAge_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          currentBabyAge_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string currentBabyAge = 14;</code>
       */
      public Builder setCurrentBabyAge(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        currentBabyAge_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string currentBabyAge = 14;</code>
       */
      public Builder clearCurrentBabyAge() {
        
        currentBabyAge_ = getDefaultInstance().getCurrentBabyAge();
        onChanged();
        return this;
      }
      /**
       * <code>string currentBabyAge = 14;</code>
       */
      public Builder setCurrentBabyAgeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        currentBabyAge_ = value;
        onChanged();
        return this;
      }

      /**
       * Backing field for field 15, the highest number whose tag fits in one byte.
       */
      private Object currentLevel_ = "";
      /**
       * <code>string currentLevel = 15;</code>
       */
      public String getCurrentLevel() {
        Object ref = currentLevel_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          currentLevel_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string currentLevel = 15;</code>
       */
      public ByteString
          getCurrentLevelBytes() {
        Object ref = currentLevel_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          currentLevel_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string currentLevel = 15;</code>
       */
      public Builder setCurrentLevel(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        currentLevel_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string currentLevel = 15;</code>
       */
      public Builder clearCurrentLevel() {
        
        currentLevel_ = getDefaultInstance().getCurrentLevel();
        onChanged();
        return this;
      }
      /**
       * <code>string currentLevel = 15;</code>
       */
      public Builder setCurrentLevelBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        currentLevel_ = value;
        onChanged();
        return this;
      }

      /**
       * Backing field for field 16. Once written, its tag 130 takes two bytes.
       */
      private Object vipDays_ = "";
      /**
       * <code>string vipDays = 16;</code>
       */
      public String getVipDays() {
        Object ref = vipDays_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          vipDays_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string vipDays = 16;</code>
       */
      public ByteString
          getVipDaysBytes() {
        Object ref = vipDays_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          vipDays_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string vipDays = 16;</code>
       */
      public Builder setVipDays(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Numeric-looking text such as "30" is stored as text, with no range check.
        vipDays_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string vipDays = 16;</code>
       */
      public Builder clearVipDays() {
        
        vipDays_ = getDefaultInstance().getVipDays();
        onChanged();
        return this;
      }
      /**
       * <code>string vipDays = 16;</code>
       */
      public Builder setVipDaysBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        vipDays_ = value;
        onChanged();
        return this;
      }

      /**
       * Backing field for field 17. Its name matches the accessor table entry "RecemmendLevel",
       * which reflection uses to find these methods.
       */
      private Object recemmendLevel_ = "";
      /**
       * <code>string recemmendLevel = 17;</code>
       */
      public String getRecemmendLevel() {
        Object ref = recemmendLevel_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          recemmendLevel_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string recemmendLevel = 17;</code>
       */
      public ByteString
          getRecemmendLevelBytes() {
        Object ref = recemmendLevel_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          recemmendLevel_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string recemmendLevel = 17;</code>
       */
      public Builder setRecemmendLevel(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        recemmendLevel_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string recemmendLevel = 17;</code>
       */
      public Builder clearRecemmendLevel() {
        
        recemmendLevel_ = getDefaultInstance().getRecemmendLevel();
        onChanged();
        return this;
      }
      /**
       * <code>string recemmendLevel = 17;</code>
       */
      public Builder setRecemmendLevelBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        recemmendLevel_ = value;
        onChanged();
        return this;
      }

      /**
       * Backing field for field 18.
       */
      private Object readingTask_ = "";
      /**
       * <code>string readingTask = 18;</code>
       */
      public String getReadingTask() {
        Object ref = readingTask_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          readingTask_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string readingTask = 18;</code>
       */
      public ByteString
          getReadingTaskBytes() {
        Object ref = readingTask_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          readingTask_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string readingTask = 18;</code>
       */
      public Builder setReadingTask(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        readingTask_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string readingTask = 18;</code>
       */
      public Builder clearReadingTask() {
        
        readingTask_ = getDefaultInstance().getReadingTask();
        onChanged();
        return this;
      }
      /**
       * <code>string readingTask = 18;</code>
       */
      public Builder setReadingTaskBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        readingTask_ = value;
        onChanged();
        return this;
      }

      /**
       * Backing field for field 19, the highest field number, with tag 154.
       */
      private Object guaClassPurchased_ = "";
      /**
       * <code>string guaClassPurchased = 19;</code>
       */
      public String getGuaClassPurchased() {
        Object ref = guaClassPurchased_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          guaClassPurchased_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string guaClassPurchased = 19;</code>
       */
      public ByteString
          getGuaClassPurchasedBytes() {
        Object ref = guaClassPurchased_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          guaClassPurchased_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string guaClassPurchased = 19;</code>
       */
      public Builder setGuaClassPurchased(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Like every setter, this returns this, so calls can be chained before build.
        guaClassPurchased_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string guaClassPurchased = 19;</code>
       */
      public Builder clearGuaClassPurchased() {
        
        guaClassPurchased_ = getDefaultInstance().getGuaClassPurchased();
        onChanged();
        return this;
      }
      /**
       * <code>string guaClassPurchased = 19;</code>
       */
      public Builder setGuaClassPurchasedBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        // This is the last field setter. A validated ByteString is kept without decoding.
        guaClassPurchased_ = value;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Replaces the unknown fields through the proto3 variant of the base setter.
        return super.setUnknownFieldsProto3(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Combines the given unknown fields with those already held, unlike setUnknownFields,
        // which replaces them.
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:com.alvetro.reading.proto.User)
    }

    // @@protoc_insertion_point(class_scope:com.alvetro.reading.proto.User)
    private static final User DEFAULT_INSTANCE;
    static {
      // Built once when the class loads, with every field "". newBuilder, toBuilder, the clear
      // methods and mergeFrom's shortcut all read from or compare against this object.
      DEFAULT_INSTANCE = new User();
    }

    public static User getDefaultInstance() {
      // Always returns the same shared instance, so identity checks against it, as in
      // mergeFrom(User), are reliable.
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parse path ends here. parsePartialFrom runs the parsing constructor, and the
     * AbstractParser base adds the byte-array, ByteString, stream and length-delimited entry
     * points on top of it.
     */
    private static final Parser<User>
        PARSER = new AbstractParser<User>() {
      @Override
      public User parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new User(input, extensionRegistry);
      }
    };

    public static Parser<User> parser() {
      // The same parser object backs every static parseFrom method, so parsing through it matches
      // them exactly.
      return PARSER;
    }

    @Override
    public Parser<User> getParserForType() {
      // The instance-level access to the same shared parser, used by code that only holds a
      // Message.
      return PARSER;
    }

    @Override
    public User getDefaultInstanceForType() {
      // Lets code holding any User reach the shared empty instance.
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both are assigned exactly once in the static block below. User.getDescriptor, the Builder and
   * internalGetFieldAccessorTable read them afterwards.
   */
  private static final Descriptors.Descriptor
    internal_static_com_alvetro_reading_proto_User_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable internal_static_com_alvetro_reading_proto_User_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    // Returns the file-level descriptor. It is set by the assigner during this class's static
    // initialization, which finishes before outside code can call this method.
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized file descriptor, split across string literals and passed to the library
    // without being read here. The field numbers and names used throughout these classes must
    // agree with it.
    String[] descriptorData = {
      "\n%EventTracking/Parentcenter/User.proto\022" +
      "\033com.alvetro.reading.proto\"\300\004\n\004User\022\030" +
      "\n\007account\030\001 \001(\tR\007Account\022&\n\016accountCreat" +
      "ed\030\002 \001(\tR\016AccountCreated\022\026\n\006userID\030\003 \001(\t" +
      "R\006UserID\022\032\n\010userName\030\004 \001(\tR\010UserName\022\022\n\005" +
      "guaID\030\005 \001(\tR\003GID\022\034\n\tbabyCount\030\006 \001(\tR\tBaby" +
      "Count\022&\n\016pushPermission\030\007 \001(\tR\016PushPermi" +
      "ssion\022\032\n\010pushType\030\010 \001(\tR\010PushType\022\026\n\006mob" +
      "ile\030\t \001(\tR\006Mobile\022$\n\rcurrentBabyID\030\014 \001(\t" +
      "R\rCurrentBabyID\0220\n\023currentBabyBirthday\030\r" +
      " \001(\tR\023CurrentBabyBirthday\022&\n\016currentBaby" +
      "Age\030\016 \001(\tR\016CurrentBabyAge\022\"\n\014currentLeve" +
      "l\030\017 \001(\tR\014CurrentLevel\022\030\n\007vipDays\030\020 \001(\tR\007" +
      "VIPDays\022&\n\016recemmendLevel\030\021 \001(\tR\016Recemme" +
      "ndLevel\022 \n\013readingTask\030\022 \001(\tR\013ReadingTas" +
      "k\022,\n\021guaClassPurchased\030\023 \001(\tR\021GuaClassPu" +
      "rchasedB\010\272\002\005Protob\006proto3"
    };
    // Receives the built FileDescriptor and stores it in descriptor. Returning null means no
    // extension registry is supplied.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          @Override
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds the file descriptor from the data with no dependencies (the empty array) and then
    // calls the assigner, so descriptor is set once this statement returns.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
    // Takes the first message type in the file as User's descriptor; this must run after the
    // assigner has set descriptor.
    internal_static_com_alvetro_reading_proto_User_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are listed in field order and must match the getter and setter suffixes, for
    // example "VipDays" for getVipDays and setVipDays, because the table finds those methods by
    // name through reflection.
    internal_static_com_alvetro_reading_proto_User_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_alvetro_reading_proto_User_descriptor,
        new String[] { "Account", "AccountCreated", "UserID", "UserName", "GuaID", "BabyCount", "PushPermission", "PushType", "Mobile", "CurrentBabyID", "CurrentBabyBirthday", "CurrentBabyAge", "CurrentLevel", "VipDays", "RecemmendLevel", "ReadingTask", "GuaClassPurchased", });
  }


  // @@protoc_insertion_point(outer_class_scope)
}
