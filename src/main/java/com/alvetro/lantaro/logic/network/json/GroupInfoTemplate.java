/*
 * Models a group-info response: a code plus GroupData describing one group, with its age bracket,
 * members, activity and learning figures, owner and join settings. GroupData travels between
 * components as a Parcelable, nesting GroupAgeTemplate, CourseTemplate, user data and typed lists.
 * Its Parcel constructor reads fields in the exact order writeToParcel writes them. Equality and
 * hash code depend only on _id, so two GroupData objects with the same _id match in sets and maps
 * whatever their other fields hold.
 */
package com.alvetro.lantaro.logic.network.json;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class GroupInfoTemplate {
    public int code;
    public GroupData data;

    public static class GroupData implements Parcelable {

        public String _id;
        public GroupAgeTemplate age;
        public String desc;
        public String uid;
        public float learn0rate;
        public float active0rate;
        public int done7;
        /**
         * The list and map fields start non-null. The lists must exist because the Parcel
         * constructor fills them with readTypedList.
         */
        public ArrayList<GroupRecTemplate> rec = new ArrayList<>();
        public float active7;
        public HashMap<String, Float> learn7detail = new HashMap<>();
        public CourseTemplate task;
        public String cts;
        public ArrayList<GroupRecTemplate> active0 = new ArrayList<>();
        public String title;
        public int max;
        public String weekts;
        public String ava;
        public HashMap<String, Float> active7detail = new HashMap<>();
        public int maxage;
        public ArrayList<GroupMemberTemplate> members = new ArrayList<>();
        public int minage;
        public String bg;
        public ArrayList<GroupRecTemplate> learn0 = new ArrayList<>();
        public float learn7;
        public HashMap<String, Integer> done7detail = new HashMap<>();

        public boolean full;
        public UserInfoTemplate.UserData owner; // 创建者的用户的信息
        public String active0txt;
        public String learn0txt;
        public String active7txt;
        public String learn7txt;
        public String done7txt;
        public boolean verifycode;//是否需要口令入群
        public String code;//入群口令
        public int memberscount;//总成员数

        public GroupData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The field order here is the wire format. The Parcel constructor below reads the same
         * sequence, so a field added to one side must go in the same place on the other.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this._id);
            dest.writeParcelable(this.age, flags);
            dest.writeString(this.desc);
            dest.writeString(this.uid);
            dest.writeFloat(this.learn0rate);
            dest.writeFloat(this.active0rate);
            dest.writeInt(this.done7);
            dest.writeTypedList(this.rec);
            dest.writeFloat(this.active7);
            // writeMap writes the entries of the map. readHashMap in the constructor reads them
            // back into a new HashMap that replaces the initial one.
            dest.writeMap(this.learn7detail);
            dest.writeParcelable(this.task, flags);
            dest.writeString(this.cts);
            dest.writeTypedList(this.active0);
            dest.writeString(this.title);
            dest.writeInt(this.max);
            dest.writeString(this.weekts);
            dest.writeString(this.ava);
            dest.writeMap(this.active7detail);
            dest.writeInt(this.maxage);
            dest.writeTypedList(this.members);
            dest.writeInt(this.minage);
            dest.writeString(this.bg);
            dest.writeTypedList(this.learn0);
            dest.writeFloat(this.learn7);
            dest.writeMap(this.done7detail);


            // Booleans travel as ints: true is written as 1 and false as 0.
            dest.writeInt(this.full ? 1 : 0);
            dest.writeParcelable(this.owner, flags);
            dest.writeString(this.active0txt);
            dest.writeString(this.learn0txt);
            dest.writeString(this.active7txt);
            dest.writeString(this.learn7txt);
            dest.writeString(this.done7txt);
            dest.writeInt(this.verifycode ? 1 : 0);
            dest.writeString(this.code);
            dest.writeInt(this.memberscount);
        }

        /**
         * Reads fields in the same order as writeToParcel. The lists are filled in place in the
         * instances created by the field initializers, while the three maps are replaced by the
         * HashMaps readHashMap returns.
         */
        protected GroupData(Parcel in) {
            this._id = in.readString();
            this.age = in.readParcelable(GroupAgeTemplate.class.getClassLoader());
            this.desc = in.readString();
            this.uid = in.readString();
            this.learn0rate = in.readFloat();
            this.active0rate = in.readFloat();
            this.done7 = in.readInt();
            in.readTypedList(this.rec, GroupRecTemplate.CREATOR);
            this.active7 = in.readFloat();
            this.learn7detail = in.readHashMap(HashMap.class.getClassLoader());
            this.task = in.readParcelable(CourseTemplate.class.getClassLoader());
            this.cts = in.readString();
            in.readTypedList(this.active0, GroupRecTemplate.CREATOR);
            this.title = in.readString();
            this.max = in.readInt();
            this.weekts = in.readString();
            this.ava = in.readString();
            this.active7detail = in.readHashMap(HashMap.class.getClassLoader());
            this.maxage = in.readInt();
            in.readTypedList(this.members, GroupMemberTemplate.CREATOR);
            this.minage = in.readInt();
            this.bg = in.readString();
            in.readTypedList(this.learn0, GroupRecTemplate.CREATOR);
            this.learn7 = in.readFloat();
            this.done7detail = in.readHashMap(HashMap.class.getClassLoader());

            // full needs exactly 1 to read as true, while verifycode below treats any nonzero int
            // as true; for the 1 or 0 written above, both give the same result.
            this.full = in.readInt() == 1;
            this.owner = in.readParcelable(UserInfoTemplate.UserData.class.getClassLoader());
            this.active0txt = in.readString();
            this.learn0txt = in.readString();
            this.active7txt = in.readString();
            this.learn7txt = in.readString();
            this.done7txt = in.readString();
            this.verifycode = in.readInt() != 0;
            this.code = in.readString();
            this.memberscount = in.readInt();
        }

        /**
         * Android's Parcelable lookup finds this static CREATOR to rebuild GroupData from a
         * parcel.
         */
        public static final Creator<GroupData> CREATOR = new Creator<GroupData>() {
            public GroupData createFromParcel(Parcel source) {
                return new GroupData(source);
            }

            public GroupData[] newArray(int size) {
                return new GroupData[size];
            }
        };

        /**
         * Compares only _id through EqualsBuilder, so two groups whose _id are both null count as
         * equal. The instanceof test also returns false for a null argument.
         */
        @Override
        public boolean equals(Object other) {
            if (!(other instanceof GroupData)) {
                return false;
            }
            if (other == this) {
                return true;
            }

            GroupData rhs = (GroupData) other;
            return new EqualsBuilder().
                    append(this._id, rhs._id)
                    .isEquals();
        }

        /**
         * Hashes only _id with the seeds 17 and 31, so objects that equals treats as equal always
         * get equal hash codes.
         */
        @Override
        public int hashCode() {
            return new HashCodeBuilder(17, 31).
                    append(this._id)
                    .toHashCode();
        }

    }

}
