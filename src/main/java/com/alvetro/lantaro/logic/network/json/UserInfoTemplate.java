/*
 * Holds a user's account payload and rebuilds it from two local stores: the database, through
 * DaoDbManager in loadFromDb, and preference keys, through loadLocal, loadBabyInfo and
 * loadUserTags. Lists in preferences are kept as a count key plus one key per index, so the
 * readers and logout must read the same count to reach every entry. logout clears only those
 * preference keys, and serialize passes the whole object to the database manager. The nested types
 * are Parcelable; each writes and reads its fields in one fixed order. UserData also keeps a baby
 * map, keyed by id, that is derived from its baby list.
 */
package com.alvetro.lantaro.logic.network.json;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alvetro.lantaro.logic.db.DaoDbManager;
import com.alvetro.lantaro.logic.db.daometa.GroupInfo;
import com.alvetro.lantaro.logic.db.daometa.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prefs.SharedPrefs;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import app.util7.StringUtils;

import com.google.gson.annotations.SerializedName;

/**
 * A response envelope of a status code plus a UserData payload. Both local loaders set code to 0
 * and return null, not an empty payload, when no user id is stored.
 */
public class UserInfoTemplate implements Serializable {
    private static final long serialVersionUID = -4334767760241481106L;

    public int code;
    public UserData data;

    /**
     * Rebuilds the baby list from indexed preference keys. With USER_BABY_COUNT = 2 it reads
     * USER_BABY_ID0, USER_BABY_ID1 and so on for each of the five fields; a missing string comes
     * back as "".
     */
    public static ArrayList<BabyInfoData> loadBabyInfo() {
        ArrayList<BabyInfoData> b = new ArrayList<>();
        // A missing count gives 0, and a count of 0 or less skips the loop, so the result is an
        // empty list and never null.
        int size = SharedPrefs.getInt("USER_BABY_COUNT", 0);
        if (size != 0) {
            for (int i = 0; i < size; ++i) {
                String bid = SharedPrefs.getString(
                        "USER_BABY_ID" + i, "");
                String bnick = SharedPrefs.getString(
                        "USER_BABY_NICK" + i, "");
                String bbd = SharedPrefs.getString(
                        "USER_BABY_BIRTH_DAY" + i, "");
                String bprt = SharedPrefs.getString(
                        "USER_BABY_PRT" + i, "");
                String bava = SharedPrefs.getString(
                        "USER_BABY_AVA" + i, "");

                // The five-argument constructor leaves gender, level, groupTag and
                // lastEntranceTestTime null, because only five fields are stored per baby in
                // preferences.
                b.add(new BabyInfoData(bid, bnick, bbd, bprt, bava));
            }
        }
        return b;
    }

