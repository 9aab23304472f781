/*
 * Holds a group's age bracket (title, thumbnail, channel, and integer minimum and maximum age) and
 * parcels these five fields so GroupData can carry it.
 */
package com.alvetro.lantaro.logic.network.json;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupAgeTemplate implements Parcelable {

    public String ttl;
    public String thmb;
    public String channel;
    public int minage;
    public int maxage;

    /**
     * Reads the three strings and then the two ints in the same order writeToParcel writes them;
     * reordering either side breaks the other.
     */
    protected GroupAgeTemplate(Parcel in) {
        ttl = in.readString();
        thmb = in.readString();
        channel = in.readString();
        minage = in.readInt();
        maxage = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ttl);
        dest.writeString(thmb);
        dest.writeString(channel);
        dest.writeInt(minage);
        dest.writeInt(maxage);
    }

    /**
     * readParcelable looks up this static CREATOR to rebuild instances.
     */
    public static final Parcelable.Creator<GroupAgeTemplate> CREATOR = new Parcelable.Creator<GroupAgeTemplate>() {
        @Override
        public GroupAgeTemplate createFromParcel(Parcel source) {
            return new GroupAgeTemplate(source);
        }

        @Override
        public GroupAgeTemplate[] newArray(int size) {
            return new GroupAgeTemplate[size];
        }
    };
}
