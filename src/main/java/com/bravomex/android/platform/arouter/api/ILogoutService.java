/*
 * Empty ARouter provider interface that extends IProvider without adding methods.
 */
package com.bravomex.android.platform.arouter.api;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ILogoutService extends IProvider {

}