    /**
     * Builds a full template from the stored UserInfo row and then reads that user's babies and
     * groups by its UID. Returns null when there is no row or its UID is null or empty.
     */
    public static UserInfoTemplate loadFromDb() {
        UserInfoTemplate t = new UserInfoTemplate();
        t.code = 0;
        t.data = new UserData();

        UserInfo info = DaoDbManager.getInstance().readUserInfoFromDb();
        final String uid;
        // uid is assigned inside the condition. Because || short-circuits, it is set only when
        // info is non-null, and it must be non-empty to continue.
        if ((info == null) || (TextUtils.isEmpty((uid = info.getUID())))) {
            return null;
        }

        t.data._id = info.getUID();
        t.data.nick = info.getNICK();
        t.data.access_token = info.getACCESS_TOKEN();
        t.data.tok = info.getJ_TOKEN();
        t.data.ava = info.getAVA();
        t.data.typ = info.getTYP();
        t.data.tts = info.getTTS();
        t.data.u = info.getU();

        t.data.isNew = info.getIS_NEW();
        t.data.userInfoSegP = info.getSEGP();
        t.data.userInfoSegType = info.getSEGTYPE();

        t.data.city = info.getCITY();
        t.data.desc = info.getDESC();
        t.data.bg = info.getBG();
        t.data.guaid = info.getGUAID();

        t.data.mobile = info.getMOBILE();
        t.data.tag = StringUtils.splitList(info.getTAG_STRS());

        t.data.forum = new ForumPart();
        t.data.forum.thread = info.getFORUM_THREAD();
        t.data.forum.reply = info.getFORUM_REPLY();
        t.data.forum.sel = info.getFORUM_SEL();
        t.data.forum.fav = info.getFORUM_FAV();
        t.data.forum.done = info.getFORUM_DONE();
        t.data.grptask = info.getKEY_GRPTASK();
        t.data.cts = info.getCTS();

        t.data.last_login_time = info.getLAST_LOGIN_TIME();
        // The stored value is an int; setOnLine maps any positive number to true, and 0 or a
        // negative number to false.
        t.data.setOnLine(info.getIS_ON_LINE());

        t.data.membership = new Membership();
        t.data.membership.status = info.getMEMBER_SHIP_STATUS();
        t.data.membership.duets = info.getMEMBER_SHIP_DUETS();

        t.data._id = uid;

        // Babies and groups are read with the same uid that passed the check above, so they belong
        // to the row just loaded.
        List<com.alvetro.lantaro.logic.db.daometa.BabyInfo> babyList = DaoDbManager.getInstance()
                .readBabyInfosFromDb(uid);
        ArrayList<BabyInfoData> babyDataList = new ArrayList<>();
        for (com.alvetro.lantaro.logic.db.daometa.BabyInfo baby :
                babyList) {
            BabyInfoData data = new BabyInfoData(
                    baby.getBABY_ID(),
                    baby.getBABY_NICK(),
                    baby.getBABY_BD(),
                    baby.getBABY_PRT(),
                    baby.getBABY_AVA(),
                    baby.getBABY_GENDER(),
                    baby.getBABY_LEVEL()
            );
            babyDataList.add(data);
        }
        // Assigning b directly skips resetBabyMap. The map built in the UserData constructor is
        // still empty, so the first getBabyMap call rebuilds it from this list.
        t.data.b = babyDataList;

        List<GroupInfo> groupList = DaoDbManager.getInstance().readGroupInfoFromDb(uid);
        ArrayList<GroupInfoTemplate.GroupData> groupDataList = new ArrayList<>();
        for (GroupInfo item :
                groupList) {
            // Only the id and title come from the database row; the other GroupData fields keep
            // their defaults.
            GroupInfoTemplate.GroupData groupData = new GroupInfoTemplate.GroupData();
            groupData._id = item.getGROUP_ID();
            groupData.title = item.getGROUP_TITLE();
            groupDataList.add(groupData);
        }

        t.data.groups = groupDataList;
        return t;
    }

    /**
     * Rebuilds a lighter template from preference keys. Fields with no key here, such as mobile,
     * guaid, membership and groups, stay at their defaults.
     */
    public static UserInfoTemplate loadLocal() {
        UserInfoTemplate t = new UserInfoTemplate();
        t.code = 0;
        t.data = new UserData();
        // The babies are loaded before the id check, so on a null id that work is thrown away and
        // null is returned.
        t.data.b = loadBabyInfo();

        t.data._id = SharedPrefs
                .getString("USER_ID", null);
        // USER_ID is the only key whose absence makes the whole load fail; the other keys default
        // to null, false or 0.
        if (t.data._id == null) {
            return null;
        }
        t.data.nick = SharedPrefs
                .getString("USER_NICK", null);
        t.data.access_token = SharedPrefs.getString(
                "USER_ACCESS_TOKEN", null
        );
        t.data.tok = SharedPrefs.getString("USER_TOKEN", null);
        t.data.ava = SharedPrefs.getString("USER_AVA", null);
        t.data.typ = SharedPrefs.getString("USER_TYP", null);

        t.data.tts = SharedPrefs.getString("USER_TTS", null);
        t.data.u = SharedPrefs.getString("USER_U", null);
        t.data.isNew = SharedPrefs.getBoolean("USER_NEW", false);

        t.data.userInfoSegP =
                SharedPrefs.getString("USER_P", null);
        t.data.userInfoSegType =
                SharedPrefs.getString("USER_TYPE", null);

        t.data.city = SharedPrefs.getString("USER_CITY", null);
        t.data.desc = SharedPrefs.getString("USER_DESC", null);
        t.data.bg = SharedPrefs.getString("USER_BG", null);

        // Each forum counter defaults to 0 when its key is missing. done has no preference key, so
        // it stays false.
        t.data.forum = new ForumPart();
        t.data.forum.thread =
                SharedPrefs.getLong("USER_FORUM_THREAD", 0L);
        t.data.forum.reply =
                SharedPrefs.getLong("USER_FORUM_REPLY", 0L);
        t.data.forum.sel =
                SharedPrefs.getLong("USER_FORUM_SEL", 0L);
        t.data.forum.fav =
                SharedPrefs.getLong("USER_FORUM_FAV", 0L);

        t.data.tag = loadUserTags();
        return t;
    }

