/*
 * ARouter provider contract with one action, closeAccount, taking no arguments and returning
 * nothing.
 */
package com.bravomex.android.platform.arouter.api;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ICloseAccountService extends IProvider {

    void closeAccount();
}
