/*
 * Groups two request bodies for a child's profile. PutBabyInfoTemplate carries nick, bd, ava,
 * gender and choose, plus optional source and bid. PatchBabyInfoTemplate carries nick, bd, ava and
 * gender together with an _id. The outer class has no fields of its own.
 */
package com.alvetro.lantaro.logic.network.json;

import java.io.Serializable;

public class NewBabyInfoTemplate implements Serializable {

    public static class PutBabyInfoTemplate implements Serializable{

        public String nick;
        public long bd;
        public String ava;
        public String gender;
        public int choose;
        public String source;
        public String bid;

        /**
         * Leaves source and bid null, so use the seven-argument form when they are needed.
         */
        public PutBabyInfoTemplate(String nick, long bd, String ava, String gender, int choose) {
            this.nick = nick;
            this.bd = bd;
            this.ava = ava;
            this.gender = gender;
            this.choose = choose;
        }

        public PutBabyInfoTemplate(String nick, long bd, String ava, String gender, int choose, String source, String bid) {
            this.nick = nick;
            this.bd = bd;
            this.ava = ava;
            this.gender = gender;
            this.choose = choose;
            this.source = source;
            this.bid = bid;
        }
    }

    public static class PatchBabyInfoTemplate implements Serializable{

        public String nick;
        public long bd;
        public String _id;
        public String ava;
        public String gender;

        /**
         * The id comes first in the parameter list but is stored in _id, so parameter order
         * differs from field order.
         */
        public PatchBabyInfoTemplate(String id, String nick, long bd, String ava, String gender) {
            this.nick = nick;
            this.bd = bd;
            this._id = id;
            this.ava = ava;
            this.gender = gender;
        }
    }


}