    /**
     * Same count-plus-index layout as the babies: USER_TAG_COUNT = 3 reads USER_TAG0 to USER_TAG2,
     * and a missing tag is added as "".
     */
    public static ArrayList<String> loadUserTags() {
        ArrayList<String> tags = new ArrayList<>();
        int size = SharedPrefs.getInt(
                "USER_TAG_COUNT", 0
        );
        if (size != 0) {
            for (int i = 0; i < size; ++i) {
                tags.add(SharedPrefs.getString(
                        "USER_TAG" + i, ""
                ));
            }
        }
        return tags;
    }

    /**
     * A null payload counts as a guest. A non-null payload with typ null counts as not a guest,
     * because the comparison is on the literal.
     */
    public boolean isNotGuest() {
        return data != null && !"guest".equals(data.typ);
    }

    /**
     * True when a mobile number is present, or when typ is one of four fixed account-type strings.
     * A null payload gives false.
     */
    public boolean isRecordedType() {
        return data != null &&
                (
                        !TextUtils.isEmpty(data.mobile) ||
                                "wechat".equals(data.typ) ||
                                "qq".equals(data.typ) ||
                                "weibo".equals(data.typ) ||
                                "email".equals(data.typ)
                );
    }

    /**
     * Removes the preference keys that loadLocal and its helpers read, plus CUR_CHOSEN_BABY_INDEX.
     * It does not touch the database or this object's fields.
     */
    public void logout() {
        SharedPrefs.remove("USER_ID");
        SharedPrefs.remove("USER_NICK");
        SharedPrefs.remove("USER_ACCESS_TOKEN");
        SharedPrefs.remove("USER_TOKEN");
        SharedPrefs.remove("USER_AVA");
        SharedPrefs.remove("USER_TYP");

        SharedPrefs.remove("USER_TTS");
        SharedPrefs.remove("USER_U");
        SharedPrefs.remove("USER_NEW");

        SharedPrefs.remove("USER_P");
        SharedPrefs.remove("USER_TYPE");

        SharedPrefs.remove("USER_CITY");
        SharedPrefs.remove("USER_DESC");
        SharedPrefs.remove("USER_BG");

        SharedPrefs.remove("USER_FORUM_THREAD");
        SharedPrefs.remove("USER_FORUM_REPLY");
        SharedPrefs.remove("USER_FORUM_SEL");
        SharedPrefs.remove("USER_FORUM_FAV");

        // The count must be read before USER_BABY_COUNT is removed below. Otherwise the loop would
        // see 0 and leave every indexed baby key behind.
        int size = SharedPrefs.getInt("USER_BABY_COUNT", 0);
        if (size != 0) {
            for (int i = 0; i < size; ++i) {
                SharedPrefs.remove("USER_BABY_ID" + i);
                SharedPrefs.remove("USER_BABY_NICK" + i);
                SharedPrefs.remove("USER_BABY_BIRTH_DAY" + i);
                SharedPrefs.remove("USER_BABY_PRT" + i);
                SharedPrefs.remove("USER_BABY_AVA" + i);
            }
        }
        SharedPrefs.remove("USER_BABY_COUNT");
        SharedPrefs.remove("CUR_CHOSEN_BABY_INDEX");

        // The same order rule applies to the tags: read the count first, remove the indexed keys,
        // and remove the count key last.
        size = SharedPrefs.getInt("USER_TAG_COUNT", 0);
        if (size != 0) {
            for (int i = 0; i < size; ++i) {
                SharedPrefs.remove("USER_TAG" + i);
            }
        }
        SharedPrefs.remove("USER_TAG_COUNT");
    }

    /**
     * Storage is done entirely by DaoDbManager.storeUserInfo, and loadFromDb is the matching
     * reader. No preference keys are written here.
     */
    public void serialize() {
        DaoDbManager.getInstance().storeUserInfo(this);
    }

