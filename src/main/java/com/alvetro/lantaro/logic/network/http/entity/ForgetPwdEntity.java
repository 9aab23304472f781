/*
 * Serializable payload holding only an email field, which the constructor sets.
 */
package com.alvetro.lantaro.logic.network.http.entity;

import java.io.Serializable;

public class ForgetPwdEntity implements Serializable {

    private static final long serialVersionUID = -3164671505165330574L;

    public ForgetPwdEntity(String email) {
        this.email = email;
    }

    public String email;
}
