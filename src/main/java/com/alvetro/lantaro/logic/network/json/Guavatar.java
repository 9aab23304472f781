/*
 * Describes a gift offer (counters, a thumbnail, a title, a task id and a thumbnail list) plus a
 * source string, and lets both travel through an Android Parcel. The outer writeToParcel passes
 * gift to writeParcelable, which nests the Gift's own writeToParcel output. The Guavatar(Parcel)
 * constructor then rebuilds that gift through Gift's CREATOR. A different class,
 * HomeTemplate.DataBean.Guavatar, has the same simple name, and inside DataBean that nested class
 * is the one used.
 */
package com.alvetro.lantaro.logic.network.json;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Guavatar implements Parcelable {
    public Gift gift;
    public String source;

    public static class Gift implements Parcelable {
        public int has;
        public int limit;
        public int canget;
        public String thmb;
        public String ttl;
        public String taskid;
        public List<String> thmbvec;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Gift fields are written in a fixed order: three ints, three strings, then the string
            // list. The Gift(Parcel) constructor must read them in the same sequence.
            dest.writeInt(this.has);
            dest.writeInt(this.limit);
            dest.writeInt(this.canget);
            dest.writeString(this.thmb);
            dest.writeString(this.ttl);
            dest.writeString(this.taskid);
            dest.writeStringList(this.thmbvec);
        }

        public Gift() {
        }

        protected Gift(Parcel in) {
            this.has = in.readInt();
            this.limit = in.readInt();
            this.canget = in.readInt();
            this.thmb = in.readString();
            this.ttl = in.readString();
            this.taskid = in.readString();
            // createStringArrayList builds a new list from the parcel, so thmbvec needs no
            // initializer, unlike a list filled by readStringList.
            this.thmbvec = in.createStringArrayList();
        }

        public static final Parcelable.Creator<Gift> CREATOR = new Parcelable.Creator<Gift>() {
            @Override
            public Gift createFromParcel(Parcel source) {
                return new Gift(source);
            }

            @Override
            public Gift[] newArray(int size) {
                return new Gift[size];
            }
        };
    }

    public Guavatar() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.gift, flags);
        dest.writeString(this.source);
    }

    protected Guavatar(Parcel in) {
        // The Gift class loader lets readParcelable find Gift's CREATOR, and a gift written as
        // null reads back as null.
        this.gift = in.readParcelable(Gift.class.getClassLoader());
        this.source = in.readString();
    }

    public static final Parcelable.Creator<Guavatar> CREATOR = new Parcelable.Creator<Guavatar>() {
        @Override
        public Guavatar createFromParcel(Parcel source) {
            return new Guavatar(source);
        }

        @Override
        public Guavatar[] newArray(int size) {
            return new Guavatar[size];
        }
    };
}
