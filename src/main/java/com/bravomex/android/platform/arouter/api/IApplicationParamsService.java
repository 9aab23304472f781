/*
 * Empty ARouter provider interface that adds nothing to IProvider.
 */
package com.bravomex.android.platform.arouter.api;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IApplicationParamsService extends IProvider {
}