    @Override
    public String toString() {
        return "UserInfoTemplate{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

    /**
     * The user payload filled from JSON, the database or preferences. Only the fields listed in
     * writeToParcel cross a Parcel; every other field comes back at its field-initializer default.
     */
    public static class UserData implements Parcelable {
        public ArrayList<String> tag = new ArrayList<>();
        public ArrayList<GroupInfoTemplate.GroupData> groups = new ArrayList<>();
        public HashMap<String, String> testAb = new HashMap<>();
        public boolean ghsPopUp = false; //default false
        public String groupTag;
        public String recommendLevel;

        /**
         * Derived from b and never parcelled. It only matches b when the list is changed through
         * setB, addBaby or the constructor.
         */
        private HashMap<String, BabyInfoData> babies = new HashMap<>();// bid ->BabyInfoData

        public ArrayList<BabyInfoData> getB() {
            return b;
        }

        /**
         * Public, so code that assigns or mutates b directly leaves the baby map as it was.
         * getBabyMap rebuilds the map only when it is null or empty.
         */
        public ArrayList<BabyInfoData> b = new ArrayList<>();
        public boolean needOnboarding;

        public String _id;
        public String nick;
        public String access_token;
        public String tok;
        public String ava;
        public String typ;

        public String tts;
        public String u;
        /**
         * Maps the JSON key "new" to this field, because new is a Java keyword and cannot be a
         * field name.
         */
        @SerializedName("new")
        public boolean isNew;

        public String userInfoSegP;
        public String userInfoSegType;

        public String city;
        public String desc;
        public String bg;
        public String guaid;

        public String mobile;

        public ForumPart forum;

        public boolean grptask;
        public String cts;

        public int credits;
        public HashMap<String, Boolean> bind;

        public Membership membership;

        public String mask;

        public boolean isOnLine;

        public boolean referral;
        public boolean referrer;

        public String registerFrom;
        public String JLGLFirstLoginTime;
        public String last_login_time;

        public boolean buystatus; // 购买状态
        public String homeType;
        public boolean showTCRoadmap;
        public boolean isTCPaidUser;

        public LoginInfo login_info;

        /**
         * Converts the flag to the int form used by setOnLine, for example true gives 1.
         */
        public int getOnLine() {
            return isOnLine ? 1 : 0;
        }

        public void setOnLine(int onLine) {
            isOnLine = onLine > 0;
        }

        /**
         * Replaces the list and rebuilds the map at once; passing null leaves an empty map.
         */
        public void setB(ArrayList<BabyInfoData> b){
            this.b = b;
            resetBabyMap();
        }

        /**
         * Field initializers run first, so b is an empty list here and the map starts empty.
         */
        public UserData(){
            resetBabyMap();
        }

        /**
         * Lazily rebuilds when the map is empty. This covers payloads made by the Parcel
         * constructor or by direct assignment to b, but a stale non-empty map is returned as is.
         */
        public HashMap<String, BabyInfoData> getBabyMap() {
            if (babies ==null || babies.size()<=0){
                resetBabyMap();
            }
            return babies;
        }

        /**
         * b must be non-null here. The whole map is rebuilt on each add, not just the new entry
         * inserted.
         */
        public void addBaby(BabyInfoData data){
            this.b.add(data);
            resetBabyMap();
        }

        /**
         * Babies with a null or empty _id are left out of the map. When two babies share an _id,
         * the later one in b wins.
         */
        private void resetBabyMap(){
            babies = new HashMap<>();
            if (b!=null){
                for (BabyInfoData baby: b){
                    if (!TextUtils.isEmpty(baby._id)){
                        babies.put(baby._id, baby);
                    }
                }
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The read order in UserData(Parcel) must match this write order field for field; any
         * insert or reorder has to be made on both sides.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(b);
            dest.writeString(_id);
            dest.writeString(nick);
            dest.writeString(access_token);
            dest.writeString(tok);
            dest.writeString(ava);
            dest.writeString(typ);
            dest.writeString(tts);
            dest.writeString(u);
            dest.writeByte(isNew ? (byte) 1 : (byte) 0);
            dest.writeByte(needOnboarding ? (byte) 1 : (byte) 0);
            dest.writeString(userInfoSegP);
            dest.writeString(userInfoSegType);
            dest.writeString(city);
            dest.writeString(desc);
            dest.writeString(bg);
            dest.writeString(guaid);
            dest.writeString(mobile);
            dest.writeParcelable(forum, flags);
            dest.writeStringList(tag);
            dest.writeTypedList(groups);
            dest.writeByte(grptask ? (byte) 1 : (byte) 0);
            dest.writeString(cts);
            dest.writeInt(credits);
            // bind is written as one Serializable object, so its map type must survive Java
            // serialization.
            dest.writeSerializable(bind);
            dest.writeByte(referral ? (byte) 1 : (byte) 0);
            dest.writeByte(referrer ? (byte) 1 : (byte) 0);
            dest.writeParcelable(membership, flags);
            dest.writeString(mask);
            dest.writeByte(showTCRoadmap ? (byte) 1 : (byte) 0);
            dest.writeByte(isTCPaidUser ? (byte) 1 : (byte) 0);
            dest.writeParcelable(login_info, flags);
        }

        /**
         * Reads in exactly the writeToParcel order. Field initializers still run, so testAb,
         * babies and the like start fresh, and babies stays empty until getBabyMap rebuilds it.
         */
        protected UserData(Parcel in) {
            b = in.createTypedArrayList(BabyInfoData.CREATOR);
            _id = in.readString();
            nick = in.readString();
            access_token = in.readString();
            tok = in.readString();
            ava = in.readString();
            typ = in.readString();
            tts = in.readString();
            u = in.readString();
            isNew = in.readByte() != 0;
            needOnboarding = in.readByte() != 0;
            userInfoSegP = in.readString();
            userInfoSegType = in.readString();
            city = in.readString();
            desc = in.readString();
            bg = in.readString();
            guaid = in.readString();
            mobile = in.readString();
            forum = in.readParcelable(ForumPart.class.getClassLoader());
            tag = in.createStringArrayList();
            groups = in.createTypedArrayList(GroupInfoTemplate.GroupData.CREATOR);
            grptask=in.readByte() != 0;
            cts=in.readString();
            credits = in.readInt();
            // An unchecked cast; it relies on the writer having stored a HashMap<String, Boolean>.
            bind = (HashMap<String, Boolean>) in.readSerializable();
            referral=in.readByte() != 0;
            referrer=in.readByte() != 0;
            membership = in.readParcelable(Membership.class.getClassLoader());
            mask = in.readString();
            showTCRoadmap = in.readByte() != 0;
            isTCPaidUser = in.readByte() != 0;
            login_info = in.readParcelable(LoginInfo.class.getClassLoader());
        }

        public static final Creator<UserData> CREATOR = new Creator<UserData>() {
            @Override
            public UserData createFromParcel(Parcel in) {
                return new UserData(in);
            }

            @Override
            public UserData[] newArray(int size) {
                return new UserData[size];
            }
        };

        /**
         * Prints only a subset of fields; groups, tags, forum, membership and login_info are left
         * out.
         */
        @Override
        public String toString() {
            return "UserData{" +
                    "b=" + b +
                    ", _id='" + _id + '\'' +
                    ", nick='" + nick + '\'' +
                    ", access_token='" + access_token + '\'' +
                    ", tok='" + tok + '\'' +
                    ", ava='" + ava + '\'' +
                    ", typ='" + typ + '\'' +
                    ", tts='" + tts + '\'' +
                    ", u='" + u + '\'' +
                    ", isNew=" + isNew +
                    ", needOnboarding=" + needOnboarding +
                    ", userInfoSegP='" + userInfoSegP + '\'' +
                    ", userInfoSegType='" + userInfoSegType + '\'' +
                    ", city='" + city + '\'' +
                    ", last_login_time='" + last_login_time + '\'' +
                    ", is_on_line='" + isOnLine + '\'' +
                    '}';
        }
    }

    /**
     * Login details, one string per account kind. The only constructor reads from a Parcel, in the
     * same order writeToParcel uses.
     */
    public static class LoginInfo implements Parcelable{
        public String type;
        public String mobile;
        public String wechat;
        public String qq;
        public String weibo;
        public String email;

        protected LoginInfo(Parcel in) {
            type = in.readString();
            mobile = in.readString();
            wechat = in.readString();
            qq = in.readString();
            weibo = in.readString();
            email = in.readString();
        }

        public static final Creator<LoginInfo> CREATOR = new Creator<LoginInfo>() {
            @Override
            public LoginInfo createFromParcel(Parcel in) {
                return new LoginInfo(in);
            }

            @Override
            public LoginInfo[] newArray(int size) {
                return new LoginInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            dest.writeString(mobile);
            dest.writeString(wechat);
            dest.writeString(qq);
            dest.writeString(weibo);
            dest.writeString(email);
        }
    }

    /**
     * One baby record; the five-argument constructor is used for preference data and the
     * seven-argument one for database rows.
     */
    public static class BabyInfoData implements Parcelable {
        public String _id;
        public String nick;
        public String bd;
        public String prt;
        public String ava;
        public String gender;
        public String level;
        public String groupTag;
        /**
         * Maps the JSON key lastAdmissionTs onto this field.
         */
        @SerializedName("lastAdmissionTs")
        public String lastEntranceTestTime;

        public BabyInfoData(String id, String n, String b, String p, String a) {
            _id = id;
            nick = n;
            bd = b;
            prt = p;
            ava = a;
        }

        public BabyInfoData(String id, String n, String b, String p, String a, String gender, String level) {
            this(id, n, b, p, a);
            this.gender = gender;
            this.level = level;
        }

        public static final Creator<BabyInfoData> CREATOR = new Creator<BabyInfoData>() {
            @Override
            public BabyInfoData createFromParcel(Parcel in) {
                return new BabyInfoData(in);
            }

            @Override
            public BabyInfoData[] newArray(int size) {
                return new BabyInfoData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Equality ignores _id, groupTag and lastEntranceTestTime. Two babies with different ids
         * but the same nick, ava, bd, prt, gender and level are equal. A null argument fails the
         * instanceof test and gives false.
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof BabyInfoData)) {
                return false;
            }
            if (o == this) {
                return true;
            }

            BabyInfoData other = (BabyInfoData) o;
            return new EqualsBuilder()
                    .append(nick, other.nick)
                    .append(ava, other.ava)
                    .append(bd, other.bd)
                    .append(prt, other.prt)
                    .append(gender, other.gender)
                    .append(level, other.level)
                    .isEquals();
        }

        /**
         * Uses the same six fields as equals, so equal objects get equal hash codes.
         */
        @Override
        public int hashCode() {
            return new HashCodeBuilder(17, 31).
                    append(nick).
                    append(ava).
                    append(bd).
                    append(prt).
                    append(gender).
                    append(level).
                    toHashCode();
        }

        @Override
        public String toString() {
            return "BabyInfoData{" +
                    "_id='" + _id + '\'' +
                    ", nick='" + nick + '\'' +
                    ", bd='" + bd + '\'' +
                    ", prt='" + prt + '\'' +
                    ", ava='" + ava + '\'' +
                    ", gender='" + gender + '\'' +
                    '}';
        }

        /**
         * Nine strings in a fixed order that the Parcel constructor below reads back one for one.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(_id);
            dest.writeString(nick);
            dest.writeString(bd);
            dest.writeString(prt);
            dest.writeString(ava);
            dest.writeString(gender);
            dest.writeString(level);
            dest.writeString(lastEntranceTestTime);
            dest.writeString(groupTag);
        }

        private BabyInfoData(Parcel in) {
            _id = in.readString();
            nick = in.readString();
            bd = in.readString();
            prt = in.readString();
            ava = in.readString();
            gender = in.readString();
            level = in.readString();
            lastEntranceTestTime = in.readString();
            groupTag = in.readString();
        }
    }

    /**
     * Forum counters for the user. done travels through the Parcel as an int, where any non-zero
     * value reads back as true.
     */
    public static class ForumPart implements Parcelable {
        public long thread;
        public long reply;
        public long sel;
        public long fav;
        public boolean done;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.thread);
            dest.writeLong(this.reply);
            dest.writeLong(this.sel);
            dest.writeLong(this.fav);
            dest.writeInt(this.done ? 1 : 0);
        }

        public ForumPart() {
        }

        private ForumPart(Parcel in) {
            this.thread = in.readLong();
            this.reply = in.readLong();
            this.sel = in.readLong();
            this.fav = in.readLong();
            this.done = in.readInt() != 0;
        }

        public static final Creator<ForumPart> CREATOR = new Creator<ForumPart>() {
            @Override
            public ForumPart createFromParcel(Parcel source) {
                return new ForumPart(source);
            }

            @Override
            public ForumPart[] newArray(int size) {
                return new ForumPart[size];
            }
        };
    }

    /**
     * Membership status and duets strings, parcelled in the order status then duets.
     */
    public static class Membership implements Parcelable {
        public String status;
        public String duets;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.status);
            dest.writeString(this.duets);
        }

        public Membership() {
        }

        protected Membership(Parcel in) {
            this.status = in.readString();
            this.duets = in.readString();
        }

        public static final Creator<Membership> CREATOR = new Creator<Membership>() {
            @Override
            public Membership createFromParcel(Parcel source) {
                return new Membership(source);
            }

            @Override
            public Membership[] newArray(int size) {
                return new Membership[size];
            }
        };
    }

    /**
     * A response envelope of a status code plus a single baby record.
     */
    public static class BabyInfoDataTmp implements Serializable {
        private static final long serialVersionUID = 5075390790280673678L;

        public int code;
        public BabyInfoData data;
    }
}
