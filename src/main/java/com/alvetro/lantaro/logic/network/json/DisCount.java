/*
 * Holds a discount or voucher entry with id, title, amount, coupon id, category and type. Gson
 * maps the JSON keys _id and ttl onto id and title, and toString emits the object as JSON.
 */
package com.alvetro.lantaro.logic.network.json;

import com.google.gson.Gson;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DisCount implements Serializable {

    private static final long serialVersionUID = -6813377256554707360L;

    public DisCount(String id, String title, String couponid, int amount) {
        this.id = id;
        this.title = title;
        this.couponid = couponid;
        this.amount = amount;
    }

    public DisCount(String title, int amount) {
        this.title = title;
        this.amount = amount;
    }

    /**
     * Gson reads and writes this field under _id instead of id.
     */
    @SerializedName(value = "_id")
    public String id;
    @SerializedName(value = "ttl")
    public String title;
    public int amount;
    public String couponid;
    public boolean isVoucher = false;
    public String cat;

    public String typ;

    /**
     * The third argument sets isVoucher; the other two constructors leave it false.
     */
    public DisCount(String title, int amount, boolean isbid) {
        this.title = title;
        this.amount = amount;
        this.isVoucher = isbid;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
