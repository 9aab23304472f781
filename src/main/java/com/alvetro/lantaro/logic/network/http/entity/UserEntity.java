/*
 * Serializable holder for six user strings (nick, ava, p, city, bg and desc), all set at once by
 * its single constructor; the fields are public, so they can also be changed afterwards.
 */
package com.alvetro.lantaro.logic.network.http.entity;

import java.io.Serializable;

public class UserEntity implements Serializable {
    private static final long serialVersionUID = 7642616935795889847L;
    public String nick;
    public String ava;
    public String p;
    public String city;
    public String bg;
    public String desc;

    public UserEntity(String nick, String ava, String p, String city, String bg, String desc) {
        this.nick = nick;
        this.ava = ava;
        this.p = p;
        this.city = city;
        this.bg = bg;
        this.desc = desc;
    }
}
