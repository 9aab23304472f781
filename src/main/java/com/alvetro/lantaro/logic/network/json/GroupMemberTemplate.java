/*
 * Holds one group member's profile in public fields and carries it between Android components
 * through a Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order (grpshare, _id, nick, ava, city, tag), because a Parcel stores no field names. Equality
 * and hashing use only _id, nick, ava and city. Two members that differ only in tag or grpshare
 * therefore compare equal and hash alike.
 */
package com.alvetro.lantaro.logic.network.json;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class GroupMemberTemplate implements Parcelable {
    public String nick;
    /**
     * Initialized here so the Parcel constructor can read straight into it, since readStringList
     * fills an existing list and does not create one.
     */
    public ArrayList<String> tag = new ArrayList<String>();
    public String ava;
    public String city;
    public boolean grpshare;
    public String _id;

    public GroupMemberTemplate(String id, String nick, String ava) {
        this._id = id;
        this.nick = nick;
        this.ava = ava;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument fails instanceof and returns false before the cast below.
        if (!(obj instanceof GroupMemberTemplate)) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        GroupMemberTemplate member = (GroupMemberTemplate)obj;
        return new EqualsBuilder()
                .append(_id, member._id)
                .append(nick, member.nick)
                .append(ava, member.ava)
                .append(city, member.city)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal members always get equal hash codes.
        return new HashCodeBuilder(17,31)
                .append(_id)
                .append(nick)
                .append(ava)
                .append(city)
                .toHashCode();
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as an int, 1 for true and 0 for false, and is read back by
        // comparing with 1.
        dest.writeInt(this.grpshare ? 1:0);
        dest.writeString(this._id);
        dest.writeString(this.nick);
        dest.writeString(this.ava);
        dest.writeString(this.city);
        dest.writeStringList(this.tag);

    }

    public static final Creator<GroupMemberTemplate> CREATOR = new Creator<GroupMemberTemplate>() {
        @Override
        public GroupMemberTemplate createFromParcel(Parcel source) {
            return new GroupMemberTemplate(source);
        }

        @Override
        public GroupMemberTemplate[] newArray(int size) {
            return new GroupMemberTemplate[size];
        }
    };

    protected GroupMemberTemplate(Parcel in) {
        this.grpshare = in.readInt() == 1;
        this._id = in.readString();
        this.nick = in.readString();
        this.ava = in.readString();
        this.city = in.readString();
        in.readStringList(this.tag);
    }
}
