/*
 * ARouter provider with three String getters plus isLoggedIn, whose boxed Boolean result may be
 * null.
 */
package com.bravomex.android.platform.arouter.api;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IGetAccountService extends IProvider {

    String getUserId();

    String getPhone();

    String getToken();

    Boolean isLoggedIn();

}
