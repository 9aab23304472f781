/*
 * Holds one unit of lessons as received over the network and lets it pass between Android
 * components as a Parcel. UnitDataTemplate wraps a code and one UnitData, which holds a list of
 * CourseData. Each CourseData holds SubData items, each of which may point to a ResourseData, and
 * may also hold a WeiKe. Each Parcelable type writes its fields in writeToParcel and reads them
 * back in its Parcel constructor in the same order, so those two methods of a type must always
 * change together. The status helpers turn string status values into booleans for callers.
 */
package com.alvetro.lantaro.logic.network.json;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import util.FlavorViewModel;

import java.io.Serializable;
import java.util.ArrayList;

public class UnitDataTemplate implements android.os.Parcelable {

    /**
     * Travels as the first int of the parcel, ahead of data.
     */
    public int code;
    public UnitData data;

    @Override
    public String toString() {
        // Prints only data; code is left out of the text.
        return "UnitDataTemplate{" +
                "data=" + data +
                '}';
    }

    public static class ResourseData implements Parcelable {
        /** 真实资源id */
        public String _id;
        /** 资源坑点 */
        public String typ;

        /**
         * Reads _id then typ, the same order writeToParcel writes them; a null string written to
         * the parcel reads back as null.
         */
        protected ResourseData(Parcel in) {
            _id = in.readString();
            typ = in.readString();
        }

