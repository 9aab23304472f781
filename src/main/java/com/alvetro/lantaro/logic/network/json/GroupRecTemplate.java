/*
 * Carries one group record (a user, a text, a url and a done flag) across Android components as a
 * Parcelable. The write and read methods must handle the four fields in the same order.
 */
package com.alvetro.lantaro.logic.network.json;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupRecTemplate implements Parcelable{
    public UserInfoTemplate.UserData user;
    /**
     * Defaults to true for objects built with the no-argument constructor.
     */
    public boolean done = true;
    public String text;
    public String url;
    public GroupRecTemplate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user, flags);
        // Stored as one byte, and the reader treats any nonzero byte as true.
        dest.writeByte(this.done ? (byte) 1 : (byte) 0);
        dest.writeString(this.text);
        dest.writeString(this.url);
    }

    protected GroupRecTemplate(Parcel in) {
        this.user = in.readParcelable(UserInfoTemplate.UserData.class.getClassLoader());
        this.done = in.readByte() != 0;
        this.text = in.readString();
        this.url = in.readString();
    }

    public static final Creator<GroupRecTemplate> CREATOR = new Creator<GroupRecTemplate>() {
        @Override
        public GroupRecTemplate createFromParcel(Parcel source) {
            return new GroupRecTemplate(source);
        }

        @Override
        public GroupRecTemplate[] newArray(int size) {
            return new GroupRecTemplate[size];
        }
    };
}
