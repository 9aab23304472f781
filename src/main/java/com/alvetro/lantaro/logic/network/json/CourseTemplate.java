/*
 * Models a course with its sub-parts and a user, and carries it between Android components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them.
 * Nested SubPart and ResPart objects are written and read the same way through their own CREATORs.
 * toString builds a readable dump of the fields.
 */
package com.alvetro.lantaro.logic.network.json;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CourseTemplate implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild an instance, and newArray to allocate typed arrays
     * of them.
     */
    public static final Creator<CourseTemplate> CREATOR = new Creator<CourseTemplate>() {
        @Override
        public CourseTemplate createFromParcel(Parcel in) {
            return new CourseTemplate(in);
        }

        @Override
        public CourseTemplate[] newArray(int size) {
            return new CourseTemplate[size];
        }
    };

    public String _id;
    public int donebaby;
    public int cur;
    public String bgcolor;
    public String ts;
    public String ttl;
    public String cttl;
    public String link;//课程目录跳转地址
    public int tot;//总共N课
    public String thmb;//缩略图
    public int alldone;
    public String bg;
    public String desc;
    public long cd;
    public int minage;
    public int maxage;
    public String cat;
    /**
     * Initialized here so the Parcel constructor has a list to fill with readTypedList; instance
     * initializers run before the constructor body.
     */
    public ArrayList<SubPart> subs = new ArrayList<>();

    public UserInfoTemplate.UserData user;

    /**
     * Reads must mirror writeToParcel one for one. Swapping two reads of the same type silently
     * assigns values to the wrong fields, and a type mismatch misreads everything after it.
     * minage, maxage and cat come after user in both methods, so any new field must be added at
     * the same position on both sides.
     */
    protected CourseTemplate(Parcel in) {
        _id = in.readString();
        donebaby = in.readInt();
        cur = in.readInt();
        bgcolor = in.readString();
        ts = in.readString();
        ttl = in.readString();
        cttl = in.readString();
        link = in.readString();
        tot = in.readInt();
        thmb = in.readString();
        alldone = in.readInt();
        bg = in.readString();
        desc = in.readString();
        cd = in.readLong();
        // Reads the list written by writeTypedList, rebuilding each element through
        // SubPart.CREATOR.
        in.readTypedList(subs, SubPart.CREATOR);
        // The UserData class loader is used to locate the Parcelable class recorded in the parcel.
        user = in.readParcelable(UserInfoTemplate.UserData.class.getClassLoader());

        minage = in.readInt();
        maxage = in.readInt();
        cat = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means none of the written contents are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeInt(donebaby);
        dest.writeInt(cur);
        dest.writeString(bgcolor);
        dest.writeString(ts);
        dest.writeString(ttl);
        dest.writeString(cttl);
        dest.writeString(link);
        dest.writeInt(tot);
        dest.writeString(thmb);
        dest.writeInt(alldone);
        dest.writeString(bg);
        dest.writeString(desc);
        dest.writeLong(cd);
        dest.writeTypedList(subs);
        // writeParcelable records the class name ahead of the fields, and readParcelable in the
        // constructor relies on it to find the CREATOR.
        dest.writeParcelable(user, flags);
        dest.writeInt(minage);
        dest.writeInt(maxage);
        dest.writeString(cat);
    }

    @Override
    public String toString() {
        return "CourseTemplate{" +
                "_id='" + _id + '\'' +
                ", donebaby=" + donebaby +
                ", cur=" + cur +
                ", bgcolor='" + bgcolor + '\'' +
                ", ts='" + ts + '\'' +
                ", ttl='" + ttl + '\'' +
                ", cttl='" + cttl + '\'' +
                ", link='" + link + '\'' +
                ", tot=" + tot +
                ", thmb='" + thmb + '\'' +
                ", alldone=" + alldone +
                ", bg='" + bg + '\'' +
                ", desc='" + desc + '\'' +
                ", cd=" + cd +
                ", subs=" + subs +
                ", user=" + user +
                '}';
    }

    /**
     * A course part with a progress count, description, picture, type and linked resource; it
     * parcels its fields in declaration order, with resource last.
     */
    public static class SubPart implements Parcelable {
        public String _id;
        public String courseid;
        public int done;
        public String desc;
        public String pic;
        public String typ;

        public ResPart resource;

        /**
         * This is the only constructor and it is private, so outside code gets SubPart instances
         * through CREATOR rather than new.
         */
        private SubPart(Parcel in) {
            _id = in.readString();
            courseid = in.readString();
            done = in.readInt();
            desc = in.readString();
            pic = in.readString();
            typ = in.readString();
            resource = in.readParcelable(ResPart.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(_id);
            dest.writeString(courseid);
            dest.writeInt(done);
            dest.writeString(desc);
            dest.writeString(pic);
            dest.writeString(typ);
            dest.writeParcelable(resource, flags);
        }

        @Override
        public String toString() {
            return "SubPart{" +
                    "courseid='" + courseid + '\'' +
                    ", done=" + done +
                    ", _id='" + _id + '\'' +
                    ", typ='" + typ + '\'' +
                    ", pic='" + pic + '\'' +
                    ", desc='" + desc + '\'' +
                    ", resource=" + resource +
                    '}';
        }

        public static final Creator<SubPart> CREATOR = new Creator<SubPart>() {
            @Override
            public SubPart createFromParcel(Parcel in) {
                return new SubPart(in);
            }

            @Override
            public SubPart[] newArray(int size) {
                return new SubPart[size];
            }
        };
    }

    /**
     * Holds a resource's id and type; its Parcel form is just those two strings, in that order.
     */
    public static class ResPart implements Parcelable {
        public String _id;
        public String typ;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(_id);
            dest.writeString(typ);
        }

        @Override
        public String toString() {
            return "ResPart{" +
                    "id='" + _id + '\'' +
                    ", typ='" + typ + '\'' +
                    '}';
        }

        public static final Creator<ResPart> CREATOR = new Creator<ResPart>() {
            @Override
            public ResPart createFromParcel(Parcel in) {
                return new ResPart(in);
            }

            @Override
            public ResPart[] newArray(int size) {
                return new ResPart[size];
            }
        };

        /**
         * Reads _id and then typ, matching writeToParcel.
         */
        private ResPart(Parcel in) {
            _id = in.readString();
            typ = in.readString();
        }
    }
}