        /**
         * Android looks up this field by name when unparceling, for example when SubData's
         * constructor calls readParcelable for its resource.
         */
        public static final Creator<ResourseData> CREATOR = new Creator<ResourseData>() {
            @Override
            public ResourseData createFromParcel(Parcel in) {
                return new ResourseData(in);
            }

            @Override
            public ResourseData[] newArray(int size) {
                return new ResourseData[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(_id);
            dest.writeString(typ);
        }
    }

    public static class SubData implements Parcelable, Serializable {

        /**
         * Kept fixed so that Java serialization still matches serialized data as long as the
         * fields stay compatible.
         */
        private static final long serialVersionUID = 1526772286645796288L;

        // normal 可用  locked 不可用
        public String status;
        // 坑点id
        public String _id;
        public String typ;
        public String pic;
        public ResourseData resource;

        protected SubData(Parcel in) {
            status = in.readString();
            _id = in.readString();
            typ = in.readString();
            pic = in.readString();
            // ResourseData's class loader lets the parcel find ResourseData.CREATOR; a resource
            // written as null reads back as null.
            resource = in.readParcelable(ResourseData.class.getClassLoader());
        }

        public static final Creator<SubData> CREATOR = new Creator<SubData>() {
            @Override
            public SubData createFromParcel(Parcel in) {
                return new SubData(in);
            }

            @Override
            public SubData[] newArray(int size) {
                return new SubData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Ignores case, so "Completed" counts, while isLocked below needs the exact lowercase
         * "locked"; both expect status to be non-null.
         */
        public boolean isCompleted() {
            return status.equalsIgnoreCase("completed");
        }

        public boolean isLocked() {
            return status.equals("locked");
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(status);
            dest.writeString(_id);
            dest.writeString(typ);
            dest.writeString(pic);
            // writeParcelable records the class name before the contents, which readParcelable in
            // the constructor relies on.
            dest.writeParcelable(resource, flags);
        }

    }

    public static class CourseData implements Parcelable {
        // completed current以上 该课已完成 locked 未到该课
        public String status;
        public String _id;
        public String hint;
        // 预习
        public boolean preview;
        public String ttl;
        /**
         * Starts empty for code that fills it in; the Parcel constructor replaces it with the list
         * read back.
         */
        public ArrayList<SubData> subs = new ArrayList<>();

        /** roadmap star coin，可能为null */
        public String progress;
        /** roadmap 课程名 eg: We are my parents，可能为null */
        public String cttl;
        /** 课程完成人数，已完成时展示 */
        public int doneusers;
        /** 缩略图 */
        public String thmb;
        /** 描述 */
        public String desc;

        // 课程精分类, vip, normal
        public String cat;

        public String itemid;

        public WeiKe weike;

        public String wechatcode;
        //是否已经分享过该课程图卡
        public boolean shareable;
        //是不是通过微信领取的课程（方舟体验课）
        public boolean wechatget;


        protected CourseData(Parcel in) {
            status = in.readString();
            _id = in.readString();
            hint = in.readString();
            // Booleans travel as ints, 1 for true and 0 for false, matching writeToParcel; any
            // other int reads as false.
            preview = in.readInt() == 1 ? true : false;
            ttl = in.readString();
            // Each element was written by writeList along with its type, so the SubData class
            // loader is needed to rebuild the items as SubData.
            subs = in.readArrayList(SubData.class.getClassLoader());
            progress = in.readString();
            cttl = in.readString();
            doneusers = in.readInt();
            thmb = in.readString();
            desc = in.readString();
            cat = in.readString();
            itemid = in.readString();
            // WeiKe is Serializable but not Parcelable, so it goes through Java serialization and
            // is cast back; a null weike reads back as null.
            weike=(WeiKe)in.readSerializable();
            wechatcode=in.readString();
            shareable=in.readInt()==1?true:false;
            wechatget=in.readInt()==1?true:false;
        }

        public static final Creator<CourseData> CREATOR = new Creator<CourseData>() {
            @Override
            public CourseData createFromParcel(Parcel in) {
                return new CourseData(in);
            }

            @Override
            public CourseData[] newArray(int size) {
                return new CourseData[size];
            }
        };

        /**
         * True when the weike status is "available" or "unavailable"; weike must be non-null,
         * which hasWeiKe can check first.
         */
        public boolean isWeiKe(){
            return this.weike.status.equals("available") || this.weike.status.equals("unavailable");
        }

        public boolean isCurrent(){
            // Counts both "available" and "unavailable" as the current lesson; "locked" or
            // "completed" gives false.
            return this.status.equals("available") || this.status.equals("unavailable");
        }

        public boolean isAvailable(){
            return this.status.equals("available");
        }

        public boolean isLocked(){
            return this.status.equals("locked");
        }
        public boolean isUnLocked(){
            return this.status.equals("unlocked");
        }
        public boolean isUnAvailable(){
            // Ignores case, unlike isAvailable, so "Unavailable" also gives true.
            return this.status.equalsIgnoreCase("unavailable");
        }
        public boolean isCompleted(){
            return this.status.equalsIgnoreCase("completed");
        }
        public boolean hasSub(){
            // The answer depends entirely on how FlavorViewModel.isEmpty treats the subs list.
            return !FlavorViewModel.isEmpty(subs);
        }
        public boolean hasWeiKe(){
            return weike != null;
        }

        public boolean isWeiChatUnlockCourse(){
            // Guards against a missing weike and an empty status, then ignores case, so "WeChat"
            // also gives true.
            return this.weike != null && !TextUtils.isEmpty(this.weike.status)
                    && this.weike.status.equalsIgnoreCase("wechat");
        }

        public boolean isInteractCourse(){
            // Gives false when weike or its status is null; otherwise it is true for either
            // interaction status, and the two methods below separate those cases.
            return this.weike == null || this.weike.status == null ? false : this.weike.status.equals("interactionunavailable") || this.weike.status.equals("interactionavailable");
        }
        /**
         * 是否需要互动课付费
         */
        public boolean needInteractCoursePay(){
            return this.weike == null || this.weike.status == null ? false : this.weike.status.equals("interactionunavailable");
        }

        /**
         * 是否已经购买互动课
         */
        public boolean hasInteractCoursePay(){
            return this.weike == null || this.weike.status == null ? false : this.weike.status.equals("interactionavailable");
        }
        public boolean isShareable(){
            return shareable;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here must mirror the Parcel constructor field for field; swapping hint and
            // ttl, for example, would load each value into the other field on read.
            dest.writeString(status);
            dest.writeString(_id);
            dest.writeString(hint);
            dest.writeInt(preview ? 1 : 0);
            dest.writeString(ttl);
            // Writes each SubData together with its type so that readArrayList can rebuild it.
            dest.writeList(subs);
            dest.writeString(progress);
            dest.writeString(cttl);
            dest.writeInt(doneusers);
            dest.writeString(thmb);
            dest.writeString(desc);
            dest.writeString(cat);
            dest.writeString(itemid);
            // Java-serializes the whole WeiKe, including its packages list and its poster fields.
            dest.writeSerializable(weike);
            dest.writeString(wechatcode);
            // Same 1 or 0 encoding the constructor decodes for preview.
            dest.writeInt(shareable ? 1:0);
            dest.writeInt(wechatget ? 1:0);
        }
    }

    /**
     * Plain Serializable holder that is parceled only inside CourseData, through
     * writeSerializable.
     */
    public static class WeiKe implements Serializable{
        private static final long serialVersionUID = 1181507348684655717L;

        //available ：可连线  unavailable ：只可看  interactionunavailable ：互动课需要付费  interactionavailable ： 互动课已购买  locked ：锁住 不可看
        public String status;
        public ArrayList<String> packages;
        public String ttl;
        public String url;
        public String icon;
        public String postera;
        public String posterb;

        public boolean isUnAvailable(){
            // Exact, case-sensitive match; status must be non-null.
            return this.status.equals("unavailable");
        }
    }

    public static class UnitData implements Parcelable {
        public String _id;
        // 本单元总课程数
        public int coursecount;
        // 第几单元
        public int unit;
        // 已到第几课
        public int courseindex;
        public ArrayList<CourseData> courses = new ArrayList<>();
        // 单元头像
        public String icon;
        // 单元名称
        public String title;
        // 单元关卡介绍
        public String ctitle;
        // locked业务还没到 unavailable 课程未解锁 current当前课程 completed本单元完成
        public String status;
        public String intro;
        public String discuss;

        // single 只有一次课，可能要提示；答疑未回，要rating；unit 每单元结束有总局, 旧数据不返回；roadmap 测评课
        public String typ;

        //测评课的形象
        public Guavatar guavatar;

        /**
         * Reads in the same order writeToParcel writes: ids and counts first, then courses, text
         * fields, typ and guavatar.
         */
        protected UnitData(Parcel in) {
            _id = in.readString();
            coursecount = in.readInt();
            unit = in.readInt();
            courseindex = in.readInt();
            // The CourseData class loader lets each listed item be rebuilt through
            // CourseData.CREATOR.
            courses = in.readArrayList(CourseData.class.getClassLoader());
            icon = in.readString();
            title = in.readString();
            ctitle = in.readString();
            status=in.readString();
            intro = in.readString();
            discuss = in.readString();
            typ = in.readString();
            // The Guavatar class loader lets the parcel find its creator; a guavatar written as
            // null reads back as null.
            guavatar=in.readParcelable(Guavatar.class.getClassLoader());
        }

        public static final Creator<UnitData> CREATOR = new Creator<UnitData>() {
            @Override
            public UnitData createFromParcel(Parcel in) {
                return new UnitData(in);
            }

            @Override
            public UnitData[] newArray(int size) {
                return new UnitData[size];
            }
        };

        public boolean isSingle() {
            // A null or empty typ gives false; otherwise the match ignores case, so "SINGLE" gives
            // true.
            return !TextUtils.isEmpty(typ) ? this.typ.equalsIgnoreCase("single") : false;
        }

        public boolean isRoadMap() {
            // Same check as isSingle against "roadmap", so a unit with no typ is never a roadmap.
            return !TextUtils.isEmpty(typ) ? this.typ.equalsIgnoreCase("roadmap") : false;
        }

        public boolean hasCourse() {
            // Mirrors CourseData.hasSub, relying on FlavorViewModel.isEmpty for the courses list.
            return !FlavorViewModel.isEmpty(courses);
        }

        @Override
        public String toString() {
            // Leaves out the courses list, icon, intro, discuss and guavatar to keep log output
            // short.
            return "_id='" + _id + '\'' +
                    ", unit=" + unit +
                    ", courseindex=" + courseindex +
                    ", coursecount=" + coursecount +
                    ", status='" + status + '\'' +
                    ", title='" + title + '\'' +
                    ", ctitle='" + ctitle + '\'' +
                    ", typ='" + typ + '\'';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with the UnitData Parcel constructor; adding a field means
            // appending it at the same position in both methods.
            dest.writeString(_id);
            dest.writeInt(coursecount);
            dest.writeInt(unit);
            dest.writeInt(courseindex);
            // Writes each CourseData with its type, and each of those nests its own SubData list.
            dest.writeList(courses);
            dest.writeString(icon);
            dest.writeString(title);
            dest.writeString(ctitle);
            dest.writeString(status);
            dest.writeString(intro);
            dest.writeString(discuss);
            dest.writeString(typ);
            dest.writeParcelable(guavatar,flags);
        }
    }

    protected UnitDataTemplate(Parcel in) {
        // Reads code first, then data, matching writeToParcel.
        code = in.readInt();
        // The UnitData class loader lets the nested unit and everything under it be rebuilt.
        data = in.readParcelable(UnitData.class.getClassLoader());
    }

    public static final Creator<UnitDataTemplate> CREATOR = new Creator<UnitDataTemplate>() {
        @Override
        public UnitDataTemplate createFromParcel(Parcel in) {
            return new UnitDataTemplate(in);
        }

        @Override
        public UnitDataTemplate[] newArray(int size) {
            return new UnitDataTemplate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        // Writes the whole unit tree with the same flags, so nested Parcelables receive them as
        // well.
        dest.writeParcelable(data, flags);
    }
}
