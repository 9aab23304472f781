/*
 * Models a coupon list response: a list of Data entries plus url and tag, read by Gson under
 * either the data key or the list key. Each Data entry answers status questions by comparing its
 * status or tag text with fixed values. The whole template prints itself as JSON through Gson.
 */
package com.alvetro.lantaro.logic.network.json;

import com.google.gson.Gson;

import util.FlavorViewModel;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CouponListTemplate {

    /**
     * When parsing, Gson accepts either the data key or the list key; toJson writes the field
     * under data.
     */
    @SerializedName(value = "data", alternate = "list")
    public ArrayList<Data> data;
    public String url;
    public int tag = 0;

    public static class Data implements Serializable {

        private static final long serialVersionUID = -5659881860186074198L;

        public String desc;
        public String thmb;
        public String tgt;
        public String itemid;
        public String timespan;
        public String tag;
        public String typ;
        public String cat;
        public String ttl;
        public int amount;
        public int limit;
        public String status;
        public String _id; //优惠券Id
        public boolean chosen;
        public boolean checked;

        public Data(String id, int amount, String ttl, String status, String cat, String type) {
            this._id = id;
            this.amount = amount;
            this.ttl = ttl;
            this.status = status;
            this.cat = cat;
            this.typ = type;
        }

        public Data() {

        }

        /**
         * Comparing with the constant first makes a null status give false instead of throwing.
         */
        public boolean isAvailable() {
            return "available".equals(status);
        }

        public boolean isConsumed() {
            return "consumed".equals(status);
        }

        /**
         * Unlike the other checks, this one reads tag, not status.
         */
        public boolean isCloseToExpired() {
            return "closetoexpired".equals(tag);
        }

        public boolean isExpired() {
            return "expired".equals(status);
        }
    }

    public boolean hasData() {
        // The emptiness test, including its handling of a null list, is delegated to
        // FlavorViewModel.isEmpty.
        return !FlavorViewModel.isEmpty(data);
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
