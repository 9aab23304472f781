/*
 * Serializable holder for three public strings set together by one constructor; the fixed
 * serialVersionUID stops Java serialization from deriving one from the class shape.
 */
package com.alvetro.library.coremodel.http.data;

import java.io.Serializable;

public class VerifyCodeEntity implements Serializable {

    private static final long serialVersionUID = -2112124193061016837L;

    public VerifyCodeEntity(String target, String code, String p) {
        this.target = target;
        this.code = code;
        this.p = p;
    }

    public String target;
    public String code;
    public String p;
}
